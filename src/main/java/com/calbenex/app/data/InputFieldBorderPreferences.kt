/*
 * Keeps the user's input border colour in a Compose mutable state so readers recompose on change.
 * The state is loaded from SharedPreferences once, on the first call of any public method, and
 * each change is written back with apply. A null state means no choice has been made, and getColor
 * reads it as DEFAULT_COLOR.
 */
package com.calbenex.app.data

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Metin giriş alanının kenarlığı için kullanıcı tarafından seçilen renk.
 * Compose anlık görüntü durumunda tutulur ve `SharedPreferences`'a yazılır.
 */
object InputFieldBorderPreferences {

    private const val PREFS_NAME = "calbenex_input_border_prefs"
    private const val KEY_COLOR = "border_color"

    val DEFAULT_COLOR: Color = Color(0xFF9AA0A6)

    val PALETTE: List<Color> = listOf(
        DEFAULT_COLOR,
        Color(0xFF3D6EA6), // blue
        Color(0xFF4C8C58), // green
        Color(0xFFBD5350), // red
        Color(0xFF8E24AA), // purple
        Color(0xFFEF6C00), // orange
        Color(0xFF00838F), // teal
        Color(0xFF6D4C41), // brown
        Color(0xFF546E7A), // blue grey
        Color(0xFF424242)  // dark grey
    )

    /**
     * Null means no key is stored. resetToDefault returns to null by also removing the key.
     */
    private val colorState = mutableStateOf<Color?>(null)
    /**
     * Set once per process. After that, preferences are never re-read, and the in-memory state is
     * what callers see.
     */
    private var initialized = false

    private fun ensureInit(context: Context) {
        if (initialized) return
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The contains check leaves an absent key as null instead of filling in the default
        // fallback value.
        if (prefs.contains(KEY_COLOR)) {
            colorState.value = Color(prefs.getInt(KEY_COLOR, DEFAULT_COLOR.toArgb()))
        }
        initialized = true
    }

    /** Snapshot durumundan okunur; böylece değişiklikler Compose'a yansır. */
    fun getColor(context: Context): Color {
        ensureInit(context)
        return colorState.value ?: DEFAULT_COLOR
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
        colorState.value = null
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .remove(KEY_COLOR)
            .apply()
    }
}
