/*
 * Draws the backup list's trailing top-bar icons: a search button that hands control to
 * onSearchActivate, and a sort button that opens a dropdown. No state lives here; menu expansion,
 * sort mode and sort tap count come from the caller, and every change goes back out through its
 * callback.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.ui.common.callbackState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

import com.calbenex.app.ui.common.CalbeNexDropdownMenu

/**
 * Top-bar trailing actions (list view).
 *
 * Search plus a sort button that opens the sort dropdown; shown only when
 * the list overflows the screen.
 */
@Composable
internal fun RowScope.BackupTopBarActions(
    listOverflowsScreen: Boolean,
    sortMenuExpanded: Boolean,
    sortMode: BackupSortMode,
    onSortModeChange: (BackupSortMode) -> Unit,
    sortTapCount: Int,
    onSortTapCountChange: (Int) -> Unit,
    onSortMenuExpandedChange: (Boolean) -> Unit,
    onSearchActivate: () -> Unit
) {
    if (listOverflowsScreen) {
        IconButton(onClick = onSearchActivate) {
            Icon(
                Icons.Default.Search,
                contentDescription = "Rechercher"
            )
        }
        // The Box holds the sort button and its dropdown together, giving the menu the button as
        // its anchor.
        Box {
            IconButton(
                onClick = { onSortMenuExpandedChange(true) }
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.Sort,
                    contentDescription = "Ouvrir le menu de tri"
                )
            }
            // Dismissal only reports false upward; the menu closes once the caller passes that
            // value back in as sortMenuExpanded.
            CalbeNexDropdownMenu(
                expanded = sortMenuExpanded,
                onDismissRequest = { onSortMenuExpandedChange(false) }
            ) {
                // Each value is paired with its setter through callbackState, and the returned
                // content is invoked with this menu scope so its items render inside the dropdown.
                BackupSortMenuContent(
                    sortMode = callbackState(sortMode, onSortModeChange),
                    sortTapCount = callbackState(sortTapCount, onSortTapCountChange),
                    sortMenuExpanded = callbackState(sortMenuExpanded, onSortMenuExpandedChange)
                ).invoke(this)
            }
        }
    }
}
