/*
 * Renders an icon button that leaves search mode and empties the query by writing both
 * caller-owned state holders.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.X

@Composable
internal fun ClearButton(
    isSearchActive: androidx.compose.runtime.MutableState<Boolean>,
    searchQuery: androidx.compose.runtime.MutableState<String>
) {
    // Unlike the search field's trailing button, this one resets both values, so search closes as
    // well as being cleared.
    IconButton(
        onClick = {
            isSearchActive.value = false
            searchQuery.value = ""
        }
    ) {
        Icon(
            Lucide.X,
            contentDescription = "Clear",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
