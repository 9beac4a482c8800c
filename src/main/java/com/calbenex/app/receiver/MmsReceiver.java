package com.calbenex.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calbenex.app.CalbeNexApplication;

import unnamed.CoroutineContexts;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherProvider;
import unnamed.IoDispatcher;
import unnamed.ProfileSmsHandler;
import unnamed.ReceiverJob;
import unnamed.TaskDispatcher;

/**
 * WAP Push mesajlarini yakalar.
 */
public final class MmsReceiver extends BroadcastReceiver {

    public static final ProfileSmsHandler sentinel = new ProfileSmsHandler((byte) 2);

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
        // Loads the dispatcher holder before launching.
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        CoroutineLauncher.launch(CoroutineContexts.createScope(IoDispatcher.instance), null, null, new ReceiverJob(intent, vetoApplication, bytes, result, null, (byte) 17), 3);
    }
}
