/*
 * Composes one contact row of a lazy list by index, marking it selected when its phone number is
 * in the shared selection set.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.calbenex.app.data.PhoneContact

internal class ContactPickerItem(
  private val items: List<PhoneContact>,
  private val selected: MutableState<Set<String>>
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    val contact: PhoneContact = items[index]
    val isSelected: Boolean = selected.value.contains(contact.phoneNumber)
    // Keyed on the selection state and the contact, so the same toggle action is reused across
    // recompositions until either one changes.
    val onToggle: ContactToggleAction = remember(selected, contact) {
      ContactToggleAction(contact, selected)
    }
    ContactSelectItem(
      contact = contact,
      isSelected = isSelected,
      onClick = onToggle
    )
  }
}
