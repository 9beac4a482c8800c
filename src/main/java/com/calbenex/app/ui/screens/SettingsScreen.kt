/*
 * Builds the settings screen as a searchable list of collapsible sections. Two file-level states
 * are shared by every section: the search query and the map of opened section keys. Each
 * SettingsSection builds its search text from settingsSections and settingsSectionIds and hides
 * itself when the query does not match. It shows its body while the query is non-blank or its key
 * is opened. SettingsScreen reads its starting state from the preference objects, passes it into
 * the section bodies, and after the scrolling column shows the colour and learned-words dialogs
 * driven by those same remembered flags and targets. Every key given to SettingsSection must be in
 * settingsSections.
 */
package com.calbenex.app.ui.screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.BatteryChargingFull
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Science
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Spellcheck
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.classifier.KnownSenderRegistry
import com.calbenex.app.classifier.SenderListFile
import com.calbenex.app.classifier.TextNormalizer
import com.calbenex.app.data.AppBackgroundPreferences
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.data.CategoryColorPreferences
import com.calbenex.app.data.InputFieldBorderPreferences
import com.calbenex.app.data.InputFieldFillPreferences
import com.calbenex.app.data.MaliciousListLoader
import com.calbenex.app.data.MessageBubblePreferences
import com.calbenex.app.data.SilentHoursPreferences
import com.calbenex.app.i18n.AppLanguage
import com.calbenex.app.i18n.ImportedLanguages
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.CalbeNexInputShape
import com.calbenex.app.ui.common.calbeNexTextFieldColors
import com.calbenex.app.viewmodel.SmsViewModel
import kotlinx.coroutines.launch

/** Query of the settings search; cleared when the screen leaves (SettingsSearchReset). */
internal val settingsSearch: MutableState<String> = mutableStateOf("")

/** Sections opened by the user, by key. A non-blank search opens every matching section. */
internal val expandedSettingsSections: SnapshotStateMap<String, Boolean> = mutableStateMapOf()

/** Every section: key to (title, search keywords), in screen order. */
private val settingsSections = linkedMapOf(
    "notifications" to (R.string.settings_section_notifications to R.string.settings_kw_notifications),
    "battery" to (R.string.settings_section_battery to R.string.settings_kw_battery),
    "my_categories" to (R.string.settings_section_my_categories to R.string.settings_kw_my_categories),
    "appearance" to (R.string.settings_section_appearance to R.string.settings_kw_appearance),
    "typing" to (R.string.settings_section_typing to R.string.settings_kw_typing),
    "language" to (R.string.settings_section_language to R.string.settings_kw_language),
    "updates" to (R.string.settings_section_updates to R.string.settings_kw_updates),
    "demo" to (R.string.settings_section_demo to R.string.settings_kw_demo),
)

/** The texts shown inside each section; the search matches them as well. */
private val settingsSectionIds = mapOf(
    "notifications" to intArrayOf(
        R.string.settings_daily_summary, R.string.settings_daily_summary_desc,
        R.string.settings_notification_sound, R.string.settings_notification_sound_desc,
        R.string.settings_change_sound, R.string.settings_quiet_hours,
    ),
    "battery" to intArrayOf(
        R.string.settings_battery, R.string.settings_battery_exempt_desc, R.string.settings_battery_on_desc,
    ),
    "my_categories" to intArrayOf(
        R.string.mycat_create_button, R.string.mycat_keywords_label, R.string.mycat_color,
        R.string.settings_category_colors_desc, R.string.settings_text_color, R.string.settings_style_filled,
    ),
    "appearance" to intArrayOf(
        R.string.settings_background_color, R.string.settings_background_desc,
        R.string.settings_input_border_color, R.string.settings_input_border_desc,
        R.string.settings_input_fill_color, R.string.settings_input_fill_desc,
        R.string.settings_bubbles, R.string.settings_bubbles_desc,
    ),
    "typing" to intArrayOf(
        R.string.settings_typing_desc, R.string.settings_learned_words, R.string.settings_learned_title,
    ),
    "language" to intArrayOf(
        R.string.lang_system, R.string.lang_help, R.string.lang_load_file, R.string.lang_save_template,
        R.string.lang_imported_header,
    ),
    "updates" to intArrayOf(
        R.string.link_check_title, R.string.link_check_desc, R.string.link_list_load, R.string.link_list_help,
        R.string.settings_section_link_lists, R.string.settings_section_sender_list,
        R.string.settings_load_from_file, R.string.sender_list_help,
    ),
    "demo" to intArrayOf(
        R.string.settings_demo_add, R.string.settings_demo_delete, R.string.settings_demo_desc,
    ),
)

