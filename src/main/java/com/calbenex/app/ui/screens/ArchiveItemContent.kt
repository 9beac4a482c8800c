/*
 * Builds one archived message row for a lazy list. It looks up the item by index, reads the shared
 * selection state, and passes ArchivedRow three remembered callbacks: open, toggle and delete.
 * Open and toggle write the shared selected-id set, so other rows and the screen see the change.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * One archived row. The row indexes [items] directly and its callbacks
 * read the selection MutableState directly.
 */
internal class ArchiveItemContent(
    private val items: List<SmsMessageEntity>,
    private val onOpenConversation: (String) -> Unit,
    private val viewModel: SmsViewModel,
    private val selectedIds: MutableState<Set<Long>>,
    private val selectionMode: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the caller must pass only valid indices.
        val item = items[index]
        val sel = item.id in selectedIds.value
        val selMode = selectionMode.value
        // Keyed on sel so that the captured selection flag stays current when this row's selection
        // flips.
        val onOpen = remember(sel, item, onOpenConversation) {
            {
                if (selectionMode.value) {
                    selectedIds.value = if (sel) selectedIds.value - item.id else selectedIds.value + item.id
                    selectionMode.value = true
                } else {
                    onOpenConversation(item.address)
                }
                Unit
            }
        }
        val onToggle = remember(item, sel) {
            {
                selectedIds.value = if (sel) selectedIds.value - item.id else selectedIds.value + item.id
                // Deselecting the last selected row, for example {5} minus 5 giving an empty set,
                // turns selection mode off.
                selectionMode.value = selectedIds.value.isNotEmpty()
                Unit
            }
        }
        val onDelete = remember(viewModel, item) { { viewModel.delete(item.id); Unit } }
        ArchivedRow(item, selMode, sel, onOpen, onToggle, onDelete)
    }
}
