/*
 * Runs the blacklist screen. It collects all entries from the view model and splits them into
 * sender and word tabs by comparing each entry's type string with an enum name. It then filters
 * the open tab by the search text and sorts by the chosen mode before handing the result to the
 * top bar and the content. UI state is held here as MutableState objects passed down by reference,
 * so the top bar and content change it in place. Two confirmation dialogs at the end perform
 * removals, then call exitSelection to leave selection mode.
 */
package com.calbenex.app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import com.calbenex.app.R
import com.calbenex.app.classifier.TR_LOCALE
import com.calbenex.app.data.BlacklistEntry
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.rememberSortResetListState
import com.calbenex.app.viewmodel.SmsViewModel

/** Kara listenin vurgu rengi (ana menüdeki kara liste ögesiyle aynı kırmızı). */
internal val BlacklistAccent = Color(0xFFC62828)

/** Kara liste: gönderici ve kelime sekmeleri; ekleme, arama, sıralama, tek tek / seçili / tümünü kaldırma. */
@Composable
fun BlacklistScreen(viewModel: SmsViewModel, onBack: () -> Unit) {
    // Collected as State and passed whole to the top bar, which reads the latest list from it.
    val allEntries = viewModel.blacklistEntries.collectAsState()
    // 0 = göndericiler, 1 = kelimeler.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    val currentType = if (selectedTab.intValue == 0) BlacklistEntry.Type.SENDER else BlacklistEntry.Type.CONTENT
    // Types are compared as strings. An entry whose type matches neither enum name shows up in no
    // tab and in neither count.
    val tabEntries = allEntries.value.filter { it.type == currentType.name }
    val senderCount = allEntries.value.count { it.type == BlacklistEntry.Type.SENDER.name }
    val contentCount = allEntries.value.count { it.type == BlacklistEntry.Type.CONTENT.name }

    // Tab, search text, new-entry text, sort mode and tap count are rememberSaveable, so they
    // survive activity recreation.
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val newValue = rememberSaveable { mutableStateOf("") }
    val sortMode = rememberSaveable { mutableStateOf(BlacklistSortMode.YENI_EKLENEN) }
    val sortTapCount = rememberSaveable { mutableStateOf(0) }
    // These flags and the selected ids use plain remember. Recreation therefore closes menus and
    // dialogs and ends selection mode.
    val sortMenuExpanded = remember { mutableStateOf(false) }
    val menuExpanded = remember { mutableStateOf(false) }
    val selectionMode = remember { mutableStateOf(false) }
    val selectedIds = remember { mutableStateOf(setOf<Long>()) }
    val showRemoveSelected = remember { mutableStateOf(false) }
    val showRemoveAll = remember { mutableStateOf(false) }
    // Every sort pick gives a fresh list state scrolled to the top.
    val listState = rememberSortResetListState(sortMode.value, sortTapCount.value)

    // Arama kayıt metninde; ardından seçilen sıralama.
    val q = searchQuery.value.trim().lowercase(TR_LOCALE)
    // Both sides are lowercased with TR_LOCALE, so a query of "KAMPANYA" matches an entry
    // "kampanya". A blank or whitespace-only query keeps the whole tab.
    val filtered = if (q.isEmpty()) tabEntries else tabEntries.filter { it.value.lowercase(TR_LOCALE).contains(q) }
    // Kotlin's sorts are stable, so entries with equal addedAt keep their filtered order in both
    // date modes.
    val shown = when (sortMode.value) {
        BlacklistSortMode.YENI_EKLENEN -> filtered.sortedByDescending { it.addedAt }
        BlacklistSortMode.ESKI_EKLENEN -> filtered.sortedBy { it.addedAt }
        // Name modes compare lowercased values, so capitalised entries are not grouped ahead of
        // lower-case ones.
        BlacklistSortMode.A_Z -> filtered.sortedBy { it.value.lowercase(TR_LOCALE) }
        BlacklistSortMode.Z_A -> filtered.sortedByDescending { it.value.lowercase(TR_LOCALE) }
    }

    // Seçim modundayken geri tuşu önce seçimi kapatır.
    BackHandler(enabled = selectionMode.value) { exitSelection(selectionMode, selectedIds) }

    // BlacklistScreenPaddingContent returns a function of the padding, which is called at once
    // with the Scaffold's inner padding.
    Scaffold(
        topBar = {
            BlacklistTopBar(
                selectionMode, selectedIds, shown, showRemoveSelected, allEntries, onBack,
                tabEntries, sortMenuExpanded, sortMode, sortTapCount, menuExpanded, showRemoveAll
            )
        }
    ) { padding ->
        BlacklistScreenPaddingContent(
            tabEntries, searchQuery, shown, listState, viewModel, selectedTab, newValue,
            selectionMode, selectedIds, senderCount, contentCount, currentType
        )(padding)
    }

    // The dialog re-reads allEntries by id. Ids whose entries are already gone drop out of both
    // the count and the removal. Each entry is removed with its own view model call.
    if (showRemoveSelected.value) {
        val selected = allEntries.value.filter { it.id in selectedIds.value }
        AlertDialog(
            onDismissRequest = { showRemoveSelected.value = false },
            title = { Text(txt(R.string.black_remove_selected_title)) },
            text = { Text(txtPlural(R.plurals.common_selected_count, selected.size, selected.size)) },
            confirmButton = {
                TextButton(onClick = {
                    selected.forEach { viewModel.removeBlacklistEntry(it) }
                    showRemoveSelected.value = false
                    exitSelection(selectionMode, selectedIds)
                }) { Text(txt(R.string.black_remove)) }
            },
            dismissButton = { TextButton(onClick = { showRemoveSelected.value = false }) { Text(txt(R.string.common_cancel)) } }
        )
    }

    // "Tümünü kaldır" yalnızca açık sekmenin kayıtlarını kaldırır.
    if (showRemoveAll.value) {
        // Removes tabEntries as captured at composition, meaning the whole open tab whatever the
        // search text hides.
        AlertDialog(
            onDismissRequest = { showRemoveAll.value = false },
            title = { Text(txt(R.string.black_remove_all_title)) },
            text = { Text(txt(R.string.black_remove_all_words)) },
            confirmButton = {
                TextButton(onClick = {
                    tabEntries.forEach { viewModel.removeBlacklistEntry(it) }
                    showRemoveAll.value = false
                    exitSelection(selectionMode, selectedIds)
                }) { Text(txt(R.string.black_remove_all)) }
            },
            dismissButton = { TextButton(onClick = { showRemoveAll.value = false }) { Text(txt(R.string.common_cancel)) } }
        )
    }
}

