/*
 * Stores the chosen backup folder and refreshes the backup file list.
 */
package com.calbenex.app.viewmodel

import android.app.Application
import android.net.Uri
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.data.BackupManager

internal fun setBackupFolderWork(app: Application, pickedTreeUri: Uri, model: SmsViewModel) {
        // The saved and published folder is the resolved subfolder, not the picked tree itself.
        val target = BackupManager.resolveOrCreateSubfolder(app, pickedTreeUri)
        AppPreferences.setBackupFolderUri(app, target.toString())
        model._backupFolderUri.value = target
        model.refreshBackupFiles()
}
