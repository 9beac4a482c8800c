package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * Top bar of the archive screen. The caller owns every state, and the actions here share and
 * modify it.
 */
internal class ArchiveScreenContent(
    private val selectionMode: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<Long>>,
    private val shown: List<SmsMessageEntity>,
    private val archived: List<SmsMessageEntity>,
    private val viewModel: SmsViewModel,
    private val onBack: () -> Unit,
    private val sortMenuExpanded: MutableState<Boolean>,
    private val sortMode: MutableState<ArchiveSortMode>,
    private val sortTapCount: MutableState<Int>,
    private val menuExpanded: MutableState<Boolean>,
    private val showUnarchiveAll: MutableState<Boolean>,
) {

    /**
     * TopAppBar is an experimental Material3 API, so this opt-in is required.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // In selection mode the whole bar is replaced: title, navigation icon and actions all work
        // on selectedIds.
        if (selectionMode.value) {
            TopAppBar(
                title = { SelectionTitle(selectedIds) },
                navigationIcon = { SelectionNavigationIcon(selectionMode, selectedIds) },
                actions = { SelectionActions(shown, archived, viewModel, selectedIds, selectionMode) }
            )
        } else {
            // Normal bar. ArchiveTopBarActions can set selectionMode, which recomposes this into
            // the selection branch above.
            TopAppBar(
                title = { ArchiveTitle(archived) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    ArchiveTopBarActions(
                        archived = archived,
                        sortMenuExpanded = sortMenuExpanded,
                        sortMode = sortMode,
                        sortTapCount = sortTapCount,
                        menuExpanded = menuExpanded,
                        selectionMode = selectionMode,
                        showUnarchiveAll = showUnarchiveAll,
                    ).invoke(this)
                }
            )
        }
    }
}
