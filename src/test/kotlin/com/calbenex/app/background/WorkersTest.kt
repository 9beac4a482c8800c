/*
 * Builds each worker with TestListenableWorkerBuilder, sets its run-attempt count and input data,
 * and calls doWork directly instead of through WorkManager's scheduler. Results are checked in
 * database rows, notifications and, for sends, what reached the shadow SmsManager. The
 * scheduled-send worker waits for the radio's answer, so it runs in an IO coroutine while the test
 * thread answers through radioAnswers. Each test starts on an empty database, and its statics are
 * released afterwards.
 */
package com.calbenex.app.background

import com.calbenex.app.releaseStatics
import com.calbenex.app.waitUntil
import android.app.Activity
import android.telephony.SmsManager
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.calbenex.app.R
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.data.ScheduledSms
import com.calbenex.app.worker.DailySummaryWorker
import com.calbenex.app.worker.ScheduledSmsSendWorker
import com.calbenex.app.worker.SilentRiskSummaryWorker
import com.calbenex.app.worker.TrashCleanupWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** Each worker run once as WorkManager runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr")
class WorkersTest {
    @Before fun setUp() = freshApp()
    @After fun tearDown() = releaseStatics()

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L
    /**
     * Captured once per test instance, and every row's time is set relative to it.
     */
    private val now = System.currentTimeMillis()

    /**
     * The scheduled-send test passes attempt 3 so that a failed send is handled as the last
     * attempt.
     */
    private inline fun <reified W : ListenableWorker> run(attempt: Int = 0, vararg input: Pair<String, Any?>) =
        TestListenableWorkerBuilder<W>(app).setRunAttemptCount(attempt).setInputData(workDataOf(*input)).build()

    private fun store(vararg rows: com.calbenex.app.data.SmsMessageEntity) =
        runBlocking { rows.forEach { app.repository.insert(it) } }

    @Test
    fun trashCleanupPurgesOnlyTrashOlderThan30Days() {
        val a = "+905552220001"
        // Both trash rows have the same 40-day-old timestamp, so age is counted from deletedAt: 31
        // days is purged and 29 days is kept. The 90-day-old row is not in the trash, so it stays.
        store(
            incomingRow(a, "eski çöp", now - 40 * day).copy(isDeleted = true, deletedAt = now - 31 * day),
            incomingRow(a, "yeni çöp", now - 40 * day).copy(isDeleted = true, deletedAt = now - 29 * day),
            incomingRow(a, "eski mesaj", now - 90 * day),
        )
        assertEquals(ListenableWorker.Result.success(), runBlocking { run<TrashCleanupWorker>().doWork() })
        assertEquals(listOf("eski mesaj", "yeni çöp"), messages(a).map { it.body }.sorted())
    }

    @Test
    fun dailySummaryCountsTheLastDaysAutoTrashByCategoryWhenSwitchedOn() {
        val a = "+905552220002"
        fun trashed(category: String, at: Long, auto: Boolean = true) =
            incomingRow(a, category, at).copy(category = category, isDeleted = true, deletedAt = at, autoTrashed = auto)
        store(
            trashed("SCAMMER", now - 3_600_000), trashed("SCAMMER", now - 7_200_000), trashed("GAMBLING", now - 60_000),
            trashed("GAMBLING", now - 2 * day), trashed("SCAMMER", now - 60_000, auto = false),
        )
        // With the daily summary left at its default, the worker posts nothing.
        runBlocking { run<DailySummaryWorker>().doWork() }
        assertEquals(emptyList<Any>(), notifications)

        AppPreferences.setDailySummaryEnabled(app, true)
        runBlocking { run<DailySummaryWorker>().doWork() }
        val n = notifications.single()
        assertEquals("Bugün 3 mesaj ayıklandı", n.title())
        assertTrue(n.text(), n.text()!!.startsWith("Çöp kutusuna ayrılanlar: "))
        // The categories are compared as a set, because their order in the text is not fixed.
        assertEquals(setOf("Dolandırıcılık: 2", "Bahis: 1"), n.text()!!.substringAfter(": ").split(", ").toSet())
    }

