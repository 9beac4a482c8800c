/*
 * Sends one SMS per selected contact in list order, storing each outcome as an outgoing message
 * row and publishing progress through _bulkSendState. The state moves through InProgress updates
 * before and after each send, then ends in Done with the counts and failure lines. The
 * bulkSendCancelled flag is checked before each contact and before each pause, so cancelling takes
 * effect between sends, not during one. At least one contact is required, because first() throws
 * on an empty list.
 */
package com.calbenex.app.viewmodel

import android.app.Application

import com.calbenex.app.data.PhoneContact
import com.calbenex.app.data.PhoneNumberNormalizer
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.data.SmsSender
import com.calbenex.app.data.TurkishAutoComplete

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Secilen kisilere sirayla SMS gonderir; ilerlemeyi ve sonucu
 * [SmsViewModel._bulkSendState] uzerinden yayinlar.
 */
suspend fun SmsViewModel.bulkSend(selectedContacts: List<PhoneContact>, message: String, app: Application) {
    // Gonderilen mesajdaki sozcukler otomatik tamamlamaya ogretilir.
    withContext(Dispatchers.IO) {
        TurkishAutoComplete.learnFromSentMessage(app, message)
    }

    val total = selectedContacts.size

    var sent = 0
    var failed = 0
    val failReasons = mutableListOf<String>()

    _bulkSendState.value = BulkSendState.InProgress(0, 0, total, selectedContacts.first().displayName)

    // Returning from the lambda only skips the current contact, so after cancelling the loop still
    // visits the remaining contacts but sends nothing.
    selectedContacts.forEachIndexed { index, contact ->
        if (bulkSendCancelled) return@forEachIndexed

        _bulkSendState.value = BulkSendState.InProgress(sent, failed, total, contact.displayName)

        val result = withContext(Dispatchers.IO) {
            SmsSender.sendTextMessage(app, contact.phoneNumber, message)
        }
        when (result) {
            is SmsSender.SendResult.Success -> {
                sent++

                val sentEntity = SmsMessageEntity(
                    address = PhoneNumberNormalizer.normalize(contact.phoneNumber),
                    body = message,
                    timestamp = System.currentTimeMillis(),
                    isIncoming = false,
                    category = "NORMAL",
                    matchedRule = null,
                    isRead = true
                )
                repository.insert(sentEntity)
            }
            is SmsSender.SendResult.Failure -> {
                failed++
                failReasons.add("${contact.displayName} (${contact.phoneNumber}): ${result.reason}")

                // Failed sends are stored too, with the reason carried in matchedRule after a
                // "send_failed:" prefix; a reason of "X" is stored as "send_failed:X".
                val failedEntity = SmsMessageEntity(
                    address = PhoneNumberNormalizer.normalize(contact.phoneNumber),
                    body = message,
                    timestamp = System.currentTimeMillis(),
                    isIncoming = false,
                    category = "NORMAL",
                    matchedRule = "send_failed:${result.reason}",
                    isRead = true
                )
                repository.insert(failedEntity)
            }
        }

        _bulkSendState.value = BulkSendState.InProgress(sent, failed, total, contact.displayName)

        // Gonderimler arasinda bekle (son alici haric).
        if (index < selectedContacts.lastIndex && !bulkSendCancelled) {
            // The pause happens only between contacts, so three contacts add two pauses, or 3
            // seconds of waiting.
            delay(1500L)
        }
    }

    // When the run was cancelled, sent plus failed can be less than total.
    _bulkSendState.value = BulkSendState.Done(
        sent = sent,
        failed = failed,
        total = total,
        failedContacts = failReasons,
        cancelled = bulkSendCancelled
    )
}
