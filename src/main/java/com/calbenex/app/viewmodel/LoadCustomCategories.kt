/*
 * Fetches the custom categories from the repository in one suspend call.
 */
package com.calbenex.app.viewmodel

import com.calbenex.app.data.CustomCategory

suspend fun SmsViewModel.loadCustomCategories(): List<CustomCategory> {
    return repository.getCustomCategoriesOnce()
}
