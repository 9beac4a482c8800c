package com.calbenex.app.ui.screens

import androidx.compose.runtime.MutableState
import com.calbenex.app.data.PhoneContact

internal class ContactToggleAction(
  private val contact: PhoneContact,
  private val selected: MutableState<Set<String>>
): Function0<Unit> {
  // Adds the contact's number to the selection, or removes it if already selected
  override fun invoke() {
    // Selection is keyed by phone number, so contacts sharing one number select and deselect
    // together.
    selected.value = (if (selected.value.contains(contact.phoneNumber)) {
      (selected.value - contact.phoneNumber)
    } else {
      (selected.value + contact.phoneNumber)
    })
  }
}
