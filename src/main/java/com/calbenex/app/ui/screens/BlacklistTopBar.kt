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

/**
 * While selectionMode is true the bar is built from the selection title, icon and actions;
 * otherwise from the list title, back button and sort/menu actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BlacklistTopBar(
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
    // Reading selectionMode.value here means that changing it swaps the whole app bar on
    // recomposition.
    if (selectionMode.value) {
        TopAppBar(
            title = { BlacklistSelectionTitle(selectedIds) },
            navigationIcon = { BlacklistSelectionNavIcon(selectionMode, selectedIds) },
            actions = { BlacklistSelectionActions(shown, selectedIds, showRemoveSelected) },
        )
    } else {
        TopAppBar(
            title = { BlacklistTitle(allEntries) },
            navigationIcon = { BlacklistNavIcon(onBack) },
            actions = { BlacklistActions(tabEntries, sortMenuExpanded, sortMode, sortTapCount, menuExpanded, selectionMode, showRemoveAll) },
        )
    }
}

@Composable
private fun BlacklistTitle(allEntries: androidx.compose.runtime.State<List<BlacklistEntry>>) {
    // Taken from the title slot so the subtitle keeps the bar's content color, dimmed to 85%
    // alpha.
    val c = LocalContentColor.current
    Column {
        Text(txt(R.string.entry_blacklist))
        // Counts come from allEntries, not the tab or search result. An entry whose type is
        // neither "sender" nor "keyword" is in neither count.
        val senderCount = allEntries.value.count { it.type == "sender" }
        val contentCount = allEntries.value.count { it.type == "keyword" }
        Text(
            txt(R.string.black_hub_counts, senderCount, contentCount),
            style = MaterialTheme.typography.labelSmall,
            color = c.copy(alpha = 0.85f),
        )
    }
}

@Composable
private fun BlacklistNavIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(Icons.Filled.ArrowBack, txt(R.string.common_back))
    }
}
