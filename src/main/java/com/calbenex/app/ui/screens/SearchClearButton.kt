/*
 * Shows a clear button only while the shared search query is non-empty, and tapping it empties the
 * query, so the button disappears on the next recomposition.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class SearchClearButton(
    private val searchQuery: MutableState<String>,
) {
    val content: @Composable () -> Unit = {
        if (searchQuery.value.isNotEmpty()) {
            IconButton(onClick = { searchQuery.value = "" }) {
                ConversationListSingletons.clearIcon()
            }
        }
    }
}
