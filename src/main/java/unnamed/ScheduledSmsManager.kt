package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.calbenex.app.worker.ScheduledSmsSendWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Facade over [ScheduledSmsDao] + [WorkManager] scheduling.
 */
class ScheduledSmsManager(val context: Context) {

    /**
     * The DAO is created on first use, not when the manager is constructed.
     */
    val getDao: ScheduledSmsDao by lazy {
        ScheduledSmsDao(context)
    }

    /**
     * An unknown id is a no-op. Nothing is written.
     */
    suspend fun removeById(id: Long) {
        val sms = getDao.getById(id)
        if (sms != null) {
            val dao = getDao
            DatabaseCalls.perform(dao.db, false, true, ScheduledSmsWrite(dao, sms, 1))
        }
    }

    suspend fun getAll() = DatabaseCalls.perform(getDao.db, true, false, SmsQueryBlock(25))

    suspend fun markFailed(id: Long, error: String?) {
        val sms = getDao.getById(id)
        if (sms != null) {
            val dao = getDao
            // Every failure adds one to attemptCount and replaces lastError, which may be null.
            val failed = sms.copy(status = "FAILED", attemptCount = sms.attemptCount + 1, lastError = error)
            DatabaseCalls.perform(dao.db, false, true, ScheduledSmsWrite(dao, failed, 0))
        }
    }

    suspend fun markSent(id: Long) {
        val sms = getDao.getById(id)
        if (sms != null) {
            val dao = getDao
            val sent = sms.copy(status = "SENT")
            DatabaseCalls.perform(dao.db, false, true, ScheduledSmsWrite(dao, sent, 0))
        }
    }

    /**
     * Enqueue a scheduled SMS.
     *
     * Recipients are trimmed, normalized, stripped of empty entries and de-duplicated; the
     * first one is the primary number, all of them joined by "," form the additional numbers
     * when there is more than one. The entry is inserted first to get the ID, then the worker
     * is scheduled after [timeMs].
     */
    suspend fun enqueueSms(phones: List<String>, text: String, timeMs: Long, isMms: Boolean): Long {
        // Filtering and de-duplication run after normalization. Entries that normalize to empty
        // are dropped, and spellings that normalize alike count once.
        val recipients = phones.map { PhoneNumbers.normalize(it.trim()) }.filter { it.isNotEmpty() }.distinct()
        require(recipients.isNotEmpty()) { "En az bir alici gerekli" }
        val primary = recipients.first()
        // For example, recipients A and B give primary A and additional "A,B", which includes the
        // primary. A single recipient gives "".
        val additional = if (recipients.size > 1) recipients.joinToString(",") else ""
        val currentTime = System.currentTimeMillis()

        // timeMs is a delay, not an absolute time. For example, 60000 makes the entry due one
        // minute from now.
        val sms = ScheduledSms(
            phone = primary,
            text = text,
            time = currentTime + timeMs,
            additionalNumbers = additional,
            isMms = isMms,
        )
        val dao = getDao
        // The row is inserted before the worker is scheduled because the worker's input is the row
        // id returned here.
        val id = (DatabaseCalls.perform(dao.db, false, true, ScheduledSmsWrite(dao, sms, 2)) as Number).toLong()
        scheduleWorker(id, timeMs)
        return id
    }

    /**
     * Inserts a pending copy of [sms] one year after its time as a new entry and schedules
     * its worker; a delay already in the past is scheduled immediately.
     */
    suspend fun scheduleRetry(sms: ScheduledSms): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = sms.time
        // This is a calendar year, not a fixed 365 days. A Feb 29 time moves to Feb 28.
        cal.add(Calendar.YEAR, 1)
        val delayMs = cal.timeInMillis - System.currentTimeMillis()

        val next = sms.copy(
            id = 0L,
            time = cal.timeInMillis,
            status = "PENDING",
            attemptCount = 0,
            lastError = null,
            createdAt = System.currentTimeMillis(),
        )
        val dao = getDao
        val id = (DatabaseCalls.perform(dao.db, false, true, ScheduledSmsWrite(dao, next, 2)) as Number).toLong()
        // A retry time already in the past runs without delay instead of getting a negative delay.
        scheduleWorker(id, if (delayMs < 0L) 0L else delayMs)
        return id
    }

    /**
     * Re-inserts every entry of [existing] that lies in the future and has no stored match
     * with the same phone, text and time as a new pending entry and schedules it.
     * Returns the number of entries scheduled.
     */
    suspend fun rescheduleAll(existing: ArrayList<ScheduledSms>): Int {
        val now = System.currentTimeMillis()
        var scheduled = 0
        for (s in existing) {
            if (s.time > now) {
                // Only an exact phone, text and time match counts as already stored.
                val matches = DatabaseCalls.perform(
                    getDao.db,
                    true,
                    false,
                    ScheduledSmsCountQuery(s.phone, s.text, s.time, 0),
                )
                if ((matches as Number).toInt() <= 0) {
                    val dao = getDao
                    val pending = s.copy(id = 0L, status = "PENDING", attemptCount = 0, lastError = null)
                    val id = DatabaseCalls.perform(dao.db, false, true, ScheduledSmsWrite(dao, pending, 2))
                    // The delay is measured from the single now taken before the loop.
                    scheduleWorker((id as Number).toLong(), s.time - now)
                    scheduled++
                }
            }
        }
        return scheduled
    }

    fun scheduleWorker(smsId: Long, delayMs: Long) {
        val request = OneTimeWorkRequest.Builder(ScheduledSmsSendWorker::class.java)
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .d(10L, TimeUnit.SECONDS)
            .setInputData(workDataOf("scheduled_sms_id" to smsId))
            .build()
        // Unique work with KEEP means a second call for the same id keeps the pending request and
        // drops the new delay.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "scheduled_sms_$smsId",
            ExistingWorkPolicy.KEEP,
            request,
        )
    }
}
