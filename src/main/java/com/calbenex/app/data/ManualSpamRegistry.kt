/*
 * Keeps the spam senders in a private SharedPreferences string set, keyed by a trimmed,
 * upper-cased form of each sender, so " abc " and "ABC" count as one sender; marking or unmarking
 * reads the stored set, changes a copy and writes it back.
 */
package com.calbenex.app.data

import android.content.Context

// User-confirmed spam senders, stored locally in SharedPreferences.
object ManualSpamRegistry {
    private const val PREFS_NAME = "calbenex_prefs"
    private const val KEY_SPAM_SENDERS = "manual_spam_senders"

    fun isMarkedSpam(context: Context, sender: String): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val set = prefs.getStringSet(KEY_SPAM_SENDERS, emptySet()) ?: emptySet()
        
        val normalized = normalize(sender)
        return set.contains(normalized)
    }

    fun markAsSpam(context: Context, sender: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Edits go to a mutable copy because the set that getStringSet returns must not be changed
        // in place.
        val currentSet = prefs.getStringSet(KEY_SPAM_SENDERS, emptySet())?.toMutableSet() ?: mutableSetOf()
        
        val normalized = normalize(sender)
        currentSet.add(normalized)
        
        prefs.edit().putStringSet(KEY_SPAM_SENDERS, currentSet).apply()
    }

    fun unmarkSpam(context: Context, sender: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val currentSet = prefs.getStringSet(KEY_SPAM_SENDERS, emptySet())?.toMutableSet() ?: mutableSetOf()
        currentSet.remove(normalize(sender))
        prefs.edit().putStringSet(KEY_SPAM_SENDERS, currentSet).apply()
    }

    /**
     * Every lookup, add and remove passes through here, so stored keys and queries always match in
     * form.
     */
    private fun normalize(sender: String): String {
        return sender.trim().uppercase()
    }
}
