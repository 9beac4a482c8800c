/*
 * Feeds a sent message body into TurkishAutoComplete's learning from sent messages.
 */
package com.calbenex.app.viewmodel

import android.app.Application
import com.calbenex.app.data.TurkishAutoComplete

internal fun learnSingleSms(body: String, app: Application) {
        TurkishAutoComplete.learnFromSentMessage(app, body)
}
