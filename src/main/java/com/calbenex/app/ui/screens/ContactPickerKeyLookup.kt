/*
 * Turns a per-contact key function into an index-based one by reading the contact at that list
 * position.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.PhoneContact

internal class ContactPickerKeyLookup(
  private val key: Function1<PhoneContact, Any>,
  private val items: List<PhoneContact>
): Function1<Int, Any> {
  override fun invoke(index: Int): Any = key.invoke(items[index])
}
