package com.calbenex.app.data

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

/**
 * Metin giriş alanının kullanıcı tarafından seçilen dolgu rengi. Compose
 * anlık görüntü durumunda tutulur ve `SharedPreferences`'a yazılır.
 */
object InputFieldFillPreferences {

    private const val PREFS_NAME = "calbenex_input_fill_prefs"
    private const val KEY_COLOR = "fill_color"

    /** Seçilebilir dolgu renkleri. */
    val PALETTE: List<Color> = listOf(
        Color(0xFFFFFFFF), // white
        Color(0xFFF5F5F5), // light grey
        Color(0xFFE3F2FD), // blue-tinted
        Color(0xFFE8F5E9), // green-tinted
        Color(0xFFFFF8E1), // yellow-tinted
        Color(0xFFFCE4EC), // pink-tinted
        Color(0xFFF3E5F5), // purple-tinted
        Color(0xFFE0F7FA), // cyan-tinted
        Color(0xFFFBE9E7)  // orange-tinted
    )

    private val colorState = mutableStateOf<Color?>(null)
    /**
     * Read once per process, the same as the border preferences.
     */
    private var initialized = false

    private fun ensureInit(context: Context) {
        if (initialized) return
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (prefs.contains(KEY_COLOR)) {
            // The fallback 0 is never used because contains() was checked first.
            colorState.value = Color(prefs.getInt(KEY_COLOR, 0))
        }
        initialized = true
    }

    /**
     * Snapshot durumundan okunur; seçim yoksa null döner.
     */
    fun getColor(context: Context): Color? {
        ensureInit(context)
        // Unlike the border preference there is no default here: with no stored choice this
        // returns null.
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
        // Clearing to null makes getColor return null again rather than a palette colour.
        colorState.value = null
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .remove(KEY_COLOR)
            .apply()
    }

    /**
     * Arka planın parlaklığına göre okunabilir bir yazı rengi döndürür:
     * açık zeminde koyu, koyu zeminde beyaz.
     */
    fun textColorFor(background: Color): Color =
        if (background.luminance() > 0.4f) Color(0xFF1C1B1F) else Color.White
}
