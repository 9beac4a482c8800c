/*
 * Draws the archive screen's top app bar from shared MutableState holders. When selection mode is
 * on, the bar shows the selected count, a cancel button and select-all and unarchive actions.
 * Otherwise it shows the folder title, a back button, and the sort and overflow actions built by
 * ArchiveTopBarActions. ArchiveTopBar turns plain values and change callbacks into holders with
 * callbackState, then builds the content and invokes it straight away. The selection helpers read
 * and write the same selectedIds and selectionMode holders, so each exit from selection clears
 * both together.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calbenex.app.R
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.callbackState
import com.calbenex.app.viewmodel.SmsViewModel

internal class ArchiveScreenContent(
    private val selectionMode: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<Long>>,
    private val shown: List<SmsMessageEntity>,
    private val archived: List<SmsMessageEntity>,
    private val viewModel: SmsViewModel,
    private val onBack: () -> Unit,
    private val sortMenuExpanded: MutableState<Boolean>,
    private val sortMode: MutableState<ArchiveSortMode>,
    private val sortTapCount: MutableState<Int>,
    private val menuExpanded: MutableState<Boolean>,
    private val showUnarchiveAll: MutableState<Boolean>,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The selection flag picks which whole bar is drawn. Sort and overflow actions never
        // appear while selecting, and selection actions never appear outside it.
        if (selectionMode.value) {
            TopAppBar(
                title = { SelectionTitle(selectedIds) },
                navigationIcon = { SelectionNavigationIcon(selectionMode, selectedIds) },
                actions = { SelectionActions(shown, archived, viewModel, selectedIds, selectionMode) }
            )
        } else {
            TopAppBar(
                title = { ArchiveTitle(archived) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    ArchiveTopBarActions(
                        archived = archived,
                        sortMenuExpanded = sortMenuExpanded,
                        sortMode = sortMode,
                        sortTapCount = sortTapCount,
                        menuExpanded = menuExpanded,
                        selectionMode = selectionMode,
                        showUnarchiveAll = showUnarchiveAll,
                    ).invoke(this)
                }
            )
        }
    }
}

/** Arşiv üst çubuğu: ekranın değer/geri çağırma durumunu [ArchiveScreenContent]'e bağlar. */
@Composable
fun ArchiveTopBar(
    selectionMode: Boolean,
    selectedIds: Set<Long>,
    shown: List<SmsMessageEntity>,
    list: List<SmsMessageEntity>,
    viewModel: SmsViewModel,
    onBack: () -> Unit,
    onSelectionModeChange: (Boolean) -> Unit,
    onSelectedIdsChange: (Set<Long>) -> Unit,
    showSortMenu: Boolean,
    onShowSortMenuChange: (Boolean) -> Unit,
    sort: ArchiveSortMode,
    onSortChange: (ArchiveSortMode) -> Unit,
    showOverflowMenu: Boolean,
    onShowOverflowMenuChange: (Boolean) -> Unit,
    onUnarchiveAll: () -> Unit,
) {
    // onSortChange already bumps the scroll token, so the menu's own tap counter is not kept.
    ArchiveScreenContent(
        callbackState(selectionMode, onSelectionModeChange),
        callbackState(selectedIds, onSelectedIdsChange),
        shown, list, viewModel, onBack,
        callbackState(showSortMenu, onShowSortMenuChange),
        callbackState(sort, onSortChange),
        callbackState(0) {},
        callbackState(showOverflowMenu, onShowOverflowMenuChange),
        callbackState(false) { if (it) onUnarchiveAll() },
    )()
}

@Composable
internal fun SelectionTitle(selectedIds: MutableState<Set<Long>>) {
    // The size is passed twice: once to pick the plural form and once as the format argument. For
    // three selected ids, this gives the plural form for 3 with 3 filled in.
    Text(txtPlural(R.plurals.common_selected_count, selectedIds.value.size, selectedIds.value.size))
}

@Composable
internal fun SelectionNavigationIcon(selectionMode: MutableState<Boolean>, selectedIds: MutableState<Set<Long>>) {
    // Leaving selection also empties the id set, so that re-entering selection mode starts with
    // nothing selected.
    IconButton(onClick = { selectionMode.value = false; selectedIds.value = emptySet() }) {
        Icon(Icons.Default.Close, contentDescription = txt(R.string.common_cancel_selection))
    }
}

/** Seçim çubuğu: görünenlerin tümünü seç / bırak ve seçilenleri arşivden çıkar. */
@Composable
internal fun RowScope.SelectionActions(
    shown: List<SmsMessageEntity>,
    archived: List<SmsMessageEntity>,
    viewModel: SmsViewModel,
    selectedIds: MutableState<Set<Long>>,
    selectionMode: MutableState<Boolean>,
) {
    // An empty shown list never counts as all selected, because containsAll of an empty list would
    // otherwise be true.
    val allSelected = shown.isNotEmpty() && selectedIds.value.containsAll(shown.map { it.id })
    // Both branches replace the whole set rather than editing it. Example: shown ids {1,2} with
    // selection {1,2,5} is all selected, so a tap clears 5 too. Shown {1,2} with selection {5}
    // selects {1,2} and drops 5.
    TextButton(onClick = { selectedIds.value = if (allSelected) emptySet() else shown.map { it.id }.toSet() }) {
        Text(if (allSelected) txt(R.string.common_select_none) else txt(R.string.common_select_all))
    }
    // Selected ids are matched against the full archived list, not just the shown one. Each
    // distinct address gets one archiveConversation call even when several of its messages are
    // selected. The bar then leaves selection mode, and the button is disabled while nothing is
    // selected.
    IconButton(
        onClick = {
            archived.filter { it.id in selectedIds.value }.map { it.address }.distinct()
                .forEach { viewModel.archiveConversation(it, false) }
            selectedIds.value = emptySet()
            selectionMode.value = false
        },
        enabled = selectedIds.value.isNotEmpty()
    ) {
        Icon(Icons.Default.Unarchive, contentDescription = txt(R.string.archive_unarchive_description))
    }
}

@Composable
internal fun ArchiveTitle(archived: List<SmsMessageEntity>) {
    val name = txt(R.string.conversation_action_archived)
    // With no archived items the title is the bare folder name. With 4 items, folder_with_count is
    // formatted with that name and 4.
    Text(if (archived.isEmpty()) name else txt(R.string.folder_with_count, name, archived.size))
}
