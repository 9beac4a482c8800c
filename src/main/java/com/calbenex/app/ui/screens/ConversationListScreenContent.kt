/*
 * Chooses which of three top bars the conversation list shows: selection, search or default. The
 * when-branches are checked in order, so selection mode takes precedence over search, and search
 * takes precedence over the default bar. When the search bar appears, it requests focus for its
 * text field. The default bar passes all of its state and callbacks to the action row unchanged.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

import com.calbenex.app.viewmodel.SmsViewModel

/** Top bar: selection / search / default. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ConversationListScreenContent(
    isSelectionMode: Boolean,
    selectedAddresses: MutableState<Set<String>>,
    manualSelectionMode: MutableState<Boolean>,
    viewModel: SmsViewModel,
    showMultiDeleteConfirm: MutableState<Boolean>,
    isSearchActive: State<Boolean>,
    searchQuery: State<String>,
    totalUnread: State<Int>,
    listOverflowsScreen: Boolean,
    sortMenuExpanded: MutableState<Boolean>,
    sortTapCount: MutableState<Int>,
    sortMode: MutableState<ConversationSortMode>,
    menuExpanded: MutableState<Boolean>,
    onOpenBulkSend: () -> Unit,
    onOpenArchive: () -> Unit,
    onOpenTrash: () -> Unit,
    onOpenBlacklist: () -> Unit,
    onOpenBackup: () -> Unit,
    onOpenSettings: () -> Unit,
    showBulkDeletePicker: MutableState<Boolean>,
) {
    // For example, if a selection is active while search is also active, the selection bar is
    // shown and the search field leaves composition.
    when {
        // ── Selection mode ────────────────────────────────────────────────────
        isSelectionMode -> {
            // The title, the exit button and the action bar all read the same selectedAddresses
            // state, so a change made by one of them shows in the others.
            TopAppBar(
                title = { ConversationSelectionTitle(selectedAddresses) },
                navigationIcon = {
                    ExitSelectionIconButton(selectedAddresses, manualSelectionMode)()
                },
                actions = {
                    with(MultiSelectActionsBar(viewModel, selectedAddresses, manualSelectionMode, showMultiDeleteConfirm)) { invoke() }
                },
            )
        }

        // ── Search mode ───────────────────────────────────────────────────────
        isSearchActive.value -> {
            // Kept only while the search branch stays composed; leaving search discards it, and a
            // new one is created the next time search opens.
            val focusRequester = remember { FocusRequester() }
            // Keyed on Unit, so focus is requested each time the search branch enters composition,
            // not on every recomposition caused by typing.
            LaunchedEffect(Unit) {
                requestSearchFocus(focusRequester)
            }
            TopAppBar(
                title = {
                    SearchField(focusRequester, viewModel, searchQuery)()
                },
                navigationIcon = {
                    SearchCloseIconButton(viewModel)()
                },
            )
        }

        // ── Default mode ──────────────────────────────────────────────────────
        else -> {
            // This bar has no navigation icon; its title reads totalUnread, and its actions depend
            // on listOverflowsScreen.
            TopAppBar(
                title = {
                    ConversationListTitle(totalUnread)
                },
                actions = {
                    ConversationListScreenActions(listOverflowsScreen, viewModel, sortMenuExpanded, sortTapCount, sortMode, menuExpanded, onOpenBulkSend, onOpenArchive, onOpenTrash, onOpenBlacklist, onOpenBackup, onOpenSettings, manualSelectionMode, totalUnread, showBulkDeletePicker)
                },
            )
        }
    }
}
