/*
 * Sends a text message to destination via SmsSender and returns the SendResult to the caller.
 */
package com.calbenex.app.viewmodel

import android.app.Application
import com.calbenex.app.data.SmsSender

// ── Gönder ───────────────────────────────────────────────────
    suspend fun sendSmsResult(destination: String, body: String, app: Application): SmsSender.SendResult {
        return SmsSender.sendTextMessage(app, destination, body)
    }
