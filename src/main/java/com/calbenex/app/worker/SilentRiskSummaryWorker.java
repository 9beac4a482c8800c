package com.calbenex.app.worker;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import unnamed.NotificationHelper;
import unnamed.SuspendContinuation;
import unnamed.WorkSuccess;

public final class SilentRiskSummaryWorker extends CoroutineWorker {
    public SilentRiskSummaryWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Object doWork(SuspendContinuation completion) {
        Context ctx = this.mAppContext;
        SharedPreferences prefs = ctx.getSharedPreferences("calbenex_silent_summary", 0);
        int count = prefs.getInt("count", 0);
        SharedPreferences.Editor edit = prefs.edit();
        // The counter is reset before notifying. A count whose notification fails is therefore
        // lost and not shown again.
        edit.putInt("count", 0);
        edit.apply();
        // A zero count shows nothing.
        if (count > 0) {
            try {
                NotificationHelper.showSilentRiskNotification(ctx, count);
            } catch (Throwable th) {
                // A failed notification does not fail the work.
            }
        }
        // Success is returned in every case, so WorkManager never retries this work.
        return new WorkSuccess();
    }
}
