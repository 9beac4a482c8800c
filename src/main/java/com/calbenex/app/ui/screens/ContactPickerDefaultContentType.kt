/*
 * Content-type function that maps every contact to null, so all share one type.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.PhoneContact

internal object ContactPickerDefaultContentType: Function1<PhoneContact, Nothing?> {
  override fun invoke(obj: PhoneContact): Nothing? = null
}
