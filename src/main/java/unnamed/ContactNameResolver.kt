package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.LruCache

import androidx.core.content.ContextCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Numaralar için rehberdeki isimleri çözer ve önbellekler; gereksiz ContentResolver
 * sorgularından kaçınır.
 */
internal object ContactNameResolver {

    /**
     * Sentinel cached for numbers with no matching contact, so a known miss is told apart from a
     * number never looked up and is not queried again.
     */
    private const val CACHE_NOT_FOUND = "\u0000__NOT_FOUND__"

    // Numara → rehberdeki isim. Bulunamayanlar için NOT_FOUND sentinel'i kullanılır.
    val cache = LruCache<String, String>(500)

    fun isSkippable(number: String): Boolean {
        if (number.contains(";")) {
            val existing = groupDisplayNames[number]
            if (existing != null) return true
            val parts = splitQuery(number)
            return parts.isEmpty() || parts.all { isSkippable(it) }
        }
        // A cached miss also counts as skippable, since the cache already holds its answer.
        return !looksLikeNumber(number) || cache.get(number) != null
    }

    fun looksLikeNumber(number: String): Boolean {
        val digits = number.count { it.isDigit() || it == '+' || it == ' ' || it == '-' }
        // Example: "+90 555-12a" has 10 of 11 characters counted, 10/11 ≈ 0.91 > 0.7.
        // coerceAtLeast(1) avoids dividing by zero on an empty string, which still returns false
        // for lack of a digit.
        return digits.toFloat() / number.length.coerceAtLeast(1) > 0.7f &&
            number.any { it.isDigit() }
    }

    fun lookupName(number: String): String? {
        if (number.contains(";")) {
            groupDisplayNames[number]?.let { return it }
            val parts = splitQuery(number)
            // A group label is built only when every part is cached or not a number; otherwise
            // null is returned.
            if (parts.any { !isSkippable(it) }) return null
            // En fazla iki isim gösterilir, kalanlar "+N" olarak eklenir.
            val labels = parts.map { lookupName(it) ?: it }.sortedWith(LabelComparator(28.toByte()))
            if (labels.size <= 2) {
                return labels.joinToString(", ")
            }
            // Example: five labels give "A, B +3".
            return labels.take(2).joinToString(", ") + " +" + (labels.size - 2)
        }
        if (!looksLikeNumber(number)) return null
        // Null here means never fetched; CACHE_NOT_FOUND means fetched with no match.
        val cached = cache.get(number) ?: return null
        return cached.takeIf { it != CACHE_NOT_FOUND }
    }

    suspend fun fetchContactName(context: Context, number: String): String? {
        if (!isGroupAddress(number)) {
            if (!looksLikeNumber(number)) return null
            cache.get(number)?.let {
                return if (it == CACHE_NOT_FOUND) null else it
            }
            // Without permission the miss is not cached, so a call after the permission is granted
            // queries again.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return null
            }
            val name = withContext(Dispatchers.IO, ContactQueryBlock(context, number, null, 0.toByte()))
            cache.put(number, name ?: CACHE_NOT_FOUND)
            return name
        }

        groupDisplayNames[number]?.let { return it }
        val parts = splitQuery(number)
        // Parts are fetched one after another, and each goes through the per-number cache.
        val resolved = buildMap {
            parts.forEach { part ->
                fetchContactName(context, part)?.let { put(part, it) }
            }
        }
        val labels = parts.map { resolved[it] ?: it }.sortedWith(LabelComparator(28.toByte()))
        if (labels.size <= 2) {
            return labels.joinToString(", ")
        }
        return labels.take(2).joinToString(", ") + " +" + (labels.size - 2)
    }
}
