/*
 * Returns the repository's custom categories as a single one-shot list.
 */
package com.calbenex.app.viewmodel

import com.calbenex.app.data.CustomCategory

suspend fun SmsViewModel.loadCustomCategoriesOnce(): List<CustomCategory> =
    repository.getCustomCategoriesOnce()
