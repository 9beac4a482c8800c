/*
 * Builds the blacklist top bar's action icons in two forms. The RowScope extension function works
 * on a selection: a text button toggles the ids of all shown entries into or out of selectedIds. A
 * delete icon, enabled only while something is selected, raises showRemoveSelected. The same-named
 * class draws a sort menu and an overflow menu through invoke. Its items close their menu before
 * setting selectionMode or showRemoveAll, leaving the caller to react to those flags.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.calbenex.app.R
import com.calbenex.app.data.BlacklistEntry
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.CalbeNexDropdownMenu
import com.calbenex.app.ui.common.CalbeNexMenuDivider
import com.calbenex.app.ui.common.CalbeNexMenuItem

@Composable
internal fun RowScope.BlacklistTopBarActions(
    shown: List<BlacklistEntry>,
    selectedIds: MutableState<Set<Long>>,
    showRemoveSelected: MutableState<Boolean>
) {
    // An empty list never counts as all selected, because containsAll of an empty list is true.
    // For example, shown ids {1,2} with selection {1,2,5} count as all selected, since extra ids
    // are ignored.
    val allSelected = shown.isNotEmpty() && selectedIds.value.containsAll(shown.map { it.id })
    // Keyed on allSelected and shown, so the lambda is rebuilt with fresh values whenever either
    // changes.
    val select_all = remember(allSelected, shown) {
        {
            // From the all-selected state, this clears the whole set, including ids outside shown.
            // Otherwise the set is replaced, not merged, by exactly the shown ids.
            selectedIds.value = if (allSelected) emptySet() else shown.map { it.id }.toSet()
        }
    }
    TextButton(onClick = select_all, content = { BlacklistTextButtonLabel(allSelected) })
    val canRemove = selectedIds.value.isNotEmpty()
    // There are no keys, because the lambda only writes through the holder it captured in the
    // first composition.
    val remove = remember {
        {
            showRemoveSelected.value = true
        }
    }
    IconButton(onClick = remove, enabled = canRemove, content = { BlacklistRemoveIcon(selectedIds) })
}

/**
 * Per-tab sort + overflow (Select mode + Remove all) icons of the [BlacklistScreen] top bar.
 */
internal class BlacklistTopBarActions(
    private val tabEntries: List<BlacklistEntry>,
    private val sortMenuExpanded: MutableState<Boolean>,
    private val sortMode: MutableState<BlacklistSortMode>,
    private val sortTapCount: MutableState<Int>,
    private val menuExpanded: MutableState<Boolean>,
    private val selectionMode: MutableState<Boolean>,
    private val showRemoveAll: MutableState<Boolean>,
) {
    /**
     * invoke lets an instance be called like a composable inside the top bar's row. with(scope)
     * makes RowScope the receiver for the body.
     */
    @Composable
    operator fun invoke(scope: RowScope) = with(scope) {
        // Sorting only makes sense with at least two entries
        if (tabEntries.size > 1) {
            Box {
                IconButton(onClick = { sortMenuExpanded.value = true }) {
                    Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = txt(R.string.state_sort_desc))
                }
                CalbeNexDropdownMenu(
                    expanded = sortMenuExpanded.value,
                    onDismissRequest = { sortMenuExpanded.value = false },
                ) {
                    BlacklistSortMenuItems(sortMode, sortTapCount, sortMenuExpanded)
                }
            }
        }
        // The overflow menu appears with a single entry, while the sort button above needs at
        // least two.
        if (tabEntries.isNotEmpty()) {
            Box {
                IconButton(onClick = { menuExpanded.value = true }) {
                    Icon(Icons.Default.MoreVert, contentDescription = txt(R.string.black_more_options_desc))
                }
                CalbeNexDropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                ) {
                    // Each item closes the overflow menu before raising its flag, so the menu does
                    // not stay open over whatever the caller shows next.
                    CalbeNexMenuItem(
                        text = { Text(txt(R.string.black_select)) },
                        leadingIcon = { Icon(Icons.Default.Checklist, contentDescription = null) },
                        supportingText = txt(R.string.black_select_desc),
                        onClick = {
                            menuExpanded.value = false
                            selectionMode.value = true
                        },
                    )
                    CalbeNexMenuDivider()
                    CalbeNexMenuItem(
                        text = { Text(txt(R.string.black_remove_all)) },
                        leadingIcon = { Icon(Icons.Default.DeleteOutline, contentDescription = null) },
                        destructive = true,
                        supportingText = txtPlural(R.plurals.black_remove_tab_desc, tabEntries.size, tabEntries.size),
                        onClick = {
                            menuExpanded.value = false
                            showRemoveAll.value = true
                        },
                    )
                }
            }
        }
    }
}
