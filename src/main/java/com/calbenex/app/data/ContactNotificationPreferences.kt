/*
 * Keeps per-sender notification settings, an optional custom sound URI and a muted flag, in
 * private SharedPreferences under a key made of a prefix plus the normalized sender address. Every
 * method normalizes the address first, so two spellings that normalize alike share one setting.
 * Each call reads or writes SharedPreferences directly, with no cache.
 */
package com.calbenex.app.data

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.calbenex.app.classifier.TextNormalizer

/**
 * Préférences de notification par expéditeur : son personnalisé et mode silencieux.
 */
object ContactNotificationPreferences {
    private const val PREFS_NAME = "calbenex_contact_notification_prefs"
    private const val KEY_SOUND_PREFIX = "sound_"
    private const val KEY_MUTED_PREFIX = "muted_"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun normalize(address: String): String =
        TextNormalizer.normalizeSender(address)

    // ─── SON / SILENCIEUX ──────────────────────────────────────────────────

    fun getCustomSound(context: Context, address: String): Uri? =
        prefs(context)
            .getString("$KEY_SOUND_PREFIX${normalize(address)}", null)
            ?.let(Uri::parse)

    fun setCustomSound(context: Context, address: String, uri: Uri?) {
        val editor = prefs(context).edit()
        val key = "$KEY_SOUND_PREFIX${normalize(address)}"
        // A null URI deletes the key instead of storing a value, so hasCustomSound then returns
        // false.
        if (uri == null) editor.remove(key) else editor.putString(key, uri.toString())
        editor.apply()
    }

    /**
     * Looks only at the sound key, so a muted flag alone does not count.
     */
    fun hasCustomSound(context: Context, address: String): Boolean =
        prefs(context).contains("$KEY_SOUND_PREFIX${normalize(address)}")

    /**
     * A sender never set here reads as not muted.
     */
    fun isMuted(context: Context, address: String): Boolean =
        prefs(context).getBoolean("$KEY_MUTED_PREFIX${normalize(address)}", false)

    fun setMuted(context: Context, address: String, muted: Boolean) {
        prefs(context).edit()
            .putBoolean("$KEY_MUTED_PREFIX${normalize(address)}", muted)
            .apply()
    }

    /**
     * Deletes both keys in one edit, after which isMuted is false and getCustomSound is null.
     */
    fun clear(context: Context, address: String) {
        val key = normalize(address)
        prefs(context).edit()
            .remove("$KEY_SOUND_PREFIX$key")
            .remove("$KEY_MUTED_PREFIX$key")
            .apply()
    }
}
