package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.ui.common.CalbeNexDropdownMenu
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * Holds state hoisted by the screen; every MutableState is read through .value during composition,
 * so writes from menus or actions recompose this toolbar.
 */
private class TrashScreenContent(
    private val selectionMode: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<Long>>,
    private val sortedTrashed: List<SmsMessageEntity>,
    private val viewModel: SmsViewModel,
    private val pendingDeleteIds: MutableState<List<Long>>,
    private val trashed: List<SmsMessageEntity>,
    private val onBack: () -> Unit,
    private val listOverflowsScreen: Boolean,
    private val sortMenuExpanded: MutableState<Boolean>,
    private val sortTapCount: MutableState<Int>,
    private val sortMode: MutableState<TrashSortMode>,
    private val showEmptyTrashConfirm: MutableState<Boolean>,
) {
    /**
     * Selection mode replaces the whole toolbar; selection actions get sortedTrashed, the
     * displayed order, while the default title counts from trashed.
     */
    val content: @Composable () -> Unit = {
        if (selectionMode.value) {
            // Contextual selection toolbar
            TopAppBar(
                title = { selectionTitle(selectedIds) },
                navigationIcon = { selectionNavigationIcon(selectionMode, selectedIds) },
                actions = { selectionActions(sortedTrashed, viewModel, selectedIds, selectionMode, pendingDeleteIds) }
            )
        } else {
            // Default trash toolbar
            TopAppBar(
                title = { trashTitle(trashed) },
                navigationIcon = { trashNavigationIcon(onBack) },
                actions = {
                    // Sort menu is only offered when the list is longer than the screen
                    if (listOverflowsScreen) {
                        Box {
                            IconButton(onClick = { sortMenuExpanded.value = true }) {
                                sortIcon()
                            }
                            // Dismissing only closes the menu and leaves the current sortMode
                            // unchanged.
                            CalbeNexDropdownMenu(
                                sortMenuExpanded.value,
                                { sortMenuExpanded.value = false },
                            ) {
                                sortMenuItems(sortTapCount, sortMode, sortMenuExpanded)
                            }
                        }
                    }
                    if (trashed.isNotEmpty()) {
                        // Remembered inside the non-empty branch, so it leaves composition when
                        // the trash empties and starts closed once items return.
                        val moreMenuExpanded = remember { mutableStateOf(false) }
                        Box {
                            IconButton(onClick = { moreMenuExpanded.value = true }) {
                                moreIcon()
                            }
                            CalbeNexDropdownMenu(
                                moreMenuExpanded.value,
                                { moreMenuExpanded.value = false },
                            ) {
                                // Receives the shared selectionMode and showEmptyTrashConfirm
                                // states, so its items can change toolbar mode or confirmation
                                // state.
                                moreMenuItems(trashed, moreMenuExpanded, selectionMode, showEmptyTrashConfirm)
                            }
                        }
                    }
                }
            )
        }
    }
}
