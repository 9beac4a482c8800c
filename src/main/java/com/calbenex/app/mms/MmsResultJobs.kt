/*
 * Two suspend jobs finish MMS result broadcasts. Each passes the message id and result code to the
 * matching handler and logs any Exception instead of rethrowing it. In a finally block, each then
 * deletes the temporary PDU file and finishes the held PendingResult, so the broadcast is released
 * even when handling fails.
 */
package com.calbenex.app.mms

import android.content.BroadcastReceiver
import android.util.Log
import com.calbenex.app.CalbeNexApplication
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** MMS_SENT sonucu; geçici PDU dosyası silinir ve yayın bitirilir. */
class MmsSentJob(
    private val app: CalbeNexApplication,
    private val messageId: Long,
    private val resultCode: Int,
    private val tempFile: File?,
    private val result: BroadcastReceiver.PendingResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            MmsSender.handleSendResult(app, messageId, resultCode)
        } catch (e: Exception) {
            Log.e("MmsSender", "MMS gonderme sonucu islenemedi", e)
        } finally {
            tempFile?.delete()
            // Finishing comes last, so the temporary file is already deleted when the held
            // broadcast is released on every path.
            result.finish()
        }
    }
}

/** MMS_DOWNLOADED sonucu → [MmsStorage.handleDownloadResult]. */
class MmsDownloadedJob(
    private val ok: Boolean,
    private val tempFile: File?,
    private val app: CalbeNexApplication,
    private val messageId: Long,
    private val resultCode: Int,
    private val result: BroadcastReceiver.PendingResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            try {
                // Any Exception here is logged and recorded as a plain "FAILED", so the message
                // still gets a status.
                MmsStorage.handleDownloadResult(app, messageId, ok, resultCode, tempFile)
            } catch (e: Exception) {
                Log.e("MmsDownloader", "MMS sonucu islenemedi", e)
                // This write sits outside the inner try. If it throws too, the exception leaves
                // invoke, but the outer finally still deletes the file and finishes the broadcast.
                app.database.mmsDao().setStatus(messageId, "FAILED", System.currentTimeMillis())
            }
        } finally {
            tempFile?.delete()
            result.finish()
        }
    }
}
