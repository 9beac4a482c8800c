package com.calbenex.app.data

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Prefs des personnalisations de couleur des catégories.
 * Stocke une couleur de fond, un état rempli et une couleur de texte (optionnelle).
 * Stockage SharedPreferences, avec un cache en état Compose pour que les changements soient visibles.
 */
object CategoryColorPreferences {
    /**
     * Background colours are stored under the bare category name; only filled and text settings
     * carry a prefix.
     */
    private const val PREFS_NAME = "calbenex_category_colors_prefs"
    private const val KEY_FILLED_PREFIX = "filled_"
    private const val KEY_TEXT_PREFIX = "text_"

    private val overrides = mutableStateMapOf<String, Color>()
    private val filledStates = mutableStateMapOf<String, Boolean>()
    private val textOverrides = mutableStateMapOf<String, Color>()
    private var initialized = false

    /**
     * Preferences are read only once, by the first call. Later reads come from the Compose maps,
     * so changes made to the file elsewhere are not seen.
     */
    private fun ensureInit(context: Context) {
        if (initialized) return
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val all = prefs.all
        for ((key, value) in all) {
            // Prefixed keys are tested before the bare Int case, so a text_ key holding an Int
            // becomes a text colour, never a background.
            when {
                key.startsWith(KEY_FILLED_PREFIX) && value is Boolean -> {
                    val category = key.removePrefix(KEY_FILLED_PREFIX)
                    filledStates[category] = value
                }
                key.startsWith(KEY_TEXT_PREFIX) && value is Int -> {
                    val category = key.removePrefix(KEY_TEXT_PREFIX)
                    textOverrides[category] = Color(value)
                }
                // Any other Int entry is a background colour for the category named by the whole
                // key.
                value is Int -> {
                    overrides[key] = Color(value)
                }
            }
        }
        initialized = true
    }

    /**
     * Retourne la couleur de fond personnalisée, ou null si aucune.
     */
    fun getOverride(context: Context, category: String): Color? {
        ensureInit(context)
        return overrides[category]
    }

    /**
     * Définit la couleur de fond personnalisée.
     */
    fun setOverride(context: Context, category: String, color: Color) {
        ensureInit(context)
        // The state map is updated before the asynchronous apply(), so recomposition sees the new
        // colour at once.
        overrides[category] = color
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().putInt(category, color.toArgb()).apply()
    }

    /**
     * Supprime la couleur de fond personnalisée.
     */
    fun resetOverride(context: Context, category: String) {
        ensureInit(context)
        overrides.remove(category)
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().remove(category).apply()
    }

    /**
     * Vérifie si la catégorie est remplie.
     */
    fun isFilled(context: Context, category: String): Boolean {
        ensureInit(context)
        // A category with no stored state counts as not filled.
        return filledStates[category] ?: false
    }

    /**
     * Définit l'état de remplissage de la catégorie.
     */
    fun setFilled(context: Context, category: String, filled: Boolean) {
        ensureInit(context)
        filledStates[category] = filled
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().putBoolean(KEY_FILLED_PREFIX + category, filled).apply()
    }

    /**
     * Retourne la couleur de texte personnalisée, ou null si aucune.
     */
    fun getTextColorOverride(context: Context, category: String): Color? {
        ensureInit(context)
        return textOverrides[category]
    }

    /**
     * Définit la couleur de texte personnalisée.
     */
    fun setTextColorOverride(context: Context, category: String, color: Color) {
        ensureInit(context)
        textOverrides[category] = color
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().putInt(KEY_TEXT_PREFIX + category, color.toArgb()).apply()
    }

    /**
     * Supprime la couleur de texte personnalisée.
     */
    fun resetTextColorOverride(context: Context, category: String) {
        ensureInit(context)
        textOverrides.remove(category)
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit().remove(KEY_TEXT_PREFIX + category).apply()
    }

    /**
     * Palette de couleurs de fond.
     */
    val PALETTE: List<Color> = listOf(
        Color(0xFFBD5350),
        Color(0xFFE08D3C),
        Color(0xFFD1A23C),
        Color(0xFFB7B33C),
        Color(0xFF4C8C58),
        Color(0xFF35897B),
        Color(0xFF3C9DA3),
        Color(0xFF3E72A8),
        Color(0xFF5B6DBF),
        Color(0xFF8149A0),
        Color(0xFFAC4C93),
        Color(0xFFC15E85),
        Color(0xFF6D5048),
        Color(0xFF9B9BA1),
        Color(0xFF546E7A),
        Color(0xFF7A6E3D)
    )

    /**
     * Palette de couleurs de texte.
     */
    val TEXT_PALETTE: List<Color> = listOf(
        Color.White,
        Color.Black,
        Color(0xFFF5F5F5),
        Color(0xFF2B2B2E)
    )

    /**
     * Contraste automatique : retourne blanc ou noir selon la luminance du fond.
     * L > 0.6 → texte noir, sinon blanc.
     */
    fun autoContrastTextColor(background: Color): Color {
        // Rec. 601 weights on 0..1 components. For 0xFFD1A23C: 0.299·0.820 + 0.587·0.635 +
        // 0.114·0.235 ≈ 0.645, which is above 0.6, so the text is black. Pure white gives 1.0 and
        // also gets black.
        val lum = 0.299f * background.red + 0.587f * background.green + 0.114f * background.blue
        return if (lum > 0.6f) Color.Black else Color.White
    }
}
