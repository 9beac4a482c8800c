/*
 * Builds the sort and overflow buttons for the archive bar when no selection is active, each
 * anchored in its own Box with a dropdown. Opening and dismissing a menu only flips its expanded
 * holder. The menu bodies get the same holders, so their changes go back to whoever supplied them.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.ui.common.CalbeNexDropdownMenu

internal class ArchiveTopBarActions(
    private val archived: List<SmsMessageEntity>,
    private val sortMenuExpanded: MutableState<Boolean>,
    private val sortMode: MutableState<ArchiveSortMode>,
    private val sortTapCount: MutableState<Int>,
    private val menuExpanded: MutableState<Boolean>,
    private val selectionMode: MutableState<Boolean>,
    private val showUnarchiveAll: MutableState<Boolean>,
) {

    /**
     * Boutons `Sort` / `More options` de la barre d'archive. Réservés
     * au mode non-sélection.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // Sorting is offered only for two or more archived items, since a single item has nothing
        // to reorder.
        if (archived.size > 1) {
            Box {
                // Tapping only sets the expanded flag. The dropdown below reads that flag, and its
                // dismiss request clears it again.
                IconButton(onClick = { sortMenuExpanded.value = true }) {
                    Icon(Icons.Default.Sort, contentDescription = "Sort")
                }
                CalbeNexDropdownMenu(
                    expanded = sortMenuExpanded.value,
                    onDismissRequest = { sortMenuExpanded.value = false },
                ) {
                    // The sort body receives the shared sort mode, tap counter and expanded flag,
                    // so a choice made there updates the caller's state.
                    ArchiveSortMenuContent(sortMode, sortTapCount, sortMenuExpanded)
                }
            }
        }
        // The overflow menu needs at least one archived item, while sort needs two. So with
        // exactly one item only this button shows.
        if (archived.isNotEmpty()) {
            Box {
                IconButton(onClick = { menuExpanded.value = true }) {
                    Icon(Icons.Default.MoreVert, contentDescription = "More options")
                }
                CalbeNexDropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                ) {
                    // Passes the selection and unarchive-all holders, so the menu's items can
                    // switch the bar into selection mode or raise the unarchive-all flag.
                    ArchiveUnarchiveMenuContent(archived, menuExpanded, selectionMode, showUnarchiveAll)
                }
            }
        }
    }
}
