/*
 * Shows the language settings section: a radio list holding the system default, the built-in
 * languages and imported translation files, plus buttons to import a translation XML or save a
 * template. Tapping a row asks AppLanguage to switch, unless that row is already selected. An
 * import runs on the IO dispatcher through importLanguage. It clears the busy flag, reloads the
 * imported list, and then either recreates the activity or stores a message that the composable
 * shows in a dialog. Saving a template reports success or failure with a toast.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.AppLanguage
import com.calbenex.app.i18n.ImportedLanguages
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.txt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Mengimpor XML terjemahan dari uri dan menampilkan hasilnya. */
private suspend fun importLanguage(
    context: Context,
    uri: Uri,
    busy: MutableState<Boolean>,
    imported: MutableState<List<Pair<String, String>>>,
    selected: String,
    importResult: MutableState<String>,
) {
    val result = withContext(Dispatchers.IO) { ImportedLanguages.import(context, uri) }
    // The busy flag is cleared and the list is reloaded before the outcome is checked, so the load
    // button comes back and the list refreshes on failure too.
    busy.value = false
    imported.value = ImportedLanguages.list(context)
    result.onSuccess { r ->
        var msg = str(R.string.lang_import_ok, r.name, r.accepted, r.total)
        // The rejected count is added only when it is above zero; for example, with 2 rejected
        // entries a second paragraph is appended after the accepted/total line.
        if (r.rejected > 0) msg += "\n\n" + str(R.string.lang_import_rejected, r.rejected)
        // When the imported code is the language in use, recreate() rebuilds the screen and drops
        // the remembered state, so the message goes out as a toast rather than through the dialog
        // state.
        if (r.code == selected) {
            // Bahasa yang sedang dipakai baru dipasang: terapkan segera.
            toast(context, msg)
            findActivity(context)?.recreate()
        } else {
            importResult.value = msg
        }
    }
    // An exception with a null message falls back to the not-XML text.
    result.onFailure { importResult.value = it.message ?: str(R.string.lang_import_not_xml) }
}

private suspend fun saveTemplate(context: Context, uri: Uri) {
    // Any exception thrown by writeTemplate becomes false, so the toast reports failure instead of
    // the error propagating.
    val ok = withContext(Dispatchers.IO) { runCatching { ImportedLanguages.writeTemplate(context, uri) }.isSuccess }
    toast(context, str(if (ok) R.string.lang_template_saved else R.string.lang_template_failed))
}

/**
 * Language card: system language, the built-in languages and imported ones; load a translation
 * file or save a template to translate.
 */
@Composable
internal fun LanguageSettingsContent() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Read during composition; an empty tag means the system language, matching the first option's
    // tag.
    val selected = AppLanguage.selectedTag(context)
    val busy = remember { mutableStateOf(false) }
    // Remembered without a key, so the list is loaded once and afterwards refreshed only by
    // importLanguage.
    val imported = remember { mutableStateOf(ImportedLanguages.list(context)) }
    val importResult = remember { mutableStateOf("") }
    val importPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            // Set before launching so the button is disabled at once; a cancelled picker returns
            // null and changes nothing.
            busy.value = true
            scope.launch { importLanguage(context, uri, busy, imported, selected, importResult) }
        }
    }
    val templatePicker = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/xml")) { uri: Uri? ->
        if (uri != null) scope.launch { saveTemplate(context, uri) }
    }

    SettingsRowHeader(Icons.Filled.Language, txt(R.string.settings_section_language))
    val importedCodes = imported.value.map { it.first }
    // Imported entries whose code matches a built-in language are filtered out to avoid a
    // duplicate row; that built-in row still gets the imported badge through importedCodes.
    val options = listOf("" to txt(R.string.lang_system_with, AppLanguage.nativeName(AppLanguage.systemLocale().language))) +
        AppLanguage.BUILT_IN.map { it to AppLanguage.nativeName(it) } +
        imported.value.filter { it.first !in AppLanguage.BUILT_IN }
    options.forEach { (tag, name) ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { if (tag != selected) findActivity(context)?.let { AppLanguage.select(it, tag) } },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onClick is null because the whole row handles the click.
            RadioButton(selected = tag == selected, onClick = null, modifier = Modifier.padding(8.dp))
            Text(name, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
            if (tag.isNotEmpty() && tag in importedCodes) {
                Text(txt(R.string.lang_imported_badge), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
            }
        }
    }
    Text(txt(R.string.lang_help), style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(top = 8.dp))
    // The wildcard type keeps XML files that the document provider labels with another MIME type
    // selectable.
    Button(
        onClick = { importPicker.launch(arrayOf("text/xml", "application/xml", "*/*")) },
        enabled = !busy.value,
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
    ) { Text(if (busy.value) txt(R.string.common_loading) else txt(R.string.lang_load_file)) }
    OutlinedButton(
        onClick = { templatePicker.launch("calbenex_template.xml") },
        modifier = Modifier.fillMaxWidth(),
    ) { Text(txt(R.string.lang_save_template)) }

    // A non-empty message doubles as the dialog's visibility flag; resetting it to empty closes
    // the dialog.
    if (importResult.value.isNotEmpty()) {
        AlertDialog(
            onDismissRequest = { importResult.value = "" },
            title = { Text(txt(R.string.lang_load_file)) },
            text = { Text(importResult.value) },
            confirmButton = { TextButton(onClick = { importResult.value = "" }) { Text(txt(R.string.common_ok)) } },
        )
    }
}
