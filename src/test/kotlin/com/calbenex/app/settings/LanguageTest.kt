package com.calbenex.app.settings

import com.calbenex.app.AppRunner
import com.calbenex.app.AppUser
import android.app.LocaleManager
import android.os.Build
import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.calbenex.app.R
import com.calbenex.app.ui.screens.expandedSettingsSections
import com.calbenex.app.ui.screens.settingsSearch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** Settings lists the built-in languages; a language picked in Settings shows that language's texts; Arabic lays out right to left. */
@RunWith(AppRunner::class)
@Config(qualifiers = "tr-rTR-w411dp-h891dp-xhdpi")
class LanguageTest {
    private val user = AppUser()

    @get:Rule
    val rules = user.rules

    private val compose get() = user.compose

    @Test
    fun pickingALanguageShowsItsTexts_arabicIsRightToLeft() {
        expandedSettingsSections.clear()
        settingsSearch.value = ""
        user.openSettings()
        user.openSection("Dil")
        // The built-in languages, each by its own name.
        listOf("Türkçe", "English", "Deutsch", "العربية", "Русский", "Azərbaycan").forEach {
            compose.onNodeWithText(it).performScrollTo().assertExists()
        }
        // Android 13+: the choice goes to the system's LocaleManager, which restarts the activity in
        // that locale (here the test plays the system's part).
        compose.onNodeWithText("English").performScrollTo().performClick()
        assertEquals("en", user.app.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
        RuntimeEnvironment.setQualifiers("+en")
        compose.activityRule.scenario.recreate()
        user.waitFor(hasText("Settings"))
        compose.onNodeWithText("Search settings…").assertExists()
        user.waitFor(hasText("Ayarlar"), 0)

        // Below Android 13 the app recreates the activity itself and AppLanguage.wrap sets locale and direction.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            compose.onNodeWithText("العربية").performScrollTo().performClick()
            user.waitFor(hasText("الإعدادات"))
            assertEquals(View.LAYOUT_DIRECTION_RTL, compose.activity.resources.configuration.layoutDirection)
            val back = compose.onNodeWithContentDescription(compose.activity.getString(R.string.common_back)).fetchSemanticsNode().boundsInRoot
            assertTrue(back.left > compose.onRoot().fetchSemanticsNode().boundsInRoot.width / 2)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
