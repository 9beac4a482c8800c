/*
 * Exercises ScheduledSmsRepository over the app's database and WorkManager under Robolectric.
 * Scheduling writes a row and enqueues unique work named after the row id. Failure, yearly repeat,
 * send and delete then move rows through their states. The database is a singleton, so each test
 * clears it, reopens it and closes it afterwards.
 */
package com.calbenex.app.data

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calbenex.app.CalbeNexApplication
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduledSmsRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<CalbeNexApplication>()
    private lateinit var dao: ScheduledSmsDao
    private lateinit var scheduled: ScheduledSmsRepository

    @Before
    fun open() {
        CalbeNexDatabase.instance = null // an earlier test's database (its files are gone)
        dao = CalbeNexDatabase.getDatabase(app).scheduledSmsDao()
        scheduled = ScheduledSmsRepository(app)
    }

    @After
    fun close() {
        CalbeNexDatabase.instance?.close()
        CalbeNexDatabase.instance = null
    }

    @Test
    fun scheduleStoresOneRowPerNumberAndQueuesWorkUnderItsId() = runBlocking<Unit> {
        // Blank entries are dropped and the two spellings of one number collapse, so one row holds
        // two targets. The row's address is the first target.
        val id = scheduled.scheduleMessage(listOf("0555 111 22 33", " ", "+905551112233", "05552223344"), "iyi ki dogdun", 3_600_000, repeatYearly = true)
        val row = dao.getById(id)!!
        assertEquals("+905551112233", row.address)
        assertEquals(listOf("+905551112233", "+905552223344"), row.targets)
        // Work is unique per row, named scheduled_sms_ followed by the row id.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("scheduled_sms_$id").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })

        // The single-address overload stores a one-element target list.
        val single = scheduled.scheduleMessage("05553334455", "tek", 3_600_000)
        assertEquals(listOf("+905553334455"), dao.getById(single)!!.targets)
        // A list with no usable number is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { scheduled.scheduleMessage(listOf(" "), "x", 0, false) } }
        // There are two rows, one for each accepted call.
        assertEquals(2, scheduled.getAllScheduled().first().size)
    }

    @Test
    fun failuresCountAttemptsAndYearlyRepeatStartsAFreshRowAYearOn() = runBlocking<Unit> {
        val id = dao.insert(ScheduledSms(address = "+905551112233", body = "x", scheduledTime = 1_000, repeatYearly = true))
        // Each failure adds one attempt and replaces the last error.
        scheduled.markAsFailed(id, "radyo kapali")
        scheduled.markAsFailed(id, "servis yok")
        val failed = dao.getById(id)!!
        assertEquals(2 to "servis yok", failed.sendAttempts to failed.lastError)
        // A failed row is not pending, so it is not returned as overdue even though its time has
        // long passed.
        assertEquals(emptyList<ScheduledSms>(), dao.getPendingOverdue(System.currentTimeMillis()))

        // scheduleNextYear keeps the failed row and inserts a new one.
        val next = dao.getById(scheduled.scheduleNextYear(failed))!!
        // The expected time is the old time plus one calendar year as Calendar computes it, not a
        // fixed number of milliseconds.
        val yearOn = Calendar.getInstance().apply { timeInMillis = 1_000; add(Calendar.YEAR, 1) }.timeInMillis
        assertEquals(listOf("PENDING", 0, null, yearOn), listOf(next.status, next.sendAttempts, next.lastError, next.scheduledTime))
        // The new row is pending and its time is still in the past, so it is overdue at once.
        assertEquals(listOf(next.id), dao.getPendingOverdue(System.currentTimeMillis()).map { it.id })

        scheduled.markAsSent(next.id)
        // The sent row is removed as completed, while the failed one stays.
        dao.deleteOldCompleted(System.currentTimeMillis())
        assertEquals(listOf(id), scheduled.getAllScheduled().first().map { it.id })
        scheduled.delete(id)
        assertEquals(emptyList<ScheduledSms>(), scheduled.getAllScheduled().first())
    }
}
