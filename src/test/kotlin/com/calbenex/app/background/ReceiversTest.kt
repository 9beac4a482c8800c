/*
 * Drives each Android entry point the app registers: the SMS deliver broadcast, the MMS WAP push,
 * the respond-via-message service, delivery-report intents, call screening and the unread widget.
 * Each test checks the stored rows, the sends and downloads recorded by the shadow SmsManager, the
 * notifications or the call response. Handlers finish asynchronously, so results are polled with
 * waitUntil. Where a test checks that nothing more happens, it uses settle instead. tearDown
 * empties the process-wide blacklist registry before releasing the statics.
 */
package com.calbenex.app.background

import com.calbenex.app.releaseStatics
import com.calbenex.app.waitUntil
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telecom.Call
import android.telecom.CallScreeningService
import android.telephony.SmsManager
import android.widget.TextView
import com.calbenex.app.R
import com.calbenex.app.call.BlockedCallScreeningService
import com.calbenex.app.classifier.BlacklistRegistry
import com.calbenex.app.data.ManualSpamRegistry
import com.calbenex.app.receiver.DeliveryReportReceiver
import com.calbenex.app.receiver.HeadlessSmsSendService
import com.calbenex.app.receiver.MmsReceiver
import com.calbenex.app.widget.UnreadWidgetProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowCallScreeningService

