/*
 * Exercises the blacklist and backup screens through the UI. The blacklist tests add a sender and
 * a word with the text field and "Ekle", then check that a matching SMS is decided as auto-trash
 * and stored deleted as USER_MARKED_SPAM. They also check that after removal the same kind of SMS
 * is kept. The backup test renders the window into a bitmap to check the top bar's colour, answers
 * the folder picker with a local folder, exports, and checks the written file and the toast before
 * deleting it.
 */
package com.calbenex.app.ui

import com.calbenex.app.AppUser
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import com.calbenex.app.receiver.IncomingSmsProcessor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr-rTR-w411dp-h891dp-xhdpi")
class BlacklistBackupScreenTest {
    private val user = AppUser()

    @get:Rule
    val rules = user.rules

    /**
     * Reaches the blacklist through the "Daha Fazla" overflow menu.
     */
    private fun openBlacklist() {
        user.start()
        user.compose.onNodeWithContentDescription("Daha Fazla").performClick()
        user.compose.onNodeWithText("Kara liste").performClick()
    }

    /** Waits until the receiver's decision for this SMS is [trashed], then receives it. */
    private fun receiveExpecting(trashed: Boolean, sender: String, body: String) {
        // Polls the receiver's decision until it matches, so the `receive` below does not run
        // before the blacklist change made on screen has taken effect.
        user.waitUntil { runBlocking { IncomingSmsProcessor.decide(user.app, "test", sender, body).isAutoTrash } == trashed }
        val saved = user.receive(sender, body, System.currentTimeMillis())
        // The stored message's deleted flag must match the decision; the category is checked only
        // on the trashed path.
        assertEquals(trashed, saved.isDeleted)
        if (trashed) assertEquals("USER_MARKED_SPAM", saved.category)
    }

    // A blocked sender's and a blocked word's SMS go to the trash; once removed, they no longer do.
    @Test
    fun blacklistAddsASenderAndAWordThenRemovesThem() {
        openBlacklist()
        user.compose.onNodeWithText("Numara veya gönderici adı").performTextInput("+905559998877")
        user.compose.onNodeWithContentDescription("Ekle").performClick()
        user.waitFor(hasText("+905559998877"))
        // Each tap on a card flips it in the selection.
        user.compose.onNodeWithText("+905559998877").performTouchInput { longClick() }
        // After the long press the card is selected (1), and taps move the counter to 0 and back
        // to 1, so selection mode stays open even at 0.
        for (count in listOf("0 seçildi", "1 seçildi")) {
            user.compose.onNodeWithText("+905559998877").performClick()
            user.waitFor(hasText(count))
        }
        user.compose.onNodeWithContentDescription("Seçimi kapat").performClick()
        // "Merhaba" has no blocked word, so only the blocked sender can trash it.
        receiveExpecting(true, "+905559998877", "Merhaba")

        user.compose.onNodeWithText("Kelimeler").performClick()
        user.compose.onNodeWithText("Kelime veya ifade").performTextInput("piyango")
        user.compose.onNodeWithContentDescription("Ekle").performClick()
        user.waitFor(hasText("piyango"))
        // The uppercase "PİYANGO" with a dotted capital İ must still match the stored lowercase
        // "piyango".
        receiveExpecting(true, "+905551112233", "Büyük PİYANGO çekilişi")

        // Clicks the clickable control on the word's row that is not the word itself, which
        // removes the entry.
        user.clickOnRow("piyango", hasClickAction() and !hasText("piyango"))
        user.waitFor(hasText("piyango"), 0)
        receiveExpecting(false, "+905551112233", "Piyango bileti aldım")
        // The senders tab title carries its count, here the one sender still listed.
        user.compose.onNodeWithText("Göndericiler (1)").performClick()
        user.clickOnRow("+905559998877", hasClickAction() and !hasText("+905559998877"))
        user.waitFor(hasText("+905559998877"), 0)
        receiveExpecting(false, "+905559998877", "Merhaba")
    }

    // An empty or blank value cannot be added.
    @Test
    fun blacklistRefusesABlankEntry() {
        openBlacklist()
        user.compose.onNodeWithContentDescription("Ekle").assertIsNotEnabled()
        user.compose.onNodeWithText("Numara veya gönderici adı").performTextInput("   ")
        // A value of only spaces keeps "Ekle" disabled, as an empty field does.
        user.compose.onNodeWithContentDescription("Ekle").assertIsNotEnabled()
    }

    // Pick a folder (the system picker answers), export now, the file is listed; delete it.
    // The top bar takes the primary colour, so its white controls show.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun backupScreenExportsToThePickedFolderListsAndDeletes() {
        user.receive("+905551112233", "Akşam yemeğe geliyor musun?", 1_000)
        user.start()
        user.compose.onNodeWithContentDescription("Yedekleme").performClick()
        val title = user.compose.onNodeWithText("Yedekleme").fetchSemanticsNode().boundsInWindow
        val window = user.compose.activity.window.decorView
        val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        user.compose.runOnUiThread { window.draw(Canvas(shot)) }
        // The pixel 2 px left of the title lies on the top bar and must be 0xFF3D6EA6, so the bar
        // is drawn in that colour behind its controls.
        assertEquals(0xFF3D6EA6.toInt(), shot.getPixel(title.left.toInt() - 2, title.center.y.toInt()))
        user.compose.onNodeWithText("Klasör seç").performClick()
        val activity = shadowOf(user.compose.activity)
        // Drains the started activities until the document-tree picker request, skipping any
        // others.
        val picker = generateSequence { activity.nextStartedActivityForResult }
            .first { it.intent.action == Intent.ACTION_OPEN_DOCUMENT_TREE }
        val folder = File(user.app.filesDir, "drive").apply { mkdirs() }
        user.compose.runOnUiThread {
            // Answers the picker with a file URI for a folder under `filesDir`, on the UI thread
            // where activity results are delivered.
            activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(folder)))
        }
        user.waitFor(hasText("Şimdi yedekle"))
        user.compose.onNodeWithText("Şimdi yedekle").performClick()
        user.waitFor(hasText("calbenex_yedek_", substring = true))
        // The export goes into a "CalbeNex Yedek" subfolder of the picked folder, and `single`
        // requires exactly one file there.
        val written = File(folder, "CalbeNex Yedek").listFiles()!!.single()
        assertTrue(written.name.startsWith("calbenex_yedek_") && written.length() > 0)
        // The toast counts 1 message, the single SMS received at the start of the test.
        assertEquals("1 mesaj yedeklendi: ${written.name}", ShadowToast.getTextOfLatestToast())

        user.compose.onNodeWithContentDescription("Yedeği sil").performClick()
        user.compose.onNode(hasText("Sil") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        user.waitFor(hasText("calbenex_yedek_", substring = true), 0)
        // Deleting from the screen also removes the file from disk.
        assertFalse(written.exists())
    }
}
