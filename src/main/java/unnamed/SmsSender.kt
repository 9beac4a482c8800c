/*
 * Sends an SMS through the platform SmsManager and records the result in the system SMS provider.
 * sendSms picks the default SMS subscription. sendSmsInternal rejects blank input, gets a manager
 * for that subscription, splits the text and runs SmsSendBlock under a 45-second timeout with a
 * fresh reference number. A success is inserted into the Sent box; any other result, a timeout
 * included, is inserted with type FAILED. Errors while writing to the provider are only logged and
 * do not change the returned result.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.Telephony
import android.telephony.SmsManager
import android.util.Log

import com.calbenex.app.R

import kotlinx.coroutines.withTimeoutOrNull

import java.util.concurrent.atomic.AtomicInteger

/*
 * SMS gönderimini sarmalayan yardımcı sınıf.
 */
object SmsSender {

    private const val SMS_SEND_TIMEOUT_MILLIS = 45_000L

    // Her gönderime ayrı bir referans numarası verilir; eşzamanlı çağrılarda aynı numara iki kez dağıtılmaz.
    private val nextReference = AtomicInteger(1000)

    suspend fun sendSms(context: Context, number: String, message: String): SendResult {
        val subscription = CalbeNexUtils.defaultSmsSubscription(context)
        // With no default subscription, -1 is passed, which selects the non-subscription manager
        // below.
        return sendSmsInternal(context, number, message, subscription?.subscriptionId ?: -1)
    }

    suspend fun sendSmsInternal(
        context: Context,
        number: String,
        message: String,
        subscriptionId: Int,
    ): SendResult {
        // Blank input is rejected before any system service is touched.
        if (number.isBlank()) {
            return SendError(AppStrings.get(AppStrings.context(), R.string.send_err_empty_number))
        }
        if (message.isBlank()) {
            return SendError(AppStrings.get(AppStrings.context(), R.string.send_err_empty_message))
        }
        val appContext = context.applicationContext

        val smsManager: SmsManager? = try {
            // API 31 and later get the manager as a system service and then scope it to the
            // subscription; older versions use the deprecated static factories. A negative ID
            // selects the unscoped manager on both paths.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val baseManager = appContext.getSystemService(SmsManager::class.java)
                if (subscriptionId >= 0) baseManager.createForSubscriptionId(subscriptionId) else baseManager
            } else {
                if (subscriptionId >= 0) {
                    @Suppress("DEPRECATION")
                    SmsManager.getSmsManagerForSubscriptionId(subscriptionId)
                } else {
                    @Suppress("DEPRECATION")
                    SmsManager.getDefault()
                }
            }
        } catch (e: Exception) {
            null
        }

        // Null here means that getting the manager threw an exception.
        if (smsManager == null) {
            return SendError(AppStrings.get(AppStrings.context(), R.string.send_err_no_sms_service))
        }

        val parts = try {
            smsManager.divideMessage(message)
        } catch (e: Exception) {
            Log.e("SmsSender", "Mesaj bolunemedi", e)
            return SendError(AppStrings.get(AppStrings.context(), R.string.send_err_split))
        }

        // At least 1, so an empty split result is still handled as one part.
        val partCount = parts.size.coerceAtLeast(1)
        // getAndIncrement gives each call its own value: the first send gets 1000, the next 1001,
        // even when the calls run at the same time.
        val reference = nextReference.getAndIncrement()
        val startedAt = System.currentTimeMillis()

        val sendOutcome = withTimeoutOrNull(
            SMS_SEND_TIMEOUT_MILLIS,
            SmsSendBlock(appContext, partCount, reference, number, message, startedAt, smsManager, parts, null),
        )
        // withTimeoutOrNull returns null once 45,000 ms pass, and that null becomes the timeout
        // error.
        val result = sendOutcome
            ?: SendError(AppStrings.get(AppStrings.context(), R.string.send_err_timeout))

        if (result is SendSuccess) {
            // DATE and DATE_SENT share one timestamp, taken after the send has finished rather
            // than when it started.
            val ts = System.currentTimeMillis()
            try {
                val cv = ContentValues().apply {
                    put(Telephony.Sms.ADDRESS, number)
                    put(Telephony.Sms.BODY, message)
                    put(Telephony.Sms.DATE, ts)
                    put(Telephony.Sms.DATE_SENT, ts)
                    put(Telephony.Sms.READ, 1)
                    put(Telephony.Sms.SEEN, 1)
                    put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_SENT)
                }
                val uri = appContext.contentResolver.insert(Telephony.Sms.Sent.CONTENT_URI, cv)
                Log.d("SystemSmsWriter", "Giden mesaj sistem saglayicisina yazildi: $uri")
            } catch (e: Exception) {
                Log.w("SystemSmsWriter", "Sistem SENT'e yazilamadi: ${e.message}")
            }
        } else {
            // Failures, timeouts included, are also written to the SMS provider, with type FAILED and
            // no DATE_SENT.
            val ts = System.currentTimeMillis()
            try {
                val cv = ContentValues().apply {
                    put(Telephony.Sms.ADDRESS, number)
                    put(Telephony.Sms.BODY, message)
                    put(Telephony.Sms.DATE, ts)
                    put(Telephony.Sms.READ, 1)
                    put(Telephony.Sms.SEEN, 1)
                    put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_FAILED)
                }
                // The insert goes to the general SMS URI, so the FAILED type set above decides
                // which box the row belongs to.
                appContext.contentResolver.insert(Telephony.Sms.CONTENT_URI, cv)
            } catch (e: Exception) {
                Log.w("SystemSmsWriter", "Sistem FAILED'e yazilamadi: ${e.message}")
            }
        }
        return result
    }
}
