package com.calbenex.app.data

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Uygulama arka planının kullanıcı tarafından seçilen rengi. Compose anlık
 * görüntü durumunda tutulur ve `SharedPreferences`'a yazılır.
 */
object AppBackgroundPreferences {

    private const val PREFS_NAME = "calbenex_app_background_prefs"
    private const val KEY_COLOR = "background_color"

    /** Seçim yokken kullanılan arka plan rengi. */
    val DEFAULT_COLOR: Color = Color(0xFFFFFBFE)

    /** Seçilebilir arka plan renkleri. */
    val PALETTE: List<Color> = listOf(
        DEFAULT_COLOR,
        Color(0xFFFFFFFF), // white
        Color(0xFFF5F5F5), // light grey
        Color(0xFFE3F2FD), // blue-tinted
        Color(0xFFE8F5E9), // green-tinted
        Color(0xFFFFF8E1), // yellow-tinted
        Color(0xFFFCE4EC), // pink-tinted
        Color(0xFFF3E5F5), // purple-tinted
        Color(0xFFE0F7FA)  // cyan-tinted
    )

    private val colorState = mutableStateOf(DEFAULT_COLOR)
    private var initialized = false

    private fun ensureInit(context: Context) {
        if (initialized) return
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (prefs.contains(KEY_COLOR)) {
            colorState.value = Color(prefs.getInt(KEY_COLOR, 0))
        }
        initialized = true
    }

    /** Snapshot durumundan okunur; seçim yoksa [DEFAULT_COLOR] döner. */
    fun getColor(context: Context): Color {
        ensureInit(context)
        return colorState.value
    }

    fun setColor(context: Context, color: Color) {
        ensureInit(context)
        colorState.value = color
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putInt(KEY_COLOR, color.toArgb())
            .apply()
    }

    fun resetToDefault(context: Context) {
        ensureInit(context)
        colorState.value = DEFAULT_COLOR
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .remove(KEY_COLOR)
            .apply()
    }
}
