/*
 * Shows a close button that empties the blacklist search query, and only while the query holds
 * text.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

@Composable
internal fun BlacklistClearSearchButton(searchQuery: androidx.compose.runtime.MutableState<String>) {
    // With an empty query nothing is emitted, so the button takes up no space.
    if (searchQuery.value.isNotEmpty()) {
        // The lambda is remembered per state holder; writing the empty string makes the next
        // recomposition remove this button.
        IconButton(onClick = remember(searchQuery) { {
            searchQuery.value = ""
        } }) { Icon(Icons.Filled.Close, txt(R.string.common_close)) }
    }
}
