/*
 * Drives the conversation screen with Compose under a Turkish locale and a phone-sized screen
 * through AppUser. Each test seeds messages for one number and opens the chat from the list. It
 * then acts on the UI and checks what is shown, what was stored and what reached SmsManager or the
 * started intents. The SMS service is installed before each test. radioSends and thread from the
 * chat helpers answer the radio and read the stored thread.
 */
package com.calbenex.app.chat

import com.calbenex.app.AppRunner
import com.calbenex.app.AppUser
import com.calbenex.app.installSmsService
import android.content.Intent
import android.telephony.SmsManager
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.notification.NotificationHelper
import org.junit.Assert.assertFalse
import android.app.Activity
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppRunner::class)
@Config(qualifiers = "tr-rTR-w411dp-h891dp-xhdpi")
class ChatDetailScreenTest {
    private val user = AppUser(runLooper = true)

    @get:Rule
    val rules = user.rules

    private val ali = "+905551112233"

    @Before
    fun telephony() = installSmsService()

    /**
     * Rows are inserted synchronously so they exist before the app starts.
     */
    private fun seed(vararg messages: SmsMessageEntity) = runBlocking { user.app.repository.insertBatch(messages.toList()) }

    /**
     * Seeded messages are unread; by default they are incoming and in the NORMAL category.
     */
    private fun sms(body: String, at: Long, incoming: Boolean = true, category: String = "NORMAL") =
        SmsMessageEntity(address = ali, body = body, timestamp = at, isIncoming = incoming, category = category, isRead = false)

    /**
     * Waits for the number in the list, opens it, then waits for firstBody so the thread has
     * loaded before the test acts.
     */
    private fun openChat(firstBody: String) {
        user.start()
        user.shows(ali)
        user.compose.onNodeWithText(ali).performClick()
        user.compose.waitForIdle()
        user.shows(firstBody)
    }

    /**
     * Replaces the field's whole text, so each call starts from an empty field.
     */
    private fun type(text: String) = user.compose.onNode(hasSetTextAction()).performTextReplacement(text)

    // The thread shows in time order; a reply goes to SmsManager and is stored as sent;
    // a blank reply cannot be sent; a radio failure is stored and shown on the bubble.
    @Test
    fun threadInOrder_replySentAndStored_failureShown() {
        // The timestamps are given out of insertion order: 1000, 3000, 2000.
        seed(sms("Akşam geliyor musun?", 1_000), sms("Nasılsın?", 3_000), sms("Geliyorum", 2_000, incoming = false))
        openChat("Nasılsın?")
        // The expected order follows the timestamps 1000, 2000, 3000, whatever order the arguments
        // are passed in.
        assertEquals(listOf("Akşam geliyor musun?", "Geliyorum", "Nasılsın?"), user.order("Nasılsın?", "Geliyorum", "Akşam geliyor musun?"))

        // Whitespace alone must leave the send button disabled.
        type("   ")
        user.compose.onNodeWithContentDescription("Senden").assertIsNotEnabled()

        type("İyiyim, sen?")
        user.compose.onNodeWithContentDescription("Senden").performClick()
        assertEquals(ali to "İyiyim, sen?", user.radioSends())
        user.waitUntil { user.thread(ali).any { it.body == "İyiyim, sen?" } }
        val sent = user.thread(ali).single { it.body == "İyiyim, sen?" }
        // A successful send is stored as outgoing with a null matchedRule. A failed one instead
        // stores "send_failed:" plus the reason there.
        assertTrue(!sent.isIncoming && sent.matchedRule == null)
        user.shows("İyiyim, sen?")

        type("Tekrar dene")
        user.compose.onNodeWithContentDescription("Senden").performClick()
        // RESULT_ERROR_RADIO_OFF becomes the airplane-mode text, both on the bubble and in the
        // stored row.
        user.radioSends(SmsManager.RESULT_ERROR_RADIO_OFF)
        user.shows("Gönderilemedi: Telefon ağı kapalı (uçak modu?).")
        assertEquals("send_failed:Telefon ağı kapalı (uçak modu?).", user.thread(ali).single { it.body == "Tekrar dene" }.matchedRule)
    }

