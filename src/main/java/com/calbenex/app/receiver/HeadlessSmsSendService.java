package com.calbenex.app.receiver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.calbenex.app.CalbeNexApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CoroutineContexts;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherProvider;
import unnamed.EmptyItems;
import unnamed.IoDispatcher;
import unnamed.ListUtils;
import unnamed.NotificationActionSuspend;
import unnamed.StringUtils;
import unnamed.TaskDispatcher;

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
        String body = text == null ? null : StringUtils.truncate(text, 1000);
        if (body == null) {
            body = "";
        }
        List numbers = null;
        Uri data = intent == null ? null : intent.getData();
        if (data != null) {
            // Only sms and smsto URIs give recipients. Example: "smsto:a; ,b?body=x" gives ["a",
            // "b"], because empty entries are removed.
            if (CoroutineLauncher.areEqual(data.getScheme(), "smsto") || CoroutineLauncher.areEqual(data.getScheme(), "sms")) {
                // Recipients come before any '?' query part, separated by ';' or ','.
                String recipients = Uri.decode(StringUtils.substringBefore(data.getSchemeSpecificPart(), '?'));
                Iterable parts = StringUtils.split(recipients, new char[]{';', ','}, 6);
                ArrayList trimmed = new ArrayList(CollectionUtils.collectionSizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    trimmed.add(StringUtils.trim(part).toString());
                }
                ArrayList nonEmpty = new ArrayList();
                for (Object element : trimmed) {
                    String it = (String) element;
                    if (it.length() > 0) {
                        nonEmpty.add(element);
                    }
                }
                // No more than five recipients are kept.
                list = ListUtils.limit(nonEmpty, 5);
            }
        }
        if (list != null) {
            numbers = list;
        }
        // A missing or non-sms URI leaves an empty list, which stops the service below.
        if (numbers == null) {
            numbers = EmptyItems.instance;
        }
        // stopSelf(startId) stops the service only if no newer start request has arrived.
        if (app == null || StringUtils.isBlank(body) || numbers.isEmpty()) {
            stopSelf(startId);
        } else {
            // Loads the dispatcher holder before launching.
            TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
            CoroutineLauncher.launch(CoroutineContexts.createScope(IoDispatcher.instance), null, null, new NotificationActionSuspend(numbers, app, body, this, startId, null), 3);
        }
        // 2 is START_NOT_STICKY, so the system does not restart the service after killing it.
        return 2;
    }
}
