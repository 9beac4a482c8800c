/*
 * Saves a custom category, reloads every category into CustomCategoryRegistry, optionally moves
 * existing messages, then reports how many moved.
 */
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
    val saved = withContext(Dispatchers.IO) { model.saveCustomCategoryRecord(category) }
    val entries = withContext(Dispatchers.IO) { model.loadCustomCategoriesOnce() }
    CustomCategoryRegistry.refresh(entries)
    val moved = if (applyToExisting) {
        // Uses the record returned by the save rather than the input category.
        withContext(Dispatchers.IO) { model.moveCustomCategoryMessages(saved) }
    } else 0
    // Runs on the caller's dispatcher and receives 0 when applyToExisting is false.
    onDone(moved)
}
