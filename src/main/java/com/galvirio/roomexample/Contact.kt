/*
 * Room table row for one contact; id 0 lets Room generate the key on insert.
 */
package com.galvirio.roomexample

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Contact(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
