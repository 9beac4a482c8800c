package com.calbenex.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.calbenex.app.data.PhoneContact

/**
 * Item content for the contact list in [SingleSendScreen]: shows a [ContactPickRow] for the
 * contact at the given index, whose click handler is remembered per contact and state.
 */
private class SingleSendContactItem(
    private val items: List<PhoneContact>,
    private val selectedContact: MutableState<PhoneContact?>,
    private val searchQuery: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws.
        val contact = items[index]
        // Keyed on both state holders and the contact, so recompositions reuse the same click
        // lambda until one of them changes.
        val selectThis = remember(selectedContact, contact, searchQuery) {
            {
                selectedContact.value = contact
                searchQuery.value = ""
            }
        }
        ContactPickRow(contact = contact, onClick = selectThis)
    }
}
