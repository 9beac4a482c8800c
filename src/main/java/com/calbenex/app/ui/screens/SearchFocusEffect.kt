/*
 * Calling run asks the held focus requester to move input focus to its attached component.
 */
package com.calbenex.app.ui.screens

import androidx.compose.ui.focus.FocusRequester

internal class SearchFocusEffect(private val searchFocusRequester: FocusRequester) {
    fun run() {
        this.searchFocusRequester.requestFocus()
    }
}
