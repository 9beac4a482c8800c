package com.calbenex.app.viewmodel

import android.net.Uri

import com.calbenex.app.data.PhoneContact

/**
 * Secilen ilk alicinin numarasiyla MMS gonderimindeki sorunu denetler.
 */
suspend fun SmsViewModel.bulkMmsProblem(selectedContacts: List<PhoneContact>, message: String, media: List<Uri>): String? {
    // Only the first recipient is checked; an empty list makes first() throw.
    val firstRecipient = selectedContacts.first().phoneNumber
    return mmsProblem(firstRecipient, message, media)
}