    // Link tap: a shortener link warns first and opens only on "Yine de aç"; a plain link opens at once.
    @Test
    fun riskyLinkWarnsBeforeOpening_plainLinkOpensDirectly() {
        seed(sms("Kargonuz bekliyor: https://bit.ly/k4rg0", 1_000), sms("Menü burada: https://www.example.com/menu", 2_000))
        openChat("Menü burada: https://www.example.com/menu")
        val app = shadowOf(user.app)
        // Intents from the app start are drained so later checks see only what the link taps
        // start.
        while (app.nextStartedActivity != null) Unit // the start's permission requests
        user.compose.onNodeWithText("Bağlantıyı aç: https://bit.ly/k4rg0").performClick()
        user.waitFor(hasText("Şüpheli bağlantı"))
        // The first tap on the risky link only shows the warning; nothing is started.
        assertNull(app.nextStartedActivity)
        user.compose.onNodeWithText("İptal").performClick()
        // A count of 0 is passed where the warning must be gone after İptal.
        user.waitFor(hasText("Şüpheli bağlantı"), 0)
        assertNull(app.nextStartedActivity)
        user.compose.onNodeWithText("Bağlantıyı aç: https://bit.ly/k4rg0").performClick()
        user.compose.onNodeWithText("Yine de aç").performClick()
        // Only "Yine de aç" starts the intent, with the link as its data.
        assertEquals("https://bit.ly/k4rg0", app.nextStartedActivity.dataString)

        user.compose.onNodeWithText("Bağlantıyı aç: https://www.example.com/menu").performClick()
        user.compose.waitForIdle()
        // The plain link shows no warning and starts ACTION_VIEW at once.
        assertTrue(user.compose.onAllNodes(hasText("Şüpheli bağlantı")).fetchSemanticsNodes().isEmpty())
        assertEquals(Intent.ACTION_VIEW to "https://www.example.com/menu", app.nextStartedActivity.let { it.action to it.dataString })
    }

