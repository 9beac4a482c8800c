/*
 * Holds four user-chosen colors (outgoing and incoming bubble and text) in Compose state backed by
 * a private SharedPreferences file. A null state means no choice, so the getters fall back to the
 * DEFAULT_ colors. ensureInit loads the stored ARGB ints once, and every getter, setter and reset
 * calls it first. Setters and resets change the state and then persist with apply. The palettes
 * only list choices; the setters accept any Color.
 */
package com.calbenex.app.data

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Local-only preferences for message bubble and text colors. Uses reactive
 * [androidx.compose.runtime.MutableState] so Compose components recompose when
 * the user picks a new color, while persisting choices to SharedPreferences.
 */
object MessageBubblePreferences {
    private const val PREFS_NAME = "calbenex_message_bubble_prefs"
    private const val KEY_OUTGOING_BG = "outgoing_bg"
    private const val KEY_OUTGOING_TEXT = "outgoing_text"
    private const val KEY_INCOMING_BG = "incoming_bg"
    private const val KEY_INCOMING_TEXT = "incoming_text"

    val DEFAULT_OUTGOING_BG = Color(0xFF3D6EA6)
    val DEFAULT_OUTGOING_TEXT = Color(0xFFFFFFFF)
    val DEFAULT_INCOMING_BG = Color(0xFFE4E4E7)
    val DEFAULT_INCOMING_TEXT = Color(0xFF000000)

    // Color palette for users to pick from
    val BUBBLE_PALETTE = listOf(
        Color(0xFF3D6EA6), // Blue
        Color(0xFFE4E4E7), // Light Gray
        Color(0xFFBD5350), // Red
        Color(0xFFE08D3C), // Orange
        Color(0xFFD1A23C), // Amber
        Color(0xFF4C8C58), // Green
        Color(0xFF35897B), // Teal
        Color(0xFF3C9DA3), // Cyan
        Color(0xFF5B6DBF), // Indigo
        Color(0xFF8149A0), // Purple
        Color(0xFFAC4C93), // Magenta
        Color(0xFFC15E85), // Pink
        Color(0xFF6D5048), // Brown
        Color(0xFF9B9BA1), // Gray
        Color(0xFFFFFFFF), // White
        Color(0xFF2B2B2E)  // Charcoal
    )

    val TEXT_PALETTE = listOf(
        Color(0xFF000000), // Black
        Color(0xFFFFFFFF), // White
        Color(0xFF444444), // Dark Gray
        Color(0xFF3D6EA6), // Blue
        Color(0xFFBD5350), // Red
        Color(0xFF4C8C58), // Green
        Color(0xFF35897B), // Teal
        Color(0xFF8149A0)  // Purple
    )

    /**
     * A null value means nothing is stored. The getters read .value, so a composable that calls
     * them recomposes when a setter or reset changes it.
     */
    private val outgoingBg = mutableStateOf<Color?>(null)
    private val outgoingText = mutableStateOf<Color?>(null)
    private val incomingBg = mutableStateOf<Color?>(null)
    private val incomingText = mutableStateOf<Color?>(null)

    /**
     * Set to true only after all four keys are read. It stays true for the life of the process, so
     * values written to the file by any other path are not reloaded.
     */
    private var initialized = false

    private fun ensureInit(context: Context) {
        if (initialized) return
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The contains check is needed because getInt's fallback 0 would decode to Color(0), which
        // is transparent black, instead of leaving the state null so the default applies.
        if (prefs.contains(KEY_OUTGOING_BG)) outgoingBg.value = Color(prefs.getInt(KEY_OUTGOING_BG, 0))
        if (prefs.contains(KEY_OUTGOING_TEXT)) outgoingText.value = Color(prefs.getInt(KEY_OUTGOING_TEXT, 0))
        if (prefs.contains(KEY_INCOMING_BG)) incomingBg.value = Color(prefs.getInt(KEY_INCOMING_BG, 0))
        if (prefs.contains(KEY_INCOMING_TEXT)) incomingText.value = Color(prefs.getInt(KEY_INCOMING_TEXT, 0))
        initialized = true
    }

    /**
     * ensureInit returns Unit, and let only orders it before the state is read. For example, with
     * nothing saved, getOutgoingBubbleColor returns DEFAULT_OUTGOING_BG.
     */
    fun getOutgoingBubbleColor(context: Context) = ensureInit(context).let { outgoingBg.value ?: DEFAULT_OUTGOING_BG }
    fun getOutgoingTextColor(context: Context) = ensureInit(context).let { outgoingText.value ?: DEFAULT_OUTGOING_TEXT }
    fun getIncomingBubbleColor(context: Context) = ensureInit(context).let { incomingBg.value ?: DEFAULT_INCOMING_BG }
    fun getIncomingTextColor(context: Context) = ensureInit(context).let { incomingText.value ?: DEFAULT_INCOMING_TEXT }

    fun setOutgoingBubbleColor(context: Context, color: Color) {
        ensureInit(context)
        outgoingBg.value = color
        save(context, KEY_OUTGOING_BG, color)
    }

    fun setOutgoingTextColor(context: Context, color: Color) {
        ensureInit(context)
        outgoingText.value = color
        save(context, KEY_OUTGOING_TEXT, color)
    }

    fun setIncomingBubbleColor(context: Context, color: Color) {
        ensureInit(context)
        incomingBg.value = color
        save(context, KEY_INCOMING_BG, color)
    }

    fun setIncomingTextColor(context: Context, color: Color) {
        ensureInit(context)
        incomingText.value = color
        save(context, KEY_INCOMING_TEXT, color)
    }

    fun resetOutgoingBubbleColor(context: Context) {
        ensureInit(context)
        // Setting null rather than the default color, and removing the key, makes the getter
        // report the current DEFAULT_ value, both now and after a restart.
        outgoingBg.value = null
        clear(context, KEY_OUTGOING_BG)
    }

    fun resetOutgoingTextColor(context: Context) {
        ensureInit(context)
        outgoingText.value = null
        clear(context, KEY_OUTGOING_TEXT)
    }

    fun resetIncomingBubbleColor(context: Context) {
        ensureInit(context)
        incomingBg.value = null
        clear(context, KEY_INCOMING_BG)
    }

    fun resetIncomingTextColor(context: Context) {
        ensureInit(context)
        incomingText.value = null
        clear(context, KEY_INCOMING_TEXT)
    }

    private fun save(context: Context, key: String, color: Color) {
        // The color is stored as the ARGB int from toArgb, the same format that ensureInit decodes
        // with Color(Int).
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putInt(key, color.toArgb()).apply()
    }

    private fun clear(context: Context, key: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(key).apply()
    }
}
