/*
 * Shows a clear icon next to the search field only while the query holds text, and tapping it
 * empties the shared query state, which also removes the button.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

/** Button to clear the text of the search field, visible as soon as text is typed. */
internal class BulkSendSearchClearButton(private val searchQuery: MutableState<String>) {
    @Composable
    fun Content() {
        if (searchQuery.value.isNotEmpty()) {
            // The lambda is remembered per state object, so recompositions caused by typing reuse
            // the same handler.
            val onClear = remember(searchQuery) {
                { searchQuery.value = "" }
            }
            IconButton(
                onClick = onClear,
                content = { Icon(Icons.Default.Clear, contentDescription = txt(R.string.vip_cancel)) },
            )
        }
    }
}
