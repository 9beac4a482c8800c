/*
 * Fills a dropdown column with four blacklist sort choices: two by date added and two by name,
 * under a header. Each item compares the shared sortMode with its own mode to mark itself
 * selected. A tap writes the mode, increments sortTapCount and collapses the menu. It does this
 * through the three MutableState holders the caller passes in, so the caller sees every change
 * through those holders.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.CalbeNexMenuDivider
import com.calbenex.app.ui.common.CalbeNexMenuHeader
import com.calbenex.app.ui.common.CalbeNexSortItem
import com.calbenex.app.ui.common.SortColors

@Composable
internal fun ColumnScope.BlacklistSortMenuItems(
    sortMode: MutableState<BlacklistSortMode>,
    sortTapCount: MutableState<Int>,
    sortMenuExpanded: MutableState<Boolean>
) {
    // Applies the chosen mode, counts the tap and closes the menu.
    val pick = { mode: BlacklistSortMode ->
        sortMode.value = mode
        sortTapCount.value++
        sortMenuExpanded.value = false
    }
    CalbeNexMenuHeader(txt(R.string.sort_header))
    // Each click lambda is remembered with the state holders as keys, not their values, so it
    // stays the same object across recompositions. It keeps the pick from its first composition,
    // and that pick writes through those same holders.
    CalbeNexSortItem(
        text = txt(R.string.sort_added_newest),
        icon = Icons.Filled.ArrowDownward,
        color = SortColors.Date,
        selected = sortMode.value == BlacklistSortMode.YENI_EKLENEN,
        onClick = remember(sortMode, sortTapCount) { { pick(BlacklistSortMode.YENI_EKLENEN) } })
    CalbeNexSortItem(
        text = txt(R.string.sort_added_oldest),
        icon = Icons.Filled.ArrowUpward,
        color = SortColors.Date,
        selected = sortMode.value == BlacklistSortMode.ESKI_EKLENEN,
        onClick = remember(sortMode, sortTapCount) { { pick(BlacklistSortMode.ESKI_EKLENEN) } })
    // The divider separates the date pair from the name pair. A–Z and Z–A share one icon and
    // color, so only the label and the selection mark tell them apart.
    CalbeNexMenuDivider()
    CalbeNexSortItem(
        text = txt(R.string.sort_az),
        icon = Icons.Filled.SortByAlpha,
        color = SortColors.Name,
        selected = sortMode.value == BlacklistSortMode.A_Z,
        onClick = remember(sortMode, sortTapCount) { { pick(BlacklistSortMode.A_Z) } })
    CalbeNexSortItem(
        text = txt(R.string.sort_za),
        icon = Icons.Filled.SortByAlpha,
        color = SortColors.Name,
        selected = sortMode.value == BlacklistSortMode.Z_A,
        onClick = remember(sortMode, sortTapCount) { { pick(BlacklistSortMode.Z_A) } })
}