/** Seçim modunu kapatır ve seçimi boşaltır. */
internal fun exitSelection(selectionMode: MutableState<Boolean>, selectedIds: MutableState<Set<Long>>) {
    selectionMode.value = false
    selectedIds.value = emptySet()
}

/**
 * Label for the select-all toggle: it shows "select none" when the caller reports that everything
 * is selected.
 */
@Composable
internal fun BlacklistTextButtonLabel(allSelected: Boolean) {
    Text(if (allSelected) txt(R.string.common_select_none) else txt(R.string.common_select_all))
}

@Composable
internal fun BlacklistRemoveIcon(selectedIds: MutableState<Set<Long>>) {
    // Only the tint follows the selection: error colour when any id is selected, otherwise
    // onSurface at 38% alpha. This composable takes no click.
    Icon(
        Icons.Filled.Delete,
        contentDescription = txt(R.string.black_remove_cd),
        tint = if (selectedIds.value.isNotEmpty()) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
    )
}

@Composable
internal fun BlacklistSelectionTitle(selectedIds: MutableState<Set<Long>>) {
    // The selected count is passed both as the plural quantity and as the format argument.
    Text(txtPlural(R.plurals.common_selected_count, selectedIds.value.size, selectedIds.value.size))
}

@Composable
internal fun BlacklistSelectionNavIcon(selectionMode: MutableState<Boolean>, selectedIds: MutableState<Set<Long>>) {
    // One tap turns selection mode off and clears the selected ids.
    IconButton(onClick = { exitSelection(selectionMode, selectedIds) }) {
        Icon(Icons.Filled.Close, contentDescription = txt(R.string.common_cancel_selection))
    }
}
