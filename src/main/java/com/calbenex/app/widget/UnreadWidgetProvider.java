package com.calbenex.app.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnreadWidgetJob(context, appWidgetIds, result, appWidgetManager));
    }
}
