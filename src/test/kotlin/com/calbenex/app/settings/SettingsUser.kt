package com.calbenex.app.settings

import android.app.role.RoleManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import androidx.work.impl.WorkManagerImpl
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.MainActivity
import com.calbenex.app.data.CalbeNexDatabase
import com.calbenex.app.i18n.Texts
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric that starts the manifest's content providers before Application.onCreate, as Android
 * does: androidx.startup's InitializationProvider initialises WorkManager there.
 */
class SettingsTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val env = (sandbox as AndroidSandbox).testEnvironment
        env.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(env, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/** MainActivity holding the SMS role; [openSettings] passes the consent gate and opens Settings from the list's menu. */
class SettingsUser {
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> =
        createAndroidComposeRule<MainActivity>()

    val rules: TestRule = RuleChain.outerRule { base: Statement, _: Description ->
        object : Statement() {
            override fun evaluate() {
                val role = shadowOf(app.getSystemService(RoleManager::class.java))
                role.addAvailableRole(RoleManager.ROLE_SMS)
                role.addHeldRole(RoleManager.ROLE_SMS)
                try {
                    base.evaluate()
                } finally {
                    // The next test's application builds its own database and WorkManager.
                    CalbeNexDatabase.instance = null
                    // Texts keeps the resources of the language last picked for the process.
                    Texts.invalidate()
                    for (f in listOf("sDefaultInstance", "sDelegatedInstance")) {
                        WorkManagerImpl::class.java.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
                    }
                }
            }
        }
    }.around(compose)

    val app: CalbeNexApplication get() = ApplicationProvider.getApplicationContext()

    fun openSettings() {
        compose.onAllNodes(isToggleable()).apply { for (i in 0 until fetchSemanticsNodes().size) get(i).performClick() }
        compose.onNodeWithText("Devam").performClick()
        waitFor(hasText("Yeni mesaj"))
        compose.onNodeWithContentDescription("Daha Fazla").performClick()
        compose.onNodeWithText("Ayarlar").performClick()
        waitFor(hasText("Ayarlarda ara…"))
    }

    /** Opens the section with this title by tapping its header. */
    fun openSection(title: String) {
        compose.onNodeWithText(title).performScrollTo().performClick()
        compose.waitForIdle()
    }

    fun waitFor(matcher: SemanticsMatcher, count: Int = 1) =
        compose.waitUntil(15_000) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().size == count }

    fun waitUntil(condition: () -> Boolean) = compose.waitUntil(15_000, condition)
}
