package com.calbenex.app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.calbenex.app.R
import com.calbenex.app.i18n.ImportedLanguages
import com.calbenex.app.i18n.str
import kotlinx.coroutines.Dispatchers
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
    // Cleared before the result is checked, so a failure also ends the busy state.
    busy.value = false
    // Refreshed on failure too, since the list is reloaded either way.
    imported.value = ImportedLanguages.list(context)
    result.onSuccess { r ->
        var msg = str(R.string.lang_import_ok, r.name, r.accepted, r.total)
        if (r.rejected > 0) msg += "\n\n" + str(R.string.lang_import_rejected, r.rejected)
        if (r.code == selected) {
            // Bahasa yang sedang dipakai baru dipasang: terapkan segera.
            toast(context, msg)
            // The message is shown as a toast rather than stored in importResult because the
            // activity is being recreated.
            findActivity(context)?.recreate()
        } else {
            importResult.value = msg
        }
    }
    // Exceptions without a message fall back to the not-XML text.
    result.onFailure { importResult.value = it.message ?: str(R.string.lang_import_not_xml) }
}

private suspend fun saveTemplate(context: Context, uri: Uri) {
    // Any exception from writeTemplate becomes a failure toast instead of propagating.
    val ok = withContext(Dispatchers.IO) { runCatching { ImportedLanguages.writeTemplate(context, uri) }.isSuccess }
    toast(context, str(if (ok) R.string.lang_template_saved else R.string.lang_template_failed))
}
