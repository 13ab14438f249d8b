/*
 * Renders one contact row in a lazy list: given an index, it looks up the contact in the stored
 * list and shows the full name above the phone number, with a delete button at the end. The list
 * and the event callback come from the constructor and are read on each invoke. The parameters of
 * invoke mirror an item-content lambda, taking the item scope and the index. Pressing the button
 * sends a DeleteContact event for that row's contact to the callback, and the class changes no
 * data itself.
 */
package com.galvirio.roomexample

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/**
 * Implementation for item content lambda, replacing:
 * ```
 *     itemContent = { index ->
 *         val contact = items[index]
 *         Row(
 *             modifier = Modifier.fillMaxWidth(),
 *             horizontalArrangement = Arrangement.Start,
 *             verticalAlignment = Alignment.Top
 *         ) {
 *             Column(
 *                 modifier = Modifier.weight(1f),
 *                 verticalArrangement = Arrangement.Top,
 *                 horizontalAlignment = Alignment.Start
 *             ) {
 *                 Text(
 *                     text = "${contact.firstName} ${contact.lastName}",
 *                     fontSize = 20.sp
 *                 )
 *                 Text(
 *                     text = contact.phoneNumber,
 *                     fontSize = 12.sp
 *                 )
 *             }
 *             IconButton(
 *                 onClick = {
 *                     onEvent(ContactEvent.DeleteContact(contact))
 *                 }
 *             ) {
 *                 Icon(
 *                     imageVector = Icons.Default.Delete,
 *                     contentDescription = null
 *                 )
 *             }
 *         }
 *     }
 * ```
 * in LazyListScope function:
 * ```
 *     items(
 *         count = items.size,
 *         key = keyLambda,
 *         contentType = contentTypeLambda,
 *         itemContent = itemContentLambda
 *     )
 * ```
 */
internal class ContactItemContent {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size, or List.get throws IndexOutOfBoundsException.
        val contact = items[index]
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column all width left after the icon button, so the button
            // stays at the row's right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // First and last name are joined by one space, so an empty lastName with "Ada"
                // shows "Ada " with a trailing space.
                Text(
                    text = "${contact.firstName} ${contact.lastName}",
                    fontSize = 20.sp
                )
                Text(
                    text = contact.phoneNumber,
                    fontSize = 12.sp
                )
            }
            // The click lambda captures this row's contact, so the delete event carries the
            // contact read when the row was composed.
            IconButton(
                onClick = {
                    onEvent(ContactEvent.DeleteContact(contact))
                }
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = null
                )
            }
        }
    }

    /**
     * The reference passed in is kept as is, and each invoke indexes into it.
     */
    private val items: List<Contact>
    /**
     * Only the delete button calls this, always with a DeleteContact event.
     */
    private val onEvent: (ContactEvent) -> Unit

    constructor(items: List<Contact>, onEvent: (ContactEvent) -> Unit) {
        this.items = items
        this.onEvent = onEvent
    }
}
