/*
 * Runs the coroutine work behind notification actions, both the quick replies sent from a headless
 * service and the reply, copy-code and mark-read intents sent to a broadcast receiver. Each method
 * catches and logs exceptions and then releases its host in a finally block. sendReplies stops the
 * service by notificationId, and handle finishes the pending broadcast result, so the host is
 * released even when the work fails.
 */
package unnamed

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.receiver.HeadlessSmsSendService
import com.calbenex.app.receiver.NotificationActionReceiver

/**
 * The application supplies the repository both methods use. notificationId serves as the start id
 * given to stopSelf and as the id of the notification to cancel.
 */
class NotificationActionSuspend(
    private val application: CalbeNexApplication,
    private val notificationId: Int,
) {
    suspend fun sendReplies(service: HeadlessSmsSendService, recipients: List<String>, message: String) {
        try {
            for (recipient in recipients) {
                // A thrown exception becomes a SendFailure carrying the exception's simple class
                // name, so one failed recipient does not stop the loop over the others.
                val result: SendResult = try {
                    SmsSender.sendSms(application, recipient, message)
                } catch (exception: Exception) {
                    Log.e("HeadlessSmsSend", "Hizli yanit gonderilemedi", exception)
                    SendFailure(exception.javaClass.simpleName)
                }

                // Every reply is stored, failed ones with the reason of the failure
                val failure = result as? SendFailure
                // For example, a caught IOException is saved with error "send_failed:IOException",
                // while a successful send is saved with a null error.
                application.repository.saveMessage(
                    SmsMessage(
                        address = normalizeAddress(recipient),
                        body = message,
                        date = System.currentTimeMillis(),
                        read = false,
                        category = "NORMAL",
                        error = if (failure != null) "send_failed:" + failure.reason else null,
                        outgoing = true,
                    )
                )
            }
        } catch (exception: Exception) {
            Log.e("HeadlessSmsSend", "Hizli yanit islenemedi", exception)
        } finally {
            // This runs however the loop ended, and an exception from saveMessage ends the loop
            // early, skipping the remaining recipients.
            service.stopSelf(notificationId)
        }
    }

    suspend fun handle(
        context: Context,
        intent: Intent,
        receiver: NotificationActionReceiver,
        address: String,
        result: BroadcastReceiver.PendingResult,
    ) {
        try {
            // An action that matches no branch does nothing except finish the result in the
            // finally block.
            when (intent.action) {
                "com.calbenex.app.NOTIF_REPLY" -> receiver.sendNotificationReply(application, context, intent, address, notificationId)
                "com.calbenex.app.NOTIF_COPY_CODE" -> {
                    val body = intent.getStringExtra("notif_body")
                    val code = body?.let(SenderUtils::extractCode)
                    if (code != null) {
                        val appContext = application.applicationContext
                        // ClickHandler is posted so that it runs on the main thread. A body
                        // without a code skips this step but is still marked read and its
                        // notification cancelled.
                        Handler(Looper.getMainLooper()).post(
                            ClickHandler(appContext, code, 0)
                        )
                    }
                    application.repository.markAsRead(address)
                    context.getSystemService(NotificationManager::class.java)?.cancel(notificationId)
                }

                "com.calbenex.app.NOTIF_MARK_READ" -> {
                    application.repository.markAsRead(address)
                    context.getSystemService(NotificationManager::class.java)?.cancel(notificationId)
                }
            }
        } catch (exception: Exception) {
            Log.e("NotificationAction", "Bildirim eylemi basarisiz: ${intent.action}", exception)
        } finally {
            // This tells the system the asynchronous broadcast is done, and it runs even when a
            // branch threw.
            result.finish()
        }
    }
}
