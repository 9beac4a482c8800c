/*
 * Checks what the application's start-up leaves in place, against the real application running in
 * a Robolectric sandbox with Turkish resources. Before each test, freshApp empties the database
 * and installs the proxy "isms" service. The test then undoes part of the start-up work, stores a
 * blacklisted sender, calls onCreate again, and expects the work to be queued again and the stored
 * rule to apply to the first SMS. Afterwards, releaseStatics drops the static database and
 * WorkManager handles, so the next test's application builds its own.
 */
package com.calbenex.app.background

import com.calbenex.app.data.AppPreferences
import com.calbenex.app.releaseStatics
import com.calbenex.app.waitUntil
import android.app.NotificationManager
import androidx.work.WorkManager
import com.calbenex.app.classifier.BlacklistRegistry
import com.calbenex.app.data.BlacklistEntry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What CalbeNexApplication.onCreate sets up. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr")
class AppStartTest {
    @Before fun setUp() = freshApp()
    @After fun tearDown() = releaseStatics()

    @Test
    fun startRegistersChannelsQueuesDailyWorkAndLoadsStoredRulesBeforeTheFirstSms() {
        val nm = app.getSystemService(NotificationManager::class.java)!!
        for (id in listOf("calbenex_incoming_default", "calbenex_incoming_critical", "calbenex_scheduled_result")) {
            assertNotNull(id, nm.getNotificationChannel(id))
        }

        // The process starts again with a blacklisted sender stored, the daily summary switched on
        // and its periodic work gone.
        val wm = WorkManager.getInstance(app)
        AppPreferences.setDailySummaryEnabled(app, true)
        // Waiting on each cancellation's result means the later check can only pass on work that
        // onCreate has queued again.
        listOf("trash_cleanup_daily", "daily_summary").forEach { wm.cancelUniqueWork(it).result.get() }
        // Emptying the in-memory rules makes the process look fresh, so the later match has to
        // come from the stored entry.
        BlacklistRegistry.refresh(emptyList(), emptyList())
        // The entry is stored in spaced national form, but the SMS arrives as +905559998877, so
        // the match only holds if both are read as the same number.
        runBlocking { app.repository.addBlacklistEntry(BlacklistEntry.Type.SENDER, "0555 999 88 77") }
        app.onCreate()

        for (name in listOf("trash_cleanup_daily", "daily_summary")) {
            // Cancelled work counts as finished, so only a newly queued run satisfies this check.
            assertTrue(name, wm.getWorkInfosForUniqueWork(name).get().any { !it.state.isFinished })
        }
        // Its first SMS waits for the rules: classified as the user's spam, trashed, not notified.
        app.sendBroadcast(deliverIntent(deliverPdu("+905559998877", "Merhaba, nasılsın?")))
        waitUntil("the SMS stored") { messages("+905559998877").isNotEmpty() }
        val row = messages("+905559998877").single()
        assertEquals(listOf("USER_MARKED_SPAM", "blacklist:sender", true, true),
            listOf(row.category, row.matchedRule, row.isDeleted, row.autoTrashed))
        // Letting pending work run first means that a late notification would still be caught by
        // the empty-list check.
        settle()
        assertEquals(emptyList<Any>(), notifications)
    }
}
