/*
 * Hands an MMS result to MmsResultProcessor.shared. If that throws, it logs the error and records
 * a FAILED status with the current time. Either way, the temp file is deleted and the broadcast's
 * PendingResult finished.
 */
package unnamed

import android.content.BroadcastReceiver
import android.util.Log

import com.calbenex.app.CalbeNexApplication

import java.io.File

class MmsFailureCoroutine(
    private val isRetry: Boolean,
    private val tempFile: File?,
    private val application: CalbeNexApplication,
    private val messageId: Long,
    private val resultCode: Int,
    private val pendingResult: BroadcastReceiver.PendingResult,
) {
    suspend operator fun invoke() {
        try {
            try {
                MmsResultProcessor.shared.process(application, messageId, isRetry, resultCode, tempFile)
            } catch (e: Exception) {
                Log.e("MmsDownloader", "MMS sonucu islenemedi", e)
                // If this insert throws as well, the exception propagates, but the finally block
                // still runs.
                application.database.mmsDao().insertRecord(messageId, "FAILED", System.currentTimeMillis())
            }
        } finally {
            tempFile?.delete()
            pendingResult.finish()
        }
    }
}
