/*
 * Renders an icon button that leaves conversation selection mode by passing both shared selection
 * states to exitSelection; the click lambda is remembered once and captures the states given at
 * construction.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ExitSelectionIconButton(
    private val selectedAddresses: MutableState<Set<String>>,
    private val manualSelectionMode: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = remember {
                {
                    exitSelection(selectedAddresses, manualSelectionMode)
                }
            },
            content = ConversationListSingletons.exitSelectionIcon
        )
    }
}
