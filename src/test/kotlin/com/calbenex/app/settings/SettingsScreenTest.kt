package com.calbenex.app.settings

import android.Manifest
import com.calbenex.app.AppRunner
import com.calbenex.app.AppUser
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calbenex.app.MainActivity
import com.calbenex.app.data.AppBackgroundPreferences
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.data.CustomCategory
import com.calbenex.app.data.SilentHoursPreferences
import com.calbenex.app.data.TurkishAutoComplete
import com.calbenex.app.receiver.IncomingSmsProcessor
import com.calbenex.app.ui.screens.expandedSettingsSections
import com.calbenex.app.ui.screens.settingsSearch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(AppRunner::class)
@Config(qualifiers = "tr-rTR-w411dp-h891dp-xhdpi")
class SettingsScreenTest {
    private val user = AppUser()

    @get:Rule
    val rules = user.rules

    private val compose get() = user.compose

    @Before
    fun closedSections() {
        // Both live for the process; each test starts with every section closed and no query.
        expandedSettingsSections.clear()
        settingsSearch.value = ""
    }

    private val noText = SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }

    private fun inDialog(text: String) = compose.onNode(hasText(text) and hasAnyAncestor(isDialog()))

    /** Clicks the node matching [matcher] lying on the row of the text [anchor]. */
    private fun clickOnRow(anchor: String, matcher: SemanticsMatcher) {
        val row = compose.onAllNodes(hasText(anchor), useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
        val nodes = compose.onAllNodes(matcher)
        val i = nodes.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top - row.height..row.bottom + row.height }
        nodes[i].performClick()
    }

    private fun startedFor(action: String) =
        generateSequence { shadowOf(compose.activity).nextStartedActivityForResult }.first { it.intent.action == action }

    private fun receive(sender: String, body: String) =
        runBlocking { IncomingSmsProcessor.process(user.app, "test", sender, body, System.currentTimeMillis()) }

    // Both switches write their stores, the section summary follows, the daily summary
    // schedules (and cancels) its worker, and the choices are read back after a restart.
    @Test
    fun quietHoursAndDailySummaryAreSwitchedAndReadBack() {
        user.openSettings()
        compose.onNodeWithText("Ses, sessiz saatler, günlük özet").assertExists()
        user.openSection("Bildirimler")
        compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        user.waitFor(hasText("Sessiz saatler 23:00–07:00"))
        assertTrue(SilentHoursPreferences.isEnabled(user.app))

        compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
        assertTrue(AppPreferences.isDailySummaryEnabled(user.app))
        fun summaryWork() = WorkManager.getInstance(user.app).getWorkInfosForUniqueWork("daily_summary").get()
        assertEquals(WorkInfo.State.ENQUEUED, summaryWork().single().state)

        compose.activityRule.scenario.recreate()
        user.waitFor(hasText("Sessiz saatler 23:00–07:00"))
        compose.onAllNodes(isToggleable())[0].assertIsOn()
        compose.onAllNodes(isToggleable())[1].assertIsOn().performScrollTo().performClick()
        assertFalse(AppPreferences.isDailySummaryEnabled(user.app))
        assertEquals(WorkInfo.State.CANCELLED, summaryWork().single().state)

        // The window (its hours come back with a restored backup): the current hour inside it is
        // silent, equal start and end never are.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        fun window(start: Int, end: Int) = user.app.getSharedPreferences("calbenex_silent_hours_prefs", 0).edit()
            .putInt("silent_hours_start_hour", start).putInt("silent_hours_end_hour", end).commit()
        window(hour, (hour + 1) % 24)
        assertTrue(SilentHoursPreferences.isCurrentlyInSilentHours(user.app))
        window(hour, hour)
        assertFalse(SilentHoursPreferences.isCurrentlyInSilentHours(user.app))
        window((hour + 1) % 24, (hour + 2) % 24)
        assertFalse(SilentHoursPreferences.isCurrentlyInSilentHours(user.app))
    }

    // The battery card shows the exemption; switching on asks the system, switching off opens the list.
    @Test
    fun batteryCardFollowsTheExemption() {
        user.openSettings()
        compose.onNodeWithText("Pil optimizasyonu açık").assertExists()
        user.openSection("Pil")
        compose.onNode(isToggleable()).performScrollTo().assertIsOff().performClick()
        val request = startedFor(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        assertEquals("package:" + user.app.packageName, request.intent.dataString)
        // Android serves this request only to an app that declares its permission.
        val declared = user.app.packageManager.getPackageInfo(user.app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        assertTrue(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS in declared!!)

        shadowOf(user.app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(user.app.packageName, true)
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        user.waitFor(hasText("Pil kısıtlaması yok"))
        compose.onNode(isToggleable()).assertIsOn().performClick()
        startedFor(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
    }

    // A swatch picked in the background colour dialog is stored; "Varsayılan" removes it.
    @Test
    fun pickedBackgroundColourIsStoredAndReset() {
        user.openSettings()
        user.openSection("Görünüm")
        compose.onAllNodesWithText("Rengi değiştir")[0].performScrollTo().performClick()
        compose.onAllNodes(hasClickAction() and noText and hasAnyAncestor(isDialog()))[3].performClick()
        val prefs = user.app.getSharedPreferences("calbenex_app_background_prefs", Context.MODE_PRIVATE)
        assertEquals(AppBackgroundPreferences.PALETTE[3].toArgb(), prefs.getInt("background_color", 0))
        assertEquals(AppBackgroundPreferences.PALETTE[3], AppBackgroundPreferences.getColor(user.app))

        inDialog("Varsayılan").performClick()
        assertFalse(prefs.contains("background_color"))
        assertEquals(AppBackgroundPreferences.DEFAULT_COLOR, AppBackgroundPreferences.getColor(user.app))
    }

    // A category saved with keywords classifies a new incoming SMS that contains one of them
    // (Turkish letters and case folded); a body without the keyword stays NORMAL.
    // (The edit dialog's text fields cannot be typed into here: a text field in a dialog window
    // never lets Compose go idle under Robolectric, so the save is the call the dialog makes.)
    @Test
    fun customCategoryKeywordsClassifyNewMessages() {
        user.openSettings()
        user.openSection("Kategorilerim")
        compose.activity.viewModel.saveCustomCategory(CustomCategory(name = "Futbol", colorArgb = 0xFF2E7D32.toInt(), keywords = "halısaha"), false) {}
        // The list row, and the category's row in the colour card below.
        user.waitFor(hasText("Futbol"), 2)
        compose.onNodeWithText("halısaha").assertExists()

        val key = compose.activity.viewModel.customCategories.value.single { it.name == "Futbol" }.key
        assertEquals(key, receive("+905550002222", "Yarın HALISAHA saat 9da").category)
        assertEquals("NORMAL", receive("+905550003333", "Yarın toplantı saat 9da").category)
    }

    // The dialog lists the learned words; one is removed, then all.
    @Test
    fun learnedWordsAreListedAndRemoved() {
        TurkishAutoComplete.learnFromSentMessage(user.app, "Yarın toplantı var")
        user.openSettings()
        user.openSection("Yazma")
        compose.onAllNodesWithText("Öğrenilen kelimeler").onLast().performScrollTo().performClick()
        listOf("Yarın", "toplantı", "var").forEach { inDialog(it).assertExists() }

        clickOnRow("toplantı", hasContentDescription("Sil"))
        user.waitFor(hasText("toplantı"), 0)
        assertEquals(listOf("var", "Yarın"), TurkishAutoComplete.getLearnedWords(user.app))

        inDialog("Tümünü sil").performClick()
        inDialog("Henüz öğrenilen kelime yok.").assertExists()
        assertTrue(TurkishAutoComplete.getLearnedWords(user.app).isEmpty())
    }

    // The search keeps the sections whose title, keywords or inner texts match (Turkish letters
    // folded), opens them, says when none match, and is empty again on the next visit.
    @Test
    fun searchFiltersSections() {
        user.openSettings()
        val search = compose.onNode(hasSetTextAction())
        search.performTextInput("ARKA PLAN")
        user.waitFor(hasText("Bildirimler"), 0)
        compose.onNodeWithText("Görünüm").assertExists()
        compose.onNodeWithText("Arka plan rengi").assertExists()
        user.waitFor(hasText("Hakkında"), 0)

        search.performTextReplacement("ogrenilen")
        compose.onNodeWithText("Yazma").assertExists()
        user.waitFor(hasText("Görünüm"), 0)

        search.performTextReplacement("zzzq")
        compose.onNodeWithText("Aramayla eşleşen ayar yok.").assertExists()
        compose.onNodeWithContentDescription("Aramayı temizle").performClick()
        compose.onNodeWithText("Bildirimler").assertExists()
        compose.onNodeWithText("Hakkında").performScrollTo().assertExists()

        search.performTextInput("pil")
        compose.onNodeWithContentDescription("Geri").performClick()
        compose.onNodeWithContentDescription("Daha Fazla").performClick()
        compose.onNodeWithText("Ayarlar").performClick()
        compose.onNodeWithText("Bildirimler").assertExists()
        assertEquals("", settingsSearch.value)
    }

    // The personal-data page asks before withdrawing; cancelling keeps the consent,
    // confirming returns the app to the consent gate. About and the privacy policy open and return.
    @Test
    fun infoPagesOpenAndWithdrawingConsentReturnsToTheGate() {
        user.openSettings()
        compose.onNodeWithText("Hakkında").performScrollTo().performClick()
        compose.onNodeWithContentDescription("Geri").performClick()
        compose.onNodeWithText("Gizlilik politikası").performScrollTo().performClick()
        user.waitFor(hasText("Ayarlarda ara…"), 0)
        compose.onNodeWithContentDescription("Geri").performClick()

        compose.onNodeWithText("Kişisel veriler ve izinler").performScrollTo().performClick()
        compose.onNodeWithText("Onayı geri çek").performScrollTo().performClick()
        inDialog("İptal").performClick()
        assertTrue(MainActivity.isKvkkAccepted(user.app))

        compose.onNodeWithText("Onayı geri çek").performClick()
        inDialog("Onayı geri çek").performClick()
        user.waitFor(hasText("Kişisel verilerin korunması"))
        assertFalse(MainActivity.isKvkkAccepted(user.app))
        assertNull(compose.onAllNodesWithText("Ayarlar").fetchSemanticsNodes().firstOrNull())
    }

    // The demo card adds the sample messages (the list shows them, the auto-trashed ones sit in
    // the trash) and removes only them: the user's own message stays.
    @Test
    fun demoMessagesAreAddedAndRemoved() {
        receive("+905550004444", "Kendi mesajım")
        val dao = user.app.database.smsDao()
        fun demo() = runBlocking { dao.getAllMessagesForBackup() }.filter { it.address.startsWith("DEMO-") }
        user.openSettings()
        user.openSection("Deneme mesajları")
        compose.onNodeWithText("Deneme mesajları ekle").performScrollTo().performClick()
        user.waitUntil { demo().size == 11 }
        val trashed = runBlocking { dao.getAllTrashedOnce() }.map { it.address }
        assertTrue("DEMO-BAHIS" in trashed && trashed.all { it.startsWith("DEMO-") })
        compose.onNodeWithContentDescription("Geri").performClick()
        user.shows("DEMO-AHMET")
        user.waitFor(hasText("DEMO-BAHIS"), 0)

        compose.onNodeWithContentDescription("Daha Fazla").performClick()
        compose.onNodeWithText("Ayarlar").performClick()
        compose.onNodeWithText("Deneme mesajlarını sil").performScrollTo().performClick()
        user.waitUntil { demo().isEmpty() }
        compose.onNodeWithContentDescription("Geri").performClick()
        user.waitFor(hasText("DEMO-AHMET"), 0)
        compose.onNodeWithText("Kendi mesajım").assertExists()
    }
}
