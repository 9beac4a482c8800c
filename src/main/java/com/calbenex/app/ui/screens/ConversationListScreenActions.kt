/*
 * Builds the action icons of the conversation list's default top bar. Every icon is driven by
 * state objects that the caller owns and passes in. The search and sort buttons appear only when
 * the list overflows the screen, while the overflow menu button is always shown. Each dropdown
 * opens when its click handler sets its expanded flag to true and closes through its dismiss
 * callback, so the caller must keep these flags alive across recompositions.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.calbenex.app.R
import com.calbenex.app.ui.common.CalbeNexDropdownMenu
import com.calbenex.app.viewmodel.SmsViewModel

@Composable
fun RowScope.ConversationListScreenActions(
    listOverflowsScreen: Boolean,
    viewModel: SmsViewModel,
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
    manualSelectionMode: MutableState<Boolean>,
    totalUnread: State<Int>,
    showBulkDeletePicker: MutableState<Boolean>,
) {
    // When the list fits on the screen, search and sort are left out and only the overflow button
    // remains in the row.
    if (listOverflowsScreen) {
        // Only turns on the view model's search flag; the top bar reads that flag to switch itself
        // into search mode.
        IconButton(onClick = { viewModel.setSearchActive(true) }) {
            Icon(Icons.Default.Search, stringResource(R.string.common_search_cd))
        }
        // The Box gives the dropdown an anchor, so the menu opens at the sort button rather than
        // elsewhere in the row.
        Box {
            IconButton(onClick = { sortMenuExpanded.value = true }) {
                Icon(Icons.AutoMirrored.Filled.Sort, stringResource(R.string.conv_list_sort_tap_to_flip))
            }
            CalbeNexDropdownMenu(
                expanded = sortMenuExpanded.value,
                onDismissRequest = { sortMenuExpanded.value = false },
            ) {
                // The menu also receives the expanded flag along with the sort state, so its own
                // items can change the sort and close the menu.
                ConversationSortMenu(sortTapCount, sortMode, sortMenuExpanded)
            }
        }
    }
    Box {
        IconButton(onClick = { menuExpanded.value = true }) {
            Icon(Icons.Default.MoreVert, stringResource(R.string.common_more_cd))
        }
        CalbeNexDropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false },
        ) {
            // Only forwards state and callbacks; which of them each menu item uses is decided
            // inside the dropdown menu.
            ConversationListDropdownMenu(
                menuExpanded = menuExpanded, totalUnread = totalUnread, viewModel = viewModel,
                manualSelectionMode = manualSelectionMode, showBulkDeletePicker = showBulkDeletePicker,
                onOpenArchive = onOpenArchive, onOpenTrash = onOpenTrash, onOpenBulkSend = onOpenBulkSend,
                onOpenBlacklist = onOpenBlacklist, onOpenBackup = onOpenBackup, onOpenSettings = onOpenSettings,
            )
        }
    }
}
