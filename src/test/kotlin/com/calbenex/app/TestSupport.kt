package com.calbenex.app

import android.app.role.RoleManager
import android.os.IInterface
import android.os.Looper
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import androidx.work.impl.WorkManagerImpl
import com.calbenex.app.classifier.BlacklistRegistry
import com.calbenex.app.data.CalbeNexDatabase
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.Texts
import com.calbenex.app.receiver.IncomingSmsProcessor
import com.calbenex.app.ui.screens.conversationCategoryFilter
import kotlinx.coroutines.runBlocking
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowServiceManager
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Robolectric that starts the manifest's content providers (the MMS FileProvider, androidx.startup's
 * InitializationProvider) before Application.onCreate, as Android does.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val env = (sandbox as AndroidSandbox).testEnvironment
        env.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(env, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/**
 * MainActivity as a user meets it: the app holds the SMS role before launch, each test starts with
 * an empty database (and its own database, WorkManager, texts and view-model factory afterwards), and
 * [start] passes the KVKK consent screen. With [runLooper], [waitUntil] lets the main looper's due work
 * (broadcasts, coroutine resumes) run while it waits.
 */
class AppUser(private val runLooper: Boolean = false) {
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> =
        createAndroidComposeRule<MainActivity>()

    val rules: TestRule = RuleChain.outerRule { base: Statement, _: Description ->
        object : Statement() {
            override fun evaluate() {
                conversationCategoryFilter.value = null
                val role = shadowOf(app.getSystemService(RoleManager::class.java))
                role.addAvailableRole(RoleManager.ROLE_SMS)
                role.addHeldRole(RoleManager.ROLE_SMS)
                // The program keeps one database for the process (a static field): each test starts it empty.
                thread { CalbeNexDatabase.instance?.clearAllTables() }.join()
                BlacklistRegistry.refresh(emptyList(), emptyList())
                try {
                    base.evaluate()
                } finally {
                    releaseStatics()
                    // Texts keeps the resources of the language last picked for the process.
                    Texts.invalidate()
                    // The default view-model factory keeps the first test's Application (and so its database).
                    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
                }
            }
        }
    }.around(compose)

    val app: CalbeNexApplication get() = ApplicationProvider.getApplicationContext()
    val viewModel get() = compose.activity.viewModel

    /** Ticks both consents and continues; the conversation list is then on screen. */
    fun start() {
        compose.onAllNodes(isToggleable()).apply { for (i in 0 until fetchSemanticsNodes().size) get(i).performClick() }
        compose.onNodeWithText("Devam").performClick()
        shows("Yeni mesaj")
    }

    /** Passes the consent gate and opens Settings from the list's menu. */
    fun openSettings() {
        start()
        compose.onNodeWithContentDescription("Daha Fazla").performClick()
        compose.onNodeWithText("Ayarlar").performClick()
        waitFor(hasText("Ayarlarda ara…"))
    }

    /** Opens the settings section with this title by tapping its header. */
    fun openSection(title: String) {
        compose.onNodeWithText(title).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** An SMS arriving as the deliver receiver hands it over. */
    fun receive(sender: String, body: String, at: Long): SmsMessageEntity =
        runBlocking { IncomingSmsProcessor.process(app, "test", sender, body, at) }

    /** Waits until some node shows [text]. */
    fun shows(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text), true).fetchSemanticsNodes().isNotEmpty() }

    fun waitFor(matcher: SemanticsMatcher, count: Int = 1) = try {
        compose.waitUntil(15_000) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().size == count }
    } catch (e: Throwable) {
        println("DBGFAIL ${matcher.description}\n" + compose.onRoot().printToString()); throw e
    }

    fun waitUntil(condition: () -> Boolean) = try {
        compose.waitUntil(15_000) {
            if (runLooper) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            condition()
        }
    } catch (e: Throwable) {
        println("DBGFAIL condition\n" + compose.onRoot().printToString()); throw e
    }

    fun top(text: String): Float = bounds(text).top

    /** Whether some node showing [text] sits on the same row as the node showing [anchor]. */
    fun onRowOf(anchor: String, text: String): Boolean {
        val row = bounds(anchor)
        return compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes()
            .any { it.boundsInRoot.center.y in (row.top - row.height)..(row.bottom + row.height) }
    }

    fun bounds(text: String): Rect =
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot

    /** Clicks the node matching [matcher] on the row of the node showing [anchor]. */
    fun clickOnRow(anchor: String, matcher: SemanticsMatcher) {
        val row = bounds(anchor)
        val nodes = compose.onAllNodes(matcher)
        val i = nodes.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in (row.top - row.height * 2)..(row.bottom + row.height * 2) }
        nodes[i].performClick()
    }

    /** Texts in the order they are drawn, top to bottom. */
    fun order(vararg texts: String): List<String> = texts.sortedBy { top(it) }
}

/**
 * Robolectric has no "isms" system service, so SmsManager.divideMessage (which asks it for the SMS
 * subscription) throws "Sms is not supported". This one answers subscription 1 and defaults, both
 * as the registered service and as TelephonyManager's cached handle.
 */
@Suppress("UNCHECKED_CAST")
fun installSmsService() {
    val iface = Class.forName("com.android.internal.telephony.ISms") as Class<out IInterface>
    val binder = android.os.Binder()
    val impl = Proxy.newProxyInstance(iface.classLoader, arrayOf(iface)) { _, m, _ ->
        if (m.name == "asBinder") return@newProxyInstance binder
        when (m.returnType) {
            Int::class.javaPrimitiveType -> if (m.name == "getPreferredSmsSubscription") 1 else 0
            Boolean::class.javaPrimitiveType -> false
            Long::class.javaPrimitiveType -> 0L
            else -> null
        }
    } as IInterface
    ShadowServiceManager.addBinderService("isms", iface, impl)
    val tm = android.telephony.TelephonyManager::class.java
    tm.getDeclaredField("sServiceHandleCacheEnabled").apply { isAccessible = true }.setBoolean(null, true)
    tm.getDeclaredField("sISms").apply { isAccessible = true }.set(null, impl)
}

/** The next test's application builds its own database and WorkManager (both are kept in static fields). */
fun releaseStatics() {
    CalbeNexDatabase.instance = null
    for (f in listOf("sDefaultInstance", "sDelegatedInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
    }
}

/** Runs the main looper (advancing its clock) until [cond] holds; fails after 10 s. */
fun waitUntil(what: String, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for: $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}
