package com.calbenex.app.ui

import android.app.role.RoleManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.calbenex.app.classifier.BlacklistRegistry
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.MainActivity
import com.calbenex.app.data.CalbeNexDatabase
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.receiver.IncomingSmsProcessor
import com.calbenex.app.ui.screens.conversationCategoryFilter
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * MainActivity as a user meets it: the app holds the SMS role before launch, each test starts with
 * an empty database, and [start] passes the KVKK consent screen.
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
                // The program keeps one database for the process (a static field): each test starts it empty.
                thread { CalbeNexDatabase.instance?.clearAllTables() }.join()
                BlacklistRegistry.refresh(emptyList(), emptyList())
                base.evaluate()
            }
        }
    }.around(compose)

    val app: CalbeNexApplication get() = ApplicationProvider.getApplicationContext()
    val viewModel get() = compose.activity.viewModel

    /** Ticks both consents and continues; the conversation list is then on screen. */
    fun start() {
        compose.onAllNodes(isToggleable()).apply { for (i in 0 until fetchSemanticsNodes().size) get(i).performClick() }
        compose.onNodeWithText("Devam").performClick()
        waitFor(hasText("Yeni mesaj"))
    }

    /** An SMS arriving as the deliver receiver hands it over. */
    fun receive(sender: String, body: String, at: Long): SmsMessageEntity =
        runBlocking { IncomingSmsProcessor.process(app, "test", sender, body, at) }

    fun waitFor(matcher: SemanticsMatcher, count: Int = 1) = try {
        compose.waitUntil(15_000) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().size == count }
    } catch (e: Throwable) {
        println("DBGFAIL ${matcher.description}\n" + compose.onRoot().printToString()); throw e
    }

    fun waitUntil(condition: () -> Boolean) = try {
        compose.waitUntil(15_000, condition)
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
