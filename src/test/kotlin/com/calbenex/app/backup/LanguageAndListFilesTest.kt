/*
 * Checks imported translation files, the known-sender list import and the malicious link list
 * import, each through the entry point its caller uses. The class runs under the fr qualifier, so
 * an imported fr file is what str() then serves. Texts keeps the loaded file for the whole
 * process, so it is dropped before and after each test. Input files are written to cacheDir and
 * passed as file Uris.
 */
package com.calbenex.app.backup

import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.R
import com.calbenex.app.classifier.KnownSenderRegistry
import com.calbenex.app.classifier.MaliciousLinkList
import com.calbenex.app.data.MaliciousListLoader
import com.calbenex.app.i18n.ImportedLanguages
import com.calbenex.app.i18n.Texts
import com.calbenex.app.i18n.str
import com.calbenex.app.ui.screens.importSenderList
import java.io.DataOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Language files (ImportedLanguages, served by Texts) and the sender and malicious link lists as their callers import them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "fr")
class LanguageAndListFilesTest {
    private val app = ApplicationProvider.getApplicationContext<CalbeNexApplication>()

    // Texts keeps the loaded language file process-wide; later tests start without it.
    @Before
    @After
    fun forgetLanguage() = Texts.invalidate()

    private fun file(name: String, text: String) = Uri.fromFile(File(app.cacheDir, name).apply { writeText(text) })

    @Test
    fun importedLanguageIsListedAndServedByTexts() {
        // This is the built-in text, kept to show that a rejected line does not replace it.
        val before = str(R.string.restore_added, 4)
        val xml = """<?xml version="1.0" encoding="utf-8"?>
            <resources>
                <string name="translation_language_code">fr</string>
                <string name="translation_language_name">Français</string>
                <string name="restore_failed">"La restauration a  \'échoué\'."</string>
                <string name="backup_done">%1${'$'}d messages sauvegardés : %2${'$'}s</string>
                <string name="restore_added">%1${'$'}d ajoutés dans %2${'$'}s</string>
                <string name="pas_une_cle">rien</string>
            </resources>"""
        val result = ImportedLanguages.import(app, file("fr.xml", xml)).getOrThrow()
        // Traced from the XML: restore_failed and backup_done are accepted (2), and restore_added
        // is rejected (1). The code and name lines and the unknown key are counted in neither.
        assertEquals(listOf("fr", "Français", 2, 1), listOf(result.code, result.name, result.accepted, result.rejected))
        assertEquals(listOf("fr" to "Français"), ImportedLanguages.list(app))
        // The outer quotes are stripped, \' becomes ' and the double space inside the quotes is
        // kept.
        assertEquals("La restauration a  'échoué'.", str(R.string.restore_failed))
        assertEquals("3 messages sauvegardés : a.json", str(R.string.backup_done, 3, "a.json"))
        // A line with a placeholder the original lacks was skipped, so the built-in text stays.
        assertEquals(before, str(R.string.restore_added, 4))

        // A code containing a path separator is refused, and the error text names that code.
        val bad = ImportedLanguages.import(app, file("bad.xml", xml.replace(">fr<", ">../fr<")))
        assertEquals(str(R.string.lang_import_bad_code, "../fr"), bad.exceptionOrNull()?.message)
        // A file with no language code line fails, and the list stays as it was.
        assertTrue(ImportedLanguages.import(app, file("none.xml", "<resources><string name=\"restore_failed\">x</string></resources>")).isFailure)
        assertEquals(listOf("fr" to "Français"), ImportedLanguages.list(app))
    }

    @Test
    fun writtenTemplateImportsBackWithEveryLine() {
        val template = File(app.cacheDir, "sablon.xml")
        // The written template is then fed back with only its code changed.
        ImportedLanguages.writeTemplate(app, Uri.fromFile(template))
        val text = template.readText()
        assertTrue(text.contains("<string name=\"translation_language_code\">xx</string>"))
        val result = ImportedLanguages.import(app, file("de-AT.xml", text.replace(">xx<", ">de-AT<"))).getOrThrow()
        assertEquals(0, result.rejected)
        assertEquals(result.total, result.accepted)
        // Loading by the language "de" finds the file coded de-AT.
        assertEquals("de-AT", ImportedLanguages.load(app, "de")!!.code)
    }

    @Test
    fun senderListImportedAsSettingsDoesIt() = runBlocking<Unit> {
        // The registry is process-wide, so it is reset here and again at the end.
        KnownSenderRegistry.resetToBuiltIn()
        // These holders receive the new count and the import time, as the settings screen's state
        // would.
        val active = mutableIntStateOf(KnownSenderRegistry.activeCount)
        val importedAt = mutableStateOf(0L)
        val xml = "<calbenex_registry updated=\"2026-02-01\"><banks><sender>MAVIBANKA</sender></banks>" +
            "<hospitals><sender>DERE HASTANESI</sender></hospitals></calbenex_registry>"
        importSenderList(app, file("gonderici.xml", xml), importedAt, active)
        assertEquals(KnownSenderRegistry.SenderTrust.BANK, KnownSenderRegistry.lookup("MAVIBANKA"))
        // The lookup matches the imported upper-case name when given in mixed case.
        assertEquals(KnownSenderRegistry.SenderTrust.HOSPITAL, KnownSenderRegistry.lookup("Dere Hastanesi"))
        assertTrue(importedAt.value > 0)
        // The toast reports 2 and 2 for the two imported senders.
        assertEquals(str(R.string.sender_list_loaded_added, 2, 2), ShadowToast.getTextOfLatestToast())
        KnownSenderRegistry.resetToBuiltIn()
    }

    @Test
    fun linkListWithoutAValidSignatureIsRefusedAndNothingIsKept() {
        // The list layout (MaliciousLinkList.write) with a signature no key made. The build's key and
        // algorithm names are hidden strings, so here the check fails before reading the signature; refused either way.
        val bytes = java.io.ByteArrayOutputStream().also { out ->
            DataOutputStream(out).use { it.write("ZLST".toByteArray()); it.writeInt(1); it.writeInt(4); it.write(byteArrayOf(1, 2, 3, 4)); it.write(ByteArray(64)) }
        }.toByteArray()
        val listFile = File(app.cacheDir, "liste.dat").apply { writeBytes(bytes) }
        // The import must fail, store no list file and leave the loader's status null.
        assertTrue(MaliciousListLoader.importFromUri(app, Uri.fromFile(listFile)).isFailure)
        assertFalse(File(app.filesDir, "zararli_liste.dat").exists())
        assertNull(MaliciousListLoader.status)
    }
}
