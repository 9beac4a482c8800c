/*
 * Draws one blacklist entry as a card in a lazy list and lets the user select entries or delete
 * one. A long press turns selection mode on. After that, a tap on the card or on its checkbox adds
 * the entry's id to the selected set or removes it. Both states come from the caller and are
 * shared by every row, so a change made in one row recomposes each row that reads them. The delete
 * button is hidden while selection mode is on.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.calbenex.app.data.BlacklistEntry
import com.calbenex.app.viewmodel.SmsViewModel

@Composable
internal fun LazyItemScope.BlacklistItemContent(
    index: Int,
    items: List<BlacklistEntry>,
    selectedIdsState: MutableState<Set<Long>>,
    selectionModeState: MutableState<Boolean>,
    viewModel: SmsViewModel
) {
    // The index must lie within items, or this lookup throws.
    val entry = items[index]
    // Computed on each composition, and used for both the card color and the checkbox state.
    val isSelected = selectedIdsState.value.contains(entry.id)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(entry.id, selectionModeState.value) {
                // The pointerInput keys restart this detector when the entry id or selection mode
                // changes, so its handlers always refer to the current entry.
                detectTapGestures(
                    onLongPress = {
                        // A long press starts selection mode with this entry selected
                        selectionModeState.value = true
                        if (entry.id !in selectedIdsState.value) selectedIdsState.value = selectedIdsState.value + entry.id
                    },
                    onTap = {
                        if (selectionModeState.value) {
                            // Assigns a new set rather than mutating, so the state change triggers
                            // recomposition. Read at tap time: the detector outlives this composition.
                            selectedIdsState.value = if (entry.id in selectedIdsState.value) selectedIdsState.value - entry.id else selectedIdsState.value + entry.id
                        }
                    }
                )
            },
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Toggles using the isSelected value read at composition: an unchecked box adds
            // entry.id to the set, and a checked one removes it.
            if (selectionModeState.value) Checkbox(checked = isSelected, onCheckedChange = {
                selectedIdsState.value = if (isSelected) selectedIdsState.value - entry.id else selectedIdsState.value + entry.id
            })
            // A weight of 1 gives the text all the leftover width, which pushes the delete button
            // to the end of the row.
            Text(text = entry.value, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
            // The whole entry is handed to the view model for removal, and the selected set is not
            // changed here.
            if (!selectionModeState.value) IconButton(onClick = { viewModel.removeBlacklistEntry(entry) }) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }
        }
    }
}
