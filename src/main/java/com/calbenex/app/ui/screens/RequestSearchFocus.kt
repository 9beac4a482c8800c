/*
 * Requests focus on the given FocusRequester; because the function is suspend, it can only be
 * called from a coroutine.
 */
package com.calbenex.app.ui.screens

import androidx.compose.ui.focus.FocusRequester

internal suspend fun requestSearchFocus(searchFocusRequester: FocusRequester) {
    searchFocusRequester.requestFocus()
}
