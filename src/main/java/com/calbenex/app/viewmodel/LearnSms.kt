package com.calbenex.app.viewmodel

import android.app.Application
import com.calbenex.app.data.TurkishAutoComplete

/** Kullanıcının gönderdiği mesajdan Türkçe otomatik tamamlama için öğren. */
internal fun learnSms(body: String, app: Application) {
    // Identical to learnSingleSms; both feed the same autocomplete learner.
    TurkishAutoComplete.learnFromSentMessage(app, body)
}
