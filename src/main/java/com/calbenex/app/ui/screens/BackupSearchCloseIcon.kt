/*
 * Renders a close button that ends search: a tap sets the caller-owned isSearchActive to false and
 * resets searchQuery to empty, recomposing whatever reads either state.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class BackupSearchCloseIcon(
    private val isSearchActive: MutableState<Boolean>,
    private val searchQuery: MutableState<String>
) {

    @Composable
    operator fun invoke() {
        // Resetting the query in the same tap means a reopened search starts empty.
        IconButton(
            onClick = { isSearchActive.value = false; searchQuery.value = "" }
        ) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
