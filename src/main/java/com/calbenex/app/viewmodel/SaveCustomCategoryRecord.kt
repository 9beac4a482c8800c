package com.calbenex.app.viewmodel

import com.calbenex.app.data.CustomCategory

/**
 * Yeni özel kategori oluştur ya da mevcut olanı güncelle.
 */
suspend fun SmsViewModel.saveCustomCategoryRecord(category: CustomCategory): CustomCategory {
    // Id 0 means a new record; the returned copy carries the inserted id.
    if (category.id != 0L) {
        repository.updateCustomCategory(category)
        return category
    }
    val newId = repository.addCustomCategory(category)
    return category.copy(id = newId)
}
