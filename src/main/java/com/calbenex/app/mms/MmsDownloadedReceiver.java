/*
 * Receives the results of three MMS actions and chooses the handling by intent action. For a sent
 * message or a finished download, it logs the result code, calls goAsync and hands the
 * application, the message id, the result code, the optional result file and the pending result to
 * a job on the IO dispatcher. For an acknowledgement it only logs and deletes the result file.
 * Intents with any other action are ignored.
 */
package com.calbenex.app.mms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import com.calbenex.app.CalbeNexApplication;

import java.io.File;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MmsDownloadedReceiver extends BroadcastReceiver {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both checks throw NullPointerException on null arguments before any extra is read.
        context.getClass();
        intent.getClass();

        String filePath = intent.getStringExtra("file");
        // The file extra is optional; when it is absent, the jobs get null and the acknowledgement
        // branch deletes nothing.
        File resultFile = filePath != null ? new File(filePath) : null;

        if (Objects.equals(intent.getAction(), "com.calbenex.app.MMS_SENT")) {
            // MMS gönderme sonucu
            long messageId = intent.getLongExtra("message_id", -1L);
            int rc = getResultCode();
            Log.d("MmsSender", "Gonderme sonucu: mesaj=" + messageId + " kod=" + rc);
            
            Context appContext = context.getApplicationContext();
            appContext.getClass();
            // The cast requires the application class to be CalbeNexApplication; any other class
            // throws ClassCastException.
            CalbeNexApplication app = (CalbeNexApplication) appContext;
            // goAsync keeps the broadcast open after onReceive returns. The pending result goes to
            // the job so the result can be reported after the IO work.
            BroadcastReceiver.PendingResult result = goAsync();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MmsSentJob(app, messageId, rc, resultFile, result));
            
        } else if (Objects.equals(intent.getAction(), "com.calbenex.app.MMS_ACK_SENT")) {
            Log.d("MmsDownloader", "'aldim' sonucu: " + getResultCode());
            if (resultFile != null) {
                // Deleted whatever the result code is. The boolean from delete is ignored.
                resultFile.delete();
            }
        } else if (Objects.equals(intent.getAction(), "com.calbenex.app.MMS_DOWNLOADED")) {
            // MMS indirme sonucu
            int resultCode = getResultCode();
            long messageId = intent.getLongExtra("message_id", -1L);

            boolean isSuccess = resultCode == -1; // Activity.RESULT_OK

            // Ek anahtarları yalnızca günlükleme için
            BaseBundle intentExtras = intent.getExtras();
            Set<String> extraKeys = intentExtras != null ? intentExtras.keySet() : null;
            // A limit of -1 means no truncation, so the "..." marker never appears. For example,
            // keys file and message_id give "file=/path, message_id=7". With no extras the log
            // shows "null".
            String extraKeysStr = extraKeys != null ? CollectionsKt.joinToString(extraKeys, ", ", "", "", -1, "...",
                k -> k + "=" + intentExtras.get(k)) : null;
            Log.d("MmsDownloader", "Indirme sonucu: mesaj=" + messageId + " kod=" + resultCode + " ekler=[" + extraKeysStr + "]");

            Context appContext = context.getApplicationContext();
            appContext.getClass();
            CalbeNexApplication app = (CalbeNexApplication) appContext;
            BroadcastReceiver.PendingResult result = goAsync();

            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MmsDownloadedJob(isSuccess, resultFile, app, messageId, resultCode, result));
        }
    }
}
