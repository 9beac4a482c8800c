/*
 * Maps phone numbers and group addresses to contact display names, and keeps every lookup, misses
 * included, in a 500-entry LRU cache. A single number is checked against the cache first, then
 * against the READ_CONTACTS permission, and only then looked up with a PhoneLookup query on the IO
 * dispatcher. A group address is split into its participants, and each one is resolved the same
 * way before they are joined into a short sorted label. isResolved and resolveCached only read the
 * cache and never query, so they give answers only after resolveContactName has filled it.
 */
package com.calbenex.app.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.util.LruCache

import androidx.core.content.ContextCompat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Numaralar için rehberdeki isimleri çözer ve önbellekler; gereksiz ContentResolver
 * sorgularından kaçınır.
 */
object ContactResolver {

    /**
     * Stored in place of a name when a lookup finds nothing, so later calls return null without
     * querying again.
     */
    private const val CACHE_NOT_FOUND = "\u0000__NOT_FOUND__"

    // Numara → rehberdeki isim. Bulunamayanlar için NOT_FOUND sentinel'i kullanılır.
    val cache = LruCache<String, String>(500)

    /**
     * A group counts as resolved when it has no participants or when every participant is
     * resolved; text that doesn't look like a number has nothing to look up.
     */
    fun isResolved(number: String): Boolean {
        if (GroupAddress.isGroup(number)) {
            val parts = GroupAddress.participants(number)
            return parts.isEmpty() || parts.all { isResolved(it) }
        }
        // A cached miss also counts as resolved, since the cache already holds its answer.
        return !looksLikeNumber(number) || cache.get(number) != null
    }

    fun looksLikeNumber(number: String): Boolean {
        // Counts digits, '+', spaces and hyphens. For "+90 555", 7 of 7 characters count, so 1.0 >
        // 0.7 and the result is true; for "Ali 5", 2 of 5 count, so 0.4 and the result is false.
        // coerceAtLeast(1) avoids dividing by zero on an empty string.
        val digits = number.count { it.isDigit() || it == '+' || it == ' ' || it == '-' }
        return digits.toFloat() / number.length.coerceAtLeast(1) > 0.7f &&
            number.any { it.isDigit() }
    }

    fun resolveCached(number: String): String? {
        if (GroupAddress.isGroup(number)) {
            val parts = GroupAddress.participants(number)
            // Returns no label until every participant is cached, so callers never see a
            // half-resolved group; a participant with a cached miss keeps its raw text through the
            // elvis below.
            if (parts.any { !isResolved(it) }) return null
            return groupLabel(parts.map { resolveCached(it) ?: it })
        }
        if (!looksLikeNumber(number)) return null
        val cached = cache.get(number) ?: return null
        return cached.takeIf { it != CACHE_NOT_FOUND }
    }

    suspend fun resolveContactName(context: Context, number: String): String? {
        if (!GroupAddress.isGroup(number)) {
            if (!looksLikeNumber(number)) return null
            cache.get(number)?.let {
                return if (it == CACHE_NOT_FOUND) null else it
            }
            // A missing permission is not cached, so a later call made after the permission is
            // granted still runs the query.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return null
            }
            val name = withContext(Dispatchers.IO) { queryDisplayName(context, number) }
            // A miss is cached as the sentinel, so the number is not queried again until LRU
            // eviction removes it.
            cache.put(number, name ?: CACHE_NOT_FOUND)
            return name
        }

        val parts = GroupAddress.participants(number)
        // Participants are resolved one at a time, and each one can suspend for its own query;
        // those without a name keep their raw address.
        val resolved = buildMap {
            parts.forEach { part ->
                resolveContactName(context, part)?.let { put(part, it) }
            }
        }
        return groupLabel(parts.map { resolved[it] ?: it })
    }

    // En fazla iki isim gösterilir, kalanlar "+N" olarak eklenir: five labels give "A, B +3".
    private fun groupLabel(names: List<String>): String {
        // Sorting makes the label independent of participant order; for example, ["Zeki", "Ali",
        // "Can"] gives "Ali, Can +1".
        val labels = names.sorted()
        if (labels.size <= 2) {
            return labels.joinToString(", ")
        }
        return labels.take(2).joinToString(", ") + " +" + (labels.size - 2)
    }

    /**
     * Any exception from the query gives null, which resolveContactName then caches as a miss.
     */
    private fun queryDisplayName(context: Context, number: String): String? = try {
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idx = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                    // Only the first matching row is used; if the column is missing, the result is
                    // null.
                    if (idx >= 0) cursor.getString(idx) else null
                } else null
            }
    } catch (e: Exception) {
        null
    }
}
