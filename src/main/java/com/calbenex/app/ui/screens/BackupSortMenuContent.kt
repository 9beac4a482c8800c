/*
 * Emits two sort menu items. On click, each item closes the menu, stores its BackupSortMode in
 * sortMode and increments sortTapCount, even when that mode was already selected. The trailing
 * check on each item reads sortMode, so the mark moves to the chosen entry on the next
 * recomposition.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calbenex.app.ui.common.CalbeNexMenuItem

// Items of the sort dropdown; picking one closes the menu, sets the mode and counts the tap.
internal class BackupSortMenuContent(
    private val sortMode: MutableState<BackupSortMode>,
    private val sortTapCount: MutableState<Int>,
    private val sortMenuExpanded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(dropdownMenuScope: ColumnScope) {
        // Example: with sortTapCount at 2, picking this item sets the count to 3 and sortMode to
        // TARIH_YENIDEN_ESKIYE, whatever sortMode held before.
        CalbeNexMenuItem(
            text = { Text("Tarih (yeniden eskiye)") },
            onClick = {
                sortMenuExpanded.value = false
                sortMode.value = BackupSortMode.TARIH_YENIDEN_ESKIYE
                sortTapCount.value = sortTapCount.value + 1
            },
            trailingIcon = { BackupSortNewestFirstCheck(sortMode).invoke() }
        )
        CalbeNexMenuItem(
            text = { Text("Tarih (eskiden yeniye)") },
            onClick = {
                sortMenuExpanded.value = false
                sortMode.value = BackupSortMode.TARIH_ESKIDEN_YENIYE
                sortTapCount.value = sortTapCount.value + 1
            },
            trailingIcon = { BackupSortOldestFirstCheck(sortMode).invoke() }
        )
    }
}
