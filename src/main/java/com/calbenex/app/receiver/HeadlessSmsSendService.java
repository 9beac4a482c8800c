package com.calbenex.app.receiver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.calbenex.app.CalbeNexApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HeadlessSmsSendService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        List list = null;
        Context context = getApplicationContext();
        // Without the app instance nothing can be sent, and the start is dropped at the check
        // below.
        CalbeNexApplication app = context instanceof CalbeNexApplication ? (CalbeNexApplication) context : null;
        String text = intent == null ? null : intent.getStringExtra("android.intent.extra.TEXT");
        String body = text == null ? null : StringsKt.take(text, 1000);
        if (body == null) {
            body = "";
        }
        List numbers = null;
        Uri data = intent == null ? null : intent.getData();
        if (data != null) {
            // Only sms and smsto URIs give recipients. Example: "smsto:a; ,b?body=x" gives ["a",
            // "b"], because empty entries are removed.
            if (Objects.equals(data.getScheme(), "smsto") || Objects.equals(data.getScheme(), "sms")) {
                // Recipients come before any '?' query part, separated by ';' or ','.
                String recipients = Uri.decode(StringsKt.substringBefore(data.getSchemeSpecificPart(), '?', data.getSchemeSpecificPart()));
                Iterable parts = StringsKt.split(recipients, new char[]{';', ','}, false, 0);
                ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    trimmed.add(StringsKt.trim((CharSequence) part).toString());
                }
                ArrayList nonEmpty = new ArrayList();
                for (Object element : trimmed) {
                    String it = (String) element;
                    if (it.length() > 0) {
                        nonEmpty.add(element);
                    }
                }
                // No more than five recipients are kept.
                list = CollectionsKt.take(nonEmpty, 5);
            }
        }
        if (list != null) {
            numbers = list;
        }
        // A missing or non-sms URI leaves an empty list, which stops the service below.
        if (numbers == null) {
            numbers = Collections.emptyList();
        }
        // stopSelf(startId) stops the service only if no newer start request has arrived.
        if (app == null || StringsKt.isBlank(body) || numbers.isEmpty()) {
            stopSelf(startId);
        } else {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RespondViaMessageJob(numbers, app, body, this, startId));
        }
        // 2 is START_NOT_STICKY, so the system does not restart the service after killing it.
        return 2;
    }
}
