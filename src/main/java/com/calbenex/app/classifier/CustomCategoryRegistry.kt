package com.calbenex.app.classifier

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calbenex.app.data.CustomCategory

/**
 * Process-wide snapshot of user-defined categories and their keywords, shared by the UI and the
 * classifier.
 *
 * Keywords are pre-normalized once on [refresh] so matching only has to normalize the body and
 * substring-scan it. The list is a snapshot-backed state so composition observes changes; the
 * classifier reads a separate volatile plain-field snapshot that [refresh] republishes alongside it.
 */
object CustomCategoryRegistry {

    private class Entry(
        val category: CustomCategory,
        val normalizedKeywords: List<String>,
    )

    private var entries by mutableStateOf<List<Entry>>(emptyList())

    @Volatile
    private var classifierEntries: List<Entry> = emptyList()

    /** The current user-defined categories (UI-facing). Reading inside composition recomposes on change. */
    val categories: List<CustomCategory> get() = entries.map { it.category }

    fun refresh(list: List<CustomCategory>) {
        // Blank keywords are dropped because every string contains the empty string, so one would
        // match every body.
        val built = list.map { c -> Entry(c, c.keywordList.map { TextNormalizer.normalize(it) }.filter { it.isNotEmpty() }) }
        classifierEntries = built
        entries = built
    }

    fun find(key: String): CustomCategory? {
        val id = CustomCategory.idFromKey(key) ?: return null
        // Reads the state-backed list, so composition recomposes on refresh.
        return entries.firstOrNull { it.category.id == id }?.category
    }

    /** True when [key] refers to a registered custom category. */
    fun exists(key: String): Boolean {
        val id = CustomCategory.idFromKey(key) ?: return false
        // Reads the volatile copy, so the classifier can call this without touching Compose state.
        return classifierEntries.any { it.category.id == id }
    }

    /**
     * @return the first matching category together with the normalized keyword that triggered it, or null.
     * The body is normalized here before matching.
     */
    fun matchKeywords(body: String): Pair<CustomCategory, String>? {
        // Read the volatile field once so the whole scan uses one list, even if refresh
        // republishes midway.
        val snapshot = classifierEntries
        if (snapshot.isEmpty()) return null
        val t = TextNormalizer.normalize(body)
        // List order decides precedence: the first category with any hit wins, reporting its
        // earliest matching keyword.
        for (entry in snapshot) {
            val hit = entry.normalizedKeywords.firstOrNull { t.contains(it) } ?: continue
            return entry.category to hit
        }
        return null
    }
}