    // Selection: sharing a one-time code asks first, then shares the text; deleting moves the
    // selected message to the trash and leaves the rest.
    @Test
    fun selectionSharesWithOtpWarningAndDeletes() {
        seed(sms("Kodunuz: 482913", 1_000, category = "OTP_2FA"), sms("Görüşürüz", 2_000))
        openChat("Görüşürüz")
        user.compose.onNodeWithText("Kodunuz: 482913").performClick()
        // Tapping a bubble starts selection, shown by the count 1.
        user.waitFor(hasText("1"))
        user.compose.onNodeWithContentDescription("Paylaş").performClick()
        // The warning appears because the selected message is in the OTP_2FA category.
        user.compose.onNodeWithText("Doğrulama kodu paylaşılıyor").assertExists()
        user.compose.onNodeWithText("Yine de paylaş").performClick()
        // Sharing goes through a chooser whose wrapped intent carries the message body as
        // EXTRA_TEXT.
        val chooser = shadowOf(user.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals("Kodunuz: 482913", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        user.compose.onNodeWithContentDescription("Seçilenleri sil").performClick()
        user.compose.onNodeWithText("Mesajlar silinsin mi?").assertExists()
        user.compose.onNodeWithText("Sil").performClick()
        // After confirming, the deleted text leaves the screen and the stored thread keeps only
        // the other message.
        user.waitFor(hasText("Kodunuz: 482913"), 0)
        user.waitUntil { user.thread(ali).map { it.body } == listOf("Görüşürüz") }
        user.compose.onNodeWithText("Görüşürüz").assertExists()
    }

    // Recategorise: a selected message moves to the category picked from the selection menu; the other stays.
    @Test
    fun selectedMessageRecategorised() {
        seed(sms("Hesabınıza 500 TL yattı", 1_000), sms("Selam", 2_000))
        openChat("Selam")
        user.compose.onNodeWithText("Hesabınıza 500 TL yattı").performClick()
        user.waitFor(hasText("1"))
        user.compose.onNodeWithContentDescription("Diğer işlemler").performClick()
        user.compose.onNodeWithText("Kategoriyi değiştir").performClick()
        user.compose.onNodeWithText("Kategori seç").assertExists()
        user.compose.onNodeWithText("Banka").performClick()
        // Picking Banka stores the category as BANK for the selected message only.
        user.waitUntil { user.thread(ali).single { it.body == "Hesabınıza 500 TL yattı" }.category == "BANK" }
        assertEquals("NORMAL", user.thread(ali).single { it.body == "Selam" }.category)
    }

    // Mute from the chat menu: the contact's notification preference turns muted and the header shows it.
    @Test
    fun muteFromChatMenu() {
        seed(sms("Selam", 1_000))
        openChat("Selam")
        // The contact starts unmuted so the change below comes from the menu.
        assertFalse(NotificationHelper.isContactMuted(user.app, ali))
        user.compose.onNodeWithContentDescription("Mai multe opțiuni").performClick()
        user.compose.onNodeWithText("Sessize al").performClick()
        user.waitUntil { NotificationHelper.isContactMuted(user.app, ali) }
        user.waitFor(androidx.compose.ui.test.hasContentDescription("Sessize alındı"))

        // A sound picked for the contact is kept and unmutes it.
        user.compose.onNodeWithContentDescription("Mai multe opțiuni").performClick()
        user.compose.onNodeWithText("Bildirim sesi seç").performClick()
        user.compose.waitForIdle()
        val activity = shadowOf(user.compose.activity)
        // Skips other for-result launches until the ringtone picker.
        val picker = generateSequence { activity.nextStartedActivityForResult }.first { it.intent.action == RingtoneManager.ACTION_RINGTONE_PICKER }
        val tone = Uri.parse("content://media/internal/audio/media/7")
        // The picker's answer is delivered on the UI thread, as the system would deliver it.
        user.compose.runOnUiThread {
            activity.receiveResult(picker.intent, Activity.RESULT_OK, android.content.Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone))
        }
        user.waitUntil { !NotificationHelper.isContactMuted(user.app, ali) }
        // Picking a sound stores that Uri and clears the mute.
        assertEquals(tone, NotificationHelper.getContactSound(user.app, ali))
    }

    // MMS: a picture answered by the picker, sent as MMS from the send choice, is stored as an
    // outgoing MMS with its picture part and handed to SmsManager.sendMultimediaMessage.
    @Test
    fun pictureSentAsMms() {
        seed(sms("Fotoğrafı at", 1_000))
        openChat("Fotoğrafı at")
        // A real 40×30 PNG so the picker result points at a decodable picture.
        val png = File(user.app.cacheDir, "kedi.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val more = user.compose.onNodeWithContentDescription("More").fetchSemanticsNode().boundsInRoot
        val buttons = user.compose.onAllNodes(hasClickAction())
        // The attach button is taken as the first clickable node lying left of "More" whose
        // vertical centre falls within "More"'s height.
        val add = buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.right <= more.left && it.boundsInRoot.center.y in more.top..more.bottom }
        buttons[add].performClick()
        user.compose.onNodeWithText("Fotoğraf veya video").performClick()
        user.compose.waitForIdle()
        val activity = shadowOf(user.compose.activity)
        var picker = activity.nextStartedActivityForResult
        // Skips other launches until the photo picker intent.
        while (picker != null && picker.intent.action != android.provider.MediaStore.ACTION_PICK_IMAGES) picker = activity.nextStartedActivityForResult
        user.compose.runOnUiThread { activity.receiveResult(picker!!.intent, Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(png))) }
        user.compose.onNodeWithContentDescription("Senden").performClick()
        user.compose.onNodeWithText("MMS olarak gönder").performClick()

        user.waitUntil { user.smsManager.lastSentMultimediaMessageParams != null }
        // A message with only a picture is stored with the body "Fotoğraf".
        val sent = user.thread(ali).single { it.body == "Fotoğraf" }
        assertFalse(sent.isIncoming)
        val info = runBlocking { user.app.database.mmsDao().getInfo(sent.id) }!!
        assertTrue(info.isOutgoing)
        // The stored part is expected as image/jpeg even though a PNG was picked.
        assertEquals(listOf("image/jpeg"), runBlocking { user.app.database.mmsDao().partsFor(sent.id) }.map { it.contentType })
    }
}
