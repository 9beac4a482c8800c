package com.calbenex.app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.MainActivity
import com.calbenex.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Widget güncelleme işi: toplam okunmamış sayısı widget'a yazılır; widget'a
 * dokunmak uygulamayı açar.
 */
class UnreadWidgetJob(
    private val context: Context,
    private val appWidgetIds: IntArray,
    private val result: BroadcastReceiver.PendingResult?,
    private val manager: AppWidgetManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val app = context.applicationContext as CalbeNexApplication
            val total = app.repository.getUnreadCounts().first().sumOf { it.count }
            val open = PendingIntent.getActivity(
                context, 0,
                Intent(context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            val views = RemoteViews(context.packageName, R.layout.widget_unread).apply {
                setTextViewText(R.id.widget_count, total.toString())
                setOnClickPendingIntent(R.id.widget_root, open)
            }
            manager.updateAppWidget(appWidgetIds, views)
        } catch (e: Exception) {
            Log.e("UnreadWidget", "Widget guncellenemedi", e)
        } finally {
            result?.finish()
        }
    }
}
