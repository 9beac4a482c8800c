/*
 * Renders an icon button that ends search by setting the view model's search state to inactive;
 * its click lambda is created again on each recomposition rather than remembered.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.calbenex.app.viewmodel.SmsViewModel

internal class SearchCloseIconButton(
    private val viewModel: SmsViewModel
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = { viewModel.setSearchActive(false) },
            content = ConversationListSingletons.closeSearchIcon
        )
    }
}
