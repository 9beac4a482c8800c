/*
 * Sends one text message to address through SmsSender and returns its SendResult unchanged.
 */
package com.calbenex.app.viewmodel

import android.app.Application
import com.calbenex.app.data.SmsSender

internal suspend fun sendSingleSmsResult(address: String, body: String, app: Application): SmsSender.SendResult {
            return SmsSender.sendTextMessage(app, address, body)
}
