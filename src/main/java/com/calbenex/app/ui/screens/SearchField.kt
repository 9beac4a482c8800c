/*
 * Renders a single-line search field bound to the view model's query. The text shown comes from
 * searchQuery, and each edit goes back through updateSearchQuery, so typed text appears only after
 * the state it reads changes. The attached FocusRequester must be in composition before
 * requestSearchFocus uses it. A clear button shows while the query is non-empty, and transparent
 * container and indicator colors let the surrounding bar show through.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import com.calbenex.app.viewmodel.SmsViewModel

internal class SearchField(
    private val searchFocusRequester: FocusRequester,
    private val viewModel: SmsViewModel,
    private val searchQuery: State<String>
) {
    @Composable
    operator fun invoke() {
        TextField(
            value = searchQuery.value,
            onValueChange = { viewModel.updateSearchQuery(it) },
            modifier = Modifier.fillMaxWidth().focusRequester(searchFocusRequester),
            placeholder = ConversationListSingletons.searchPlaceholder,
            leadingIcon = ConversationListSingletons.searchLeadingIcon,
            trailingIcon = {
                if (searchQuery.value.length > 0) {
                    // Clearing sends an empty string through updateSearchQuery; once searchQuery
                    // reflects it, the length check fails and this button disappears on the next
                    // recomposition.
                    IconButton(
                        onClick = { viewModel.updateSearchQuery("") },
                        content = ConversationListSingletons.clearIcon
                    )
                }
            },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
}
