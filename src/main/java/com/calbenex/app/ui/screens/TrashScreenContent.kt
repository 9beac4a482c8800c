/*
 * Builds the trash screen's top app bar, which switches between a selection toolbar and a default
 * toolbar depending on the selection-mode state. TrashScreenTopBar passes each plain value, with
 * its setter, through callbackState and hands the results to TrashScreenContent, whose content
 * lambda reads and writes them as MutableState. In selection mode the bar shows the selected
 * count, a cancel button, select all or none, restore and permanent delete. Otherwise it shows the
 * titled count, a back button, an optional sort menu and, when messages exist, a more menu.
 * Restore calls the view model directly, while permanent delete only records pending ids.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.callbackState
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.ui.common.CalbeNexDropdownMenu
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * Keeps the screen state in MutableState fields so the private helper composables can both read
 * and change it. sortedTrashed drives select-all, and trashed drives the title count and whether
 * the more menu appears.
 */
@OptIn(ExperimentalMaterial3Api::class)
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
     * Selection mode takes precedence: while it is true, the default toolbar and both of its menus
     * are not composed at all.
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
                            // Only opens the menu; closing is left to the dropdown's dismiss
                            // callback and to the menu content, which gets the same expanded
                            // state.
                            IconButton(onClick = { sortMenuExpanded.value = true }) {
                                sortIcon()
                            }
                            CalbeNexDropdownMenu(
                                sortMenuExpanded.value,
                                { sortMenuExpanded.value = false },
                            ) {
                                // Gets the same sortMenuExpanded state that the dropdown reads,
                                // together with the mode and tap counter.
                                TrashSortMenuContent(sortTapCount, sortMode, sortMenuExpanded)
                            }
                        }
                    }
                    if (trashed.isNotEmpty()) {
                        // Held locally with remember rather than as a field, so this menu's open
                        // state is lost whenever the trash becomes empty and this block leaves
                        // composition.
                        val moreMenuExpanded = remember { mutableStateOf(false) }
                        Box {
                            IconButton(onClick = { moreMenuExpanded.value = true }) {
                                moreIcon()
                            }
                            CalbeNexDropdownMenu(
                                moreMenuExpanded.value,
                                { moreMenuExpanded.value = false },
                            ) {
                                // Also passes selectionMode and showEmptyTrashConfirm, so entries
                                // in this menu can switch the toolbar mode or set the confirmation
                                // flag.
                                TrashEmptyMenuContent(trashed, moreMenuExpanded, selectionMode, showEmptyTrashConfirm)
                            }
                        }
                    }
                }
            )
        }
    }
}

/** Çöp kutusu üst çubuğu: ekranın değer/geri çağırma durumunu [TrashScreenContent]'e bağlar. */
@Composable
fun TrashScreenTopBar(
    model: SmsViewModel,
    messages: List<SmsMessageEntity>,
    orderedItems: List<SmsMessageEntity>,
    selectionMode: Boolean,
    selectedIds: Set<Long>,
    setSelectedIds: (Set<Long>) -> Unit,
    setSelectionMode: (Boolean) -> Unit,
    setToDelete: (List<Long>?) -> Unit,
    toDelete: List<Long>?,
    sortMenuOpen: Boolean,
    setSortMenuOpen: (Boolean) -> Unit,
    sortMode: TrashSortMode,
    resetSeq: Int,
    setSortMode: (TrashSortMode) -> Unit,
    setShowEmptyConfirm: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    overflows: Boolean,
) {
    // setSortMode already closes the menu and bumps the reset counter, so the menu's own counter
    // write is dropped.
    TrashScreenContent(
        callbackState(selectionMode, setSelectionMode),
        callbackState(selectedIds, setSelectedIds),
        orderedItems, model,
        callbackState(toDelete.orEmpty()) { setToDelete(it) },
        messages, onBackClick, overflows,
        callbackState(sortMenuOpen, setSortMenuOpen),
        callbackState(resetSeq) {},
        callbackState(sortMode, setSortMode),
        callbackState(false, setShowEmptyConfirm),
    ).content()
}

@Composable
private fun selectionTitle(selectedIds: MutableState<Set<Long>>) {
    // The count is passed twice, once to pick the plural form and once as the format argument. For
    // example, 3 selected ids choose the form for 3 and insert 3.
    Text(txtPlural(R.plurals.common_selected_count, selectedIds.value.size, selectedIds.value.size))
}

@Composable
private fun selectionNavigationIcon(selectionMode: MutableState<Boolean>, selectedIds: MutableState<Set<Long>>) {
    // Clears both states together, so re-entering selection mode starts with nothing selected.
    IconButton(onClick = { selectionMode.value = false; selectedIds.value = emptySet() }) {
        Icon(Icons.Filled.Close, contentDescription = txt(R.string.common_cancel_selection))
    }
}

/** Seçim çubuğu: tümünü seç / bırak, seçilenleri geri yükle, seçilenleri kalıcı sil (onayla). */
@Composable
private fun RowScope.selectionActions(
    sortedTrashed: List<SmsMessageEntity>,
    viewModel: SmsViewModel,
    selectedIds: MutableState<Set<Long>>,
    selectionMode: MutableState<Boolean>,
    pendingDeleteIds: MutableState<List<Long>>,
) {
    // The check compares against the ids of every visible trashed message, and an empty list never
    // counts as all selected. For example, ids {5, 9} with selection {5, 9, 12} still count as all
    // selected, since containsAll ignores extra ids.
    val allSelected = sortedTrashed.isNotEmpty() && selectedIds.value.containsAll(sortedTrashed.map { it.id })
    // Acts as a toggle: it replaces the selection with every id, or clears it when everything is
    // already selected.
    TextButton(onClick = { selectedIds.value = if (allSelected) emptySet() else sortedTrashed.map { it.id }.toSet() }) {
        Text(if (allSelected) txt(R.string.common_select_none) else txt(R.string.common_select_all))
    }
    // Restore runs immediately without confirmation, then leaves selection mode, and it is
    // disabled while nothing is selected.
    IconButton(
        onClick = {
            viewModel.restoreFromTrash(selectedIds.value.toList())
            selectedIds.value = emptySet()
            selectionMode.value = false
        },
        enabled = selectedIds.value.isNotEmpty()
    ) {
        Icon(Icons.Filled.Restore, contentDescription = txt(R.string.common_restore))
    }
    // Only opens the permanent-delete confirmation; the dialog ends the selection.
    IconButton(onClick = { pendingDeleteIds.value = selectedIds.value.toList() }, enabled = selectedIds.value.isNotEmpty()) {
        Icon(Icons.Filled.DeleteForever, contentDescription = txt(R.string.common_delete_selected_cd), tint = MaterialTheme.colorScheme.error)
    }
}

@Composable
private fun trashTitle(trashed: List<SmsMessageEntity>) {
    val name = txt(R.string.conversation_action_trash)
    // With an empty trash only the plain name is shown; otherwise folder_with_count formats the
    // name with the size, for example the name plus 4 for four messages.
    Text(if (trashed.isEmpty()) name else txt(R.string.folder_with_count, name, trashed.size))
}

@Composable
private fun trashNavigationIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = txt(R.string.common_back)) }
}

/**
 * The sort and more icons carry their own content descriptions, so the icon-only buttons that wrap
 * them stay labelled.
 */
@Composable
private fun sortIcon() {
    Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = txt(R.string.sort_header))
}

@Composable
private fun moreIcon() {
    Icon(Icons.Filled.MoreVert, contentDescription = txt(R.string.common_more_cd))
}
