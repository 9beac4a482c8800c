package com.calbenex.app.data

import android.content.Context
import java.util.Calendar

/**
 * Sessiz saatler: bu aralıkta bildirimler sessiz gösterilir. Başlangıç
 * bitişten büyükse aralık gece yarısını aşar (ör. 23 → 7).
 */
object SilentHoursPreferences {

    private const val PREFS_NAME = "calbenex_silent_hours_prefs"
    private const val KEY_ENABLED = "silent_hours_enabled"
    private const val KEY_START_HOUR = "silent_hours_start_hour"
    private const val KEY_END_HOUR = "silent_hours_end_hour"

    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isEnabled(context: Context): Boolean = prefs(context).getBoolean(KEY_ENABLED, false)

    fun setEnabled(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    fun getStartHour(context: Context): Int = prefs(context).getInt(KEY_START_HOUR, 23)

    fun getEndHour(context: Context): Int = prefs(context).getInt(KEY_END_HOUR, 7)

    /**
     * Equal start and end never count as silent. With start 23 and end 7, 23:30 and 06:59 are
     * silent and 07:00 is not.
     */
    fun isCurrentlyInSilentHours(context: Context): Boolean {
        if (!isEnabled(context)) return false
        val start = getStartHour(context)
        val end = getEndHour(context)
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return start != end && if (start < end) {
            hour in start until end
        } else {
            hour >= start || hour < end
        }
    }
}
