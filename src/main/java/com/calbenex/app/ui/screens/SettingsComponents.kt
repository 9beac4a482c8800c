/*
 * Building blocks for the settings page: a card shell, a card header, navigation rows, and the
 * bodies of several cards that read and write app preferences directly. Several card bodies are
 * ColumnScope extensions meant to run inside a SettingsCard column, and some of them only forward
 * to other content builders. Where a card needs a dialog or a file picker, the caller passes
 * MutableState values or an activity-result launcher, and the card only sets or launches them. The
 * malicious-link card owns its picker and a busy flag, imports on the IO dispatcher, then updates
 * the shared status and shows a toast built by maliciousListImportMessage.
 */
package com.calbenex.app.ui.screens

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.classifier.KnownSenderRegistry
import com.calbenex.app.classifier.MaliciousLinkList
import com.calbenex.app.classifier.SenderListFile
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.data.CategoryColorPreferences
import com.calbenex.app.data.MaliciousListLoader
import com.calbenex.app.data.TurkishAutoComplete
import com.calbenex.app.i18n.formatDateTime
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.txt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Card around one group of settings; the content is laid out in a padded column. */
@Composable
internal fun SettingsCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // fillMaxWidth and the 10.dp bottom padding are chained after the caller's modifier, so
    // stacked cards always span the width and stay spaced apart whatever the caller passes.
    Card(
        modifier = modifier.fillMaxWidth().padding(bottom = 10.dp),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF8F9FA)),
    ) {
        // content runs with this Column's ColumnScope as receiver, which is what lets the
        // ColumnScope extension cards below be called directly inside a SettingsCard.
        Column(Modifier.padding(16.dp), content = content)
    }
}

/** Icon and bold title at the top of a settings card. */
@Composable
internal fun SettingsRowHeader(icon: ImageVector, title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
        Text(
            title,
            modifier = Modifier.padding(start = 10.dp),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
        )
    }
}

/** A tappable row leading to another page. */
@Composable
internal fun SettingsNavRow(icon: ImageVector, title: String, onClick: () -> Unit) {
    // clickable comes before the padding, so the whole padded row, not just the icon and text,
    // responds to taps.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = MaterialTheme.colorScheme.primary)
        Text(title, modifier = Modifier.padding(start = 14.dp).weight(1f), style = MaterialTheme.typography.bodyLarge)
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
}

/**
 * Each of these wrappers exposes a card body as a ColumnScope extension and forwards its arguments
 * unchanged. They differ only in how the target is called: invoked with this scope, entered
 * through with(...) and its Content(), or called with named arguments.
 */
@Composable
internal fun ColumnScope.NotificationSoundCard(onPickNotificationSound: () -> Unit) =
    SettingsCardContent(onPickNotificationSound)(this)

@Composable
internal fun ColumnScope.QuietHoursCard(
    context: Context,
    startHour: MutableIntState,
    endHour: MutableIntState,
    silentHoursEnabled: MutableState<Boolean>,
) = with(QuietHoursSettingsContent(context, startHour, endHour, silentHoursEnabled)) { Content() }

@Composable
internal fun ColumnScope.DailySummaryCard(context: Context, dailySummaryEnabled: MutableState<Boolean>) =
    with(DailySummarySettingsContent(context, dailySummaryEnabled)) { Content() }

@Composable
internal fun ColumnScope.BackgroundColorPickerCard(showBackgroundColorPicker: MutableState<Boolean>, context: Context) =
    with(BackgroundColorSettingsRow(showBackgroundColorPicker, context)) { Content() }

@Composable
internal fun ColumnScope.BorderColorPickerCard(showInputBorderColorPicker: MutableState<Boolean>, context: Context) =
    SettingsInputBorderColorContent(showInputBorderColorPicker = showInputBorderColorPicker, context = context)

@Composable
internal fun ColumnScope.FillColorPickerCard(context: Context, showInputFillColorPicker: MutableState<Boolean>) =
    SettingsInputFillColorContent(context = context, showInputFillColorPicker = showInputFillColorPicker)

