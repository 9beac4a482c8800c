/*
 * Lays out six sort choices under one header, with two dividers splitting them into date, name and
 * category pairs. Three MutableState holders drive everything, and the caller owns and reads them.
 * Each item's highlight is recomputed by comparing sortModeState with that item's own
 * ArchiveSortMode constant, so at most one item shows as selected. Every click handler writes the
 * holders in the same order: mode, counter, then the expansion flag.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.CalbeNexMenuDivider
import com.calbenex.app.ui.common.CalbeNexMenuHeader
import com.calbenex.app.ui.common.CalbeNexSortItem
import com.calbenex.app.ui.common.SortColors

// Sort dropdown content: each pick sets the mode, bumps the tap counter and closes the menu.
@Composable
internal fun ColumnScope.ArchiveSortMenuContent(
    sortModeState: MutableState<ArchiveSortMode>,
    sortTapCountState: MutableState<Int>,
    sortMenuExpandedState: MutableState<Boolean>,
) {
    CalbeNexMenuHeader(
        txt(R.string.sort_header),
    )
    // The selected flag is derived from sortModeState.value, so the highlight moves as soon as any
    // item's click writes a new mode.
    CalbeNexSortItem(
        text = txt(R.string.sort_newest_first),
        icon = Icons.Filled.ArrowDownward,
        color = SortColors.Date,
        selected = sortModeState.value == ArchiveSortMode.TARIH_YENIDEN_ESKIYE,
        onClick = sort_newest_first@{
            sortModeState.value = ArchiveSortMode.TARIH_YENIDEN_ESKIYE
            // The increment is unconditional, so picking the mode that is already active still
            // changes the counter, for example from 3 to 4, while the mode value stays the same.
            sortTapCountState.value = sortTapCountState.value + 1
            // Closing the menu comes last, and all six click handlers repeat this same three-step
            // sequence.
            sortMenuExpandedState.value = false
        }
    )
    // This item shares SortColors.Date with the item above; only the arrow icon, the label and the
    // mode constant differ.
    CalbeNexSortItem(
        text = txt(R.string.sort_oldest_first),
        icon = Icons.Filled.ArrowUpward,
        color = SortColors.Date,
        selected = sortModeState.value == ArchiveSortMode.TARIH_ESKIDEN_YENIYE,
        onClick = sort_oldest_first@{
            sortModeState.value = ArchiveSortMode.TARIH_ESKIDEN_YENIYE
            sortTapCountState.value = sortTapCountState.value + 1
            sortMenuExpandedState.value = false
        }
    )
    // Divider between the two date items and the two name items.
    CalbeNexMenuDivider()
    CalbeNexSortItem(
        text = txt(R.string.sort_name_az),
        icon = Icons.Filled.SortByAlpha,
        color = SortColors.Name,
        selected = sortModeState.value == ArchiveSortMode.AD_A_DAN_Z_YE,
        onClick = sort_name_az@{
            sortModeState.value = ArchiveSortMode.AD_A_DAN_Z_YE
            sortTapCountState.value = sortTapCountState.value + 1
            sortMenuExpandedState.value = false
        }
    )
    // This item uses the same SortByAlpha icon and SortColors.Name as the item above, so the label
    // text is the only visible difference.
    CalbeNexSortItem(
        text = txt(R.string.sort_name_za),
        icon = Icons.Filled.SortByAlpha,
        color = SortColors.Name,
        selected = sortModeState.value == ArchiveSortMode.AD_Z_DEN_A_YA,
        onClick = sort_name_za@{
            sortModeState.value = ArchiveSortMode.AD_Z_DEN_A_YA
            sortTapCountState.value = sortTapCountState.value + 1
            sortMenuExpandedState.value = false
        }
    )
    CalbeNexMenuDivider()
    // The category pair is the only group whose two items differ in color: SortColors.Risky here
    // and SortColors.Normal below.
    CalbeNexSortItem(
        text = txt(R.string.sort_risky_first),
        icon = Icons.Filled.Warning,
        color = SortColors.Risky,
        selected = sortModeState.value == ArchiveSortMode.KATEGORI_RISKLIDEN_NORMALE,
        onClick = sort_risky_first@{
            sortModeState.value = ArchiveSortMode.KATEGORI_RISKLIDEN_NORMALE
            sortTapCountState.value = sortTapCountState.value + 1
            sortMenuExpandedState.value = false
        }
    )
    CalbeNexSortItem(
        text = txt(R.string.sort_normal_first),
        icon = Icons.Filled.Verified,
        color = SortColors.Normal,
        selected = sortModeState.value == ArchiveSortMode.KATEGORI_NORMALDEN_RISKLIYE,
        onClick = sort_normal_first@{
            sortModeState.value = ArchiveSortMode.KATEGORI_NORMALDEN_RISKLIYE
            sortTapCountState.value = sortTapCountState.value + 1
            sortMenuExpandedState.value = false
        }
    )
}
