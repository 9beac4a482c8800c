package com.calbenex.app

import android.Manifest
import android.app.Application
import android.app.role.RoleManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Through MainActivity: the consent gate, then the default-SMS gate. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int): String = rule.activity.getString(id)

    private fun acceptConsent() {
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.onAllNodes(isToggleable())[1].performClick()
        rule.onNodeWithText(text(R.string.continue_action)).performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test
    fun firstStartShowsConsent_acceptingLeadsToDefaultSmsScreen() {
        rule.onNodeWithText(text(R.string.kvkk_title)).assertExists()
        acceptConsent()
        rule.onNodeWithText(text(R.string.default_sms_title)).assertExists()
        // The consent is stored, so a restart starts past the gate.
        assertTrue(MainActivity.isKvkkAccepted(ApplicationProvider.getApplicationContext<Context>()))
        // One permission request at a time: notifications are asked once contacts are answered.
        val contacts = shadowOf(rule.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), contacts.requestedPermissions.toList())
        rule.runOnUiThread {
            rule.activity.onRequestPermissionsResult(contacts.requestCode, contacts.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(rule.activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun requestingTheRoleAndReturningWithoutItShowsTheHelp() {
        acceptConsent()
        rule.onNodeWithText(text(R.string.default_sms_button)).performScrollTo().performClick()
        rule.waitForIdle()
        val started = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, null)
        rule.waitForIdle()
        rule.onNodeWithText(text(R.string.default_sms_help_title)).assertExists()
    }

    @Test
    fun withTheSmsRoleTheImportRunsAndTheConversationListShows_withdrawReturnsToConsent() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_SMS)
        roles.addHeldRole(RoleManager.ROLE_SMS)
        acceptConsent()
        rule.activityRule.scenario.recreate()
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText(text(R.string.import_title)).fetchSemanticsNodes().isEmpty()
        }
        rule.onAllNodesWithText(text(R.string.default_sms_title)).fetchSemanticsNodes().let { assertTrue(it.isEmpty()) }
        rule.runOnUiThread { rule.activity.onKvkkConsentWithdrawn() }
        rule.onNodeWithText(text(R.string.kvkk_title)).assertExists()
    }
}
