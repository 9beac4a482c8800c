package com.calbenex.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.mms.MmsStorage

/**
 * Günlük çöp kutusu temizliği: 30 günden eski çöp mesajları kalıcı olarak
 * silinir, ardından sahipsiz kalan MMS kayıtları ve dosyaları temizlenir.
 */
class TrashCleanupWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val app = applicationContext as CalbeNexApplication
        app.repository.purgeExpiredTrash()
        MmsStorage.cleanupOrphans(app)
        return Result.success()
    }
}
