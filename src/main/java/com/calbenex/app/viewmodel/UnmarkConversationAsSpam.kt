package com.calbenex.app.viewmodel

import android.app.Application

import com.calbenex.app.data.ManualSpamRegistry

/**
 * Verilen adresi elle isaretlenen spam kaydindan cikarir.
 */
suspend fun SmsViewModel.unmarkConversationAsSpam(app: Application, address: String) {
    // Only the manual spam list changes; stored messages are not touched here.
    ManualSpamRegistry.unmarkSpam(app, address)
}
