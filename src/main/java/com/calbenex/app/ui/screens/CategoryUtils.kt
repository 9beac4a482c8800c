package com.calbenex.app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import com.calbenex.app.classifier.CustomCategoryRegistry
import com.calbenex.app.classifier.SmsCategory
import com.calbenex.app.data.CategoryColorPreferences
import com.calbenex.app.data.CustomCategory

// Category color + label utilities shared across screens.
//
// Every category color has a default, but users can override it
// (CategoryColorPreferences).
//
// `defaultCategoryColor` returns the *default* color only (never a user
// override). Use the @Composable `categoryColor` to respect a user's
// override.

/**
 * Default color for a category key. Knows about BOTH built-in categories
 * (i.e. [SmsCategory]) and dynamic custom categories (looked up via the
 * app-wide [CustomCategoryRegistry], keyed by [CustomCategory.key]).
 * This is NOT user-overridable; see [categoryColor] for that.
 */
fun defaultCategoryColor(category: String): Color {
    // The registry is checked before the built-in table, so a registered custom key gets its own
    // stored color.
    val custom = CustomCategoryRegistry.find(category)
    if (custom != null) return Color(custom.colorArgb)
    // The else branch of the built-in table means every key, known or not, gets a color.
    return builtInCategoryColor(category)
}

private fun builtInCategoryColor(category: String): Color = when (category) {
    "OFFICIAL_CRITICAL" -> Color(0xFF3E72A8)
    "BANK" -> Color(0xFF35897B)
    "OTP_2FA" -> Color(0xFF8149A0)
    "USER_MARKED_SPAM" -> Color(0xFF6D5048)
    "SCAMMER" -> Color(0xFFBD5350)
    "SPAM_SHOPPING" -> Color(0xFF9B9BA1)
    "GAMBLING" -> Color(0xFFE08D3C)
    else -> Color(0xFF4C8C58)                 // NORMAL / any unrecognized key
}

/**
 * Composable variant — reads a per-key user override if one exists,
 * falling back to [defaultCategoryColor].
 */
@Composable
fun categoryColor(category: String): Color {
    val ctx = LocalContext.current
    return CategoryColorPreferences.getOverride(ctx, category) ?: defaultCategoryColor(category)
}

/**
 * Human-readable label for a category key. Knows about both built-in
 * [SmsCategory] keys and dynamic [CustomCategory] keys — for custom ones
 * the label comes from the app-wide [CustomCategoryRegistry]. Unknown
 * custom keys fall back to the NORMAL label.
 *
 * NOTE: For [SmsCategory] entries the Turkish display name
 * ([SmsCategory.displayName]) is returned regardless of the active locale.
 */
fun categoryLabel(category: String): String =
    SmsCategory.entries.firstOrNull { it.name == category }?.displayName
        ?: CustomCategoryRegistry.find(category)?.name
        ?: if (CustomCategory.isCustomKey(category)) SmsCategory.NORMAL.displayName else category

/**
 * All selectable categories — built-in [SmsCategory] entries first, then
 * any user-defined [CustomCategory] from the app-wide registry.
 */
fun allCategoryOptions(): List<CategoryOption> {
    val builtIn = SmsCategory.entries.map { CategoryOption(it.name, it.displayName, false) }
    val custom = CustomCategoryRegistry.categories.map { CategoryOption(it.key, it.name, true) }
    // Built-ins come before customs. categorySortOrdinal depends on this order.
    return builtIn + custom
}

/**
 * This rebuilds the option list on every call. Built-ins sort in declaration order, and customs
 * follow in registry order, so with N built-ins the first custom gets N. Keys that aren't found
 * get Int.MAX_VALUE and sort last.
 */
fun categorySortOrdinal(category: String): Int =
    allCategoryOptions().indexOfFirst { it.key == category }.let { if (it < 0) Int.MAX_VALUE else it }

/**
 * Per-key user opt-in: category [category] için rengin tag kutusunun
 * arka planı olarak kullanılıp kullanılmayacağı.
 */
@Composable
fun categoryIsFilled(category: String): Boolean {
    val ctx = LocalContext.current
    return CategoryColorPreferences.isFilled(ctx, category)
}

/**
 * Per-key user override for the tag-box text color. When none is set,
 * falls back to [CategoryColorPreferences.autoContrastTextColor] applied
 * to [background].
 */
@Composable
fun categoryTextColor(category: String, background: Color): Color {
    val ctx = LocalContext.current
    // An override wins regardless of background. Otherwise contrast is computed from [background],
    // so callers must pass the color actually drawn behind the text.
    return CategoryColorPreferences.getTextColorOverride(ctx, category)
        ?: CategoryColorPreferences.autoContrastTextColor(background)
}
