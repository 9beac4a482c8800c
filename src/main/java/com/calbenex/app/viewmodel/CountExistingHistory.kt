package com.calbenex.app.viewmodel

/**
 * Mevcut cihaz SMS veritabanından ilk import.
 */
internal suspend fun SmsViewModel.countExistingHistory(): Int {
    // Each progress callback replaces the import state with current and total counts.
    return importer.importExistingHistory { current, total ->
        _importState.value = ImportState.InProgress(current, total)
    }
}