/** True when every word of the normalized query occurs in the normalized text. */
internal fun matchesQuery(text: String, query: String): Boolean {
    // The query and the text pass through the same normalizer, so both sides of the comparison are
    // in one form; a query that normalizes to an empty string matches every section.
    val q = TextNormalizer.normalize(query)
    if (q.isEmpty()) return true
    val normalizedText = TextNormalizer.normalize(text)
    // Each word is a substring test, so partial words match, and word order does not matter.
    // Example: "sound change" matches a text that contains both "change" and "sound", while "sound
    // x" fails unless "x" also occurs. Splitting on single spaces can give empty pieces, which the
    // filter drops.
    return q.split(' ').filter { it.isNotBlank() }.all { normalizedText.contains(it) }
}

/** Title, keywords and inner texts of a section, joined by spaces. */
private fun sectionSearchText(key: String): String {
    // getValue throws for a key missing from settingsSections, which is why every section key must
    // be registered there.
    val (title, keywords) = settingsSections.getValue(key)
    // A key with no entry in settingsSectionIds adds an empty string, so only its title and
    // keywords are searched. The strings are looked up again on every call and are not cached.
    val inner = settingsSectionIds[key]?.joinToString(" ") { str(it) } ?: ""
    return str(title) + " " + str(keywords) + " " + inner
}

/**
 * One collapsible section: a card with the header row, and below it the body, shown while the
 * section is open or a search is typed. Hidden when the search does not match it.
 */
@Composable
private fun ColumnScope.SettingsSection(
    key: String,
    summary: String,
    icon: ImageVector,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Reading the shared state inside the composable makes each section recompose on every
    // keystroke.
    val query = settingsSearch.value
    // Returning before the remember calls drops this section's remembered state while it is
    // hidden, so a section that reappears starts with openedByTap false.
    if (!matchesQuery(sectionSearchText(key), query)) return
    // A typed query forces every matching section open whatever the map holds. A key that is
    // missing from the map counts as closed.
    val expanded = query.isNotBlank() || expandedSettingsSections[key] == true
    // The arrow turns to 180 degrees while open and animates between the two angles.
    val arrowRotation = animateFloatAsState(if (expanded) 180f else 0f, label = "settingsArrow")
    // Handed to the header content, which can set it. Only its changes restart the effect below.
    val openedByTap = remember { mutableStateOf(false) }
    val bringIntoView = remember { BringIntoViewRequester() }
    // A section opened by a tap is scrolled into view once its body is laid out.
    LaunchedEffect(openedByTap.value) {
        if (openedByTap.value) {
            // The 250 ms wait gives AnimatedVisibility time to start expanding the body before the
            // scroll target is measured.
            kotlinx.coroutines.delay(250)
            bringIntoView.bringIntoView()
        }
    }
    // The requester sits on the column that wraps both the card and the body, so bringIntoView
    // aims at the whole section inside SettingsScreen's vertical scroll.
    Column(Modifier.bringIntoViewRequester(bringIntoView)) {
        // The border uses the primary colour at 55% alpha while the section is open and
        // outlineVariant while it is closed.
        Card(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            border = BorderStroke(
                1.dp,
                if (expanded) MaterialTheme.colorScheme.primary.copy(alpha = 0.55f)
                else MaterialTheme.colorScheme.outlineVariant,
            ),
        ) {
            // Only the title id is needed for the header; the keywords matter only to the search.
            val (title, _) = settingsSections.getValue(key)
            // The call returns a composable function, which is invoked at once with the Card's
            // ColumnScope as its receiver.
            CollapsibleSettingsSectionContent(
                expanded, key, openedByTap, icon, txt(title), summary, arrowRotation,
            )(this)
        }
        // The body sits below the card rather than inside it, and it animates in and out as
        // expanded changes.
        AnimatedVisibility(visible = expanded) {
            Column(Modifier.padding(top = 10.dp)) { content() }
        }
    }
}

