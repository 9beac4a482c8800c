/*
 * Renders the two blacklist tabs, sender at index 0 and content at index 1. Each tab reads its
 * selected state from the shared selectedTab holder, and its label shows the count passed in by
 * the caller.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Switching tabs clears the input, the search query and the selection.
@Composable
internal fun BlacklistTabs(
    selectedTab: androidx.compose.runtime.MutableIntState,
    newValue: androidx.compose.runtime.MutableState<String>,
    searchQuery: androidx.compose.runtime.MutableState<String>,
    selectionMode: androidx.compose.runtime.MutableState<Boolean>,
    selectedIds: androidx.compose.runtime.MutableState<Set<Long>>,
    senderCount: Int,
    contentCount: Int,
) {
    // The tab writes its index first and then resets the shared holders. Tapping the tab that is
    // already selected still runs this and clears them too.
    Tab(selected = selectedTab.intValue == 0, onClick = remember(selectedTab, newValue, searchQuery) { {
        selectedTab.intValue = 0; newValue.value = ""; searchQuery.value = ""; exitSelection(selectionMode, selectedIds)
    } }, text = { BlacklistSenderTabLabel(senderCount) })

    Tab(selected = selectedTab.intValue == 1, onClick = remember(selectedTab, newValue, searchQuery) { {
        selectedTab.intValue = 1; newValue.value = ""; searchQuery.value = ""; exitSelection(selectionMode, selectedIds)
    } }, text = { BlacklistContentTabLabel(contentCount) })
}
