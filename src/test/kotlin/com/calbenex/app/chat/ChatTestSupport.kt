package com.calbenex.app.chat

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.telephony.SmsManager
import androidx.compose.ui.test.hasText
import com.calbenex.app.data.SmsMessageEntity
import android.app.role.RoleManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import androidx.work.impl.WorkManagerImpl
import androidx.lifecycle.ViewModelProvider
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.MainActivity
import com.calbenex.app.data.CalbeNexDatabase
import com.calbenex.app.ui.screens.conversationCategoryFilter
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSmsManager
import java.time.Duration

/**
 * Robolectric that starts the manifest's content providers before Application.onCreate, as Android
 * does (androidx.startup initialises WorkManager there, which CalbeNexApplication.onCreate uses).
 */
class ChatRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val env = (sandbox as AndroidSandbox).testEnvironment
        env.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(env, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/**
 * MainActivity as a user meets it (run with [ChatRunner]): the app holds the SMS role, each test
 * gets its own database and WorkManager, and [start] passes the consent screen.
 */
class AppUser {
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> =
        createAndroidComposeRule<MainActivity>()

    val rules: TestRule = RuleChain.outerRule { base: Statement, _: Description ->
        object : Statement() {
            override fun evaluate() {
                conversationCategoryFilter.value = null
                val role = shadowOf(app.getSystemService(RoleManager::class.java))
                role.addAvailableRole(RoleManager.ROLE_SMS)
                role.addHeldRole(RoleManager.ROLE_SMS)
                try {
                    base.evaluate()
                } finally {
                    CalbeNexDatabase.instance = null
                    // The default view-model factory keeps the first test's Application (and so its database).
                    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
                    for (f in listOf("sDefaultInstance", "sDelegatedInstance")) {
                        WorkManagerImpl::class.java.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
                    }
                }
            }
        }
    }.around(compose)

    val app: CalbeNexApplication get() = ApplicationProvider.getApplicationContext()
    val viewModel get() = compose.activity.viewModel

    fun start() {
        compose.onAllNodes(isToggleable()).apply { for (i in 0 until fetchSemanticsNodes().size) get(i).performClick() }
        compose.onNodeWithText("Devam").performClick()
        shows("Yeni mesaj")
    }

    fun waitFor(matcher: SemanticsMatcher, count: Int = 1) =
        compose.waitUntil(15_000) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().size == count }

    /** Waits for [condition], letting the main looper's due work (broadcasts, coroutine resumes) run. */
    fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    fun top(text: String): Float =
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot.top

    /** Texts in the order they are drawn, top to bottom. */
    fun order(vararg texts: String): List<String> = texts.sortedBy { top(it) }
}

/** Robolectric has no contacts provider: this phone book lists [entries] (name to number). */
class PhoneBook : ContentProvider() {
    companion object {
        var entries: List<Pair<String, String>> = emptyList()
        fun install(vararg people: Pair<String, String>) {
            entries = people.toList()
            Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        }
    }

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())
        return MatrixCursor(projection ?: arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)).apply {
            if (phones) entries.forEachIndexed { i, (name, number) -> addRow(arrayOf<Any>(i + 1L, name, number)) }
        }
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** The SmsManager the program sends through (Robolectric's shadow records each send). */
val AppUser.smsManager: ShadowSmsManager get() = shadowOf(app.getSystemService(SmsManager::class.java))

/**
 * Waits until the program hands a text to SmsManager, then answers its sent PendingIntent with
 * [result] as the radio would; returns the destination and text.
 */
fun AppUser.radioSends(result: Int = Activity.RESULT_OK): Pair<String, String> {
    waitUntil { smsManager.lastSentTextMessageParams != null }
    val params = smsManager.lastSentTextMessageParams
    smsManager.clearLastSentTextMessageParams()
    params.sentIntent.send(result)
    return params.destinationAddress to params.text
}

/** Waits until some node shows [text]. */
fun AppUser.shows(text: String) =
    compose.waitUntil(15_000) { compose.onAllNodes(hasText(text), true).fetchSemanticsNodes().isNotEmpty() }

fun AppUser.thread(address: String): List<SmsMessageEntity> {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return runBlocking { app.repository.getMessagesForAddress(address).first() }
}

/**
 * Robolectric registers no "isms" telephony service, so SmsManager.divideMessage (which asks it for
 * the preferred subscription) throws; this stands in for the service with subscription 1.
 */
fun installSmsService() {
    val iSms = Class.forName("com.android.internal.telephony.ISms")
    val service = java.lang.reflect.Proxy.newProxyInstance(iSms.classLoader, arrayOf(iSms)) { _, method, _ ->
        when (method.returnType) {
            Int::class.javaPrimitiveType -> 1
            Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    }
    val tm = android.telephony.TelephonyManager::class.java
    tm.getDeclaredField("sServiceHandleCacheEnabled").apply { isAccessible = true }.setBoolean(null, true)
    tm.getDeclaredField("sISms").apply { isAccessible = true }.set(null, service)
}
