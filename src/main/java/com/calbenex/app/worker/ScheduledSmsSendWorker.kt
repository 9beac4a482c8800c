/*
 * Sends one stored scheduled SMS from a background WorkManager job, found by the
 * "scheduled_sms_id" input. The worker loads the record and sends its body to each target in turn
 * through SmsSender. Each successful send is saved as an outgoing message. The record is then
 * marked sent or failed through ScheduledSmsRepository, and a result notification is posted. A
 * yearly repeat is scheduled only after at least one target succeeded, and exceptions outside the
 * per-target send make WorkManager retry until runAttemptCount reaches 3.
 */
package com.calbenex.app.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calbenex.app.R
import com.calbenex.app.data.CalbeNexDatabase
import com.calbenex.app.data.PhoneNumberNormalizer
import com.calbenex.app.data.ScheduledSmsRepository
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.data.SmsSender
import com.calbenex.app.data.SmsSender.SendResult
import com.calbenex.app.i18n.str
import com.calbenex.app.notification.NotificationHelper

class ScheduledSmsSendWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Declared outside the try so the outer catch can still mark the record failed when the
        // exception came after the id was read.
        var scheduledId = -1L

        return try {
            scheduledId = inputData.getLong("scheduled_sms_id", -1L)

            // -1 is the default from getLong, so a missing key ends up here; a retry would read
            // the same input, so the job fails at once.
            if (scheduledId == -1L) {
                Log.e("ScheduledSmsSendWorker", "Invalid scheduled SMS ID")
                return Result.failure()
            }

            val scheduledSmsDao = CalbeNexDatabase.getDatabase(applicationContext).scheduledSmsDao()
            val messageDao = CalbeNexDatabase.getDatabase(applicationContext).smsDao()
            val scheduledSmsManager = ScheduledSmsRepository(applicationContext)

            val scheduledSms = scheduledSmsDao.getById(scheduledId)
            
            if (scheduledSms == null) {
                Log.w("ScheduledSmsSendWorker", "Scheduled SMS not found: $scheduledId")
                // Returns success, not failure, for a record that no longer exists, so WorkManager
                // does not keep rerunning the job.
                return Result.success()
            }
            
            // Checked because a rerun of the job reloads the record; once it has been marked sent,
            // nothing is sent again.
            if (scheduledSms.status == "SENT") {
                Log.w("ScheduledSmsSendWorker", "Already sent, skipping: $scheduledId")
                return Result.success()
            }

            val contactIds = scheduledSms.targets
            var successCount = 0
            var lastError: String? = null

            for ((index, contactId) in contactIds.withIndex()) {
                // Waits 1.5 seconds between targets but not before the first one; with 3 targets
                // the loop waits 3 seconds in total.
                if (index > 0) {
                    kotlinx.coroutines.delay(1500)
                }

                // An exception here becomes a Failure, so one bad target does not stop the
                // others or reach the outer retry.
                val result = try {
                    SmsSender.sendTextMessage(applicationContext, contactId, scheduledSms.body)
                } catch (e: Exception) {
                    Log.e("ScheduledSmsSendWorker", "Hedefe gonderilemedi", e)
                    SendResult.Failure(str(R.string.common_unexpected_error))
                }

                when (result) {
                    is SendResult.Success -> {
                        // Only successful sends are written to the message table, stored under the
                        // normalized form of the target; a Failure only overwrites lastError, so
                        // only the last reason survives.
                        successCount++
                        messageDao.insert(
                            SmsMessageEntity(
                                address = PhoneNumberNormalizer.normalize(contactId),
                                body = scheduledSms.body,
                                timestamp = System.currentTimeMillis(),
                                isIncoming = false,
                                category = "NORMAL",
                                isRead = true
                            )
                        )
                    }
                    is SendResult.Failure -> lastError = result.reason
                }
            }

            // Only a send with at most one target is retried when nothing went out
            if (successCount == 0 && contactIds.size <= 1 && runAttemptCount < 3) {
                // runAttemptCount counts from 0, so a single-target send gets at most four runs
                // before it falls through to markAsFailed; a batch of several targets that all
                // failed is marked failed right away.
                Log.w("ScheduledSmsSendWorker", "Retry sending: $scheduledId (attempt ${runAttemptCount + 1})")
                return Result.retry()
            }

            // A partial success counts as sent: if 1 of 3 targets went out, the record is marked
            // sent and the notification gets sentCount 1 with totalCount 3.
            val hasAnySuccess = successCount > 0
            if (!hasAnySuccess) {
                scheduledSmsManager.markAsFailed(
                    scheduledId,
                    lastError ?: str(R.string.common_unknown_error)
                )
            } else {
                scheduledSmsManager.markAsSent(scheduledId)
            }

            NotificationHelper.showScheduledSmsResultNotification(
                context = applicationContext,
                totalCount = contactIds.size,
                sentCount = successCount,
                address = scheduledSms.address,
                body = scheduledSms.body,
                errorReason = if (!hasAnySuccess) lastError else null,
                success = hasAnySuccess
            )
            
            // The next year's entry is created only when something went out, so a failed yearly
            // send does not carry forward.
            if (scheduledSms.repeatYearly && hasAnySuccess) {
                val newId = scheduledSmsManager.scheduleNextYear(scheduledSms)
                Log.d("ScheduledSmsSendWorker", "Yillik tekrar kuruldu: $scheduledId -> $newId")
            }
            
            Log.d("ScheduledSmsSendWorker", "Scheduled SMS $scheduledId: $successCount/${contactIds.size} gonderildi")
            Result.success()
            
        } catch (e: Exception) {
            Log.e("ScheduledSmsSendWorker", "Error sending scheduled SMS: ${e.message}", e)
            // A retry runs doWork from the start, reloading the record and checking its status
            // again.
            if (runAttemptCount < 3) {
                Result.retry()
            } else {
                if (scheduledId != -1L) {
                    // Has its own try so that a failing markAsFailed is only logged, and the job
                    // still ends with failure instead of throwing out of doWork.
                    try {
                        ScheduledSmsRepository(applicationContext).markAsFailed(
                            scheduledId,
                            str(R.string.common_unexpected_error)
                        )
                    } catch (fail: Exception) {
                        Log.e("ScheduledSmsSendWorker", "markAsFailed basarisiz", fail)
                    }
                }
                Result.failure()
            }
        }
    }
}
