/*
 * Draws a clear button tied to a shared search-query holder. Tapping it writes an empty string
 * into that holder, and on the next composition the empty query hides the button itself.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SearchClearAction(
    private val searchQuery: MutableState<String>,
) {

    /** Réinitialise le champ de recherche ; affiché seulement si la requête n'est pas vide. */
    @Composable
    operator fun invoke() {
        if (searchQuery.value.isNotEmpty()) {
            // The query is reset to an empty string rather than null, because the holder's type is
            // non-nullable String.
            IconButton(onClick = { searchQuery.value = "" }) {
                Icon(
                    Icons.Default.Clear,
                    contentDescription = "Reset search",
                )
            }
        }
    }
}
