/*
 * Clear button for the search field that empties the shared searchQuery without leaving search
 * mode.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Clear button shown only while the search query is not empty.
internal class BackupSearchTrailingIcon(private val searchQuery: MutableState<String>) {

    @Composable
    operator fun invoke() {
        // Reading searchQuery.value here makes the button appear after the first typed character
        // and vanish once the query is empty again.
        if (searchQuery.value.isNotEmpty()) {
            IconButton(onClick = { searchQuery.value = "" }) {
                Icon(Icons.Filled.Clear, contentDescription = null)
            }
        }
    }
}
