package com.calbenex.app.viewmodel

import com.calbenex.app.data.CustomCategory

/**
 * Yeni anahtar kelime sonrası eski mesajları yeni kategoriye taşı.
 */
suspend fun SmsViewModel.moveCustomCategoryMessages(category: CustomCategory): Int =
    repository.applyKeywordsToExistingMessages(category)
