/*
 * Draws three actions for the current multi-selection: mark read, archive and delete. Mark read
 * and archive pass the selected address set to the view model and then leave selection mode.
 * Delete only sets a confirmation flag for other code to act on. All three buttons are disabled
 * while the selection is empty.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.calbenex.app.viewmodel.SmsViewModel

internal class MultiSelectActionsBar(
    private val viewModel: SmsViewModel,
    private val selectedAddresses: MutableState<Set<String>>,
    private val manualSelectionMode: MutableState<Boolean>,
    private val showMultiDeleteConfirm: MutableState<Boolean>
) {
    @Composable
    operator fun RowScope.invoke() {
        IconButton(
            onClick = remember(viewModel) {
                {
                    // The set is read from selectedAddresses.value when the button is clicked, not
                    // when the lambda is remembered, so a lambda keyed only on viewModel still
                    // sees the latest selection.
                    viewModel.markConversationsRead(selectedAddresses.value)
                    exitSelection(selectedAddresses, manualSelectionMode)
                }
            },
            enabled = !selectedAddresses.value.isEmpty(),
            content = ConversationListSingletons.markReadIcon
        )
        IconButton(
            onClick = remember(viewModel) {
                {
                    viewModel.archiveConversations(selectedAddresses.value)
                    exitSelection(selectedAddresses, manualSelectionMode)
                }
            },
            enabled = !selectedAddresses.value.isEmpty(),
            content = ConversationListSingletons.archiveIcon
        )
        IconButton(
            onClick = remember {
                {
                    // Deletion waits for confirmation, so the selection and selection mode are
                    // left unchanged here.
                    showMultiDeleteConfirm.value = true
                }
            },
            enabled = !selectedAddresses.value.isEmpty(),
            content = ConversationListSingletons.deleteIcon
        )
    }
}