/** Each handler from its Android entry to its stored result or reply. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr")
class ReceiversTest {
    @Before fun setUp() = freshApp()
    @After fun tearDown() {
        // The call-screening test puts a number in this registry. Without this reset, that number
        // would stay blacklisted for every later test in the process.
        BlacklistRegistry.refresh(emptyList(), emptyList())
        releaseStatics()
    }

    @Test
    fun deliveredSmsIsJoinedStoredInTheInboxAndNotified_aScamOneIsTrashedSilently() {
        val friend = "+905553330001"
        // Both parts share reference 9 with a total of 2 and arrive in one intent. The stored body
        // is expected to be one row, "Akşam yemeğe " followed by "geliyor musun?" in index order.
        app.sendBroadcast(deliverIntent(
            deliverPdu(friend, "Akşam yemeğe ", Triple(9, 2, 1)),
            deliverPdu(friend, "geliyor musun?", Triple(9, 2, 2)),
        ))
        // The notification's title is the sender's number exactly as it arrived, with the plus
        // sign.
        waitUntil("the notification") { notifications.any { it.title() == friend } }
        val row = messages(friend).single()
        assertEquals(listOf("Akşam yemeğe geliyor musun?", "NORMAL", true, false, false),
            listOf(row.body, row.category, row.isIncoming, row.isDeleted, row.isRead))
        assertEquals("Akşam yemeğe geliyor musun?", notifications.single().text())

        val scammer = "+905553330002"
        // Only the body marks this message. The test expects it classified as SCAMMER, stored
        // already deleted and auto-trashed, and never notified: after settle, the only
        // notification is still the friend's.
        app.sendBroadcast(deliverIntent(deliverPdu(scammer, "Paketiniz gümrükte bekliyor: bit.ly/abc")))
        waitUntil("the scam SMS stored") { messages(scammer).isNotEmpty() }
        val scam = messages(scammer).single()
        assertEquals(listOf("SCAMMER", true, true), listOf(scam.category, scam.isDeleted, scam.autoTrashed))
        settle()
        assertEquals(1, notifications.size)
    }

    @Test
    fun mmsWapPushStoresAPlaceholderAndStartsTheDownloadOnce() {
        val from = "+905553330020"
        val location = "http://mmsc.example/m/abc"
        // The pushed m-notification.ind carries transaction id T77 and a message size of 4096. The
        // check below expects the same values in the stored MMS info.
        fun push() = app.sendBroadcast(Intent("android.provider.Telephony.WAP_PUSH_DELIVER")
            .setClass(app, MmsReceiver::class.java).setType("application/vnd.wap.mms-message")
            .putExtra("data", mmsNotificationPdu("T77", from, location)))
        push()
        waitUntil("the download started") { smsManager.lastDownloadedMultimediaMessageParams != null }
        assertEquals(location, smsManager.lastDownloadedMultimediaMessageParams.locationUrl)
        val row = messages(from).single()
        assertEquals(app.getString(R.string.mms_placeholder), row.body)
        // The MMS info is looked up by the id of the placeholder SMS row.
        val info = runBlocking { app.database.mmsDao().getInfo(row.id)!! }
        assertEquals(listOf("T77", location, "DOWNLOADING", 4096L), listOf(info.transactionId, info.contentLocation, info.status, info.sizeBytes))

        // After this clear, a null download after the second push shows that the repeated
        // notification started no new download.
        smsManager.clearLastDownloadedMultimediaMessageParams()
        push() // the same notification again: no second message, the running download is left alone
        settle()
        assertEquals(1, messages(from).size)
        assertNull(smsManager.lastDownloadedMultimediaMessageParams)
    }

    /**
     * The URI's scheme-specific part carries the recipients. The service is started once with
     * startId 7, and the test reads isStoppedBySelf from the built service.
     */
    private fun respondViaMessage(uri: String, text: String?) =
        Robolectric.buildService(HeadlessSmsSendService::class.java,
            Intent("android.intent.action.RESPOND_VIA_MESSAGE", Uri.parse(uri)).putExtra(Intent.EXTRA_TEXT, text))
            .create().startCommand(0, 7).get()

    @Test
    fun respondViaMessageSendsToEachRecipientAndStoresTheOutcome_withoutRecipientsItStops() {
        // Recipients are split on both ";" and ",", and the empty entry between them is skipped.
        // radioAnswers takes the two sends in order and answers the first with success and the
        // second with radio off. The destination keeps the spaces as written, while the stored row
        // is found under +905553330003.
        val service = respondViaMessage("smsto:0555 333 00 03; ,+905553330004", "Şu an konuşamıyorum")
        assertEquals("0555 333 00 03", radioAnswers(Activity.RESULT_OK).destinationAddress)
        assertEquals("+905553330004", radioAnswers(SmsManager.RESULT_ERROR_RADIO_OFF).destinationAddress)
        waitUntil("the service stopped") { shadowOf(service).isStoppedBySelf }
        // A successful reply is stored with no matchedRule. A refused one is stored as outgoing
        // with "send_failed:" followed by the localized reason.
        assertEquals(listOf("Şu an konuşamıyorum" to null), messages("+905553330003").map { it.body to it.matchedRule })
        val failed = messages("+905553330004").single()
        assertEquals("send_failed:" + app.getString(R.string.send_err_radio_off), failed.matchedRule)
        assertFalse(failed.isIncoming)

        // Each case has to stop the service without sending: an empty recipient list, a blank
        // text, and a tel: URI instead of smsto:.
        for ((uri, text) in listOf("smsto:" to "Merhaba", "smsto:05553330005" to "  ", "tel:05553330005" to "Merhaba")) {
            assertTrue(uri, shadowOf(respondViaMessage(uri, text)).isStoppedBySelf)
        }
        assertNull(smsManager.lastSentTextMessageParams)
    }

    @Test
    fun deliveryReportMarksTheSentMessage_aPendingStatusIsIgnored() {
        // The preference is written straight into the file the app reads, with commit, so it is on
        // disk before the send starts.
        app.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE).edit().putBoolean("delivery_reports_enabled", true).commit()
        respondViaMessage("smsto:05553330006", "Geldim")
        val sent = radioAnswers(Activity.RESULT_OK)
        waitUntil("the reply stored") { messages("+905553330006").isNotEmpty() }
        fun rule() = messages("+905553330006").single().matchedRule
        // Fires the delivery intent attached to the recorded send, carrying a status-report PDU
        // for the same number.
        fun report(status: Int) = sent.deliveryIntent.send(app, Activity.RESULT_OK,
            Intent().putExtra("pdu", statusReportPdu("+905553330006", status)).putExtra("format", "3gpp"))

        report(0x20) // the network is still trying
        settle()
        assertNull(rule())
        report(0x00)
        waitUntil("marked delivered") { rule() == "delivery:ok" }
        report(0x41) // failed for good
        waitUntil("marked failed") { rule() == "delivery:failed" }

        // A report for an unknown message changes nothing.
        app.sendBroadcast(Intent(app, DeliveryReportReceiver::class.java).putExtra("dr_address", "05553330006")
            .putExtra("dr_body", "Başka").putExtra("dr_sent_at", System.currentTimeMillis()))
        settle()
        assertEquals("delivery:failed", rule())
    }

    @Test
    fun callScreeningRejectsBlacklistedAndSpamNumbersWhenSwitchedOn() {
        // Two separate sources are checked: the manual spam list and the blacklist registry.
        ManualSpamRegistry.markAsSpam(app, "+905553330007")
        BlacklistRegistry.refresh(listOf("+905553330008"), emptyList())
        val service = Robolectric.buildService(BlockedCallScreeningService::class.java).create().get()
        val shadow = Shadow.extract<ShadowCallScreeningService>(service)
        fun screen(number: String): CallScreeningService.CallResponse {
            val details = CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", number, null))
                .setCallDirection(Call.Details.DIRECTION_INCOMING).build()
            service.onScreenCall(details)
            // The answer is matched by identity to this call's details, so a response left over
            // from the previous call is not mistaken for this one.
            waitUntil("the answer for $number") { shadow.lastRespondToCallInput.map { it.callDetails === details }.orElse(false) }
            return shadow.lastRespondToCallInput.get().callResponse
        }
        // With block_calls_enabled not yet set, even a number marked as spam is allowed.
        assertFalse(screen("05553330007").disallowCall)

        app.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE).edit().putBoolean("block_calls_enabled", true).commit()
        // Both numbers are written differently from how they were stored (spaced, and national
        // instead of +90), so screening has to match them as the same numbers.
        for (blocked in listOf("0555 333 00 07", "05553330008")) {
            val r = screen(blocked)
            assertEquals(blocked, listOf(true, true, true), listOf(r.disallowCall, r.rejectCall, r.skipNotification))
        }
        assertFalse(screen("05553330009").disallowCall)
    }

    @Test
    fun widgetShowsTheUnreadTotal() {
        // Three unread rows are live: two from the first sender and one from the second. The read
        // row and the deleted unread row are left out, which gives 3.
        runBlocking {
            listOf(
                incomingRow("+905553330010", "a", 1, read = false), incomingRow("+905553330010", "b", 2, read = false),
                incomingRow("+905553330011", "c", 3, read = false), incomingRow("+905553330011", "d", 4),
                incomingRow("+905553330012", "e", 5, read = false).copy(isDeleted = true, deletedAt = 5),
            ).forEach { app.repository.insert(it) }
        }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(UnreadWidgetProvider::class.java, R.layout.widget_unread)
        // getViewFor returns the widget's current views, so polling waits until the provider's
        // update lands.
        waitUntil("the widget shows 3") { widgets.getViewFor(id).findViewById<TextView>(R.id.widget_count)!!.text.toString() == "3" }
    }
}
