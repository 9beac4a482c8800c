/*
 * Draws a check mark only while sortMode holds TARIH_ESKIDEN_YENIYE; for any other mode it emits
 * nothing, so that menu item's trailing slot stays empty.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class BackupSortOldestFirstCheck(private val sortMode: MutableState<BackupSortMode>) {

    @Composable
    operator fun invoke() {
        if (sortMode.value == BackupSortMode.TARIH_ESKIDEN_YENIYE) {
            Icon(Icons.Filled.Check, contentDescription = null)
        }
    }
}
