/*
 * Sends one text message and records the outcome. A pre-send task and then the send itself run in
 * order on the IO dispatcher. The result picks a localized banner and a stored MessageEntity, and
 * the two entities differ only in their error field: null on success, or send_failed: plus the
 * error text on failure.
 */
package unnamed

import android.app.Application
import com.calbenex.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendResultNotifier(
    private val application: Application,
    private val viewModel: CalbeNexViewModel,
    private val sender: String,
    private val recipient: String,
    private val messageBody: String,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke() {
        withContext(
            Dispatchers.IO,
            PreSendTask(application, recipient, null, 1) as suspend CoroutineScope.() -> Any?,
        )
        // With no selected subscription the id falls back to -1, and that value is still passed to
        // both the slot lookup and the send.
        val subscriptionId = CalbeNexUtils.getSelectedSubscription(application)?.groupId ?: -1
        // This is looked up before sending and is stored as the last MessageEntity argument in
        // both outcomes.
        val sentCount = CalbeNexUtils.getSimSlotForSubscription(application, subscriptionId)

        val sendResult = withContext(
            Dispatchers.IO,
            SendMessageTask(application, messageBody, recipient, subscriptionId, null)
                as suspend CoroutineScope.() -> SendResult,
        )
        when (sendResult) {
            is SuccessResult -> {
                viewModel.statusBanner.show(
                    null,
                    StringResources.format(StringResources.current(), R.string.send_ok, arrayOf<Any?>()),
                )
                viewModel.repository.insertMessage(
                    MessageEntity(
                        sender, recipient, System.currentTimeMillis(), false, "NORMAL", null,
                        false, false, false, null, true, false, sentCount,
                    ),
                )
            }

            is ErrorResult -> {
                val message = sendResult.message
                viewModel.statusBanner.show(
                    null,
                    StringResources.format(StringResources.current(), R.string.send_failed, arrayOf<Any?>(message)),
                )
                // A failure with message timeout is stored as send_failed:timeout, and the same
                // text fills the banner's format argument.
                viewModel.repository.insertMessage(
                    MessageEntity(
                        sender, recipient, System.currentTimeMillis(), false, "NORMAL", "send_failed:" + message,
                        false, false, false, null, true, false, sentCount,
                    ),
                )
            }
        }
    }
}
