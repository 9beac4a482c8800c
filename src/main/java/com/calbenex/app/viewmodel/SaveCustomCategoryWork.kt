package com.calbenex.app.viewmodel

import com.calbenex.app.classifier.CustomCategoryRegistry
import com.calbenex.app.data.CustomCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveCustomCategoryWork(
    category: CustomCategory,
    applyToExisting: Boolean,
    onDone: (Int) -> Unit,
    model: SmsViewModel
) {
    val saved = withContext(Dispatchers.IO) { saveCategoryRecord(category, model) }
    val entries = withContext(Dispatchers.IO) { refreshRegistryEntries(model) }
    CustomCategoryRegistry.refresh(entries)
    // The registry is refreshed before any message move; onDone receives 0 when applyToExisting is
    // false.
    val moved = if (applyToExisting) {
        withContext(Dispatchers.IO) { moveMatchingMessages(model, saved) }
    } else 0
    onDone(moved)
}
