package com.calbenex.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calbenex.app.CalbeNexApplication;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * WAP Push mesajlarini yakalar.
 */
public final class MmsReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("MmsReceiver", "MMS WAP push alindi: " + intent.getAction());
        Context appContext = context.getApplicationContext();
        CalbeNexApplication vetoApplication = appContext instanceof CalbeNexApplication ? (CalbeNexApplication) appContext : null;
        // Returns before goAsync, so no PendingResult is left unfinished.
        if (vetoApplication == null) {
            return;
        }
        // The PendingResult goes to the job, so the broadcast stays alive while the raw WAP push
        // bytes are handled. The bytes may be null.
        PendingResult result = goAsync();
        byte[] bytes = intent.getByteArrayExtra("data");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MmsPushJob(intent, vetoApplication, bytes, result));
    }
}
