/*
 * Checks that ContactResolver queries the contacts provider only after READ_CONTACTS is granted.
 * It caches each answer, misses included, and labels group addresses. A fake provider registered
 * under the contacts authority answers one number and counts every query. The test reads that
 * count to prove repeat lookups are served from the cache.
 */
package com.calbenex.app.data

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.test.core.app.ApplicationProvider
import com.calbenex.app.CalbeNexApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Robolectric registers no contacts provider, so a phone book with one contact stands in for it. */
@RunWith(RobolectricTestRunner::class)
class ContactResolverTest {

    /**
     * Robolectric creates this provider itself, so the query count lives in the companion object
     * rather than in the instance.
     */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            lookups++
            return MatrixCursor(arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)).apply {
                // Only one number yields a name row; any other number gets an empty cursor, which
                // is a miss.
                if (uri.lastPathSegment == "+905551112233") addRow(arrayOf("Ayşe"))
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object { var lookups = 0 }

    @Test
    fun namesAreLookedUpOnceWithPermissionAndGroupsLabelled() = runBlocking<Unit> {
        val app = ApplicationProvider.getApplicationContext<CalbeNexApplication>()
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        // The cache is shared by the process, so it is emptied first to make the counts start at
        // zero.
        ContactResolver.cache.evictAll()
        lookups = 0

        // Without the permission the result is null and no query is made.
        assertNull(ContactResolver.resolveContactName(app, "+905551112233"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        assertEquals("Ayşe", ContactResolver.resolveContactName(app, "+905551112233"))
        assertNull(ContactResolver.resolveContactName(app, "+905559998877"))
        assertNull(ContactResolver.resolveContactName(app, "AKBANK"))
        // Two queries were made, one per phone number after the grant; the lettered sender is
        // never queried.
        assertEquals(2, lookups)

        // resolveCached reads only the cache. The earlier miss shows as the bare number next to
        // the found name.
        assertEquals("+905559998877, Ayşe", ContactResolver.resolveCached("+905551112233;+905559998877"))
        // A single member that was never looked up makes the whole label null.
        assertNull(ContactResolver.resolveCached("+905551112233;+905550000001"))
        // Three members show as two labels plus +1 for the rest. Only the two new numbers are
        // queried, raising the count to 4.
        assertEquals("+905550000001, +905550000002 +1", ContactResolver.resolveContactName(app, "+905550000001;+905550000002;+905551112233"))
        assertEquals(4, lookups)
    }
}