@Composable
internal fun ColumnScope.LearnedWordsContent(showLearnedWordsDialog: MutableState<Boolean>) =
    LearnedWordsCardBody(showLearnedWordsDialog)(this)

/**
 * Labels for the demo-message buttons; each just emits a Text.
 */
@Composable
internal fun addDemoMessagesLabel() = Text(txt(R.string.settings_demo_add))

@Composable
internal fun clearDemoMessagesLabel() = Text(txt(R.string.settings_demo_delete))

/**
 * Always uses Toast.LENGTH_LONG. Toast must be shown from the main thread, which is why the import
 * path below leaves the IO dispatcher before calling this.
 */
internal fun toast(context: Context, msg: String) = Toast.makeText(context, msg, Toast.LENGTH_LONG).show()

/**
 * Walks the ContextWrapper chain through baseContext until it meets an Activity; for example, a
 * ContextThemeWrapper around an Activity resolves in one step. It returns null when the chain
 * reaches a context that is not a wrapper without passing an Activity.
 */
internal fun findActivity(context: Context): Activity? {
    var c: Context? = context
    while (c is ContextWrapper) {
        if (c is Activity) return c
        c = c.baseContext
    }
    return null
}

/**
 * Per category: background swatch, text colour sample and the filled/outline style. A tap on a
 * swatch only records the category; SettingsScreen opens the matching dialog.
 */
@Composable
internal fun CategoryColorCardContent(
    context: Context,
    colorPickerCategory: MutableState<CategoryOption?>,
    textColorPickerCategory: MutableState<CategoryOption?>,
) {
    SettingsRowHeader(Icons.Filled.Palette, txt(R.string.mycat_color))
    Text(
        txt(R.string.settings_category_colors_desc),
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.padding(top = 4.dp, bottom = 6.dp),
    )
    // For each category option, the background is the saved override or the category default. The
    // text colour is the saved override or a contrast colour computed from that background, so an
    // unset text colour follows any background change.
    allCategoryOptions().forEach { option ->
        val background = CategoryColorPreferences.getOverride(context, option.key) ?: defaultCategoryColor(option.key)
        val textColor = CategoryColorPreferences.getTextColorOverride(context, option.key)
            ?: CategoryColorPreferences.autoContrastTextColor(background)
        val filled = CategoryColorPreferences.isFilled(context, option.key)
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // A tap on the swatch only stores the option in colorPickerCategory; the caller
            // watches that state and shows the background picker.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(background, CircleShape)
                    .border(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f), CircleShape)
                    .clickable { colorPickerCategory.value = option },
            )
            Text(option.label, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
            // The Aa sample draws the resolved text colour on the resolved background, so it
            // previews the pair as it will be used; tapping it stores the option in
            // textColorPickerCategory.
            Box(
                modifier = Modifier
                    .background(background, RoundedCornerShape(8.dp))
                    .clickable { textColorPickerCategory.value = option }
                    .padding(horizontal = 8.dp, vertical = 2.dp),
            ) {
                Text("Aa", color = textColor, style = MaterialTheme.typography.labelLarge)
            }
            // Writes the filled or outline choice for this category key straight to
            // CategoryColorPreferences.
            Checkbox(
                checked = filled,
                onCheckedChange = { CategoryColorPreferences.setFilled(context, option.key, it) },
            )
        }
    }
}

