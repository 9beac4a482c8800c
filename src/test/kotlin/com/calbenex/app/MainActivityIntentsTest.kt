package com.calbenex.app

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import com.calbenex.app.classifier.KnownSenderRegistry
import com.calbenex.app.classifier.KnownSenderRegistry.SenderTrust
import com.calbenex.app.classifier.SenderListFile
import com.calbenex.app.receiver.IncomingSmsProcessor
import com.calbenex.app.support.CrashLog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** MainActivity started with the intents Android hands it (notification, share, link, file,
 * credential), and what it does on every start (channel names, crash prompt). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr-rTR-w411dp-h891dp-xhdpi")
class MainActivityIntentsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: CalbeNexApplication get() = ApplicationProvider.getApplicationContext()
    private var controller: ActivityController<MainActivity>? = null
    private val activity: MainActivity get() = controller!!.get()
    private val vm get() = activity.viewModel

    private val ali = "+905551112233"
    private val veli = "+905552223344"

    @Before
    fun holdSmsRole() {
        // The view-model factory keeps the application of the test that first used it.
        clearViewModelFactory()
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_SMS)
        roles.addHeldRole(RoleManager.ROLE_SMS)
    }

    @After
    fun reset() {
        controller?.pause()?.stop()?.destroy()
        // The program keeps its database, WorkManager and sender registry in statics.
        releaseStatics()
        KnownSenderRegistry.resetToBuiltIn()
        clearViewModelFactory()
    }

    private fun clearViewModelFactory() =
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)

    private fun launch(intent: Intent = Intent()) {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup()
    }

    /** Passes the consent screen as a user does; with the role held the app goes on to its main screens. */
    private fun passConsent() {
        compose.onAllNodes(isToggleable()).apply { for (i in 0 until fetchSemanticsNodes().size) get(i).performClick() }
        compose.onNodeWithText("Devam").performClick()
    }

    /** An intent arriving while the app runs (singleTop notification tap, link, share). */
    private fun deliver(intent: Intent) {
        controller!!.newIntent(intent)
    }

    private fun receive(sender: String, body: String, at: Long) =
        runBlocking { IncomingSmsProcessor.process(app, "test", sender, body, at) }

    private fun count(m: SemanticsMatcher) = compose.onAllNodes(m, useUnmergedTree = true).fetchSemanticsNodes().size
    private fun waitFor(m: SemanticsMatcher) = compose.waitUntil(15_000) { count(m) > 0 }
    /** For state outside the UI: the main thread runs (effects, coroutines) between the checks. */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(15_000) { compose.waitForIdle(); condition() }
    private fun waitGone(m: SemanticsMatcher) = compose.waitUntil(15_000) { count(m) == 0 }
    private fun top(text: String) =
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot.top

    private fun cardMenu(address: String, item: String) {
        val row = compose.onAllNodes(hasText(address), useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
        val menus = compose.onAllNodes(hasContentDescription("Seçenekler"))
        menus[menus.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in (row.top - row.height * 2)..(row.bottom + row.height * 2) }]
            .performClick()
        compose.onNodeWithText(item).performClick()
    }

    /** The credential screen the activity started; the user answers it with [result]. */
    private fun answerCredential(result: Int) {
        compose.waitForIdle()
        val shadow = shadowOf(activity)
        val request = generateSequence { shadow.nextStartedActivityForResult }
            .firstOrNull { it.intent.action == KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL }
        assertNotNull("no device credential asked", request)
        shadow.receiveResult(request!!.intent, result, null)
        compose.waitForIdle()
    }

    // A notification's address opens that chat; the daily summary's trash extra wins over an
    // address, closes the open chat and shows the trash with newly filtered SMS first.
    @Test
    fun notificationExtrasOpenTheChatOrTheTrashWithNewFilteredFirst() {
        receive(ali, "Akşam yemeğe geliyor musun?", 1_000)
        receive(veli, "Toplantı yarın saat onda", 2_000)
        receive("BETX", "Deneme bonusu seni bekliyor!", 3_000) // filtered into the trash on arrival
        Thread.sleep(20)
        runBlocking { app.repository.deleteConversation(veli) } // then deleted by the user, later
        val trashed = runBlocking { app.repository.getTrashedMessages().first() }
        assertTrue(trashed.first { it.address == veli }.deletedAt!! > trashed.first { it.address == "BETX" }.deletedAt!!)

        launch(Intent().putExtra("com.calbenex.app.extra.OPEN_ADDRESS", ali))
        passConsent()
        waitUntil { vm.selectedAddress.value == ali }
        waitFor(hasText("Akşam yemeğe geliyor musun?"))
        assertEquals(0, count(hasText("Yeni mesaj"))) // the chat, not the list

        deliver(
            Intent().putExtra("com.calbenex.app.extra.OPEN_TRASH", true)
                .putExtra("com.calbenex.app.extra.OPEN_ADDRESS", veli)
        )
        waitFor(hasText("Sildiklerim", substring = true))
        waitFor(hasText("Deneme bonusu seni bekliyor!"))
        assertNull(vm.selectedAddress.value)
        // Sorted by deletion time alone, veli's (later) would be on top.
        assertTrue(top("Deneme bonusu seni bekliyor!") < top("Toplantı yarın saat onda"))
    }

    // Shared text opens the single-send composer prefilled; an sms link's recipients (';' or
    // ',' separated, before '?') open that chat with its sms_body, which wins over EXTRA_TEXT, in the
    // composer; a share of a non-media file without text posts nothing and says why.
    @Test
    fun aSharedTextAndAnSmsLinkBecomeDrafts() {
        launch(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Paylaşılan metin"))
        passConsent()
        waitUntil { vm.incomingShare.value == null } // taken by SingleSend
        compose.onNode(hasSetTextAction()).performTextInput("05551112233")
        compose.onNodeWithText("Bu numaraya gönder").performClick()
        waitFor(hasText("Paylaşılan metin")) // in its message field

        val group = "$ali;$veli"
        deliver(
            Intent(Intent.ACTION_VIEW, Uri.parse("smsto:05552223344,%2B905551112233;?body=x"))
                .putExtra("sms_body", "Merhaba").putExtra(Intent.EXTRA_TEXT, "Başka")
        )
        waitUntil { vm.selectedAddress.value == group }
        waitUntil { vm.incomingShare.value == null } // taken by that chat
        waitFor(hasText("Merhaba")) // in its composer

        ShadowToast.reset()
        deliver(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(app.cacheDir, "not.txt"))))
        assertEquals(app.getString(R.string.share_only_media), ShadowToast.getTextOfLatestToast())
        assertNull(vm.incomingShare.value)
    }

    // A sender list opened with the app (VIEW, text/xml) is imported and kept for later starts.
    @Test
    fun aSenderListOpenedWithTheAppIsImported() {
        val file = File(app.cacheDir, "gonderenler.xml").apply {
            writeText("""<calbenex_registry updated="2026-01-01"><banks><sender>YENIBANKA</sender></banks></calbenex_registry>""")
        }
        assertNotEquals(SenderTrust.BANK, KnownSenderRegistry.lookup("YENIBANKA"))
        launch(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/xml"))
        waitUntil { KnownSenderRegistry.lookup("YENIBANKA") == SenderTrust.BANK }
        assertEquals("Liste yüklendi: 1 kayıt, 1 yeni gönderici.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("YENIBANKA"), SenderListFile.loadImported(app)!!.banks)
    }

    // With a secure lock screen, lock, unlock and delete wait for the device credential and run
    // only when it is confirmed; a locked conversation is kept by a delete.
    @Test
    fun lockAndDeleteWaitForTheDeviceCredential() {
        shadowOf(app.getSystemService(KeyguardManager::class.java)).apply {
            setIsKeyguardSecure(true)
            setIsDeviceSecure(true)
        }
        receive(ali, "Akşam yemeğe geliyor musun?", 1_000)
        launch()
        passConsent()
        waitFor(hasText(ali))
        val locked = hasContentDescription("Kilitli")

        cardMenu(ali, "Kilitle")
        assertEquals(0, count(locked))
        answerCredential(Activity.RESULT_OK)
        waitFor(locked)

        cardMenu(ali, "Sil")
        compose.onNode(hasText("Sil") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        answerCredential(Activity.RESULT_OK)
        assertTrue(runBlocking { app.repository.getTrashedMessages().first() }.isEmpty())

        cardMenu(ali, "Kilidi kaldır")
        answerCredential(Activity.RESULT_OK)
        waitGone(locked)

        cardMenu(ali, "Sil")
        compose.onNode(hasText("Sil") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        answerCredential(Activity.RESULT_CANCELED)
        assertEquals(1, count(hasText(ali)))
        cardMenu(ali, "Sil")
        compose.onNode(hasText("Sil") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        answerCredential(Activity.RESULT_OK)
        waitGone(hasText(ali))
        assertEquals(listOf(ali), runBlocking { app.repository.getTrashedMessages().first() }.map { it.address })
    }

    // An uncaught crash is recorded by the handler the application installs; the next start
    // offers to send the report, which carries the crash and is offered only once.
    @Test
    fun aCrashIsRecordedAndTheNextStartOffersTheReport() {
        Thread.getDefaultUncaughtExceptionHandler()!!
            .uncaughtException(Thread.currentThread(), IllegalStateException("çöküş izi 42"))
        launch()
        passConsent()
        val title = hasText("Uygulama beklenmedik şekilde kapandı")
        waitFor(title)
        compose.onNodeWithText("Hata raporu gönder").performClick()
        val shadow = shadowOf(activity)
        val mail = generateSequence { shadow.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SENDTO }
        assertNotNull(mail)
        assertTrue(mail!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("çöküş izi 42"))
        waitGone(title)
        assertFalse(CrashLog.hasUnseenCrash(app))

        controller!!.recreate()
        waitFor(hasText("Yeni mesaj"))
        assertEquals(0, count(title))
    }

    // Every start renames the app's notification channels (fixed ids, and the default and
    // critical ones by prefix) to the current language's texts; other channels are left alone.
    @Test
    fun channelNamesFollowTheLanguageOnEachStart() {
        val nm = app.getSystemService(NotificationManager::class.java)!!
        val ids = listOf(
            "calbenex_scheduled_result", "calbenex_daily_summary", "calbenex_incoming_silent",
            "calbenex_incoming_default_7", "calbenex_incoming_critical_7", "calbenex_other",
        )
        ids.forEach { nm.createNotificationChannel(NotificationChannel(it, "Old name", NotificationManager.IMPORTANCE_LOW).apply { description = "Old" }) }
        launch()
        val channels = nm.notificationChannels.associateBy { it.id }
        fun assertTexts(id: String, name: Int, desc: Int) {
            assertEquals(app.getString(name), channels.getValue(id).name.toString())
            assertEquals(app.getString(desc), channels.getValue(id).description)
        }
        assertTexts("calbenex_scheduled_result", R.string.notif_channel_scheduled, R.string.notif_channel_scheduled_desc)
        assertTexts("calbenex_daily_summary", R.string.settings_daily_summary, R.string.notif_channel_daily_desc)
        assertTexts("calbenex_incoming_silent", R.string.notif_channel_silent, R.string.notif_channel_silent_desc)
        assertTexts("calbenex_incoming_default_7", R.string.notif_channel_default, R.string.notif_channel_default_desc)
        assertTexts("calbenex_incoming_critical_7", R.string.notif_channel_critical, R.string.notif_channel_critical_desc)
        assertEquals("Old name", channels.getValue("calbenex_other").name.toString())
    }
}
