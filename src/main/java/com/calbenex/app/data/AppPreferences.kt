/*
 * Reads and writes general app settings in one private SharedPreferences file, with a getter and
 * setter per key and no state held in the object itself. Every setter commits with apply(), so
 * later reads see the new value at once while the disk write finishes in the background. Absent
 * keys fall back to fixed defaults: false for the toggles except the link-list check, 0 for
 * timestamps and null for strings. The own number has two stored sources, a manual value and one
 * learned from MMS, and only getOwnNumber combines them.
 */
package com.calbenex.app.data

import android.content.Context

/**
 * `calbenex_prefs` içindeki genel uygulama ayarları.
 */
object AppPreferences {

    private const val PREFS_NAME = "calbenex_prefs"
    /**
     * No method here writes this key; getOwnNumber only reads it.
     */
    private const val KEY_OWN_NUMBER_MANUAL = "own_number_manual"
    private const val KEY_OWN_NUMBER = "own_number"
    private const val KEY_AUTO_BACKUP_ENABLED = "auto_backup_enabled"
    private const val KEY_AUTO_BACKUP_LAST_AT = "auto_backup_last_at"
    private const val KEY_AUTO_BACKUP_LAST_ERROR = "auto_backup_last_error"
    private const val KEY_BACKUP_FOLDER_URI = "backup_folder_uri"
    private const val KEY_TRASH_LAST_SEEN_AT = "trash_last_seen_at"
    private const val KEY_DAILY_SUMMARY_ENABLED = "daily_summary_enabled"
    private const val KEY_LINK_LIST_ENABLED = "link_list_enabled"

    /**
     * The platform returns the same SharedPreferences instance for a given name, so opening it on
     * every call does not reload the file.
     */
    private fun prefs(context: Context) =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A stored manual number wins; an empty manual value counts as absent and falls back to the
     * number learned from incoming MMS.
     */
    fun getOwnNumber(context: Context): String? {
        val p = prefs(context)
        return p.getString(KEY_OWN_NUMBER_MANUAL, null)?.takeIf { it.isNotEmpty() }
            ?: p.getString(KEY_OWN_NUMBER, null)
    }

    /**
     * This overwrites only the learned number; a non-empty manual number still takes precedence in
     * getOwnNumber.
     */
    fun setLearnedOwnNumber(context: Context, number: String) {
        prefs(context).edit().putString(KEY_OWN_NUMBER, number).apply()
    }

    fun isAutoBackupEnabled(context: Context): Boolean =
        prefs(context).getBoolean(KEY_AUTO_BACKUP_ENABLED, false)

    fun setAutoBackupEnabled(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean(KEY_AUTO_BACKUP_ENABLED, enabled).apply()
    }

    /**
     * Returns 0 until setAutoBackupResult has stored a time.
     */
    fun getAutoBackupLastAt(context: Context): Long = prefs(context).getLong(KEY_AUTO_BACKUP_LAST_AT, 0L)

    fun getAutoBackupLastError(context: Context): String? =
        prefs(context).getString(KEY_AUTO_BACKUP_LAST_ERROR, null)

    /** A null error clears the stored one. */
    fun setAutoBackupResult(context: Context, at: Long, error: String?) {
        // Time and error go into one editor and one apply, so they are stored together.
        prefs(context).edit()
            .putLong(KEY_AUTO_BACKUP_LAST_AT, at)
            .putString(KEY_AUTO_BACKUP_LAST_ERROR, error)
            .apply()
    }

    fun getBackupFolderUri(context: Context): String? =
        prefs(context).getString(KEY_BACKUP_FOLDER_URI, null)

    fun setBackupFolderUri(context: Context, uri: String) {
        prefs(context).edit().putString(KEY_BACKUP_FOLDER_URI, uri).apply()
    }

    /**
     * Returns 0 until setTrashLastSeenAt is first called.
     */
    fun getTrashLastSeenAt(context: Context): Long = prefs(context).getLong(KEY_TRASH_LAST_SEEN_AT, 0L)

    fun setTrashLastSeenAt(context: Context, at: Long) {
        prefs(context).edit().putLong(KEY_TRASH_LAST_SEEN_AT, at).apply()
    }

    fun isDailySummaryEnabled(context: Context): Boolean =
        prefs(context).getBoolean(KEY_DAILY_SUMMARY_ENABLED, false)

    fun setDailySummaryEnabled(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean(KEY_DAILY_SUMMARY_ENABLED, enabled).apply()
    }

    /** Zararlı bağlantı listesi kontrolü; varsayılan açık. */
    fun isLinkListEnabled(context: Context): Boolean =
        prefs(context).getBoolean(KEY_LINK_LIST_ENABLED, true)

    fun setLinkListEnabled(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean(KEY_LINK_LIST_ENABLED, enabled).apply()
    }
}