/** Known-sender list: built-in or imported count, load time, load from file and revert. */
@Composable
internal fun SenderListCardContent(
    senderListPicker: ManagedActivityResultLauncher<Array<String>, Uri?>,
    context: Context,
    senderListImportedAt: MutableState<Long>,
    senderListActiveCount: MutableIntState,
) {
    SettingsRowHeader(Icons.Filled.VerifiedUser, txt(R.string.settings_section_sender_list))
    // A timestamp of 0 means no imported list, and the revert button sets it back to 0; any
    // positive load time switches the text to the imported count and shows the load time and the
    // revert button.
    val imported = senderListImportedAt.value > 0L
    Text(
        if (imported) txt(R.string.settings_sender_list_imported, senderListActiveCount.intValue)
        else txt(R.string.settings_sender_list_builtin, KnownSenderRegistry.builtInCount),
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.padding(top = 4.dp),
    )
    if (imported) {
        Text(
            txt(R.string.settings_sender_list_loaded_at, formatDateTime(senderListImportedAt.value)),
            style = MaterialTheme.typography.bodySmall,
        )
    }
    Text(
        txt(R.string.sender_list_help),
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.padding(top = 6.dp),
    )
    // The picker accepts any MIME type; the chosen file is handled by the caller's launcher
    // callback, not here.
    Button(onClick = { senderListPicker.launch(arrayOf("*/*")) }, modifier = Modifier.padding(top = 10.dp)) {
        Text(txt(R.string.settings_load_from_file))
    }
    if (imported) {
        // Order matters: the imported file is cleared and the registry reset first, and only then
        // is activeCount read back from the registry, so the shown count is the built-in one.
        // Setting the timestamp to 0 flips the card to its built-in text and removes this button.
        TextButton(onClick = {
            SenderListFile.clearImported(context)
            KnownSenderRegistry.resetToBuiltIn()
            senderListImportedAt.value = 0L
            senderListActiveCount.intValue = KnownSenderRegistry.activeCount
            toast(context, str(R.string.settings_sender_list_reverted))
        }) { Text(txt(R.string.settings_sender_list_remove)) }
    }
}

/** The toast after a malicious-link list import: the loader's text, or why the file was refused. */
internal fun maliciousListImportMessage(result: Result<String>): String = result.getOrElse { e ->
    (e as? MaliciousLinkList.InvalidListException)?.userMessage ?: e.message ?: str(R.string.file_read_failed)
}

