/*
 * Renders the single-line search text field bound to a caller-owned searchQuery state. Each
 * keystroke writes the new text back into searchQuery, which recomposes both the field and its
 * trailing clear button. The field is attached to searchFocusRequester, so a requestFocus call on
 * that requester, like the one BackupSearchFocusEffect makes, moves keyboard focus into it.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color

internal class BackupSearchField(
    private val searchFocusRequester: FocusRequester,
    private val searchQuery: MutableState<String>
) {

    @Composable
    operator fun invoke() {
        // Transparent container and indicators so the field blends into the top bar.
        val textColors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
        // The focusRequester modifier must already be in the composition when requestFocus is
        // called on the requester.
        val modifier = Modifier.fillMaxWidth().focusRequester(searchFocusRequester)
        TextField(
            value = searchQuery.value,
            onValueChange = { searchQuery.value = it },
            modifier = modifier,
            enabled = false.not(),
            readOnly = false,
            placeholder = { Text("Ara...") },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = { BackupSearchTrailingIcon(searchQuery).invoke() },
            singleLine = true,
            colors = textColors
        )
    }
}
