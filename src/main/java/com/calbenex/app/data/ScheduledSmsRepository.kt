/*
 * Stores scheduled SMS rows and enqueues one delayed WorkManager job per row to send it later.
 * Scheduling cleans the numbers, inserts the row and only then enqueues work named after the new
 * row id, so the insert must come first. The status helpers reload the row by id and write back a
 * changed copy; if the row is missing they do nothing. A yearly repeat inserts a fresh row one
 * calendar year after the previous one.
 */
package com.calbenex.app.data

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.calbenex.app.worker.ScheduledSmsSendWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow

class ScheduledSmsRepository(private val context: Context) {
    private val dao by lazy { CalbeNexDatabase.getInstance(context).scheduledSmsDao() }

    fun getAllScheduled(): Flow<List<ScheduledSms>> = dao.getAllScheduled()

    fun getByStatus(status: String): Flow<List<ScheduledSms>> = dao.getByStatus(status)

    suspend fun scheduleMessage(address: String, body: String, delayMillis: Long): Long =
        scheduleMessage(listOf(address), body, delayMillis, repeatYearly = false)

    /**
     * Çoklu-alıcıyla zamanlama. İlk numara ana alıcıdır (`address`);
     * birden fazla alıcı varsa hepsi `recipients` alanına yazılır. Hepsi aynı `scheduledTime`'da yollanır.
     *
     * @param repeatYearly true ise başarıyla gönderildikten sonra aynı mesaj 1 yıl sonrasına yeniden planlanır.
     */
    suspend fun scheduleMessage(
        addresses: List<String>,
        body: String,
        delayMillis: Long,
        repeatYearly: Boolean
    ): Long {
        // Numbers that normalize to empty are dropped, and duplicates are removed after trimming
        // and normalizing, so differently spaced forms of one number count once.
        val cleaned = addresses.map { PhoneNumberNormalizer.normalize(it.trim()) }.filter { it.isNotEmpty() }.distinct()
        require(cleaned.isNotEmpty()) { "En az bir alici gerekli" }

        val primary = cleaned.first()
        // recipients holds every number, primary included: [x, y] gives address x and recipients
        // "x,y", while a single number leaves it empty so targets falls back to address.
        val extras = if (cleaned.size > 1) cleaned.joinToString(",") else ""
        val scheduledTime = System.currentTimeMillis() + delayMillis
        val entity = ScheduledSms(
            address = primary,
            body = body,
            scheduledTime = scheduledTime,
            recipients = extras,
            repeatYearly = repeatYearly
        )

        val id = dao.insert(entity)
        scheduleWork(id, delayMillis)
        return id
    }

    /**
     * Tamamlanan bir tekrarlı (yıllık) kaydı için 1 yıl sonrasına yeniden planlar.
     */
    suspend fun scheduleNextYear(previous: ScheduledSms): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = previous.scheduledTime
            // Calendar arithmetic keeps the same calendar date a year later; 29 February becomes
            // 28 February in a non-leap year.
            add(Calendar.YEAR, 1)
        }
        // This is negative when the previous time is more than a year in the past, and the
        // coercion below then makes the work run at once.
        val delayMillis = calendar.timeInMillis - System.currentTimeMillis()
        // copy keeps address, body, recipients and repeatYearly, and id 0 makes the insert add a
        // new row instead of replacing the old one.
        val entity = previous.copy(
            id = 0,
            scheduledTime = calendar.timeInMillis,
            status = "PENDING",
            sendAttempts = 0,
            lastError = null,
            createdAt = System.currentTimeMillis()
        )
        val id = dao.insert(entity)
        scheduleWork(id, delayMillis.coerceAtLeast(0))
        return id
    }

    suspend fun markAsSent(id: Long) {
        val current = dao.getById(id) ?: return
        dao.update(current.copy(status = "SENT"))
    }

    suspend fun markAsFailed(id: Long, errorMsg: String?) {
        val current = dao.getById(id) ?: return
        // Each failure adds one to sendAttempts and replaces lastError.
        dao.update(
            current.copy(
                status = "FAILED",
                sendAttempts = current.sendAttempts + 1,
                lastError = errorMsg
            )
        )
    }

    suspend fun delete(id: Long) {
        val scheduled = dao.getById(id) ?: return
        dao.delete(scheduled)
    }

    private fun scheduleWork(id: Long, delayMillis: Long) {
        // Backoff starts at 10 seconds and grows exponentially whenever the worker asks for a
        // retry; the row id travels in the input data under scheduled_sms_id.
        val workRequest = OneTimeWorkRequest.Builder(ScheduledSmsSendWorker::class.java)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
            .setInputData(
                Data.Builder()
                    .put("scheduled_sms_id", id)
                    .build()
            )
            .build()

        // With KEEP and a per-id name, a second call for the same id while earlier work is still
        // unfinished leaves the first request in place.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "scheduled_sms_$id",
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }
}
