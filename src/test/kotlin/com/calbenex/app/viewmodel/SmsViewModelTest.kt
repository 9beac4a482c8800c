/*
 * Runs SmsViewModel against the application's repository on Robolectric's database and checks that
 * its state flows, callbacks and the two spam and category registries follow each action. Every
 * test starts from an emptied database and a new view model. Flows that run only while collected
 * are made hot with hot() before any rows are inserted. Writes land on background coroutines, so
 * results are awaited with waitUntil rather than read at once. Two fake content providers, under
 * the authorities "medya" and "sms", serve attachments and the device's SMS history to the MMS and
 * import paths.
 */
package com.calbenex.app.viewmodel

import com.calbenex.app.waitUntil
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.R
import com.calbenex.app.classifier.CustomCategoryRegistry
import com.calbenex.app.classifier.SenderCategoryOverrideRegistry
import com.calbenex.app.data.CustomCategory
import com.calbenex.app.data.ManualSpamRegistry
import com.calbenex.app.data.PhoneContact
import com.calbenex.app.i18n.str
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.runBlocking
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

/** SmsViewModel as the screens use it, on Robolectric's database. */
@RunWith(RobolectricTestRunner::class)
class SmsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<CalbeNexApplication>()
    /**
     * A getter, so each use reads app.repository again instead of keeping the instance seen at
     * construction.
     */
    private val repo get() = app.repository
    private lateinit var vm: SmsViewModel

    @Before
    fun start() {
        // Cleared before the view model is built, so none of its flows starts from rows left by an
        // earlier test.
        app.emptyDatabase()
        vm = SmsViewModel(app)
    }

    /**
     * Reads every stored row through the backup query, trashed ones included, as the import test
     * needs, and matches the address exactly, so lookups must use the stored +90 form (for example
     * "+905551110001" for a contact typed as "05551110001").
     */
    private fun rows(address: String) = runBlocking { repo.getAllMessagesForBackup() }.filter { it.address == address }

    @Test
    fun conversationListAndUnreadCountsFollowArrivingMessagesAndOpening() = runBlocking<Unit> {
        // All four flows are collecting before the inserts, so their values track each write.
        vm.conversationList.hot(vm); vm.unreadCounts.hot(vm); vm.totalUnread.hot(vm); vm.messages.hot(vm)
        repo.insert(incoming("+905550000101", "eski", 1000))
        // Worked case: 101 has one unread ("yeni") and 102 has two, so the total is 3. The list
        // keeps the newest row per address, ordered newest first: "yeni" at 3000 before "naber" at
        // 2500.
        repo.insert(incoming("+905550000101", "yeni", 3000, read = false))
        repo.insert(incoming("+905550000102", "selam", 2000, read = false))
        repo.insert(incoming("+905550000102", "naber", 2500, read = false))
        waitUntil("newest row per conversation and unread counts") {
            vm.totalUnread.value == 3 && vm.unreadCounts.value == mapOf("+905550000101" to 1, "+905550000102" to 2) &&
                vm.conversationList.value?.map { it.body } == listOf("yeni", "naber")
        }

        // Opening marks that conversation read, so the total drops from 3 to 1, and messages fills
        // with both of its rows.
        vm.openConversation("+905550000102")
        waitUntil("opened conversation read") { vm.totalUnread.value == 1 && vm.messages.value.size == 2 }
        assertEquals(setOf("selam", "naber"), vm.messages.value.map { it.body }.toSet())
        vm.closeConversation()
        // After closing, messages is empty, and marking as unread gives the conversation a count
        // of 1, not its earlier 2.
        vm.markConversationAsUnread("+905550000102")
        waitUntil("marked unread") { vm.unreadCounts.value["+905550000102"] == 1 && vm.messages.value.isEmpty() }
        vm.markAllRead()
        // Addresses with nothing unread drop out of the map instead of staying with a count of 0.
        waitUntil("all read") { vm.unreadCounts.value.isEmpty() }
    }

    @Test
    fun archiveAndUnarchiveMoveTheConversationBetweenLists() = runBlocking<Unit> {
        vm.conversationList.hot(vm); vm.archivedConversationList.hot(vm)
        repo.insert(incoming("+905550000201", "a", 1))
        repo.insert(incoming("+905550000202", "b", 2))
        // Archiving moves the address out of conversationList and into archivedConversationList,
        // and unarchiving below returns it, so the main list holds both again.
        vm.archiveConversations(setOf("+905550000201"))
        waitUntil("archived") {
            vm.archivedConversationList.value?.map { it.address } == listOf("+905550000201") &&
                vm.conversationList.value?.map { it.address } == listOf("+905550000202")
        }
        vm.unarchiveConversations(setOf("+905550000201"))
        waitUntil("unarchived") { vm.archivedConversationList.value!!.isEmpty() && vm.conversationList.value!!.size == 2 }
    }

    @Test
    fun markingSpamMovesTheConversationAndRemembersTheSenderUntilUnmarked() = runBlocking<Unit> {
        val a = "+905550000301"
        repo.insert(incoming(a, "x", 1)); repo.insert(incoming(a, "y", 2))
        // The sender is registered at once, which is why the check below needs no wait, while the
        // rows' category change is awaited.
        vm.markConversationAsSpam(a)
        assertTrue(ManualSpamRegistry.isMarkedSpam(app, a))
        waitUntil("marked spam") { rows(a).all { it.category == "USER_MARKED_SPAM" } }
        // A bank chat selected with it was never marked and keeps its category.
        val bank = "GARANTI"
        repo.insert(incoming(bank, "Dogrulama kodu 123456", 3, category = "BANK"))
        // Unmarking a set that includes a never-marked address touches only the marked one: its
        // rows go back to "NORMAL" and the bank row keeps "BANK".
        vm.unmarkConversationsAsSpam(setOf(bank, a))
        waitUntil("unmarked") { rows(a).all { it.category == "NORMAL" } }
        assertEquals(listOf("BANK"), rows(bank).map { it.category })
        assertFalse(ManualSpamRegistry.isMarkedSpam(app, a))

        // Choosing another category for a marked sender also lifts the manual spam mark.
        vm.markConversationAsSpam(a)
        // Like the registration, this lifts the mark synchronously, since the check follows with
        // no wait.
        vm.setConversationCategory(a, "BANK")
        assertFalse(ManualSpamRegistry.isMarkedSpam(app, a))
    }

    @Test
    fun deleteGoesToTrashSparingLockedConversationsAndRestoreBringsItBack() = runBlocking<Unit> {
        vm.conversationList.hot(vm); vm.trashedMessages.hot(vm)
        repo.insert(incoming("+905550000401", "kilitli", 1))
        repo.insert(incoming("+905550000402", "silinecek", 2))
        vm.lockConversations(setOf("+905550000401"))
        // Waits for the lock to be stored, so the delete below runs against a locked conversation.
        waitUntil("locked") { rows("+905550000401").all { it.isLocked } }
        // The locked address is skipped: only "silinecek" reaches the trash, and the main list
        // keeps the locked one.
        vm.deleteConversations(setOf("+905550000401", "+905550000402"))
        waitUntil("trashed, the locked one kept") {
            vm.trashedMessages.value?.map { it.body } == listOf("silinecek") && vm.conversationList.value?.map { it.address } == listOf("+905550000401")
        }

        // Restoring takes row ids, here those of everything now in the trash.
        vm.restoreFromTrash(vm.trashedMessages.value!!.map { it.id })
        waitUntil("restored") { vm.trashedMessages.value!!.isEmpty() && vm.conversationList.value!!.size == 2 }

        vm.unlockConversations(setOf("+905550000401"))
        waitUntil("unlocked") { rows("+905550000401").none { it.isLocked } }
        // Once unlocked, the single-address delete trashes it, and the trash holds only "kilitli"
        // because "silinecek" was restored.
        vm.deleteConversation("+905550000401")
        waitUntil("unlocked one trashed") { vm.trashedMessages.value!!.map { it.body } == listOf("kilitli") }
    }

    @Test
    fun categoryForExistingMessagesOnlyOrAlsoForFutureOnes() = runBlocking<Unit> {
        repo.insert(incoming("+905550000501", "a", 1))
        repo.insert(incoming("+905550000502", "b", 2))
        // The OnlyExisting form changes the stored rows but registers no sender override.
        // setConversationCategory changes the rows and also records an override, both in the
        // in-memory registry and in the repository's override table.
        vm.setConversationCategoryOnlyExisting("+905550000501", "SPAM_SHOPPING")
        vm.setConversationCategory("+905550000502", "BANK")
        waitUntil("categories set") {
            rows("+905550000501").single().category == "SPAM_SHOPPING" && SenderCategoryOverrideRegistry.lookup("+905550000502") == "BANK"
        }
        assertEquals("BANK", rows("+905550000502").single().category)
        assertNull(SenderCategoryOverrideRegistry.lookup("+905550000501"))
        assertEquals(listOf("+905550000502" to "BANK"), repo.getCategoryOverridesOnce().map { it.address to it.category })
    }

    @Test
    fun customCategorySavedAppliedToExistingMessagesAndUpdated() = runBlocking<Unit> {
        repo.insert(incoming("+905550000601", "Yeni kredikarti firsati", 1))
        repo.insert(incoming("+905550000602", "KREDIKARTI borcunuz", 2))
        repo.insert(incoming("+905550000603", "baska bir sey", 3))
        // Starts at -1 so the wait can tell that the callback has run, even when it reports 0.
        var moved = -1
        // The keyword matches regardless of case: "KREDIKARTI borcunuz" moves too, so the callback
        // reports 2, and the third row stays "NORMAL".
        vm.saveCustomCategory(CustomCategory(name = "Kartlar", colorArgb = 7, keywords = "kredikarti"), applyToExisting = true) { moved = it }
        waitUntil("saved") { moved >= 0 }
        assertEquals(2, moved)
        val saved = repo.getCustomCategoriesOnce().single()
        assertEquals(listOf(saved.key, saved.key, "NORMAL"), (1..3).map { rows("+90555000060$it").single().category })
        // The registry also matches the keyword in new text, so later messages get the saved key.
        assertEquals(saved.key, CustomCategoryRegistry.matchKeywords("bir kredikarti daha")?.first?.key)

        moved = -1
        // The copy keeps the saved identity, so this updates the one category instead of adding a
        // second. With applyToExisting false, the callback reports 0 moved.
        vm.saveCustomCategory(saved.copy(name = "Kart"), applyToExisting = false) { moved = it }
        waitUntil("updated") { moved >= 0 }
        assertEquals(0, moved)
        assertEquals(listOf("Kart"), repo.getCustomCategoriesOnce().map { it.name })
    }

    /** Robolectric's SmsManager has no SMS service behind it, so every send here fails at splitting the text. */
    @Test
    fun bulkSendRecordsTheFailureAndStopsOnCancelBetweenSends() {
        val contacts = listOf(
            PhoneContact(1, "Ali", "05551110001"), PhoneContact(2, "Veli", "05551110002"), PhoneContact(3, "Ayse", "05551110003")
        )
        vm.sendBulkSms("toplanti 5te", contacts, emptyList())
        // Cancelled during the pause after the first send.
        waitUntil("first send failed") { (vm.bulkSendState.value as? BulkSendState.InProgress)?.failed == 1 }
        // Cancelled once the first failure is recorded.
        vm.cancelBulkSend()
        waitUntil("bulk done") { vm.bulkSendState.value is BulkSendState.Done }
        val reason = str(R.string.send_err_split)
        // The done state carries the one failure, labelled with the contact's name and number, and
        // the cancelled flag.
        assertEquals(BulkSendState.Done(0, 1, 3, listOf("Ali (05551110001): $reason"), cancelled = true), vm.bulkSendState.value)
        val stored = rows("+905551110001").single()
        // A failed send is still stored, as an outgoing, read row whose matchedRule holds the
        // reason. The two later contacts get no rows.
        assertEquals("send_failed:$reason", stored.matchedRule)
        assertTrue(!stored.isIncoming && stored.isRead)
        assertTrue(rows("+905551110002").isEmpty() && rows("+905551110003").isEmpty())
        // Resetting returns the state to Idle.
        vm.resetBulkSendState()
        assertEquals(BulkSendState.Idle, vm.bulkSendState.value)
    }

    @Test
    fun scheduledMessageCreatedAndCancelled() {
        vm.scheduledMessages.hot(vm)
        // Creates a stored scheduled message and a unique work item named "scheduled_sms_" plus
        // its id. That work is ENQUEUED until cancelling removes the message and leaves it
        // CANCELLED.
        vm.scheduleMessage(listOf("05552220001"), "iyi ki dogdun", 3_600_000, repeatYearly = false)
        waitUntil("scheduled") { vm.scheduledMessages.value.size == 1 }
        val sms = vm.scheduledMessages.value.single()
        val work = WorkManager.getInstance(app)
        waitUntil("work queued") { work.getWorkInfosForUniqueWork("scheduled_sms_${sms.id}").get().isNotEmpty() }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.getWorkInfosForUniqueWork("scheduled_sms_${sms.id}").get().map { it.state })
        vm.cancelScheduledMessage(sms)
        waitUntil("cancelled") { vm.scheduledMessages.value.isEmpty() }
        assertEquals(listOf(WorkInfo.State.CANCELLED), work.getWorkInfosForUniqueWork("scheduled_sms_${sms.id}").get().map { it.state })
    }

    /** Attachments as a gallery or file provider serves them. */
    class FakeMediaProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * The type follows the extension alone: ".mp4" is video, anything else is a JPEG image.
         */
        override fun getType(uri: Uri) = if (uri.path!!.endsWith(".mp4")) "video/mp4" else "image/jpeg"
        override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
            if (uri.path!!.contains("bad")) throw FileNotFoundException(uri.toString())
            // The file holds 16 bytes, but the descriptor declares a length of 4 MiB, so a size
            // check reads 4 MiB. That is the "4.0" in the video-too-big message.
            val file = File.createTempFile("media", ".bin").apply { writeBytes(ByteArray(16)) }
            return AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, 4L * 1024 * 1024)
        }
        /**
         * Always fails, so content is served only through openAssetFile, and any path containing
         * "bad" fails there too.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = throw FileNotFoundException(uri.toString())
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun mmsProblemsAreReportedForSenderNetworkAndAttachments() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, "medya")
        fun uri(name: String) = Uri.parse("content://medya/$name")
        // An alphanumeric sender and a two-digit number are both reported as senders that cannot
        // be replied to.
        assertEquals(str(R.string.mms_no_reply_sender), vm.mmsProblem("AKBANK", "x", emptyList()))
        assertEquals(str(R.string.mms_no_reply_sender), vm.mmsProblem("12", "x", emptyList()))
        assertEquals(str(R.string.mms_video_unreadable), vm.mmsProblem("05553330001", "x", listOf(uri("bad.mp4"))))
        assertEquals(str(R.string.mms_video_too_big, String.format("%.1f", 4.0)), vm.mmsProblem("05553330001", "x", listOf(uri("big.mp4"))))
        // Five images together with a 200,000-character text are reported as too many images,
        // while one readable image with a short text passes with null.
        assertEquals(str(R.string.mms_images_too_many), vm.mmsProblem("05553330001", "x".repeat(200_000), (1..5).map { uri("$it.jpg") }))
        assertNull(vm.mmsProblem("05553330001", "x", listOf(uri("1.jpg"))))

        // The mobile-data report appears only after the network-state permission is granted and
        // data is switched off.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setDataEnabled(false)
        assertEquals(str(R.string.mms_mobile_data_off), vm.mmsProblem("05553330001", "x", emptyList()))

        // An image that cannot be read stops the send before anything is stored.
        vm.sendResult.hot(vm)
        // The permission is withdrawn again, so the outcome of this send comes from the unreadable
        // image and not from the data switch set above.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        vm.sendMms("05553330001", "resim", listOf(uri("bad.jpg")))
        waitUntil("send result") { vm.sendResult.value != null }
        assertEquals(str(R.string.mms_image_unreadable), vm.sendResult.value)
        // The send stops before anything is stored for the address.
        assertTrue(rows("+905553330001").isEmpty())
    }

    /** The device's SMS store (content://sms), paged by the importer with "_id < ?" and LIMIT. */
    class FakeSmsProvider : ContentProvider() {
        // _id, address, body, date, type (1 = inbox)
        private val rows = listOf(
            arrayOf<Any?>(3L, "0555 444 00 01", "gelen mesaj", 3000L, 1),
            arrayOf<Any?>(2L, "05554440002", "  ", 2000L, 1),
            arrayOf<Any?>(1L, "05554440003", "giden mesaj", 1000L, 2),
        )
        override fun onCreate() = true
        /**
         * The selection text is ignored. Only the first argument is used, as an exclusive upper
         * bound on _id that stands in for the importer's "_id < ?" paging, and no argument means
         * every row. Rows are already in descending _id order, and the projection is mapped by
         * column name.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            val cursor = MatrixCursor(p)
            val below = a?.firstOrNull()?.toLong() ?: Long.MAX_VALUE
            rows.filter { (it[0] as Long) < below }.forEach { row ->
                cursor.addRow(p!!.map { row[listOf("_id", "address", "body", "date", "type").indexOf(it)] })
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun historyImportEndsInDoneThenAlreadyDone() {
        Robolectric.setupContentProvider(FakeSmsProvider::class.java, "sms")
        vm.importHistoryIfNeeded()
        waitUntil("no permission") { vm.importState.value is ImportState.Done }
        // Without READ_SMS, the import finishes with Done(0) and reads nothing.
        assertEquals(ImportState.Done(0), vm.importState.value)

        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS)
        ManualSpamRegistry.markAsSpam(app, "+905554440003")
        val second = SmsViewModel(app)
        second.importHistoryIfNeeded()
        waitUntil("imported") { second.importState.value is ImportState.Done }
        // Of three rows, the blank-bodied one is skipped, leaving 2. The spaced address "0555 444
        // 00 01" is stored as "+905554440001".
        assertEquals(ImportState.Done(2), second.importState.value)
        val incoming = rows("+905554440001").single()
        assertTrue(incoming.isIncoming && !incoming.isDeleted)
        val marked = rows("+905554440003").single()
        assertEquals("USER_MARKED_SPAM", marked.category)
        // The type-2 row is stored as outgoing, and because its sender was marked beforehand, it
        // arrives already categorised as spam and in the trash.
        assertTrue(!marked.isIncoming && marked.isDeleted)

        val third = SmsViewModel(app)
        third.importHistoryIfNeeded()
        waitUntil("already done") { third.importState.value == ImportState.AlreadyDone }
        // A later view model reports AlreadyDone and adds no rows, so the count stays at 2.
        assertEquals(2, runBlocking { repo.getAllMessagesForBackup() }.size)
    }
}
