package com.calbenex.app.data

/** Rehberdeki tek bir telefon girdisi. */
data class PhoneContact(
    val contactId: Long,
    val displayName: String,
    val phoneNumber: String,
) {
    /**
     * Including the number keeps a contact's separate numbers distinct, for example
     * "42|+905551112233".
     */
    val key: String get() = "$contactId|$phoneNumber"
}