/**
 * Holds all per-screen state and passes it to the section bodies. Actions that need the system,
 * such as the sound picker and the battery exemption, are callbacks supplied by the caller. The
 * battery flag comes in as a parameter, so the summary follows whatever the caller recomposes
 * with.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onPickNotificationSound: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onOpenAbout: () -> Unit,
    onOpenDataPermissions: () -> Unit,
    viewModel: SmsViewModel,
    isIgnoringBatteryOptimization: Boolean,
    onRequestIgnoreBatteryOptimization: () -> Unit,
    onDisableIgnoreBatteryOptimization: () -> Unit,
) {
    // The context is used to read and write every preference shown here.
    val context = LocalContext.current
    // This scope belongs to the composition, so a sender-list import still running when the screen
    // leaves is cancelled.
    val scope = rememberCoroutineScope()

    // Notifications
    val startHour = remember { mutableIntStateOf(SilentHoursPreferences.getStartHour(context)) }
    // Like the other remembered values, this is read from preferences once when the screen enters
    // composition. Changes made elsewhere show up only when the screen is entered again.
    val endHour = remember { mutableIntStateOf(SilentHoursPreferences.getEndHour(context)) }
    val silentHoursEnabled = remember { mutableStateOf(SilentHoursPreferences.isEnabled(context)) }
    val dailySummaryEnabled = remember { mutableStateOf(AppPreferences.isDailySummaryEnabled(context)) }

    // Appearance: which colour dialog is open
    val showBackgroundColorPicker = remember { mutableStateOf(false) }
    // Each dialog flag is drawn after the Scaffold, which shows the dialog; the dialog's onDismiss
    // sets the flag back to false.
    val showInputBorderColorPicker = remember { mutableStateOf(false) }
    val showInputFillColorPicker = remember { mutableStateOf(false) }
    // null means no bubble dialog is open. A value picks which of the four bubble colours the one
    // shared dialog edits.
    val bubbleColorTarget = remember { mutableStateOf<BubbleColorTarget?>(null) }

    // My categories
    val customCategories = viewModel.customCategories.collectAsState()
    // The category whose background colour dialog is open, or null when none is open.
    val colorPickerCategory = remember { mutableStateOf<CategoryOption?>(null) }
    // A separate slot for the text colour dialog, so the two category dialogs are opened
    // independently.
    val textColorPickerCategory = remember { mutableStateOf<CategoryOption?>(null) }

    // Typing
    val showLearnedWordsDialog = remember { mutableStateOf(false) }

    // Updates: sender list and malicious link list
    val senderListImportedAt = remember { mutableStateOf(SenderListFile.importedAtMs(context) ?: 0L) }
    // The count is taken once here. Afterwards only importSenderList, which receives this state,
    // updates it.
    val senderListActiveCount = remember { mutableIntStateOf(KnownSenderRegistry.activeCount) }
    // OpenDocument returns null when the user cancels, and nothing is imported then. A picked file
    // is imported in the composition scope.
    val senderListPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) scope.launch { importSenderList(context, uri, senderListImportedAt, senderListActiveCount) }
    }
    // A snapshot of the loader's status, handed to the link-list card so it can replace it.
    val linkListStatus = remember { mutableStateOf(MaliciousListLoader.status) }

    // Called on every composition of SettingsScreen, before the Scaffold.
    SettingsSearchReset()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(txt(R.string.settings_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = txt(R.string.common_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // The same shared query is read here. It drives the field, the no-match text and
            // whether the about card is shown.
            val query = settingsSearch.value
            // Each keystroke writes the shared query, which every section reads.
            OutlinedTextField(
                value = query,
                onValueChange = { settingsSearch.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(txt(R.string.settings_search_hint)) },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // The button appears for any non-empty query. A query of only spaces still
                        // shows it, although SettingsSection treats a blank query as no search.
                        IconButton(onClick = { settingsSearch.value = "" }) {
                            Icon(Icons.Filled.Clear, contentDescription = txt(R.string.common_clear_search))
                        }
                    }
                },
                singleLine = true,
                shape = CalbeNexInputShape,
                colors = calbeNexTextFieldColors(),
            )
            // This uses the same matchesQuery and section text as SettingsSection, so the message
            // appears exactly when every section has hidden itself.
            if (settingsSections.keys.none { matchesQuery(sectionSearchText(it), query) }) {
                Text(
                    txt(R.string.settings_search_none),
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    textAlign = TextAlign.Center,
                    color = Color(0xFF6B6F7B),
                )
            }

            // Example: start hour 22 and end hour 7 are passed as "22:00" and "07:00". The %02d
            // pattern pads single digits.
            val notificationSummary = if (silentHoursEnabled.value) {
                txt(
                    R.string.settings_notif_summary_on,
                    "%02d:00".format(startHour.intValue),
                    "%02d:00".format(endHour.intValue),
                )
            } else {
                txt(R.string.settings_notif_summary_off)
            }
            SettingsSection("notifications", notificationSummary, Icons.Filled.Notifications) {
                SettingsCardsContent(
                    onPickNotificationSound, context, startHour, endHour, silentHoursEnabled, dailySummaryEnabled,
                )(this)
            }

            // The summary switches on the caller's flag, not on any state remembered here.
            SettingsSection(
                "battery",
                if (isIgnoringBatteryOptimization) txt(R.string.settings_battery_summary_exempt)
                else txt(R.string.settings_battery_summary_on),
                Icons.Filled.BatteryChargingFull,
            ) {
                BatteryCardContent(
                    isIgnoringBatteryOptimization, context,
                    onRequestIgnoreBatteryOptimization, onDisableIgnoreBatteryOptimization,
                )(this)
            }

            // An empty tag means the app follows the system language. The summary then names the
            // system locale's language in its own form.
            val languageTag = AppLanguage.selectedTag(context)
            val languageSummary = if (languageTag.isEmpty()) {
                txt(R.string.lang_system_with, AppLanguage.nativeName(AppLanguage.systemLocale().language))
            } else {
                // An imported language's stored name wins when its tag matches. Otherwise
                // nativeName is asked for the tag itself.
                ImportedLanguages.list(context).firstOrNull { it.first == languageTag }?.second
                    ?: AppLanguage.nativeName(languageTag)
            }
            SettingsSection("language", languageSummary, Icons.Filled.Language) {
                SettingsCard { LanguageSettingsContent() }
            }

            // take(10) keeps the first ten characters of createdAt. With no status, the "none"
            // text is shown instead.
            val linkListVersion = linkListStatus.value?.createdAt?.take(10) ?: txt(R.string.settings_updates_none)
            // 0 is the fallback used when no import time is stored, so any positive time counts as
            // a loaded file.
            val senderListSource = if (senderListImportedAt.value > 0L) txt(R.string.settings_updates_loaded)
            else txt(R.string.settings_updates_builtin)
            SettingsSection(
                "updates",
                txt(R.string.settings_updates_summary, linkListVersion, senderListSource),
                Icons.Filled.SystemUpdate,
            ) {
                // The section object holds the picker and the states. Its Content is called with
                // that object as receiver.
                with(SenderListSettingsSection(senderListPicker, context, senderListImportedAt, senderListActiveCount)) {
                    Content()
                }
                // The link-list card gets the status state, so a reload can change this section's
                // summary.
                SettingsCard { MaliciousListCardContent(context, linkListStatus) }
            }

            // The count comes from the view model's collected flow, so this summary updates
            // whenever the flow emits.
            SettingsSection(
                "my_categories",
                txt(R.string.settings_category_colors_summary, customCategories.value.size),
                Icons.Filled.Category,
            ) {
                SettingsCard { CustomCategoriesContent(viewModel) }
                // It only receives the two category slots. The dialogs they open are drawn at the
                // end of SettingsScreen.
                with(CategoryColorSettingsSection(context, colorPickerCategory, textColorPickerCategory)) {
                    Content()
                }
            }

            // The four appearance states are passed down. The matching dialogs are drawn after the
            // Scaffold.
            SettingsSection("appearance", txt(R.string.settings_appearance_summary), Icons.Filled.Palette) {
                SettingsCardsContent(
                    showBackgroundColorPicker, context, showInputBorderColorPicker,
                    showInputFillColorPicker, bubbleColorTarget,
                )
            }

            SettingsSection("typing", txt(R.string.settings_typing_summary), Icons.Filled.Spellcheck) {
                // This receives only the dialog flag. LearnedWordsDialog is shown at the end of
                // SettingsScreen while the flag is true.
                LearnedWordsSection(showLearnedWordsDialog)
            }

            SettingsSection("demo", txt(R.string.settings_demo_summary), Icons.Filled.Science) {
                DemoSettingsContent(viewModel)
            }

            // The about card has no search text, so it is shown only while no query is typed.
            if (query.isBlank()) {
                Spacer(Modifier.height(10.dp))
                // Like the other content helpers here, it returns a composable that is invoked
                // with the column's scope.
                SettingsAboutCard(onOpenAbout, onOpenPrivacyPolicy, onOpenDataPermissions, context)(this)
            }
            // Leaves space below the last card at the end of the scroll.
            Spacer(Modifier.height(12.dp))
        }
    }

    // Colour dialogs of the appearance cards
    if (showBackgroundColorPicker.value) {
        // The dialogs are composed outside the Scaffold, so they sit above the whole screen. Each
        // one writes straight to its preference object.
        ColorPickerDialog(
            title = txt(R.string.settings_background_color),
            palette = AppBackgroundPreferences.PALETTE,
            currentColor = AppBackgroundPreferences.getColor(context),
            onColorSelected = { AppBackgroundPreferences.setColor(context, it) },
            onResetToDefault = { AppBackgroundPreferences.resetToDefault(context) },
            onDismiss = { showBackgroundColorPicker.value = false },
        )
    }
    if (showInputBorderColorPicker.value) {
        ColorPickerDialog(
            title = txt(R.string.settings_input_border_color),
            palette = InputFieldBorderPreferences.PALETTE,
            currentColor = InputFieldBorderPreferences.getColor(context),
            onColorSelected = { InputFieldBorderPreferences.setColor(context, it) },
            onResetToDefault = { InputFieldBorderPreferences.resetToDefault(context) },
            onDismiss = { showInputBorderColorPicker.value = false },
        )
    }
    if (showInputFillColorPicker.value) {
        // The fill colour can be unset, and the dialog then opens with transparent selected.
        ColorPickerDialog(
            title = txt(R.string.settings_input_fill_color),
            palette = InputFieldFillPreferences.PALETTE,
            currentColor = InputFieldFillPreferences.getColor(context) ?: Color.Transparent,
            onColorSelected = { InputFieldFillPreferences.setColor(context, it) },
            onResetToDefault = { InputFieldFillPreferences.resetToDefault(context) },
            onDismiss = { showInputFillColorPicker.value = false },
        )
    }
    // One dialog serves all four bubble colours. Each when below maps the same target to its own
    // getter, setter and reset, so adding a target means extending all three.
    bubbleColorTarget.value?.let { target ->
        val current = when (target) {
            BubbleColorTarget.OUTGOING_BG -> MessageBubblePreferences.getOutgoingBubbleColor(context)
            BubbleColorTarget.OUTGOING_TEXT -> MessageBubblePreferences.getOutgoingTextColor(context)
            BubbleColorTarget.INCOMING_BG -> MessageBubblePreferences.getIncomingBubbleColor(context)
            BubbleColorTarget.INCOMING_TEXT -> MessageBubblePreferences.getIncomingTextColor(context)
        }
        // The title and palette come from the target itself.
        ColorPickerDialog(
            title = txt(target.titleRes),
            palette = target.palette,
            currentColor = current,
            onColorSelected = { color ->
                when (target) {
                    BubbleColorTarget.OUTGOING_BG -> MessageBubblePreferences.setOutgoingBubbleColor(context, color)
                    BubbleColorTarget.OUTGOING_TEXT -> MessageBubblePreferences.setOutgoingTextColor(context, color)
                    BubbleColorTarget.INCOMING_BG -> MessageBubblePreferences.setIncomingBubbleColor(context, color)
                    BubbleColorTarget.INCOMING_TEXT -> MessageBubblePreferences.setIncomingTextColor(context, color)
                }
            },
            onResetToDefault = {
                when (target) {
                    BubbleColorTarget.OUTGOING_BG -> MessageBubblePreferences.resetOutgoingBubbleColor(context)
                    BubbleColorTarget.OUTGOING_TEXT -> MessageBubblePreferences.resetOutgoingTextColor(context)
                    BubbleColorTarget.INCOMING_BG -> MessageBubblePreferences.resetIncomingBubbleColor(context)
                    BubbleColorTarget.INCOMING_TEXT -> MessageBubblePreferences.resetIncomingTextColor(context)
                }
            },
            onDismiss = { bubbleColorTarget.value = null },
        )
    }

    // Category colour dialogs
    colorPickerCategory.value?.let { option ->
        CategoryColorPickerDialog(
            categoryLabel = option.label,
            currentColor = CategoryColorPreferences.getOverride(context, option.key) ?: defaultCategoryColor(option.key),
            onColorSelected = { CategoryColorPreferences.setOverride(context, option.key, it) },
            onResetToDefault = { CategoryColorPreferences.resetOverride(context, option.key) },
            onDismiss = { colorPickerCategory.value = null },
        )
    }
    // When no text colour override exists, the current value is the automatic contrast against the
    // background. That background is itself the override or the category's default colour.
    textColorPickerCategory.value?.let { option ->
        val background = CategoryColorPreferences.getOverride(context, option.key) ?: defaultCategoryColor(option.key)
        ColorPickerDialog(
            title = txt(R.string.settings_text_color) + ": " + option.label,
            palette = CategoryColorPreferences.TEXT_PALETTE,
            currentColor = CategoryColorPreferences.getTextColorOverride(context, option.key)
                ?: CategoryColorPreferences.autoContrastTextColor(background),
            onColorSelected = { CategoryColorPreferences.setTextColorOverride(context, option.key, it) },
            onResetToDefault = { CategoryColorPreferences.resetTextColorOverride(context, option.key) },
            onDismiss = { textColorPickerCategory.value = null },
        )
    }

    // The flag passed to LearnedWordsDialog is the same one the typing section sets.
    if (showLearnedWordsDialog.value) {
        LearnedWordsDialog(showLearnedWordsDialog)
    }
}
