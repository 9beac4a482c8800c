/*
 * Shows the trash sort menu as a header and six sort choices, paired by deletion date, name and
 * category, with dividers between the pairs. Each item's selected flag compares sortMode with its
 * own TrashSortMode constant, so at most one item is marked at a time. Every click goes through
 * applySortMode, which writes the three shared states: it closes the menu, stores the chosen mode
 * and counts the tap. The caller owns those states and reacts to their changes.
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

/**
 * Çöp kutusu sıralama menüsünün içeriği: silinme tarihi, ad ve kategoriye
 * göre sıralama seçenekleri. Seçili mod işaretli gösterilir.
 */
@Composable
internal fun ColumnScope.TrashSortMenuContent(
    sortTapCount: MutableState<Int>,
    sortMode: MutableState<TrashSortMode>,
    sortMenuExpanded: MutableState<Boolean>,
) {
    // The header is shown once, above all three pairs.
    CalbeNexMenuHeader(title = txt(R.string.sort_header))
    // Both date items use SortColors.Date. Only the arrow direction and the text tell newest-first
    // apart from oldest-first.
    CalbeNexSortItem(
        text = txt(R.string.sort_deleted_newest),
        icon = Icons.Default.ArrowDownward,
        color = SortColors.Date,
        selected = sortMode.value == TrashSortMode.SILINME_YENIDEN_ESKIYE,
        onClick = { applySortMode(sortMenuExpanded, sortMode, sortTapCount, TrashSortMode.SILINME_YENIDEN_ESKIYE) },
    )
    CalbeNexSortItem(
        text = txt(R.string.sort_deleted_oldest),
        icon = Icons.Default.ArrowUpward,
        color = SortColors.Date,
        selected = sortMode.value == TrashSortMode.SILINME_ESKIDEN_YENIYE,
        onClick = { applySortMode(sortMenuExpanded, sortMode, sortTapCount, TrashSortMode.SILINME_ESKIDEN_YENIYE) },
    )
    CalbeNexMenuDivider()
    // Both name items use the same SortByAlpha icon and SortColors.Name, so only the text
    // separates A to Z from Z to A.
    CalbeNexSortItem(
        text = txt(R.string.sort_name_az),
        icon = Icons.Default.SortByAlpha,
        color = SortColors.Name,
        selected = sortMode.value == TrashSortMode.AD_A_DAN_Z_YE,
        onClick = { applySortMode(sortMenuExpanded, sortMode, sortTapCount, TrashSortMode.AD_A_DAN_Z_YE) },
    )
    CalbeNexSortItem(
        text = txt(R.string.sort_name_za),
        icon = Icons.Default.SortByAlpha,
        color = SortColors.Name,
        selected = sortMode.value == TrashSortMode.AD_Z_DEN_A_YA,
        onClick = { applySortMode(sortMenuExpanded, sortMode, sortTapCount, TrashSortMode.AD_Z_DEN_A_YA) },
    )
    CalbeNexMenuDivider()
    // Unlike the other pairs, the two category items differ in icon and color: Warning with Risky
    // for one, Verified with Normal for the other.
    CalbeNexSortItem(
        text = txt(R.string.sort_risky_first),
        icon = Icons.Default.Warning,
        color = SortColors.Risky,
        selected = sortMode.value == TrashSortMode.KATEGORI_RISKLIDEN_NORMALE,
        onClick = { applySortMode(sortMenuExpanded, sortMode, sortTapCount, TrashSortMode.KATEGORI_RISKLIDEN_NORMALE) },
    )
    CalbeNexSortItem(
        text = txt(R.string.sort_normal_first),
        icon = Icons.Default.Verified,
        color = SortColors.Normal,
        selected = sortMode.value == TrashSortMode.KATEGORI_NORMALDEN_RISKLIYE,
        onClick = { applySortMode(sortMenuExpanded, sortMode, sortTapCount, TrashSortMode.KATEGORI_NORMALDEN_RISKLIYE) },
    )
}

/** Applies a pick: closes the menu, sets the mode and bumps the tap counter (scroll reset). */
internal fun applySortMode(
    sortMenuExpanded: MutableState<Boolean>,
    sortMode: MutableState<TrashSortMode>,
    sortTapCount: MutableState<Int>,
    mode: TrashSortMode,
) {
    // The menu is closed first, before the mode changes, so the choice never appears under a
    // still-open menu.
    sortMenuExpanded.value = false
    // Picking the mode that is already set writes an equal value, so this line alone may not
    // register as a change.
    sortMode.value = mode
    // The counter changes on every tap, even when the same mode is picked again. That gives
    // observers a new value each time. For example, tapping the selected item with a count of 4
    // leaves the mode as it was but moves the count to 5.
    sortTapCount.value = sortTapCount.value + 1
}
