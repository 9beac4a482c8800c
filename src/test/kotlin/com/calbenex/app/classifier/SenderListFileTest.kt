/*
 * Imports a sender-list XML file through a content Uri, stores it in app storage and feeds it into
 * KnownSenderRegistry. It also checks how the malicious-link list matches hashes. Texts is
 * initialised before each test, and the shared known-sender registry is reset after each one.
 */
package com.calbenex.app.classifier

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.calbenex.app.i18n.Texts
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SenderListFileTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun init() = Texts.init(context)

    @After
    fun reset() = KnownSenderRegistry.resetToBuiltIn()

    /**
     * Writes the text to a fresh temp file and returns its file Uri, which is the form
     * importFromUri reads.
     */
    private fun file(text: String): Uri =
        Uri.fromFile(File.createTempFile("list", ".xml").apply { writeText(text) })

    @Test
    fun importedListIsStoredAndFeedsKnownSenders() {
        // The root element must be calbenex_registry. Its updated attribute is returned as given,
        // and the blank sender is dropped.
        val xml = """<calbenex_registry updated="2026-01-01">
            <banks><sender>YENIBANKA</sender><sender> </sender></banks>
            <hospitals><sender>SEHIR HASTANESI</sender></hospitals>
            </calbenex_registry>"""
        val result = SenderListFile.importFromUri(context, file(xml)).getOrThrow()
        // One bank and one hospital remain once the blank entry is dropped, so the total is 2.
        assertEquals(2, result.totalCount)
        assertEquals("2026-01-01", result.updated)
        // loadImported reads back the stored copy, not the temp file.
        val loaded = SenderListFile.loadImported(context)!!
        assertEquals(listOf("YENIBANKA"), loaded.banks)
        KnownSenderRegistry.applyImported(loaded)
        assertEquals(KnownSenderRegistry.SenderTrust.HOSPITAL, KnownSenderRegistry.lookup("Sehir Hastanesi"))
        // The import time is stored too, and clearImported makes loadImported return null again.
        assertTrue(SenderListFile.importedAtMs(context)!! > 0)
        SenderListFile.clearImported(context)
        assertNull(SenderListFile.loadImported(context))
    }

    @Test
    fun filesThatAreNoListAreRefusedAndNothingIsStored() {
        // Three files are refused: one with the wrong root element, one list with no senders, and
        // one file a byte past 512 KiB.
        for (bad in listOf(
            "<other><banks><sender>X</sender></banks></other>",
            "<calbenex_registry><banks></banks></calbenex_registry>",
            "x".repeat(512 * 1024 + 1),
        )) {
            val r = SenderListFile.importFromUri(context, file(bad))
            // The first 40 characters of the file name the failing case in the assertion message.
            assertTrue(bad.take(40), r.isFailure)
            assertTrue(r.exceptionOrNull()!!.message!!.isNotBlank())
        }
        // A refused import leaves no stored list behind.
        assertNull(SenderListFile.loadImported(context))
    }

    @Test
    fun installedListMatchesFullUrlsWithQueryAndFragmentStripped() {
        // Entries are 64-bit FNV-1a hashes of a scheme-less, lower-case host and path.
        val hash = MaliciousLinkList.fnv1a64("kotu.example/giris")
        MaliciousLinkList.install(MaliciousLinkList.Parsed("2026-01-01",
            listOf(MaliciousLinkList.Section(MaliciousLinkList.Source.USOM, true, "x", longArrayOf(hash)))))
        // Matching lower-cases the host and drops the scheme, query and fragment. It still hits
        // when the path extends a listed path by one segment.
        assertEquals(MaliciousLinkList.Source.USOM, MaliciousLinkList.match("https://KOTU.example/giris/adim?x=1#y"))
        assertNull(MaliciousLinkList.match("https://iyi.example/giris"))
        // The list reason appears while this global flag is on, so the flag is switched off again
        // afterwards for the other tests.
        LinkSafetyChecker.listCheckEnabled = true
        assertTrue(LinkSafetyChecker.analyze("kotu.example/giris").reasons.contains(LinkSafetyChecker.listReason(MaliciousLinkList.Source.USOM)))
        LinkSafetyChecker.listCheckEnabled = false
        MaliciousLinkList.clear()
        assertNull(MaliciousLinkList.match("https://kotu.example/giris"))
    }
}
