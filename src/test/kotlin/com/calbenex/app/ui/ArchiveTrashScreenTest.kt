/*
 * Drives the archive and trash screens as a user would and checks both the screen and the
 * repository. Each test first seeds two conversations and starts the app, then acts through card
 * menus, long-press selection and overflow menus. Afterwards it reads the repository's archived,
 * trashed or conversation lists to confirm the change was stored. Rows are found by their sender
 * address, so `seedAndStart` must run before any `cardMenu` or row lookup. The selection checks
 * read the "N seçildi" counter after every tap, which proves that each tap flips a row in or out
 * of the selection.
 */
package com.calbenex.app.ui

import com.calbenex.app.AppUser
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr-rTR-w411dp-h891dp-xhdpi")
class ArchiveTrashScreenTest {
    private val user = AppUser()

    @get:Rule
    val rules = user.rules

    /**
     * The sender addresses also serve as the row texts that every lookup in these tests matches
     * on.
     */
    private val ali = "+905551112233"
    private val veli = "+905552223344"

    /**
     * Both messages are stored before `start`, so the inbox opens with them already present;
     * waiting for `ali`'s row keeps the first `cardMenu` from running against an empty screen.
     */
    private fun seedAndStart() {
        user.receive(ali, "Akşam yemeğe geliyor musun?", 1_000)
        user.receive(veli, "Toplantı yarın saat onda", 2_000)
        user.start()
        user.waitFor(hasText(ali))
    }

    /**
     * Opens the options menu on the card whose row shows `address`, then clicks `item` by its
     * text, so that text must be unique on screen once the menu is open.
     */
    private fun cardMenu(address: String, item: String) {
        user.clickOnRow(address, hasContentDescription("Seçenekler"))
        user.compose.onNodeWithText(item).performClick()
    }

    // An archived conversation leaves the inbox, the archive screen
    // lists it, and "Arşivden çıkar" brings it back.
    @Test
    fun archiveScreenUnarchivesAConversation() {
        seedAndStart()
        cardMenu(ali, "Arşivle")
        // The count 0 waits until `ali` has left the inbox.
        user.waitFor(hasText(ali), 0)
        user.compose.onNodeWithContentDescription("Mesajlar / Arşiv").performClick()
        user.waitFor(hasText(ali))
        user.compose.onNodeWithContentDescription("Arşivden çıkar").performClick()
        // Waits on the stored archive rather than the screen, so the unarchive is persisted before
        // going back to the inbox.
        user.waitUntil { runBlocking { user.app.repository.getArchivedConversationList().first().isEmpty() } }
        user.compose.onNodeWithContentDescription("Back").performClick()
        user.waitFor(hasText(ali))
    }

    // In selection mode a second tap on a row takes it out of the selection again; the overflow
    // menu unarchives everything.
    @Test
    fun archiveSelectionTogglesOnEachTap() {
        seedAndStart()
        cardMenu(ali, "Arşivle")
        cardMenu(veli, "Arşivle")
        user.compose.onNodeWithContentDescription("Mesajlar / Arşiv").performClick()
        user.waitFor(hasText(veli))
        // A long press enters selection mode with `ali` already selected, hence "1 seçildi".
        user.compose.onNodeWithText(ali).performTouchInput { longClick() }
        user.waitFor(hasText("1 seçildi"))
        // Tapping `veli` three times gives 2, then 1, then 2 selected.
        user.compose.onNodeWithText(veli).performClick()
        user.waitFor(hasText("2 seçildi"))
        user.compose.onNodeWithText(veli).performClick()
        user.waitFor(hasText("1 seçildi"))
        user.compose.onNodeWithText(veli).performClick()
        user.waitFor(hasText("2 seçildi"))

        // "Unarchive all" from the overflow menu asks first, then empties the archive.
        user.compose.onNodeWithContentDescription("Seçimi kapat").performClick()
        user.compose.onNodeWithContentDescription("More options").performClick()
        user.compose.onNodeWithText("Arşivden çıkar").performClick()
        // The confirmation button repeats the menu item's label, so the match is narrowed to a
        // node inside the dialog.
        user.compose.onNode(hasText("Arşivden çıkar") and hasAnyAncestor(isDialog())).performClick()
        user.waitUntil { runBlocking { user.app.repository.getArchivedConversationList().first().isEmpty() } }
    }

    // Deleted conversations land in the trash next to an auto-trashed SMS; one is restored,
    // one deleted for good, and "empty" removes the rest.
    @Test
    fun trashRestoresDeletesForGoodAndEmpties() {
        // Received before seeding, this SMS is expected in the trash without user action; the
        // trash later labels it "Otomatik taşındı: Bahis".
        user.receive("BETX", "Deneme bonusu seni bekliyor!", 500)
        seedAndStart()
        cardMenu(ali, "Sil")
        // The dialog's button repeats "Sil", so only a clickable node inside the dialog is
        // matched.
        user.compose.onNode(hasText("Sil") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        cardMenu(veli, "Sil")
        user.compose.onNode(hasText("Sil") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        user.waitFor(hasText(veli), 0)

        user.compose.onNodeWithContentDescription("Çöp kutusu").performClick()
        user.waitFor(hasText(ali))
        // Two "Sen sildin" rows, one for each conversation deleted above.
        user.waitFor(hasText("Sen sildin"), 2)
        user.waitFor(hasText("Otomatik taşındı: Bahis"))
        // Each tap on a row flips it in the selection.
        user.compose.onNodeWithText(ali).performTouchInput { longClick() }
        // Starting from `ali` alone selected, each tap on `veli` moves the counter through 2, 1,
        // 2.
        for (count in listOf("2 seçildi", "1 seçildi", "2 seçildi")) {
            user.compose.onNodeWithText(veli).performClick()
            user.waitFor(hasText(count))
        }
        user.compose.onNodeWithContentDescription("Seçimi kapat").performClick()

        // The restored conversation leaves the trash, so its row count drops to 0.
        user.clickOnRow(ali, hasContentDescription("Geri yükle"))
        user.waitFor(hasText(ali), 0)
        user.clickOnRow(veli, hasContentDescription("Her yerden sil"))
        // Matches the dialog's clickable node whose text contains "sil".
        user.compose.onNode(hasClickAction() and hasAnyAncestor(isDialog()) and hasText("sil", substring = true)).performClick()
        user.waitFor(hasText(veli), 0)

        user.compose.onNodeWithContentDescription("Diğer seçenekler").performClick()
        user.compose.onNodeWithText("Çöp kutusunu boşalt").performClick()
        user.compose.onNodeWithText("Boşalt").performClick()
        user.waitFor(hasText("Çöp kutusu boş"))
        // After emptying, the trash holds nothing and only the restored `ali` is back in the
        // inbox; `veli` and BETX are gone.
        runBlocking {
            assertEquals(emptyList<Any>(), user.app.repository.getTrashedMessages().first())
            assertEquals(listOf(ali), user.app.repository.getConversationList().first().map { it.address })
        }
    }
}
