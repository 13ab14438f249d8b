/*
 * Room database holding only the contact table at schema version 1; Room generates the dao
 * accessor.
 */
package com.galvirio.roomexample

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Contact::class], version = 1, exportSchema = false)
abstract class ContactDatabase : RoomDatabase() {
    abstract val dao: ContactDao
}
