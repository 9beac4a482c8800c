package com.calbenex.app.viewmodel

import android.app.Application

import com.calbenex.app.data.ManualSpamRegistry

/**
 * Adresi manuel spam olarak işaretler; [ManualSpamRegistry]'yi günceller.
 */
internal fun SmsViewModel.markAddressAsSpam(app: Application, address: String) {
    // Only the spam registry changes here; no registry refresh follows.
    ManualSpamRegistry.markAsSpam(app, address)
}
