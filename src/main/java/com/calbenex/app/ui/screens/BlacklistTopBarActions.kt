package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.calbenex.app.data.BlacklistEntry

@Composable
internal fun RowScope.BlacklistTopBarActions(
    shown: List<BlacklistEntry>,
    selectedIds: MutableState<Set<Long>>,
    showRemoveSelected: MutableState<Boolean>
) {
    // False for an empty list, so the button then offers to select and a tap sets an empty
    // selection.
    val allSelected = shown.isNotEmpty() && selectedIds.value.containsAll(shown.map { it.id })
    val select_all = remember(allSelected, shown) {
        {
            // Selecting replaces the whole set with the shown ids, dropping any selected id not in
            // shown; deselecting clears everything.
            selectedIds.value = if (allSelected) emptySet() else shown.map { it.id }.toSet()
        }
    }
    TextButton(onClick = select_all, content = { BlacklistTextButtonLabel(allSelected) })
    val canRemove = selectedIds.value.isNotEmpty()
    val remove = remember {
        {
            // Only raises the flag; nothing is removed here.
            showRemoveSelected.value = true
        }
    }
    IconButton(onClick = remove, enabled = canRemove, content = { BlacklistRemoveIcon(selectedIds) })
}
