package com.calbenex.app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import unnamed.CoroutineContexts;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherProvider;
import unnamed.IoDispatcher;
import unnamed.ReceiverJob;
import unnamed.TaskDispatcher;

/**
 * Ana ekran widget'i.
 */
public final class UnreadWidgetProvider extends AppWidgetProvider {

    public static final int DEFAULT_COUNT = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The update runs on the IO scope. The PendingResult keeps the broadcast alive until the
        // job finishes it.
        PendingResult result = goAsync();
        // Loads the dispatcher holder before launching.
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        CoroutineLauncher.launch(CoroutineContexts.createScope(IoDispatcher.instance), null, null, new ReceiverJob(context, appWidgetIds, result, appWidgetManager, null, (byte) 23), 3);
    }
}
