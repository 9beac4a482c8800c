package com.calbenex.app.ui

import com.calbenex.app.AppUser
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import com.calbenex.app.data.ManualSpamRegistry
import com.calbenex.app.data.SmsMessageEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr-rTR-w411dp-h891dp-xhdpi")
class ConversationListScreenTest {
    private val user = AppUser()

    @get:Rule
    val rules = user.rules

    private val ali = "+905551112233"
    private val veli = "+905552223344"
    private val bank = "AKBANK"

    private val ayse = "+905553334455"

    private fun longPress(address: String) {
        user.compose.onNodeWithText(address).performTouchInput { longClick() }
    }

    private fun seedThree() {
        user.receive(ali, "Akşam yemeğe geliyor musun?", 1_000)
        user.receive(ali, "Cevap ver lütfen", 1_500)
        user.receive(veli, "Toplantı yarın saat onda", 3_000)
        user.receive(bank, "Doğrulama kodu: 482913. Kimseyle paylaşmayın", 2_000)
    }

    // The inbox, newest conversation first, each with its unread count.
    @Test
    fun listShowsConversationsNewestFirstWithUnreadBadges() {
        seedThree()
        user.start()
        user.waitFor(hasText(ali))
        assertEquals(listOf(veli, bank, ali), user.order(ali, veli, bank))
        // Each card carries its own count; the top bar's archive button counts all four.
        assertTrue(user.onRowOf(ali, "2") && user.onRowOf(veli, "1") && user.onRowOf(bank, "1"))
        user.waitUntil { user.compose.onAllNodes(hasContentDescription("Mesajlar / Arşiv") and hasText("4")).fetchSemanticsNodes().size == 1 }
    }

    // The top bar badge caps at 99+, while the card shows the real count.
    @Test
    fun unreadBadgeCapsAt99() {
        runBlocking {
            user.app.repository.insertBatch(List(100) {
                SmsMessageEntity(address = ali, body = "Mesaj $it", timestamp = 1_000L + it, isIncoming = true, category = "NORMAL", isRead = false)
            })
        }
        user.start()
        user.waitFor(hasText(ali))
        user.waitFor(hasText("99+"))
        assertTrue(user.onRowOf(ali, "100"))
    }

    // A typed query lists the matching message, and a tap opens its chat.
    @Test
    fun searchFindsAMessageAndOpensItsChat() {
        seedThree()
        user.start()
        user.compose.onNodeWithText("Mesajlarda ara…").performTextInput("toplantı")
        user.waitFor(hasText("Toplantı yarın saat onda"))
        user.compose.onNodeWithText(veli).performClick()
        user.waitUntil { user.viewModel.selectedAddress.value == veli }
    }

    // "_" is taken literally, not as the LIKE wildcard: "rapor_1" finds only the message holding it.
    @Test
    fun searchTakesWildcardCharactersLiterally() {
        user.receive(ali, "Dosyanın adı raporX1 oldu", 4_000)
        user.receive(veli, "Dosyanın adı rapor_1 oldu", 5_000)
        user.start()
        user.compose.onNodeWithText("Mesajlarda ara…").performTextInput("rapor_1")
        user.waitFor(hasText(veli))
        assertTrue(user.compose.onAllNodes(hasText(ali), true).fetchSemanticsNodes().isEmpty())
    }

    // The sort chip reorders the list; a category chip filters it, "Tümü" lifts the filter.
    @Test
    fun sortAndFilterChangeTheList() {
        seedThree()
        user.start()
        user.waitFor(hasText(ali))
        user.compose.onNodeWithText("En yeni önce").performClick()
        user.compose.onNodeWithText("En eski önce").performClick()
        user.waitUntil { user.order(ali, veli, bank) == listOf(ali, bank, veli) }
        user.compose.onNodeWithText("En eski önce").performClick()
        user.compose.onNodeWithText("Ad (Z–A)").performClick()
        user.waitUntil { user.order(ali, veli, bank) == listOf(bank, veli, ali) }

        user.compose.onNodeWithText("Doğrulama kodu (1)").performClick()
        user.waitFor(hasText(ali), 0)
        user.waitFor(hasText(bank))
        user.compose.onNodeWithText("Tümü").performClick()
        user.waitFor(hasText(ali))
    }

    // Long press selects, taps add more; the bar archives, locks and deletes them.
    @Test
    fun multiSelectArchivesLocksAndDeletes() {
        seedThree()
        user.receive(ayse, "Yarın ararım", 500)
        user.start()
        user.waitFor(hasText(ali))
        longPress(ali)
        user.waitFor(hasText("1 seçili"))
        user.compose.onNodeWithText(veli).performClick()
        user.compose.onNodeWithText("2 seçili").assertIsDisplayed()
        user.compose.onNodeWithContentDescription("Arşivle").performClick()
        user.waitFor(hasText(ali), 0)
        user.waitFor(hasText(veli), 0)
        runBlocking {
            assertEquals(setOf(ali, veli), user.app.repository.getArchivedConversationList().first().map { it.address }.toSet())
        }

        longPress(bank)
        user.compose.onNodeWithContentDescription("Kilitle").performClick()
        user.waitFor(hasContentDescription("Kilitli"))
        // A locked conversation is not picked up by a long press (the card saw it unlocked before).
        longPress(bank)
        user.compose.waitForIdle()
        assertTrue(user.compose.onAllNodes(hasText("1 seçili")).fetchSemanticsNodes().isEmpty())

        // Selection mode from the menu, then delete with its confirmation: the locked one is counted
        // in the dialog and kept, the other goes to the trash.
        user.compose.onNodeWithContentDescription("Daha Fazla").performClick()
        user.compose.onNodeWithText("Sohbet seç").performClick()
        user.compose.onNodeWithText(bank).performClick()
        user.compose.onNodeWithText(ayse).performClick()
        user.compose.onNodeWithContentDescription("Seçilenleri sil").performClick()
        user.compose.onNode(hasText("Seçilenleri sil") and hasClickAction()).performClick()
        user.waitFor(hasText(ayse), 0)
        user.waitFor(hasText(bank))
        runBlocking { assertEquals(listOf(ayse), user.app.repository.getTrashedMessages().first().map { it.address }) }
    }

    // Marking as spam flags the sender, and the sender's next SMS goes straight to the trash.
    @Test
    fun multiSelectSpamSendsTheSendersNextSmsToTrash() {
        seedThree()
        user.start()
        user.waitFor(hasText(veli))
        longPress(veli)
        user.waitFor(hasText("1 seçili"))
        user.compose.onNodeWithContentDescription("Spam olarak işaretle").performClick()
        user.waitUntil { ManualSpamRegistry.isMarkedSpam(user.app, veli) }
        val next = user.receive(veli, "Yarın da gel", 9_000)
        assertEquals("USER_MARKED_SPAM", next.category)
        assertTrue(next.isDeleted && next.autoTrashed)
    }
}
