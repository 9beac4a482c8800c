/*
 * Deletes one backup file by its URI, then reloads the list of backup files.
 */
package com.calbenex.app.viewmodel

import android.app.Application
import android.net.Uri

import com.calbenex.app.data.BackupManager

fun SmsViewModel.runDeleteBackupFile(app: Application, uri: Uri) {
    BackupManager.deleteBackupFile(app, uri)
    refreshBackupFiles()
}
