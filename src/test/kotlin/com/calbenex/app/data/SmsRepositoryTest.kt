/*
 * Tests SmsRepository against a fresh database in each test. It covers the conversation list,
 * unread counts, archive and lock flags, and search. It also covers trash with retention purge,
 * custom categories with keyword reclassification, per-sender overrides, the blacklist and MMS
 * rows. Deleting moves rows into a trash, which emptyTrash or purgeExpiredTrash then clears, and
 * every bulk delete tried here skips locked conversations. The database singleton is dropped
 * before each test and closed after it, so an instance never outlives its files.
 */
package com.calbenex.app.data

import androidx.test.core.app.ApplicationProvider
import com.calbenex.app.CalbeNexApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repository on Robolectric's SQLite, with the DAOs of CalbeNexDatabase.getDatabase as CalbeNexApplication builds it. */
@RunWith(RobolectricTestRunner::class)
class SmsRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<CalbeNexApplication>()
    private lateinit var db: CalbeNexDatabase
    private lateinit var repo: SmsRepository

    @Before
    fun open() {
        CalbeNexDatabase.instance = null // an earlier test's database (its files are gone)
        db = CalbeNexDatabase.getDatabase(app)
        repo = SmsRepository(db.smsDao(), db.blacklistDao(), db.senderCategoryOverrideDao(), db.customCategoryDao(), db.mmsDao())
    }

    @After
    fun close() {
        db.close()
        CalbeNexDatabase.instance = null
    }

    /**
     * Every helper message is incoming, and it is read and NORMAL unless the call says otherwise.
     */
    private fun sms(address: String, body: String, ts: Long, read: Boolean = true, category: String = "NORMAL") =
        SmsMessageEntity(address = address, body = body, timestamp = ts, isIncoming = true, category = category, isRead = read)

    @Test
    fun conversationListShowsNewestRowPerAddressArchivedApart() = runBlocking<Unit> {
        repo.insert(sms("+905551", "eski", 100))
        repo.insert(sms("+905551", "yeni", 300, read = false))
        repo.insert(sms("+905552", "ilk", 200, read = false))
        repo.insert(sms("+905552", "ayni an, sonra eklendi", 200, read = false))
        // There is one row per address, newest first. On a tied timestamp, the row inserted later
        // wins.
        assertEquals(listOf("yeni", "ayni an, sonra eklendi"), repo.getConversationList().first().map { it.body })
        // The first address has one unread message and the second has both of its messages unread.
        assertEquals(mapOf("+905551" to 1, "+905552" to 2), repo.getUnreadCounts().first().associate { it.address to it.count })

        repo.setConversationArchived("+905552", true)
        assertEquals(listOf("+905551"), repo.getConversationList().first().map { it.address })
        // The archived address leaves the main list and appears only in the archived list.
        assertEquals(listOf("ayni an, sonra eklendi"), repo.getArchivedConversationList().first().map { it.body })

        repo.markConversationRead("+905551")
        repo.markConversationUnread("+905552")
        // The read address drops out of the counts, and the other stays at 2 after being marked
        // unread.
        assertEquals(mapOf("+905552" to 2), repo.getUnreadCounts().first().associate { it.address to it.count })
    }

    @Test
    fun searchTakesPercentUnderscoreAndBackslashLiterally() = runBlocking<Unit> {
        repo.insert(sms("+905551", "indirim 50%_x", 1))
        repo.insert(sms("+905551", "indirim 50abx", 2))
        repo.insert(sms("+905551", "yol C:\\tmp", 3))
        repo.insert(sms("+905552", "arsiv 50%_x", 4))
        repo.setConversationArchived("+905552", true)
        // If % and _ acted as wildcards, the second row would match too. The archived conversation
        // is not searched even though its body matches.
        assertEquals(listOf("indirim 50%_x"), repo.searchMessages("50%_").first().map { it.body })
        // As a pattern, 0%x would match the first two rows; taken literally, it matches none.
        assertTrue(repo.searchMessages("0%x").first().isEmpty())
        // A backslash in the query matches itself.
        assertEquals(listOf("yol C:\\tmp"), repo.searchMessages("C:\\t").first().map { it.body })
    }

    @Test
    fun deleteSkipsLockedRowsAndNewRowsInheritTheLock() = runBlocking<Unit> {
        val old = repo.insert(sms("+905551", "kilitli", 1))
        repo.setConversationLocked("+905551", true)
        val later = repo.insert(sms("+905551", "sonra geldi", 2))
        // A message arriving later in a locked conversation is locked too.
        assertTrue(repo.getMessageById(later)!!.isLocked)
        repo.deleteConversation("+905551")
        repo.deleteMessages(listOf(old, later))
        repo.deleteByCategory("NORMAL")
        // The conversation, selection and category deletes all skipped the locked rows, so nothing
        // reached the trash.
        assertTrue(repo.getTrashedMessages().first().isEmpty())

        repo.setConversationLocked("+905551", false)
        // Once unlocked, a single delete moves the row into trash rather than out of the database.
        repo.deleteMessage(old)
        assertEquals(listOf(old), repo.getTrashedMessages().first().map { it.id })
        assertEquals(listOf(later), repo.getConversationList().first().map { it.id })
        repo.restoreFromTrash(old)
        assertTrue(repo.getTrashedMessages().first().isEmpty())
        // Restoring brings both messages back into the thread.
        assertEquals(2, repo.getMessagesForAddress("+905551").first().size)
    }

    @Test
    fun trashPurgesAfterRetentionEmptiesAndCountsAutoTrashed() = runBlocking<Unit> {
        val day = 24L * 60 * 60 * 1000
        val now = System.currentTimeMillis()
        val expired = repo.insert(sms("+905551", "eski spam", 1, category = "SPAM"))
        val recent = repo.insert(sms("+905552", "yeni spam", 2, category = "SPAM"))
        val byUser = repo.insert(sms("+905553", "elle silindi", 3))
        // Two messages are auto-trashed with backdated times, 31 and 29 days ago.
        db.smsDao().autoTrashMessage(expired, now - 31 * day)
        db.smsDao().autoTrashMessage(recent, now - 29 * day)
        repo.deleteMessage(byUser)
        // Only auto-trashed rows after the 30-day cutoff count, grouped by category. That is the
        // 29-day row, not the 31-day row or the user's own delete.
        assertEquals(listOf(CategoryCount("SPAM", 1)), repo.countAutoTrashedSince(now - 30 * day))

        // With 30 days of retention the 31-day row is removed for good, while the 29-day row and
        // the fresh user delete remain.
        repo.purgeExpiredTrash(30)
        assertNull(repo.getMessageById(expired))
        assertEquals(setOf(recent, byUser), repo.getTrashedMessages().first().map { it.id }.toSet())

        // Without a context the result is null, and the local trash is still emptied.
        assertNull(repo.emptyTrash())
        assertTrue(repo.getTrashedMessages().first().isEmpty())
        // Nothing is left: one row was purged and the other two were emptied.
        assertFalse(repo.hasAnyMessages())
    }

    @Test
    fun emptyTrashWithoutSmsRoleReportsEverySmsAndMmsNotFoundAndStillEmpties() = runBlocking<Unit> {
        val text = repo.insert(sms("+905551", "silinecek", 1))
        // The second row gets MMS info, which makes it an MMS message.
        val mms = repo.insert(sms("+905551", "", 2))
        db.mmsDao().upsertInfo(MmsInfo(mms, "tx1", null, "DONE", null, 0, 2))
        repo.deleteMessages(listOf(text, mms))

        // The test app is not the default SMS app, so neither row is found in the system store.
        // The local trash empties anyway.
        val result = repo.emptyTrash(app)
        assertEquals(SystemSmsWriter.SystemDeleteResult(deleted = 0, notFound = 2, notDefaultApp = true), result)
        assertTrue(repo.getTrashedMessages().first().isEmpty())
    }

    @Test
    fun customCategoryKeywordsReclassifyOnlyNormalMessagesAndDeleteResetsThem() = runBlocking<Unit> {
        repo.insert(sms("+905551", "KREDİ fırsatı", 1))
        repo.insert(sms("+905552", "kredi kampanyasi", 2, category = "SPAM"))
        repo.insert(sms("+905553", "merhaba", 3))
        // Keywords that are all blank reclassify nothing.
        assertEquals(0, repo.applyKeywordsToExistingMessages(CustomCategory(name = "Bos", colorArgb = 0, keywords = " , ")))

        val draft = CustomCategory(name = "Kredi", colorArgb = 0, keywords = "taksit, kredi")
        // The stored id is copied in so that category.key names the saved category.
        val category = draft.copy(id = repo.addCustomCategory(draft))
        // Only the NORMAL row changes: KREDİ matches kredi despite the dotted capital, while the
        // SPAM row is left alone.
        assertEquals(1, repo.applyKeywordsToExistingMessages(category))
        suspend fun byAddress() = repo.getActiveMessages().first().associate { it.address to it.category }
        assertEquals(mapOf("+905551" to category.key, "+905552" to "SPAM", "+905553" to "NORMAL"), byAddress())

        repo.setCategoryOverride("+905553", category.key)
        // Deleting the category sets its messages back to NORMAL and drops the overrides that
        // pointed at it.
        repo.deleteCustomCategory(category)
        assertEquals("NORMAL", byAddress()["+905551"])
        assertTrue(repo.getCategoryOverridesOnce().isEmpty())
        assertTrue(repo.getCustomCategoriesOnce().isEmpty())
    }

    @Test
    fun categoryOverridesFollowTheLastChoiceAndNormalClearsThem() = runBlocking<Unit> {
        val a = repo.insert(sms("+905551", "a", 1))
        val b = repo.insert(sms("+905552", "b", 2))
        // alsoRememberForSenders also stores an override for each message's sender.
        repo.setCategoryForMessages(listOf(a, b), "SCAMMER", alsoRememberForSenders = true)
        assertEquals(setOf("+905551", "+905552"), repo.getCategoryOverridesOnce().map { it.address }.toSet())
        assertEquals(listOf("SCAMMER", "SCAMMER"), repo.getActiveMessages().first().map { it.category })

        repo.markConversationCategory("+905551", "PROMO")
        // Marking a conversation updates its messages and replaces the sender's override.
        assertEquals("PROMO", repo.getMessageById(a)!!.category)
        repo.setCategoryOverride("+905552", "NORMAL")
        // Setting NORMAL removes the sender's override instead of storing one.
        assertEquals(listOf("+905551" to "PROMO"), repo.getCategoryOverridesOnce().map { it.address to it.category })
    }

    @Test
    fun blacklistStoresSendersNormalizedWordsTrimmedAndSkipsBlanks() = runBlocking<Unit> {
        // Sender entries are stored normalized, content words are trimmed, and blank words are
        // skipped.
        repo.addBlacklistEntry(BlacklistEntry.Type.SENDER, "0555 111 22 33")
        repo.addBlacklistEntry(BlacklistEntry.Type.CONTENT, "  bahis ")
        repo.addBlacklistEntry(BlacklistEntry.Type.CONTENT, "   ")
        assertEquals(listOf("+905551112233"), repo.getBlacklistByType(BlacklistEntry.Type.SENDER).first().map { it.value })
        val word = repo.getBlacklistByType(BlacklistEntry.Type.CONTENT).first().single()
        assertEquals("bahis", word.value)
        repo.removeBlacklistEntry(word)
        // The type is stored by its enum name.
        assertEquals(listOf(BlacklistEntry.Type.SENDER.name), repo.getAllBlacklistEntriesOnce().map { it.type })
    }

    @Test
    fun mmsInfoAndPartsJoinTheirMessageAndOrphansGo() = runBlocking<Unit> {
        val mms = db.mmsDao()
        val id = repo.insert(sms("+905551", "", 1))
        mms.upsertInfo(MmsInfo(id, "out_1", null, "SENDING", 100, 1, 1))
        // The second upsert for the same message replaces the first, which leaves the info marked
        // failed.
        mms.upsertInfo(MmsInfo(id, "out_1", null, MmsInfo.failed(8), 100, 1, 2))
        // The parts are inserted out of sequence and come back ordered by seq.
        mms.insertParts(listOf(MmsPart(messageId = id, seq = 1, contentType = "image/jpeg", fileName = "a.jpg", text = null),
            MmsPart(messageId = id, seq = 0, contentType = "text/plain", fileName = null, text = "selam")))
        assertEquals(listOf("text/plain", "image/jpeg"), mms.partsForAddress("+905551").first().map { it.contentType })
        assertEquals(listOf(id), mms.infosForAddress("+905551").first().map { it.messageId })
        // The failed outgoing info is found and reported by its transaction id.
        assertEquals(listOf("out_1"), mms.failedOutgoingNoData().map { it.transactionId })
        assertEquals(id, mms.findByTransaction("out_1")!!.messageId)
        // Only parts that have a file name appear.
        assertEquals(listOf("a.jpg"), mms.allFileNames())

        repo.deleteMessage(id)
        repo.emptyTrash()
        // emptyTrash removed the message, so these sweeps find its info and parts orphaned and
        // drop them.
        mms.deleteOrphanInfos()
        mms.deleteOrphanParts()
        assertTrue(mms.allInfos().isEmpty() && mms.allParts().isEmpty())
    }
}
