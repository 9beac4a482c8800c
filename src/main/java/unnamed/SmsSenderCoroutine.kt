/*
 * Sends one SMS, as partCount parts when needed, and suspends until the platform has reported a
 * sent status for every part. A receiver registered before sending filters SMS_SENT broadcasts by
 * token and nonce. It counts them and resumes with Unit, or with an ErrorResult holding a
 * localized message if any part failed. A send exception and cancellation both unregister the
 * receiver. A delivery-report intent is attached only when the delivery_reports_enabled preference
 * is set.
 */
package unnamed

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
import com.calbenex.app.receiver.DeliveryReportReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID
import kotlin.coroutines.resume

class SmsSenderCoroutine(
    private val context: Context,
    private val partCount: Int,
    private val token: Int,
    private val destAddress: String,
    private val body: String,
    private val cache: Long,
    private val smsManager: SmsManager,
    private val parts: ArrayList<String>,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = suspendCancellableCoroutine<Any?> { cont ->
        var sentParts = 0
        var errorMessage: String? = null
        // The random nonce stops leftover broadcasts from an earlier send with the same token from
        // being counted.
        val nonce = UUID.randomUUID().toString()

        // Collects the sent-status broadcasts of this token and resumes once every part has reported.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                if (intent.getIntExtra("token", -1) != token) return
                if (intent.getStringExtra("nonce") != nonce) return
                // Only the first failing part sets the message, and later parts still count toward
                // completion.
                if (resultCode != Activity.RESULT_OK && errorMessage == null) {
                    errorMessage = StringProvider.getString(
                        StringProvider.current(), R.string.common_unexpected_error, arrayOf()
                    )
                }
                sentParts++
                if (sentParts >= partCount) {
                    try { context.unregisterReceiver(this) } catch (ignored: Exception) {}
                    // This check stops a second resume after cancellation or after the exception
                    // path has already resumed.
                    if (cont.isActive) {
                        val message = errorMessage
                        cont.resume(if (message != null) ErrorResult(message) else Unit)
                    }
                }
            }
        }

        val filter = IntentFilter("com.calbenex.app.SMS_SENT")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the receiver is registered as not exported.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }

        // Removes the receiver if the caller cancels before every part has reported. The try
        // ignores the error if the receiver is already gone.
        cont.invokeOnCancellation {
            try { context.unregisterReceiver(receiver) } catch (ignored: Exception) {}
        }

        try {
            val sentIntents = ArrayList<PendingIntent>(partCount)
            for (i in 0 until partCount) {
                val intent = Intent("com.calbenex.app.SMS_SENT").setPackage(context.packageName)
                    .putExtra("token", token).putExtra("part", i).putExtra("nonce", nonce)
                // The request code token*100+i gives each part its own PendingIntent; for example,
                // token 5 and part 2 give 502. Extras alone do not make PendingIntents distinct,
                // so shared codes would let FLAG_UPDATE_CURRENT reuse one intent.
                val pi = PendingIntent.getBroadcast(
                    context, token * 100 + i, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                sentIntents.add(pi)
            }

            val prefs = context.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
            val deliveryEnabled = prefs.getBoolean("delivery_reports_enabled", false)

            // The delivery report intent must stay mutable so the system can attach the report.
            val deliveryIntent = if (deliveryEnabled) {
                // Request code token*100+99 keeps this intent apart from the sent intents of the
                // same token.
                PendingIntent.getBroadcast(
                    context, token * 100 + 99,
                    Intent(context, DeliveryReportReceiver::class.java)
                        .putExtra("dr_address", destAddress)
                        .putExtra("dr_body", body)
                        .putExtra("dr_sent_at", cache),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else null

            if (partCount > 1) {
                val deliveryIntents = if (deliveryIntent != null) {
                    ArrayList<PendingIntent?>(partCount).apply {
                        // Only the last part carries the delivery intent, so at most one delivery
                        // report is requested per message.
                        for (i in 0 until partCount) add(if (i == partCount - 1) deliveryIntent else null)
                    }
                } else null
                smsManager.sendMultipartTextMessage(destAddress, null, parts, sentIntents, deliveryIntents)
            } else {
                // A single part sends body itself rather than parts, together with the first sent
                // intent.
                smsManager.sendTextMessage(destAddress, null, body, sentIntents[0], deliveryIntent)
            }
        } catch (e: Exception) {
            Log.e("SmsSender", "SMS gonderilemedi", e)
            // The receiver is removed here, and the coroutine resumes with an ErrorResult instead
            // of waiting for sent broadcasts.
            try { context.unregisterReceiver(receiver) } catch (ignored: Exception) {}
            if (cont.isActive) {
                val msg = StringProvider.getString(
                    StringProvider.current(), R.string.common_unexpected_error, arrayOf()
                )
                cont.resume(ErrorResult(msg))
            }
        }
    }
}
