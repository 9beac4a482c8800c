/*
 * Chooses between two top app bars for the blacklist screen, based on selectionMode. In selection
 * mode, the bar passes selectedIds to its title and nav icon and gives the shown entries to its
 * actions. Otherwise, it shows the hub title with totals, a back button, and actions built from
 * the tab's entries with the sort and menu state. All state arrives as caller-owned holders, so
 * these bars read and write the same values as the rest of the screen.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.calbenex.app.R
import com.calbenex.app.data.BlacklistEntry
import com.calbenex.app.i18n.txt

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BlacklistTopBar(
    selectionMode: androidx.compose.runtime.MutableState<Boolean>,
    selectedIds: androidx.compose.runtime.MutableState<Set<Long>>,
    shown: List<BlacklistEntry>,
    showRemoveSelected: androidx.compose.runtime.MutableState<Boolean>,
    allEntries: androidx.compose.runtime.State<List<BlacklistEntry>>,
    onBack: () -> Unit,
    tabEntries: List<BlacklistEntry>,
    sortMenuExpanded: androidx.compose.runtime.MutableState<Boolean>,
    sortMode: androidx.compose.runtime.MutableState<BlacklistSortMode>,
    sortTapCount: androidx.compose.runtime.MutableState<Int>,
    menuExpanded: androidx.compose.runtime.MutableState<Boolean>,
    showRemoveAll: androidx.compose.runtime.MutableState<Boolean>,
) {
    // The bar is picked again on each recomposition, so flipping selectionMode swaps the whole
    // TopAppBar.
    if (selectionMode.value) {
        TopAppBar(
            title = { BlacklistSelectionTitle(selectedIds) },
            navigationIcon = { BlacklistSelectionNavIcon(selectionMode, selectedIds) },
            actions = { BlacklistTopBarActions(shown, selectedIds, showRemoveSelected) },
        )
    } else {
        // These actions call a BlacklistTopBarActions overload that returns a RowScope lambda,
        // which is then invoked with this actions scope.
        TopAppBar(
            title = { BlacklistHubTitle(allEntries) },
            navigationIcon = { BlacklistNavIcon(onBack) },
            actions = { BlacklistTopBarActions(tabEntries, sortMenuExpanded, sortMode, sortTapCount, menuExpanded, selectionMode, showRemoveAll).invoke(this) },
        )
    }
}

@Composable
private fun BlacklistHubTitle(allEntries: androidx.compose.runtime.State<List<BlacklistEntry>>) {
    // The content color is read here, so the count line is a dimmed copy of the color the bar
    // gives its title.
    val c = LocalContentColor.current
    Column {
        Text(txt(R.string.entry_blacklist))
        // Counts come from allEntries, not the tab or search result. Types are stored as the
        // BlacklistEntry.Type names.
        val senderCount = allEntries.value.count { it.type == BlacklistEntry.Type.SENDER.name }
        // An entry whose type matches neither name counts toward neither total, so the two numbers
        // can add up to less than the list size.
        val contentCount = allEntries.value.count { it.type == BlacklistEntry.Type.CONTENT.name }
        Text(
            txt(R.string.black_hub_counts, senderCount, contentCount),
            style = MaterialTheme.typography.labelSmall,
            color = c.copy(alpha = 0.85f),
        )
    }
}

/**
 * Used only by the normal bar; a tap goes straight to onBack with no state reset.
 */
@Composable
private fun BlacklistNavIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(Icons.Filled.ArrowBack, txt(R.string.common_back))
    }
}
