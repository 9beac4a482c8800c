package com.calbenex.app.viewmodel

import android.app.Application

import com.calbenex.app.data.TurkishAutoComplete

/**
 * Yazilmakta olan metin icin otomatik tamamlama onerilerini dondurur.
 */
suspend fun SmsViewModel.updateSuggestions(currentText: String): List<String> {
    // Uses the application context, so no Activity is held during suggestion lookup.
    return TurkishAutoComplete.suggest(getApplication<Application>(), currentText)
}
