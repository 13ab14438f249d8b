/*
 * Opens the Room database on startup and shows its contacts in a Compose lazy list. The table's
 * Flow is collected as Compose state, so each database change recomposes the list. Delete events
 * from the items go through onEvent into a coroutine that calls the DAO.
 */
package com.galvirio.roomexample

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The file name must match the one the test seeds, or the screen starts empty.
        val dao = Room.databaseBuilder(this, ContactDatabase::class.java, "contacts.db").build().dao
        val allContacts = dao.getContacts()
        val onEvent: (ContactEvent) -> Unit = { event ->
            when (event) {
                is ContactEvent.DeleteContact -> lifecycleScope.launch { dao.deleteContact(event.contact) }
            }
        }
        setContentView(ComposeView(this).apply {
            setContent {
                // The list starts empty until Room emits its first query result.
                val contacts by allContacts.collectAsState(emptyList())
                val itemContent = ContactItemContent(contacts, onEvent)
                LazyColumn {
                    items(
                        count = contacts.size,
                        key = ItemKeyLambda({ (it as Contact).id }, contacts),
                        contentType = ContentTypeIndexLambda(ContentTypeDefault, contacts),
                        itemContent = { index -> itemContent(this, index) }
                    )
                }
            }
        })
    }
}
