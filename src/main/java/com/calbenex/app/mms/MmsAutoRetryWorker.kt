package com.calbenex.app.mms

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calbenex.app.CalbeNexApplication

/**
 * Ağ gelince çalışır; mobil veri kapalıysa (bekleyenler denenmediyse) iş
 * geri çekilme ile yeniden denenir.
 */
class MmsAutoRetryWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        if (MmsAutoRetry.run(applicationContext as CalbeNexApplication)) Result.success() else Result.retry()
}
