/*
 * Draws a single-line text field with no border, bound two-way to a shared query state: each
 * keystroke writes the state, and the field shows the state's value. The caller's FocusRequester
 * is attached so that focus can be requested from outside. A clear icon fades and scales in only
 * while the query holds text.
 */
package com.calbenex.app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Search
import com.composables.icons.lucide.X

/**
 * The caller should remember searchFocusRequester and must not request focus before this field is
 * composed, because requestFocus throws when its requester is not attached.
 */
@Composable
internal fun SearchField(
    searchQuery: androidx.compose.runtime.MutableState<String>,
    searchFocusRequester: androidx.compose.ui.focus.FocusRequester
) {
    // The transparent container and indicator colours remove the filled background and the
    // underline, so only the text and icons show.
    TextField(
        value = searchQuery.value,
        onValueChange = { searchQuery.value = it },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(searchFocusRequester),
        placeholder = { Text("Search messages...") },
        leadingIcon = { Icon(Lucide.Search, contentDescription = null) },
        trailingIcon = {
            AnimatedVisibility(
                visible = searchQuery.value.isNotEmpty(),
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut()
            ) {
                // Only empties the query; the search bar stays open.
                IconButton(
                    onClick = {
                        searchQuery.value = ""
                    }
                ) {
                    // The "Clear" description names this button for screen readers, while the
                    // leading search icon has a null description and is skipped as decoration.
                    Icon(Lucide.X, contentDescription = "Clear")
                }
            }
        },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        ),
        singleLine = true
    )
}
