/*
 * Shows the archived conversations that SmsViewModel exposes, with a loading state, an empty state
 * and a searchable list. ArchiveScreen collects the archived list, filters it by a query matched
 * against contact name, address and body, then sorts it by the chosen mode and hands the result to
 * a LazyColumn of ArchivedRow cards. Selection state (a mode flag and a set of message ids) lives
 * in ArchiveScreen and is trimmed whenever the list changes. Rows only report taps and long
 * presses back through callbacks. Unarchiving one row, or every address after a confirmation
 * dialog, goes through viewModel.archiveConversation(address, false).
 */
package com.calbenex.app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.classifier.TR_LOCALE
import com.calbenex.app.data.ContactResolver
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.formatDateTime
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.CalbeNexEmptyState
import com.calbenex.app.ui.common.ListLoadingState
import com.calbenex.app.ui.common.rememberSortResetListState
import com.calbenex.app.ui.common.simpleVerticalScrollbar
import com.calbenex.app.ui.common.CalbeNexInputShape
import com.calbenex.app.ui.common.calbeNexTextFieldColors
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * Accent colour that ArchiveEmptyState passes to the shared empty-state view.
 */
internal val ArchiveAccent = Color(0xFFF9A825)

/** Arşivlenmiş konuşmaları listeler; arama, sıralama, çoklu seçim ve arşivden çıkarma sunar. */
@Composable
fun ArchiveScreen(
    viewModel: SmsViewModel,
    onBack: () -> Unit,
    onOpenConversation: (String) -> Unit
) {
    // A null value means the first load has not finished, while an empty list means the archive is
    // really empty; the next two lines keep those cases apart.
    val archivedState by viewModel.archivedConversationList.collectAsState()
    val isInitialLoading = archivedState == null
    val list = archivedState ?: emptyList()
    // Arama, sıralama ve kaydırma belirteci yapılandırma değişikliklerinde korunur.
    var search by rememberSaveable { mutableStateOf("") }
    // Newest first is the starting order until the user picks another mode.
    var sort by rememberSaveable { mutableStateOf(ArchiveSortMode.TARIH_YENIDEN_ESKIYE) }
    // Incremented on every sort choice, so rememberSortResetListState gets a changed argument even
    // when the same mode is picked again and sort itself stays equal.
    var sortScrollToken by rememberSaveable { mutableStateOf(0) }
    // These menu and dialog flags use plain remember, so unlike the saveable values above they
    // reset to false after a configuration change.
    var showSortMenu by remember { mutableStateOf(false) }
    var showOverflowMenu by remember { mutableStateOf(false) }
    var showUnarchiveAll by remember { mutableStateOf(false) }
    val listState = rememberSortResetListState(sort, sortScrollToken)
    // Selection is not saveable either, so a configuration change drops both the mode and the
    // chosen ids.
    var selectionMode by remember { mutableStateOf(false) }
    // Holds message ids (SmsMessageEntity.id), not addresses, so each archived entry is selected
    // on its own.
    var selectedIds by remember { mutableStateOf(setOf<Long>()) }

    // Turns selection mode off and drops every selected id. The back handler and the empty-archive
    // case below both call it.
    fun exitSelection() {
        selectionMode = false
        selectedIds = emptySet()
    }

    // Arşiv değişince seçim mevcut konuşmalarla sınırlanır; arşiv boşalırsa seçim modu kapanır.
    LaunchedEffect(list) {
        // Example: selected {1, 2, 5} and archive ids {1, 5, 7} give {1, 5}. Selection mode stays
        // on even if nothing is left selected, as long as the archive still has entries.
        selectedIds = selectedIds.intersect(list.map { it.id }.toSet())
        if (list.isEmpty()) {
            exitSelection()
        }
    }
    // Seçim modundayken geri tuşu önce seçimi kapatır.
    BackHandler(enabled = selectionMode) { exitSelection() }

    // Aramaya göre filtrele (kişi adı / numara / mesaj metni), ardından seçilen moda göre sırala.
    val shown = remember(list, search, sort) {
        val tr = TR_LOCALE
        // Kişi adı (yoksa numara), küçük harfe çevrilmiş olarak.
        fun nameOf(m: SmsMessageEntity): String =
            (ContactResolver.resolveCached(m.address) ?: m.address).lowercase(tr)

        // A blank or whitespace-only query trims to empty and shows the whole list unfiltered. For
        // example "  Ali " becomes "ali".
        val q = search.trim().lowercase(tr)
        // An entry matches if the query appears in its lowercased name, its raw address or its
        // lowercased body.
        val filtered = if (q.isEmpty()) list else list.filter { e ->
            nameOf(e).contains(q) ||
            e.address.contains(q) ||
            e.body.lowercase(tr).contains(q)
        }
        // Each branch returns a new sorted list and leaves the collected list unchanged. Name
        // modes compare the same lowercased names used for search, so "ali" and "Ali" sort
        // together.
        when (sort) {
            ArchiveSortMode.TARIH_YENIDEN_ESKIYE -> filtered.sortedByDescending { it.timestamp }
            ArchiveSortMode.TARIH_ESKIDEN_YENIYE -> filtered.sortedBy { it.timestamp }
            ArchiveSortMode.AD_A_DAN_Z_YE -> filtered.sortedBy { nameOf(it) }
            ArchiveSortMode.AD_Z_DEN_A_YA -> filtered.sortedByDescending { nameOf(it) }
            // Entries are ordered by categorySortOrdinal, and entries with the same ordinal are
            // shown newest first.
            ArchiveSortMode.KATEGORI_RISKLIDEN_NORMALE ->
                filtered.sortedWith(compareBy<SmsMessageEntity> { categorySortOrdinal(it.category) }.thenByDescending { it.timestamp })
            // Only the category order is reversed here. The timestamp tie-break stays newest
            // first, as in the mode above.
            ArchiveSortMode.KATEGORI_NORMALDEN_RISKLIYE ->
                filtered.sortedWith(compareByDescending<SmsMessageEntity> { categorySortOrdinal(it.category) }.thenByDescending { it.timestamp })
        }
    }

    // The top bar gets the selection and menu state together with setters for them, so it can
    // change selection, sort and menus. A sort change also bumps sortScrollToken.
    Scaffold(
        topBar = {
            ArchiveTopBar(
                selectionMode = selectionMode, selectedIds = selectedIds, shown = shown, list = list,
                viewModel = viewModel, onBack = onBack,
                onSelectionModeChange = { selectionMode = it }, onSelectedIdsChange = { selectedIds = it },
                showSortMenu = showSortMenu, onShowSortMenuChange = { showSortMenu = it },
                sort = sort,
                onSortChange = { newSort -> sort = newSort; sortScrollToken++ },
                showOverflowMenu = showOverflowMenu, onShowOverflowMenuChange = { showOverflowMenu = it },
                onUnarchiveAll = { showUnarchiveAll = true }
            )
        }
    ) { padding ->
        when {
            // Checked before list.isEmpty(), because list is also empty while the first load is
            // still running.
            isInitialLoading -> ListLoadingState(
                padding = padding,
                text = txt(R.string.archive_loading)
            )

            // Reached only after loading has finished and the archive has no conversations.
            list.isEmpty() -> ArchiveEmptyState(padding)

            else -> {
                // The search bar, the no-match text and the list stack vertically inside the
                // Scaffold's content padding.
                Column(Modifier.fillMaxSize().padding(padding)) {
                    // 6'dan fazla konuşma varsa ya da arama metni doluysa arama çubuğunu göster.
                    if (list.size > 6 || search.isNotEmpty()) {
                        // The field stays visible while it holds text, even if the list shrinks to
                        // 6 or fewer, so the user can still clear the query.
                        OutlinedTextField(
                            value = search,
                            onValueChange = { search = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            placeholder = { Text(txt(R.string.archive_search_placeholder)) },
                            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                            trailingIcon = {
                                if (search.isNotEmpty()) {
                                    // Clearing the query brings back the full list and hides this
                                    // button.
                                    IconButton(onClick = { search = "" }) {
                                        Icon(Icons.Filled.Close, contentDescription = txt(R.string.archive_search_clear_description))
                                    }
                                }
                            },
                            singleLine = true,
                            shape = CalbeNexInputShape,
                            colors = calbeNexTextFieldColors()
                        )
                    }

                    // At this point the list is not empty, so an empty result can only come from a
                    // non-empty query. The search bar is therefore visible above this message.
                    if (shown.isEmpty()) {
                        Text(
                            txt(R.string.archive_none_match),
                            modifier = Modifier.fillMaxWidth().padding(24.dp),
                            color = Color.Gray,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }

                    // The list gets the listState from rememberSortResetListState, and the
                    // scrollbar modifier uses the same state.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .simpleVerticalScrollbar(listState),
                        state = listState,
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Keying by id keeps each row's identity when filtering or sorting
                        // reorders the items.
                        items(shown, key = { it.id }) { msg ->
                            val isSelected = msg.id in selectedIds
                            // Seçili ise seçimden çıkarır, değilse seçime ekler.
                            fun toggle() {
                                // isSelected is read when the row is composed, and a change to
                                // selectedIds recomposes the row with the new value.
                                selectedIds = if (isSelected) selectedIds - msg.id else selectedIds + msg.id
                            }
                            // A long press turns selection mode on and adds the row unless it is
                            // already selected, so a second long press never deselects it.
                            ArchivedRow(
                                msg = msg,
                                selectionMode = selectionMode,
                                isSelected = isSelected,
                                onOpen = {
                                    if (selectionMode) {
                                        // Seçim moduyken dokunmak seçimi açar/kapatır.
                                        toggle()
                                    } else {
                                        // Normalde dokunmak konuşmayı açar.
                                        onOpenConversation(msg.address)
                                    }
                                },
                                onLongPress = {
                                    selectionMode = true
                                    if (!isSelected) toggle()
                                },
                                onUnarchive = { viewModel.archiveConversation(msg.address, false) }
                            )
                        }
                    }
                }
            }
        }
    }

    // The dialog sits outside the Scaffold and is shown only while showUnarchiveAll is set by the
    // top bar's unarchive-all action.
    if (showUnarchiveAll) {
        // Pressing confirm or cancel, or dismissing the dialog, clears the flag and closes it.
        AlertDialog(
            onDismissRequest = { showUnarchiveAll = false },
            confirmButton = {
                TextButton(onClick = {
                    showUnarchiveAll = false
                    list.map { it.address }.distinct().forEach { viewModel.archiveConversation(it, false) }
                }) { Text(txt(R.string.archive_unarchive_all_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { showUnarchiveAll = false }) { Text(txt(R.string.cancel)) }
            },
            title = { Text(txt(R.string.archive_unarchive_all_title)) },
            text = { Text(txtPlural(R.plurals.archive_unarchive_all_text, list.size, list.size)) }
        )
    }
}

/**
 * Shown when loading has finished and the archive holds no conversations. It fills the Scaffold's
 * content area inside its padding.
 */
@Composable
private fun ArchiveEmptyState(padding: PaddingValues) {
    CalbeNexEmptyState(
        icon = Icons.Filled.Inventory2,
        accent = ArchiveAccent,
        title = txt(R.string.archive_empty_title),
        message = txt(R.string.archive_empty_message),
        hint = txt(R.string.archive_empty_hint),
        modifier = Modifier.fillMaxSize().padding(padding)
    )
}

/** Arşivdeki tek bir konuşma satırı; dokunma ve uzun basma olaylarını dışarı iletir. */
@Composable
internal fun ArchivedRow(
    msg: SmsMessageEntity,
    selectionMode: Boolean,
    isSelected: Boolean,
    onOpen: () -> Unit,
    onLongPress: () -> Unit,
    onUnarchive: () -> Unit
) {
    // Falls back to the raw address when no contact name is found.
    val displayName = rememberContactName(msg.address) ?: msg.address
    // The same category colour fills the avatar circle behind the initial.
    val color = categoryColor(msg.category)
    // The running detector reads the latest callbacks, whose selection state changes per tap.
    val currentOnOpen by rememberUpdatedState(onOpen)
    val currentOnLongPress by rememberUpdatedState(onLongPress)
    // A selected row uses the theme's primaryContainer colour, and any other row is white.
    Card(
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) MaterialTheme.colorScheme.primaryContainer else Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(msg.id, selectionMode) {
                // pointerInput restarts the detector only when msg.id or selectionMode changes.
                // Between restarts it calls the callbacks through the updated-state holders above.
                detectTapGestures(
                    onLongPress = { currentOnLongPress() },
                    onTap = { currentOnOpen() }
                )
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox routes to onOpen, which toggles selection while in selection mode.
            if (selectionMode) {
                Checkbox(
                    checked = isSelected,
                    onCheckedChange = { onOpen() }
                )
            }
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(color, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The avatar shows the first character of the name, or of the address when there
                // is no name, uppercased with TR_LOCALE.
                Text(
                    text = displayName.take(1).uppercase(TR_LOCALE),
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            ) {
                ShrinkToFitText(
                    text = displayName,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.titleMedium
                )
                // Only the first line of the body is shown.
                Text(
                    text = msg.body,
                    color = Color.DarkGray,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = formatDateTime(msg.timestamp),
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The unarchive button is hidden in selection mode, so a tap during selection only
            // toggles the row.
            if (!selectionMode) {
                IconButton(onClick = onUnarchive) {
                    Icon(Icons.Filled.Unarchive, contentDescription = txt(R.string.archive_unarchive_description))
                }
            }
        }
    }
}
