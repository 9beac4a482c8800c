/*
 * Turns a per-contact content-type function into an index-based one by reading the contact at that
 * list position.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.PhoneContact

internal class ContactPickerContentTypeLookup(
  private val contentType: Function1<PhoneContact, Any?>,
  private val items: List<PhoneContact>
): Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
