/*
 * Exercises backup export and restore on Robolectric, calling BackupManager directly and through
 * SmsViewModel. The repository, the MMS dao and two shared preference files are the state each
 * test fills, exports, wipes and then checks again. Restored rows get new ids, so snapshots are
 * compared with ids cleared and sorted by timestamp. Every test starts from the database emptied
 * by the @Before hook. Backups go to a subfolder that BackupManager resolves under a directory
 * created in filesDir.
 */
package com.calbenex.app.backup

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.R
import com.calbenex.app.data.BackupManager
import com.calbenex.app.data.BlacklistEntry
import com.calbenex.app.data.CustomCategory
import com.calbenex.app.data.ImportSummary
import com.calbenex.app.data.MmsInfo
import com.calbenex.app.data.MmsPart
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.str
import com.calbenex.app.mms.MmsStorage
import com.calbenex.app.viewmodel.SmsViewModel
import com.calbenex.app.viewmodel.emptyDatabase
import com.calbenex.app.viewmodel.incoming
import com.calbenex.app.waitUntil
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Backup export and restore (BackupManager) on Robolectric's database, and as the view model calls it. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val app = ApplicationProvider.getApplicationContext<CalbeNexApplication>()
    /**
     * Getters rather than stored values, so each use reads the application's repository, database
     * and preferences at that moment.
     */
    private val repo get() = app.repository
    private val mmsDao get() = app.database.mmsDao()
    private val prefs get() = app.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)

    @Before
    fun empty() = app.emptyDatabase()

    /**
     * Makes the directory under filesDir and passes it as a file Uri. It returns the subfolder
     * BackupManager resolves or creates beneath it, and the tests use that subfolder as the backup
     * folder.
     */
    private fun folder(name: String) = BackupManager.resolveOrCreateSubfolder(app, Uri.fromFile(File(app.filesDir, name).apply { mkdirs() }))

    // Everything a backup carries except the row id, which a restore assigns anew.
    private fun SmsMessageEntity.state() = copy(id = 0)

    @Test
    fun exportThenImportIntoAnEmptyDatabaseGivesEverythingBackAndOnlyOnce() = runBlocking<Unit> {
        // The returned row id names the media file and links the parts and info below, so this is
        // the message that must come back as an MMS.
        val mmsId = repo.insert(incoming("+905551112233", "resim", 1000).copy(isRead = false))
        // The archived, locked, deleted and auto-trashed flags set on these rows are part of
        // state(), so the restore must bring each one back exactly.
        repo.insert(incoming("AKBANK", "kod 1234", 2000, category = "OTP_2FA").copy(isArchived = true, isLocked = true))
        repo.insert(incoming("SPAM", "kazandin", 3000, category = "USER_MARKED_SPAM").copy(isDeleted = true, deletedAt = 3000, autoTrashed = true))
        val cat = CustomCategory(name = "Kredi", colorArgb = 0x112233, keywords = "kredi,taksit")
        // The key built from the new category's id is what the message category and the override
        // below refer to.
        val catKey = CustomCategory.keyFor(repo.addCustomCategory(cat))
        repo.insert(incoming("BANKA", "kredi firsati", 4000, category = catKey))
        repo.addBlacklistEntry(BlacklistEntry.Type.CONTENT, "bahis")
        repo.addBlacklistEntry(BlacklistEntry.Type.SENDER, "KUMAR")
        repo.setCategoryOverride("BANKA", catKey)
        // The media file carries the old row id in its name. After the restore, its name is read
        // from the restored part instead, because the id changes.
        File(MmsStorage.mediaDir(app), "${mmsId}_0.jpg").writeBytes(byteArrayOf(1, 2, 3))
        mmsDao.insertParts(listOf(MmsPart(0, mmsId, 0, "image/jpeg", "${mmsId}_0.jpg", null), MmsPart(0, mmsId, 1, "text/plain", null, "alt yazi")))
        mmsDao.upsertInfo(MmsInfo(mmsId, "tx_1", null, "DONE", 3, -1, 1000))
        // Two settings are stored with their proper types, along with a key the restore must not
        // bring back and a String under daily_summary_minutes. Only the first two are expected
        // after the restore.
        prefs.edit().putBoolean("daily_summary_enabled", true).putInt("send_delay_seconds", 7)
            .putString("not_restorable", "x").putString("daily_summary_minutes", "wrong type").commit()
        // Pinned addresses live in their own preferences file, which the restore is also expected
        // to refill.
        app.getSharedPreferences("calbenex_pinned", Context.MODE_PRIVATE).edit().putStringSet("addresses", setOf("AKBANK")).commit()

        val before = repo.getAllMessagesForBackup().map { it.state() }.sortedBy { it.timestamp }
        val folder = folder("yedek")
        // Four are counted because the trashed message is exported too.
        val (count, name) = BackupManager.exportToFolder(app, folder, repo).getOrThrow()
        assertEquals(4, count)
        // single() also proves that exactly one file was written to the folder.
        val file = BackupManager.listBackupFiles(app, folder).single()
        assertEquals(name, file.name)
        assertTrue(name.startsWith(BackupManager.FULL_PREFIX) && name.endsWith(".json") && !file.isSelective)

        // An empty database and settings, and no media files left.
        app.emptyDatabase()
        // The media files are removed so the picture can only return from the backup itself.
        MmsStorage.mediaDir(app).listFiles()!!.forEach { it.delete() }
        prefs.edit().clear().commit()
        app.getSharedPreferences("calbenex_pinned", Context.MODE_PRIVATE).edit().clear().commit()

        val summary = BackupManager.importFromUri(app, file.uri, repo).getOrThrow()
        // The summary is compared as a whole. The repeat import below yields all zeros and false,
        // so the non-zero fields here count what this first restore changed.
        assertEquals(ImportSummary(3, 0, 1, 0, true, 0, false, 1), summary)
        val after = repo.getAllMessagesForBackup()
        assertEquals(before, after.map { it.state() }.sortedBy { it.timestamp })
        // Ids are zeroed because the restored category gets a new one.
        assertEquals(listOf(cat.copy(id = 0)), repo.getCustomCategoriesOnce().map { it.copy(id = 0) })
        assertEquals(listOf("BANKA" to catKey), repo.getCategoryOverridesOnce().map { it.address to it.category })
        assertEquals(setOf("CONTENT" to "bahis", "SENDER" to "KUMAR"), repo.getAllBlacklistEntriesOnce().map { it.type to it.value }.toSet())
        // The MMS is found by its address because its row id changed during the restore.
        val newMmsId = after.single { it.address == "+905551112233" }.id
        val parts = mmsDao.partsFor(newMmsId).sortedBy { it.seq }
        assertEquals(listOf("image/jpeg" to null, "text/plain" to "alt yazi"), parts.map { it.contentType to it.text })
        // The restored part names its own media file, which must hold the same three bytes.
        assertTrue(File(MmsStorage.mediaDir(app), parts[0].fileName!!).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        assertEquals("tx_1" to "DONE", mmsDao.getInfo(newMmsId)!!.let { it.transactionId to it.status })
        // The expected values are true and 7 for the two restored settings, then false for the
        // unknown key and false for the wrong-typed key.
        assertEquals(listOf(true, 7, false, false), listOf(prefs.getBoolean("daily_summary_enabled", false),
            prefs.getInt("send_delay_seconds", 0), prefs.contains("not_restorable"), prefs.contains("daily_summary_minutes")))
        assertEquals(setOf("AKBANK"), app.getSharedPreferences("calbenex_pinned", Context.MODE_PRIVATE).getStringSet("addresses", null))

        // Again: nothing new. Then a trashed message comes back and a changed state is put back.
        assertEquals(ImportSummary(0, 0, 0, 0, false, 0, false, 0), BackupManager.importFromUri(app, file.uri, repo).getOrThrow())
        repo.deleteConversation("BANKA")
        repo.setConversationArchived("AKBANK", false)
        // The trashed conversation and the unarchived one each count once, in the summary's second
        // and fourth fields. The check below then finds every message equal to the first snapshot
        // again.
        assertEquals(ImportSummary(0, 1, 0, 1, false, 0, false, 0), BackupManager.importFromUri(app, file.uri, repo).getOrThrow())
        assertEquals(before, repo.getAllMessagesForBackup().map { it.state() }.sortedBy { it.timestamp })
    }

    @Test
    fun viewModelBacksUpSelectedAndAllRefusesADamagedFileAndDeletes() = runBlocking<Unit> {
        repo.insert(incoming("+905552220001", "bir", 1))
        repo.insert(incoming("+905552220002", "iki", 2))
        repo.insert(incoming("+905552220003", "uc", 3))
        // The view model is created after seeding so it sees all three messages.
        val vm = SmsViewModel(app)
        val picked = File(app.filesDir, "secilen").apply { mkdirs() }
        vm.setBackupFolder(Uri.fromFile(picked))
        // setBackupFolder works asynchronously, so the test polls until the state holds a Uri.
        waitUntil("folder set") { vm.backupFolderUri.value != null }
        // The view model keeps the subfolder created under the picked directory, not the directory
        // itself.
        assertEquals(File(picked, "CalbeNex Yedek").path, vm.backupFolderUri.value!!.path)

        vm.exportBackupToFolder()
        // Waits for both the file list and the result text, because each is published on its own.
        waitUntil("backed up") { vm.backupFiles.value.size == 1 && vm.backupResult.value != null }
        val full = vm.backupFiles.value.single()
        // 3 is the number of messages in the full backup.
        assertEquals(str(R.string.backup_done, 3, full.name), vm.backupResult.value)

        val selected = repo.getAllMessagesForBackup().filter { it.body != "uc" }
        vm.selectMessages(selected.map { it.id })
        // The result is cleared so the wait below only passes on the new message.
        vm.clearBackupResult()
        vm.exportSelectedMessagesToFolder(selected)
        waitUntil("selected backed up") { vm.backupFiles.value.size == 2 && vm.backupResult.value != null }
        val part = vm.backupFiles.value.single { it.isSelective }
        assertTrue(part.name.startsWith(BackupManager.SELECTIVE_PREFIX))
        assertEquals(str(R.string.backup_selected_done, 2, part.name), vm.backupResult.value)
        // A selective export also empties the selection.
        assertTrue(vm.selectedMessageIds.value.isEmpty())

        // The selective file holds just those two: into an empty database they come back alone.
        app.emptyDatabase()
        vm.clearBackupResult()
        vm.restoreBackupFile(part.uri)
        waitUntil("selected restored") { vm.backupResult.value != null }
        assertEquals(str(R.string.restore_added, 2), vm.backupResult.value)
        assertEquals(setOf("bir", "iki"), repo.getAllMessagesForBackup().map { it.body }.toSet())

        // The full backup with its last 40 characters cut off is no longer complete JSON.
        val damaged = File(picked, "CalbeNex Yedek/bozuk.json").apply { writeText(File(full.uri.path!!).readText().dropLast(40)) }
        vm.clearBackupResult()
        vm.restoreBackupFile(Uri.fromFile(damaged))
        waitUntil("damaged refused") { vm.backupResult.value != null }
        assertEquals(str(R.string.restore_failed), vm.backupResult.value)
        // The refused restore leaves the two restored messages untouched.
        assertEquals(2, repo.getAllMessagesForBackup().size)
        File(picked, "baska.json").writeText("{\"format\":\"baska\",\"messages\":[]}")
        // Well-formed JSON with another format value is refused as well.
        assertTrue(BackupManager.importFromUri(app, Uri.fromFile(File(picked, "baska.json")), repo).isFailure)

        vm.deleteBackupFile(full.uri)
        // Deleting updates the listed files and removes the file on disk.
        waitUntil("deleted") { vm.backupFiles.value.none { it.uri == full.uri } }
        assertFalse(File(full.uri.path!!).exists())
    }
}
