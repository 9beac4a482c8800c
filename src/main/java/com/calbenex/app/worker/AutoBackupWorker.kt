package com.calbenex.app.worker

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.data.BackupManager
import java.util.concurrent.TimeUnit

/**
 * Haftalık otomatik yedek: ayar açıksa ve bir yedek klasörü seçildiyse tüm
 * mesajlar o klasöre yedeklenir; sonuç (zaman / hata) ayarlara yazılır.
 */
class AutoBackupWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val app = applicationContext as CalbeNexApplication
        if (!AppPreferences.isAutoBackupEnabled(app)) return Result.success()
        val folder = AppPreferences.getBackupFolderUri(app) ?: return Result.success()
        val result = BackupManager.exportToFolder(app, Uri.parse(folder), app.repository)
        result.onFailure { Log.e("AutoBackupWorker", "Otomatik yedek basarisiz", it) }
        AppPreferences.setAutoBackupResult(app, System.currentTimeMillis(), result.exceptionOrNull()?.message)
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "auto_backup_weekly"

        /**
         * Ayar kapalıysa haftalık işi iptal eder; açıksa (pil ve depolama düşük
         * değilken, 1 gün gecikmeyle) kurar. KEEP, kurulu işi yerinde bırakır.
         */
        fun sync(context: Context) {
            val workManager = WorkManager.getInstance(context)
            if (!AppPreferences.isAutoBackupEnabled(context)) {
                workManager.cancelUniqueWork(WORK_NAME)
                return
            }
            val request = PeriodicWorkRequest.Builder(AutoBackupWorker::class.java, 7, TimeUnit.DAYS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiresBatteryNotLow(true)
                        .setRequiresStorageNotLow(true)
                        .build(),
                )
                .setInitialDelay(1, TimeUnit.DAYS)
                .build()
            workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
