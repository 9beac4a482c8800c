/*
 * Writes only the chosen messages to a folder URI through BackupManager, then reports the outcome
 * in _backupResult and reloads the list of backup files.
 */
package com.calbenex.app.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log

import com.calbenex.app.R
import com.calbenex.app.data.BackupManager
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.str

suspend fun SmsViewModel.runExportSelectedMessagesToFolder(
    app: Application,
    folder: Uri,
    selected: List<SmsMessageEntity>,
) {
    val result = BackupManager.exportSelectedMessagesToFolder(app, folder, selected)
    // The selection is cleared only on success, so after a failure the same messages stay
    // selected.
    _backupResult.value = result.fold(
        onSuccess = { (count, file) ->
            clearSelection()
            str(R.string.backup_selected_done, count, file)
        },
        onFailure = {
            Log.e("SmsViewModel", "Secili mesaj yedekleme basarisiz", it)
            str(R.string.backup_failed)
        },
    )
    refreshBackupFiles()
}
