/*
 * Actions the list sends to its handler; deleting one contact is the sole kind.
 */
package com.galvirio.roomexample

sealed interface ContactEvent {
    data class DeleteContact(val contact: Contact) : ContactEvent
}