    @Test
    fun silentRiskSummaryShowsTheHeldBackCountOnce() {
        // Scheduling twice still has to leave unfinished unique work under "silent_risk_summary".
        SilentRiskSummaryWorker.schedule(app)
        SilentRiskSummaryWorker.schedule(app)
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("silent_risk_summary").get().any { !it.state.isFinished })
        runBlocking { run<SilentRiskSummaryWorker>().doWork() }
        assertEquals(listOf("Sessiz saatlerde 2 riskli mesaj geldi"), notifications.map { it.title() })
        app.getSystemService(android.app.NotificationManager::class.java)!!.cancelAll()
        // After the first run has shown the count and the notifications were cleared, a second run
        // posts nothing.
        runBlocking { run<SilentRiskSummaryWorker>().doWork() }
        assertEquals(emptyList<Any>(), notifications)
    }

    @Test
    fun dueScheduledSmsIsSentStoredNotifiedAndRepeatedNextYear_lastFailedAttemptIsMarked() {
        val dao = app.database.scheduledSmsDao()
        val due = now - 1000
        val id = runBlocking { dao.insert(ScheduledSms(address = "+905552220003", body = "İyi ki doğdun!", scheduledTime = due, repeatYearly = true)) }
        // doWork waits for the sent intent to be answered, so it runs on Dispatchers.IO while the
        // test thread answers through radioAnswers.
        val work = GlobalScope.async(Dispatchers.IO) { run<ScheduledSmsSendWorker>(0, "scheduled_sms_id" to id).doWork() }
        assertEquals("+905552220003" to "İyi ki doğdun!", radioAnswers(Activity.RESULT_OK).let { it.destinationAddress to it.text })
        waitUntil("the worker done") { work.isCompleted }
        assertEquals(ListenableWorker.Result.success(), runBlocking { work.await() })
        val rows = runBlocking { dao.getAllScheduled().first() }
        // The expected next date adds one calendar year to the due time in the default time zone,
        // so a due date on the 15th is expected back on the 15th of the following year.
        val yearOn = Calendar.getInstance().apply { timeInMillis = due; add(Calendar.YEAR, 1) }.timeInMillis
        // After a successful yearly send, the original row is expected as SENT and a new PENDING
        // row a year on.
        assertEquals(setOf("SENT" to due, "PENDING" to yearOn), rows.map { it.status to it.scheduledTime }.toSet())
        assertEquals(listOf(false to true), messages("+905552220003").map { it.isIncoming to it.isRead }) // sent, so read
        assertEquals(listOf(app.getString(R.string.sched_title_sent)), notifications.map { it.title() })

        // The radio refuses on the last attempt: marked failed with the reason, nothing stored.
        val id2 = runBlocking { dao.insert(ScheduledSms(address = "+905552220004", body = "Toplantı 10'da", scheduledTime = due)) }
        // Attempt 3 is handled as the last attempt. A refused send then marks the row FAILED with
        // sendAttempts 1 and the localized reason, and stores no message.
        val work2 = GlobalScope.async(Dispatchers.IO) { run<ScheduledSmsSendWorker>(3, "scheduled_sms_id" to id2).doWork() }
        radioAnswers(SmsManager.RESULT_ERROR_RADIO_OFF)
        waitUntil("the worker done") { work2.isCompleted }
        val failed = runBlocking { dao.getById(id2)!! }
        assertEquals(listOf("FAILED", 1, app.getString(R.string.send_err_radio_off)), listOf(failed.status, failed.sendAttempts, failed.lastError))
        assertEquals(emptyList<Any>(), messages("+905552220004"))
        assertTrue(notifications.any { it.title() == app.getString(R.string.sched_title_failed) })
    }
}
