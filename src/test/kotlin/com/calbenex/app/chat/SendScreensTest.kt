/*
 * Drives the app's compose screens under Robolectric against a fake phone book and a fake SMS
 * service. Each test starts the app, opens the new-message menu and picks a send mode. It then
 * checks three things: what reached the radio, what the view model selected, and what the stored
 * threads hold. Before any screen starts, the before-hook installs the SMS service and three
 * contacts and grants contact access, so the pickers have contacts to list. AppUser supplies the
 * rules, the compose tree and the view model that the tests read.
 */
package com.calbenex.app.chat

import com.calbenex.app.AppRunner
import com.calbenex.app.AppUser
import com.calbenex.app.R
import com.calbenex.app.i18n.str
import com.calbenex.app.installSmsService
import android.Manifest
import android.telephony.SmsManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.calbenex.app.viewmodel.BulkSendState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Single send to a typed number, bulk SMS with its report, a group chat opened. */
@RunWith(AppRunner::class)
@Config(qualifiers = "tr-rTR-w411dp-h891dp-xhdpi")
class SendScreensTest {
    private val user = AppUser(runLooper = true)

    @get:Rule
    val rules = user.rules

    @Before
    fun phone() {
        installSmsService()
        PhoneBook.install("Ayşe" to "+905551110001", "Burak" to "+905551110002", "Cem" to "+905551110003")
        shadowOf(user.app).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Every test goes through this helper first. kind is the visible label of an entry in the
     * new-message menu. The menu button is searched in the unmerged tree, so its label is found
     * even inside a merged node.
     */
    private fun newMessage(kind: String) {
        user.start()
        user.compose.onNodeWithText("Yeni mesaj", useUnmergedTree = true).performClick()
        user.compose.onNodeWithText(kind).performClick()
    }

    private fun sendToTypedNumber(text: String) {
        newMessage("Tek kişiye SMS")
        // The only text field at this point is the recipient box, and the number is typed in its
        // spaced local form.
        user.compose.onNode(hasSetTextAction()).performTextInput("0555 999 88 77")
        user.compose.onNodeWithText("Bu numaraya gönder").performClick()
        // After the number is confirmed, the field with a set-text action is the message box.
        user.compose.onNode(hasSetTextAction()).performTextInput(text)
        user.compose.onNodeWithText("Send").performClick()
    }

    // A typed number becomes the recipient; the SMS goes out, is stored, and its chat opens.
    @Test
    fun singleSendToTypedNumberOpensItsChat() {
        sendToTypedNumber("Merhaba, ben Deniz")
        // radioSends() hands back the next outgoing send as an address and text pair. The radio
        // receives the number exactly as typed, while the chat is keyed by its +90 normalized
        // form.
        assertEquals("0555 999 88 77" to "Merhaba, ben Deniz", user.radioSends())
        user.waitUntil { user.viewModel.selectedAddress.value == "+905559998877" }
        user.shows("Merhaba, ben Deniz")
        // Exactly one stored message: it is outgoing, and it has no matched rule because the send
        // succeeded.
        assertEquals(listOf(false to null), user.thread("+905559998877").map { it.isIncoming to it.matchedRule })
    }

    // A failed send tells why.
    @Test
    fun singleSendFailureIsShown() {
        sendToTypedNumber("Merhaba")
        // Passing a result code to radioSends makes that send finish with the code, here no
        // service, and the matching error text must appear.
        user.radioSends(SmsManager.RESULT_ERROR_NO_SERVICE)
        user.shows(str(R.string.send_err_no_service))
    }

    // Every selected contact gets the SMS in turn; a failure is reported by name and stored
    // as failed, the others as sent.
    @Test
    fun bulkSendSendsToEachAndReports() {
        newMessage("Toplu SMS")
        user.shows("Ayşe")
        user.compose.onNodeWithText("Tümünü seç").performClick()
        user.compose.onNode(hasSetTextAction() and hasText("Mesaj")).performTextInput("Toplantı 10'da")
        // The button label carries the selection count, which is 3 after selecting all.
        user.compose.onNodeWithText("3 kişiye gönder").performClick()
        user.compose.onNodeWithText("3 alıcıya gönderilecek").assertExists()
        user.compose.onNodeWithText("OK").performClick()

        // The sends arrive one at a time in phone-book order. The second is answered with no
        // service, so two of the three succeed.
        val sent = listOf(user.radioSends(), user.radioSends(SmsManager.RESULT_ERROR_NO_SERVICE), user.radioSends())
        assertEquals(listOf("+905551110001", "+905551110002", "+905551110003"), sent.map { it.first })
        user.waitUntil { user.viewModel.bulkSendState.value is BulkSendState.Done }
        user.shows("Gönderim tamamlandı")
        // Two of three succeeded, so the report counts 2, and the failed contact is listed by name
        // and number.
        user.shows("2 kişiye SMS gönderildi")
        user.compose.onNodeWithText("Burak (+905551110002)", substring = true).assertExists()
        // The successful send is stored with no rule, while the failed one is stored with a rule
        // starting send_failed:.
        assertEquals(null, user.thread("+905551110001").single().matchedRule)
        assertTrue(user.thread("+905551110002").single().matchedRule!!.startsWith("send_failed:"))
    }

    // Two picked members open one group conversation.
    @Test
    fun groupPickOpensTheGroupChat() {
        newMessage("Grup sohbeti")
        user.shows("Ayşe")
        user.compose.onNodeWithText("Ayşe").performClick()
        user.compose.onNodeWithText("Cem").performClick()
        user.compose.onNodeWithText("Kaydet").performClick()
        // The selected address is both picked members' normalized numbers joined by a comma.
        user.waitUntil { user.viewModel.selectedAddress.value == "+905551110001,+905551110003" }
        // The message field's hint only exists on the chat screen, so finding it shows the chat
        // opened.
        user.compose.onNodeWithText("Nachricht eingeben").assertExists()
    }
}
