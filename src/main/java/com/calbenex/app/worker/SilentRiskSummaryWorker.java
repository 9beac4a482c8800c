package com.calbenex.app.worker;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.CoroutineWorker;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.calbenex.app.data.SilentHoursPreferences;
import com.calbenex.app.notification.NotificationHelper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

public final class SilentRiskSummaryWorker extends CoroutineWorker {
    private static final Object COUNT_LOCK = new Object();

    public SilentRiskSummaryWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Object doWork(Continuation<? super ListenableWorker.Result> completion) {
        Context ctx = getApplicationContext();
        SharedPreferences prefs = ctx.getSharedPreferences("calbenex_silent_summary", Context.MODE_PRIVATE);
        int count;
        synchronized (COUNT_LOCK) {
            count = prefs.getInt("count", 0);
            SharedPreferences.Editor edit = prefs.edit();
            // The counter is reset before notifying. A count whose notification fails is therefore
            // lost and not shown again.
            edit.putInt("count", 0);
            edit.apply();
        }
        // A zero count shows nothing.
        if (count > 0) {
            try {
                NotificationHelper.INSTANCE.showSilentRiskNotification(ctx, count);
            } catch (Throwable th) {
                // A failed notification does not fail the work.
            }
        }
        // Success is returned in every case, so WorkManager never retries this work.
        return ListenableWorker.Result.success();
    }

    /**
     * Counts one more risky message held back in silent hours and queues the summary for the end
     * of the silent hours.
     */
    public static void schedule(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("calbenex_silent_summary", Context.MODE_PRIVATE);
        synchronized (COUNT_LOCK) {
            prefs.edit().putInt("count", prefs.getInt("count", 0) + 1).apply();
        }
        // The end hour defaults to 7, i.e. 07:00.
        int endHour = SilentHoursPreferences.INSTANCE.getEndHour(context);
        Calendar now = Calendar.getInstance();
        Calendar end = (Calendar) now.clone();
        end.set(Calendar.HOUR_OF_DAY, endHour);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        // An end time at or before now moves to the next day.
        if (!end.after(now)) {
            end.add(Calendar.DATE, 1);
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SilentRiskSummaryWorker.class)
            .setInitialDelay(end.getTimeInMillis() - now.getTimeInMillis(), TimeUnit.MILLISECONDS)
            .build();
        // KEEP leaves an already queued summary in place, while the counter above still increments.
        WorkManager.getInstance(context).enqueueUniqueWork("silent_risk_summary", ExistingWorkPolicy.KEEP, request);
    }
}