/** Malicious-link list: on/off, status of the active list, load a list file. */
@Composable
internal fun MaliciousListCardContent(context: Context, status: MutableState<MaliciousListLoader.Status?>) {
    // Tied to this composition: jobs launched from it, including an import in progress, are
    // cancelled when the card leaves the screen.
    val scope = rememberCoroutineScope()
    // Seeded once from preferences; the switch updates both this state and the preference, so the
    // UI does not wait for a reread.
    val linkEnabled = remember { mutableStateOf(AppPreferences.isLinkListEnabled(context)) }
    val busy = remember { mutableStateOf(false) }
    // A null uri means the document picker was closed without a file; nothing happens then, and
    // busy stays false.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            busy.value = true
            scope.launch {
                // The import runs on Dispatchers.IO and hands back a Result; the lines after it
                // run back on the composition scope's dispatcher, where state updates and Toast
                // are allowed.
                val result = withContext(Dispatchers.IO) { MaliciousListImportAction(context, uri)(this) }
                // The status is refreshed from MaliciousListLoader after failures as well as
                // successes, and busy is cleared in both cases, re-enabling the load button.
                status.value = MaliciousListLoader.status
                busy.value = false
                // The message is the loader's text on success. On failure it is an
                // InvalidListException's userMessage, else the exception message, else the generic
                // file-read-failed string.
                toast(context, maliciousListImportMessage(result))
            }
        }
    }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            SettingsRowHeader(Icons.Filled.Link, txt(R.string.link_check_title))
            Text(txt(R.string.link_check_desc), style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(top = 4.dp))
        }
        // Flipping the switch saves the preference, then launches the sync action on
        // Dispatchers.IO with the shared status state.
        Switch(checked = linkEnabled.value, onCheckedChange = {
            linkEnabled.value = it
            AppPreferences.setLinkListEnabled(context, it)
            scope.launch(Dispatchers.IO) { MaliciousListSyncAction(context, status)(this) }
        })
    }
    val current = status.value
    // There are three cases. With a status, it shows the list date and its source (user file or
    // app), plus the USOM and phishing counts, each only when above 0. With no status but the
    // check switched on, it shows a no-list message in the error colour. Otherwise it shows the
    // switched-off message.
    val statusText = when {
        current != null -> buildString {
            // take(16) plus replacing 'T' with a space turns a value shaped like
            // YYYY-MM-DDTHH:MM:SS into YYYY-MM-DD HH:MM; a shorter string is kept whole.
            append(txt(R.string.link_list_date, current.createdAt.take(16).replace('T', ' ')))
            append(" ")
            append(if (current.fromImport) txt(R.string.link_list_from_user) else txt(R.string.link_list_from_app))
            if (current.usomCount > 0) append("\n").append(txt(R.string.link_list_usom_count, current.usomCount))
            if (current.phishingCount > 0) append("\n").append(txt(R.string.link_list_phishing_count, current.phishingCount))
        }
        linkEnabled.value -> txt(R.string.link_list_none)
        else -> txt(R.string.link_list_off)
    }
    Text(
        statusText,
        style = MaterialTheme.typography.bodySmall,
        color = if (current == null && linkEnabled.value) MaterialTheme.colorScheme.error else Color.Unspecified,
        modifier = Modifier.padding(top = 10.dp),
    )
    Text(txt(R.string.link_list_help), style = MaterialTheme.typography.bodySmall, color = Color(0xFF6B6F7B), modifier = Modifier.padding(top = 10.dp))
    Column(Modifier.fillMaxWidth().padding(top = 10.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(
            onClick = {
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that is not
                    // an Activity. When no app can handle it, ActivityNotFoundException is caught
                    // and a toast is shown instead of crashing.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MaliciousListLoader.DOWNLOAD_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                    toast(context, str(R.string.common_browser_not_found))
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(txt(R.string.link_list_update)) }
        // Disabled while busy, so a second import cannot start before the first finishes and
        // updates the status.
        Button(
            onClick = { picker.launch(arrayOf("*/*")) },
            enabled = !busy.value,
            modifier = Modifier.fillMaxWidth(),
        ) { MaliciousListButtonLabel(busy)(this) }
    }
}

/** Learned autocomplete words: remove one, or all. */
@Composable
internal fun LearnedWordsDialog(showLearnedWordsDialog: MutableState<Boolean>) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // A snapshot of the stored words, remembered for the dialog's lifetime and re-read after each
    // single removal so the list mirrors storage.
    val words = remember { mutableStateOf(TurkishAutoComplete.getLearnedWords(context)) }
    // Delete all, in the dismiss slot, clears storage and empties the local list in one tap and is
    // disabled while the list is empty. onDismissRequest only clears showLearnedWordsDialog.
    AlertDialog(
        onDismissRequest = { showLearnedWordsDialog.value = false },
        title = { Text(txt(R.string.settings_learned_title)) },
        text = {
            if (words.value.isEmpty()) {
                Text(txt(R.string.settings_learned_empty), color = Color.Gray)
            } else {
                // Capped at 360.dp, so a long word list scrolls inside the dialog rather than
                // stretching it.
                LazyColumn(Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
                    // Each word is its own item key. LazyColumn requires unique keys, so this
                    // expects getLearnedWords to return no duplicates.
                    items(words.value, key = { it }) { word ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(word, modifier = Modifier.weight(1f))
                            IconButton(onClick = {
                                TurkishAutoComplete.removeLearnedWord(context, word)
                                words.value = TurkishAutoComplete.getLearnedWords(context)
                            }) { Icon(Icons.Filled.Close, contentDescription = txt(R.string.common_delete)) }
                        }
                    }
                }
            }
        },
        confirmButton = {
            LearnedWordsButton(showLearnedWordsDialog) { Text(txt(R.string.common_close)) }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    TurkishAutoComplete.clearLearnedWords(context)
                    words.value = emptyList()
                },
                enabled = words.value.isNotEmpty(),
            ) { Text(txt(R.string.common_delete_all)) }
        },
    )
}
