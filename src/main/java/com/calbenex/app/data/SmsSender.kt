/*
 * Sends one SMS through the platform SmsManager and suspends until the system reports a send
 * result for every part, or until 45 seconds pass. The call checks its input, splits the body into
 * parts and registers a receiver. It then builds one sent PendingIntent per part, all tagged with
 * a shared token and nonce, and hands the parts to SmsManager. The receiver counts matching
 * broadcasts and resumes the coroutine once all parts have reported, keeping the first non-OK code
 * as the failure reason. After the wait ends, the message is recorded through SystemSmsWriter as
 * sent or failed.
 */
package com.calbenex.app.data

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.SmsManager
import android.util.Log
import com.calbenex.app.R
import com.calbenex.app.i18n.str
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object SmsSender {

    /**
     * Outcome returned to callers; Failure carries localized text from string resources rather
     * than a raw result code.
     */
    sealed class SendResult {
        object Success : SendResult()
        data class Failure(val reason: String) : SendResult()
    }

    private const val ACTION_SMS_SENT = "com.calbenex.app.SMS_SENT"
    /**
     * Upper bound on waiting for every sent broadcast; when it elapses, the call reports a timeout
     * failure.
     */
    private const val SEND_TIMEOUT_MS = 45_000L

    /**
     * Each call takes the next value as its token; being atomic and shared, concurrent sends get
     * distinct tokens and PendingIntent request codes.
     */
    private val requestCodeCounter = AtomicInteger(1000)

    /**
     * SMS'i gonderir ve teslimat sonucunu (sentIntent broadcast'i bekleyerek) doner.
     */
    suspend fun sendTextMessage(context: Context, destination: String, body: String): SendResult {
        // Blank input fails before any system service is touched, and nothing is written to the
        // SMS box.
        if (destination.isBlank()) return SendResult.Failure(str(R.string.send_err_empty_number))
        if (body.isBlank()) return SendResult.Failure(str(R.string.send_err_empty_message))

        val appContext = context.applicationContext
        @Suppress("DEPRECATION")
        val smsManager = try {
            // From Android 12 the manager comes from the system service; older versions use the
            // deprecated default instance. An exception or a null result becomes a no-service
            // failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                appContext.getSystemService(SmsManager::class.java)
            } else {
                SmsManager.getDefault()
            }
        } catch (e: Exception) {
            null
        } ?: return SendResult.Failure(str(R.string.send_err_no_sms_service))

        val parts = try {
            // A body short enough for one SMS yields a single part.
            smsManager.divideMessage(body)
        } catch (e: Exception) {
            Log.e("SmsSender", "Mesaj bolunemedi", e)
            return SendResult.Failure(str(R.string.send_err_split))
        }
        // The floor of 1 ensures that at least one sent intent is built and that the receiver
        // waits for at least one broadcast.
        val partCount = parts.size.coerceAtLeast(1)
        val token = requestCodeCounter.getAndIncrement()
        // Below Android 13 the receiver is exported; the random nonce keeps forged broadcasts out.
        val nonce = UUID.randomUUID().toString()

        val result: SendResult? = withTimeoutOrNull(SEND_TIMEOUT_MS) {
            suspendCancellableCoroutine<SendResult> { continuation ->
                var received = 0
                var firstError: String? = null

                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(ctx: Context, intent: Intent) {
                        // Concurrent sends share the same action, so both the token and the nonce
                        // must match before a part is counted.
                        if (intent.getIntExtra("token", -1) != token) return
                        if (intent.getStringExtra("nonce") != nonce) return
                        received++
                        if (resultCode != Activity.RESULT_OK && firstError == null) {
                            firstError = describeError(resultCode)
                        }
                        // Example: a body split into 3 parts resumes only on the third matching
                        // broadcast; if part 2 reported RADIO_OFF and part 3 was OK, the result is
                        // the radio-off failure.
                        if (received >= partCount) {
                            try {
                                appContext.unregisterReceiver(this)
                            } catch (e: Exception) {
                                // zaten kaldirilmis olabilir
                            }
                            // The isActive check skips resuming when a timeout or cancellation has
                            // already ended the continuation.
                            if (continuation.isActive) {
                                continuation.resume(
                                    firstError?.let { SendResult.Failure(it) } ?: SendResult.Success
                                )
                            }
                        }
                    }
                }

                val filter = IntentFilter(ACTION_SMS_SENT)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    appContext.registerReceiver(receiver, filter)
                }

                // When the deadline passes, withTimeoutOrNull cancels this continuation and this
                // handler removes the receiver; the try covers the case where onReceive already
                // removed it.
                continuation.invokeOnCancellation {
                    // Iptal veya zaman asiminda alici kaydini kaldir.
                    try {
                        appContext.unregisterReceiver(receiver)
                    } catch (e: Exception) {
                        // zaten kaldirilmis olabilir
                    }
                }

                try {
                    val sentIntents = ArrayList<PendingIntent>(partCount)
                    for (i in 0 until partCount) {
                        // setPackage limits the broadcast to this app. The request code
                        // token*100+i keeps each part distinct, so FLAG_UPDATE_CURRENT does not
                        // merge them; for example, token 1000 and part 2 give 100002.
                        val intent = Intent(ACTION_SMS_SENT)
                            .setPackage(appContext.packageName)
                            .putExtra("token", token)
                            .putExtra("part", i)
                            .putExtra("nonce", nonce)
                        sentIntents.add(
                            PendingIntent.getBroadcast(
                                appContext, token * 100 + i, intent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        )
                    }
                    // Delivery reports are off unless the preference is set; the report goes to
                    // DeliveryReportReceiver, which marks the stored message.
                    val deliveryIntent = if (appContext.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
                            .getBoolean("delivery_reports_enabled", false)) {
                        // Offset 99 separates the delivery intent's request code from those of the
                        // sent intents.
                        PendingIntent.getBroadcast(
                            appContext, token * 100 + 99,
                            Intent(appContext, com.calbenex.app.receiver.DeliveryReportReceiver::class.java)
                                .putExtra("dr_address", destination)
                                .putExtra("dr_body", body)
                                .putExtra("dr_sent_at", System.currentTimeMillis()),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        )
                    } else null
                    if (partCount > 1) {
                        // Only the last part carries the delivery intent.
                        val deliveryIntents = deliveryIntent?.let { di -> ArrayList((0 until partCount).map { if (it == partCount - 1) di else null }) }
                        smsManager.sendMultipartTextMessage(destination, null, parts, sentIntents, deliveryIntents)
                    } else {
                        // With a single part, the unsplit body is sent together with the only sent
                        // intent.
                        smsManager.sendTextMessage(destination, null, body, sentIntents[0], deliveryIntent)
                    }
                } catch (e: Exception) {
                    // Any exception while building intents or sending removes the receiver and
                    // resumes with a generic failure, so the caller does not wait for the timeout.
                    Log.e("SmsSender", "SMS gonderilemedi", e)
                    try {
                        appContext.unregisterReceiver(receiver)
                    } catch (ignore: Exception) {
                    }
                    if (continuation.isActive) {
                        continuation.resume(SendResult.Failure(str(R.string.common_unexpected_error)))
                    }
                }
            }
        }

        // A null from withTimeoutOrNull means the deadline passed before all parts reported.
        val finalResult = result ?: SendResult.Failure(str(R.string.send_err_timeout))

        // Sonuc sistem SMS kutusuna yazilir: basariliysa gonderilmis, degilse basarisiz olarak.
        if (finalResult == SendResult.Success) {
            // Only Success is written as sent; a timeout, an error on any part, or a send
            // exception is written as failed.
            SystemSmsWriter.writeSent(appContext, destination, body)
        } else {
            SystemSmsWriter.writeFailed(appContext, destination, body)
        }

        return finalResult
    }

    /**
     * Known SmsManager codes map to dedicated strings; any other code is formatted into a generic
     * text that includes the number.
     */
    private fun describeError(resultCode: Int): String = when (resultCode) {
        SmsManager.RESULT_ERROR_GENERIC_FAILURE -> str(R.string.send_err_generic)
        SmsManager.RESULT_ERROR_RADIO_OFF -> str(R.string.send_err_radio_off)
        SmsManager.RESULT_ERROR_NULL_PDU -> str(R.string.send_err_null_pdu)
        SmsManager.RESULT_ERROR_NO_SERVICE -> str(R.string.send_err_no_service)
        else -> str(R.string.send_err_code, resultCode)
    }
}
