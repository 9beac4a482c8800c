package com.calbenex.app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

import com.calbenex.app.data.BackupManager

/** One row per backup file; restore/delete only mark the file as the pending target. */
internal fun LazyListScope.backupFileItems(
    items: List<BackupManager.BackupFileInfo>,
    restoreTarget: MutableState<BackupManager.BackupFileInfo?>,
    deleteTarget: MutableState<BackupManager.BackupFileInfo?>,
) {
    // Each row's lambdas capture that row's own item. Tapping only stores it as the pending
    // restore or delete target and runs nothing.
    items(items) { item ->
        BackupFileRow(
            item,
            { restoreTarget.value = item },
            { deleteTarget.value = item },
        )
    }
}
