/*
 * Helpers for the chat tests: a phone book provider and AppUser extensions that reach the shadowed
 * SmsManager and read a stored thread. radioSends is called after the UI triggers a send. It
 * clears the recorded parameters, so each call waits for a new send.
 */
package com.calbenex.app.chat

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.telephony.SmsManager
import com.calbenex.app.AppUser
import com.calbenex.app.data.SmsMessageEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSmsManager
import java.time.Duration

/** Robolectric has no contacts provider: this phone book lists [entries] (name to number). */
class PhoneBook : ContentProvider() {
    companion object {
        /**
         * Kept in the companion so every provider instance serves the list last given to install.
         */
        var entries: List<Pair<String, String>> = emptyList()
        fun install(vararg people: Pair<String, String>) {
            entries = people.toList()
            Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        }
    }

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // Only queries on the Phone content Uri get rows; any other query returns an empty cursor.
        val phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())
        return MatrixCursor(projection ?: arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)).apply {
            // MatrixCursor.addRow needs one value per column, so a phone query must ask for
            // exactly three columns, filled with a 1-based id, then the name, then the number.
            if (phones) entries.forEachIndexed { i, (name, number) -> addRow(arrayOf<Any>(i + 1L, name, number)) }
        }
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** The SmsManager the program sends through (Robolectric's shadow records each send). */
val AppUser.smsManager: ShadowSmsManager get() = shadowOf(app.getSystemService(SmsManager::class.java))

/**
 * Waits until the program hands a text to SmsManager, then answers its sent PendingIntent with
 * [result] as the radio would; returns the destination and text.
 */
fun AppUser.radioSends(result: Int = Activity.RESULT_OK): Pair<String, String> {
    waitUntil { smsManager.lastSentTextMessageParams != null }
    val params = smsManager.lastSentTextMessageParams
    // Clearing makes the next call wait for a new send instead of returning these same parameters.
    smsManager.clearLastSentTextMessageParams()
    // The result code reaches the app's sent receiver as the radio's answer would.
    params.sentIntent.send(result)
    return params.destinationAddress to params.text
}

fun AppUser.thread(address: String): List<SmsMessageEntity> {
    // Runs main-looper work posted in the next 100 ms so pending writes land before the read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    // first() takes the flow's current list once.
    return runBlocking { app.repository.getMessagesForAddress(address).first() }
}
