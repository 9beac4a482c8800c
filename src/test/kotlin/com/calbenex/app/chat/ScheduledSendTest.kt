/*
 * Covers scheduled SMS from the view model through WorkManager to the scheduled screen. Each
 * message is stored in the scheduled table and queued as unique work named after its id, which
 * work(id) reads back. The test runs the sending worker itself with a one-time request carrying
 * the first id and answers each radio send. It then uses the screen to delete the other entry and
 * view the history.
 */
package com.calbenex.app.chat

import com.calbenex.app.AppRunner
import com.calbenex.app.AppUser
import com.calbenex.app.installSmsService
import android.telephony.SmsManager
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.calbenex.app.data.CalbeNexDatabase
import com.calbenex.app.data.ScheduledSms
import com.calbenex.app.worker.ScheduledSmsSendWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Scheduled messages pending and cancelled on their screen; the worker sending one. */
@RunWith(AppRunner::class)
@Config(qualifiers = "tr-rTR-w411dp-h891dp-xhdpi")
class ScheduledSendTest {
    private val user = AppUser(runLooper = true)

    @get:Rule
    val rules = user.rules

    @Before
    fun phone() {
        installSmsService()
    }

    private val dao get() = CalbeNexDatabase.getDatabase(user.app).scheduledSmsDao()
    private fun all(): List<ScheduledSms> = runBlocking { dao.getAllScheduled().first() }
    /**
     * Reads the states of the unique work named "scheduled_sms_" plus the row id.
     */
    private fun work(id: Long) = WorkManager.getInstance(user.app).getWorkInfosForUniqueWork("scheduled_sms_$id").get().map { it.state }

    private fun openScheduled() {
        user.compose.onNodeWithText("Yeni mesaj", useUnmergedTree = true).performClick()
        user.compose.onNodeWithText("Zamanlanmış SMS").performClick()
    }

    // Two messages scheduled through the view model are queued under their ids; when the
    // first one's work runs, each target is sent in turn and the sent one stored (one failed target
    // still leaves it sent, shown in the history); the other is pending and its delete cancels it.
    @Test
    fun workerSendsAScheduledMessage_pendingOneIsCancelled() {
        user.start()
        user.viewModel.scheduleMessage(listOf("+905551110001", "+905551110002"), "Yarın 9'da", 3_600_000, false)
        user.viewModel.scheduleMessage(listOf("+905551110003"), "Haftaya görüşürüz", 7_200_000, false)
        user.waitUntil { all().size == 2 }
        // The 3_600_000 call is the one expected to sort first by scheduledTime.
        val (first, second) = all().sortedBy { it.scheduledTime }
        user.waitUntil { work(first.id) == listOf(WorkInfo.State.ENQUEUED) && work(second.id) == listOf(WorkInfo.State.ENQUEUED) }
        // A separate one-time request runs the worker now instead of after the scheduled delay.
        WorkManager.getInstance(user.app).enqueue(
            OneTimeWorkRequest.Builder(ScheduledSmsSendWorker::class.java).setInputData(workDataOf("scheduled_sms_id" to first.id)).build()
        )
        assertEquals("+905551110001" to "Yarın 9'da", user.radioSends())
        // The second target fails, yet the row still ends as SENT.
        assertEquals("+905551110002", user.radioSends(SmsManager.RESULT_ERROR_RADIO_OFF).first)
        user.waitUntil { runBlocking { dao.getById(first.id) }!!.status == "SENT" }
        assertEquals(listOf(false), user.thread("+905551110001").map { it.isIncoming })
        // Only the successful target gets a stored outgoing message; the failed one gets none.
        assertEquals(emptyList<Any>(), user.thread("+905551110002"))

        openScheduled()
        // The pending tab's label counts the one remaining entry.
        user.compose.onNodeWithText("Bekleyen (1)").performClick()
        user.shows("Haftaya görüşürüz")
        user.compose.onNodeWithContentDescription("Sil").performClick()
        user.waitUntil { all().none { it.id == second.id } }
        // Deleting on the screen also cancels the entry's unique work.
        user.waitUntil { work(second.id) == listOf(WorkInfo.State.CANCELLED) }
        user.compose.onNodeWithText("Geçmiş").performClick()
        user.shows("Gönderildi")
        user.shows("Yarın 9'da")
    }
}
