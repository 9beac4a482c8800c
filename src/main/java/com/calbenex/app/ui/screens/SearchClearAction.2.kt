package com.calbenex.app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class SearchClearAction(private val searchQuery: MutableState<String>) {
    @Composable
    operator fun invoke() {
        // The clear button appears only while the query is non-empty. Clearing it removes the
        // button on the next recomposition.
        if (this.searchQuery.value.length > 0) {
            val onClear = remember(this.searchQuery) { { this.searchQuery.value = "" } }
            IconButton(onClick = onClear, content = ComposableSingletonsChatDetailScreenKt.lambda268845893)
        }
    }
}
