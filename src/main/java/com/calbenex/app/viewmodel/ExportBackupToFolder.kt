/*
 * Backs up all repository data into the given folder URI through BackupManager and stores a status
 * string in _backupResult.
 */
package com.calbenex.app.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log

import com.calbenex.app.R
import com.calbenex.app.data.BackupManager
import com.calbenex.app.i18n.str

// Yedekleme sonucu (mesaj sayisi, dosya adi) kullaniciya gosterilecek metne cevrilir.
suspend fun SmsViewModel.runExportBackupToFolder(app: Application, folder: Uri) {
    val result = BackupManager.exportToFolder(app, folder, repository)
    // On failure the exception is logged and only the generic backup_failed text is shown.
    _backupResult.value = result.fold(
        onSuccess = { (count, file) -> str(R.string.backup_done, count, file) },
        onFailure = {
            Log.e("SmsViewModel", "Klasore yedekleme basarisiz", it)
            str(R.string.backup_failed)
        },
    )
    // Runs after either outcome.
    refreshBackupFiles()
}
