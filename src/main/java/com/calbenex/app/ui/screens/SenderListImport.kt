/*
 * Reads a sender list from a URI on the IO dispatcher, applies it to KnownSenderRegistry, updates
 * the caller's timestamp and active-count states, and reports the outcome in a toast.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.calbenex.app.R
import com.calbenex.app.classifier.KnownSenderRegistry
import com.calbenex.app.classifier.SenderListFile
import com.calbenex.app.i18n.str
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importSenderList(
    context: Context,
    uri: Uri,
    importedAt: MutableState<Long>,
    activeCount: MutableIntState,
) {
    val result = withContext(Dispatchers.IO) { SenderListFile.importFromUri(context, uri) }
    result.onSuccess { data ->
        KnownSenderRegistry.applyImported(data)
        // A missing stored timestamp becomes 0.
        importedAt.value = SenderListFile.importedAtMs(context) ?: 0L
        // Number of senders that became active through this import
        val added = KnownSenderRegistry.activeCount - activeCount.intValue
        activeCount.intValue = KnownSenderRegistry.activeCount
        val msg = if (added > 0) {
            str(R.string.sender_list_loaded_added, data.totalCount, added)
        } else {
            str(R.string.sender_list_loaded_same, data.totalCount)
        }
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }.onFailure { e ->
        Toast.makeText(context, e.message ?: str(R.string.sender_list_load_failed), Toast.LENGTH_LONG).show()
    }
}
