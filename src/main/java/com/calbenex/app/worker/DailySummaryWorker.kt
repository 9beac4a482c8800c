package com.calbenex.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.classifier.SmsCategory
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.notification.NotificationHelper
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Günlük özet: son 24 saatte otomatik çöpe atılan mesajlar kategorilerine
 * göre sayılır ve tek bir bildirimde gösterilir (ayar açıksa).
 */
class DailySummaryWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val app = applicationContext as CalbeNexApplication
        if (!AppPreferences.isDailySummaryEnabled(app)) return Result.success()
        val counts = app.repository.countAutoTrashedSince(System.currentTimeMillis() - DAY_MS)
            .filter { it.count > 0 }
        val total = counts.sumOf { it.count }
        // Nothing trashed in the last day gives no notification.
        if (total == 0) return Result.success()
        // e.g. "Dolandırıcı: 2, Kumar: 1"; an unknown category name is shown as stored.
        val breakdown = counts.joinToString(", ") { c ->
            val label = runCatching { SmsCategory.valueOf(c.category).displayName }.getOrDefault(c.category)
            "$label: ${c.count}"
        }
        NotificationHelper.showDailySummaryNotification(app, total, breakdown)
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "daily_summary"
        private const val DAY_MS = 24L * 60 * 60 * 1000
        /** Özetin gösterildiği saat (20:00). */
        private const val SUMMARY_HOUR = 20

        /** Gelen SMS işlemede doğrudan çöpe giden kategoriler. */
        val AUTO_TRASH_CATEGORIES: Set<String> =
            setOf("USER_MARKED_SPAM", "SPAM_SHOPPING", "SCAMMER", "GAMBLING")

        /** Ayar açıksa günlük işi kurar, kapalıysa iptal eder. */
        fun sync(context: Context) {
            if (AppPreferences.isDailySummaryEnabled(context)) {
                schedule(context, false)
            } else {
                WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
            }
        }

        /**
         * Günlük periyodik işi ilk çalışması bir sonraki 20:00'de olacak şekilde
         * kurar. [replace] false ise kurulu iş yerinde kalır.
         */
        fun schedule(context: Context, replace: Boolean) {
            val now = Calendar.getInstance()
            val next = (now.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, SUMMARY_HOUR)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                if (!after(now)) add(Calendar.DATE, 1)
            }
            val request = PeriodicWorkRequest.Builder(DailySummaryWorker::class.java, 1, TimeUnit.DAYS)
                .setInitialDelay(next.timeInMillis - now.timeInMillis, TimeUnit.MILLISECONDS)
                .build()
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME,
                if (replace) ExistingPeriodicWorkPolicy.UPDATE else ExistingPeriodicWorkPolicy.KEEP,
                request,
            )
        }
    }
}
