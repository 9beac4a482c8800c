/*
 * Stores the outcome status for messageId. Certain codes also schedule a retry. On success, it
 * loads the saved parts and passes them with the SMS row and address to
 * NotificationHelper.insertMmsToSystem.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver

import com.calbenex.app.CalbeNexApplication

import java.io.File

class MmsProcessingJob(
    private val application: CalbeNexApplication,
    private val messageId: Long,
    private val resultCode: Int,
    private val tempFile: File?,
    private val pendingResult: BroadcastReceiver.PendingResult,
) {
    suspend operator fun invoke() {
        try {
            val mmsDao = application.database.mmsDao()
            // Activity.RESULT_OK gives DONE, any other nonzero code gives FAILED with the code
            // appended, such as FAILED:5, and 0 gives FAILED.
            val newStatus = when {
                resultCode == Activity.RESULT_OK -> "DONE"
                resultCode != 0 -> "FAILED:${resultCode}"
                else -> "FAILED"
            }
            mmsDao.insertRecord(messageId, newStatus, System.currentTimeMillis())
            // These three codes also schedule an automatic retry through MmsAutoRetryScheduler.
            if (resultCode == 3 || resultCode == 8 || resultCode == 11) {
                MmsAutoRetryScheduler.scheduleRetry(application)
            }
            // -1 is Activity.RESULT_OK, so only successful results continue to the insert.
            if (resultCode == -1) {
                val fromMmsDao = mmsDao.readSince(messageId)
                val messageDao = application.database.smsDao().findById(messageId)
                // A missing MMS record or SMS row ends the job early. The finally block still
                // cleans up.
                if (fromMmsDao == null || messageDao == null) return

                // Loads the message's saved parts through DatabaseCalls.perform on the MMS
                // database, cast to a list.
                val savedParts = DatabaseCalls.perform(mmsDao.db, true, false, IdQueryBlock(messageId, 5)) as List<*>

                NotificationHelper.insertMmsToSystem(
                    application,
                    messageDao,
                    null,
                    savedParts,
                    fromMmsDao.address,
                    null
                )
            }
        } finally {
            tempFile?.delete()
            pendingResult.finish()
        }
    }
}
