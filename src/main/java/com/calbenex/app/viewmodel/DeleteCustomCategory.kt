/*
 * Passes one custom category to the repository for deletion.
 */
package com.calbenex.app.viewmodel

import com.calbenex.app.data.CustomCategory

suspend fun SmsViewModel.runDeleteCustomCategory(category: CustomCategory) {
    repository.deleteCustomCategory(category)
}
