/*
 * Restores a backup from a content Uri into the repository through BackupManager, then publishes a
 * localized summary or failure text to _backupResult. The text starts with a headline chosen from
 * the restore counts, followed by optional clauses for updated messages, MMS and settings. The
 * blacklist and category-override registries are refreshed afterwards, whether the restore
 * succeeded or failed.
 */
package com.calbenex.app.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log

import com.calbenex.app.R
import com.calbenex.app.data.BackupManager
import com.calbenex.app.i18n.str

/**
 * Yedek geri yükleme gövdesi — dosyayı okur, repository'ye bindirir, sonucu
 * UI'ye yansıtır, kara liste ve kategori kayıtlarını tazeler.
 */
internal suspend fun SmsViewModel.runBackupImport(app: Application, uri: Uri) {
    val result = BackupManager.importFromUri(app, uri, repository)
    _backupResult.value = result.fold(
        onSuccess = { summary ->
            buildString {
                // The first matching branch wins: for example, total 0 with mmsRestored 2 reports
                // that messages already exist, not that nothing was new.
                val head = when {
                    summary.total == 0 && summary.mmsRestored == 0 && !summary.settingsRestored ->
                        str(R.string.restore_nothing_new)
                    summary.total == 0 -> str(R.string.restore_already_exist)
                    summary.added > 0 && summary.revived > 0 ->
                        str(R.string.restore_added_revived, summary.added, summary.revived)
                    summary.revived > 0 -> str(R.string.restore_revived, summary.revived)
                    else -> str(R.string.restore_added, summary.added)
                }
                append(head)
                // Each extra clause is space-separated and appended only when its count or flag is
                // set.
                if (summary.updated > 0) {
                    append(" "); append(str(R.string.restore_updated, summary.updated))
                }
                if (summary.mmsRestored > 0) {
                    append(" "); append(str(R.string.restore_mms, summary.mmsRestored))
                }
                if (summary.settingsRestored) {
                    append(" "); append(str(R.string.restore_settings))
                }
            }
        },
        onFailure = {
            Log.e("SmsViewModel", "Geri yukleme basarisiz", it)
            str(R.string.restore_failed)
        }
    )

    // Runs after both outcomes, so the in-memory registries match whatever the repository now
    // holds.
    refreshBlacklistRegistry()
    refreshCategoryOverrideRegistry()
}
