/*
 * Renders the sort section of the chat detail menu as a header and two date-order items whose
 * clicks write into caller-owned state. Each click closes the menu, sets the chosen mode and
 * increments a tap counter. The counter therefore changes even when the already selected mode is
 * picked again, which the mode value alone would not show.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.CalbeNexMenuHeader
import com.calbenex.app.ui.common.CalbeNexSortItem
import com.calbenex.app.ui.common.SortColors

@Composable
internal fun ColumnScope.ChatDetailSortMenuContent(
    sortMode: MutableState<ChatSortMode>,
    sortTapCount: MutableState<Int>,
    sortMenuExpanded: MutableState<Boolean>
) {
    CalbeNexMenuHeader(txt(R.string.sort_header))
    // Read once so both items judge their selected mark against the same value.
    val currentSort = sortMode.value
    CalbeNexSortItem(
        text = txt(R.string.chat_sort_oldest_normal),
        icon = Icons.Filled.ArrowUpward,
        color = SortColors.Date,
        selected = currentSort == ChatSortMode.TARIH_ESKIDEN_YENIYE,
        onClick = {
            sortMenuExpanded.value = false
            sortMode.value = ChatSortMode.TARIH_ESKIDEN_YENIYE
            sortTapCount.value = sortTapCount.value + 1
        }
    )
    // Follows the same click order as the item above, but selects newest-first.
    CalbeNexSortItem(
        text = txt(R.string.sort_newest_first),
        icon = Icons.Filled.ArrowDownward,
        color = SortColors.Date,
        selected = currentSort == ChatSortMode.TARIH_YENIDEN_ESKIYE,
        onClick = {
            sortMenuExpanded.value = false
            sortMode.value = ChatSortMode.TARIH_YENIDEN_ESKIYE
            sortTapCount.value = sortTapCount.value + 1
        }
    )
}
