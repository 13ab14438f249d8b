/*
 * Suspending delete matched by primary key, plus a Flow that re-emits every contact row whenever
 * the table changes.
 */
package com.galvirio.roomexample

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ContactDao {
    @Delete
    suspend fun deleteContact(contact: Contact)

    @Query("SELECT * FROM contact")
    fun getContacts(): Flow<List<Contact>>
}
