/*
 * Renders the main conversation list: a fixed top area (toolbar, search box, filter and sort
 * controls, multi-select bar) above a body that shows search results, a loading spinner, an empty
 * state or the sorted conversation cards. ConversationListScreen reads its data from SmsViewModel
 * flows and keeps local Compose state for selection, sorting, menus and dialogs. User actions
 * either call view-model methods directly or go out through the navigation and request callbacks
 * it receives. Each row is drawn by ConversationBubbleCard, whose tap, long press and menu items
 * feed back into the screen's selection set and callbacks. Destructive actions pass through
 * confirmation dialogs drawn after the Scaffold, each shown only while its own state value is set.
 */
package com.calbenex.app.ui.screens

import android.text.format.DateUtils
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.classifier.TR_LOCALE
import com.calbenex.app.data.ContactResolver
import com.calbenex.app.data.PhoneNumberNormalizer
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.rememberSortResetListState
import com.calbenex.app.ui.common.overflowsScreen
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * Navigation is left to the caller through the onOpen callbacks. Lock toggling and single deletion
 * are only requested through onRequestLockToggle and onRequestDelete, while bulk actions,
 * archiving, spam marking and category changes call viewModel directly.
 */
@Composable
fun ConversationListScreen(
    viewModel: SmsViewModel,
    onOpenConversation: (String) -> Unit,
    onRequestLockToggle: (String, Boolean) -> Unit,
    onRequestDelete: (String) -> Unit,
    onAddContact: (String) -> Unit,
    onOpenTrash: () -> Unit,
    onOpenBlacklist: () -> Unit,
    onOpenArchive: () -> Unit,
    onOpenSingleSend: () -> Unit,
    onOpenBulkSend: () -> Unit,
    onOpenGroupSend: () -> Unit,
    onOpenScheduledSend: () -> Unit,
    onOpenBackup: () -> Unit,
    onOpenSettings: () -> Unit
) {
    val conversationsOrNull by viewModel.conversationList.collectAsState()
    // Liste henüz yüklenmediyse akış null verir.
    val isLoading = conversationsOrNull == null
    // Falls back to an empty list so the filter, sort and lockedCount code never handles null;
    // isLoading above keeps the not-yet-loaded case apart from a list that is truly empty.
    val conversations = conversationsOrNull ?: emptyList()
    // Search state lives in the view model, so the active flag, query and results come from its
    // flows and change only through its setters.
    val searchActive by viewModel.isSearchActive.collectAsState()
    val query by viewModel.searchQuery.collectAsState()
    val results by viewModel.searchResults.collectAsState()
    // Maps an address to its unread count; an address missing from the map is treated as 0 when
    // the cards are built.
    val unread by viewModel.unreadCounts.collectAsState()
    val totalUnread by viewModel.totalUnread.collectAsState()
    var showMoreMenu by remember { mutableStateOf(false) }
    var showMultiDeleteConfirm by remember { mutableStateOf(false) }
    // Set of selected addresses. Every change assigns a whole new set, so the state sees a new
    // value and the screen recomposes.
    val selectedContacts = remember { androidx.compose.runtime.mutableStateOf<Set<String>>(emptySet()) }
    // Seçim boşken de açık tutulabilen seçim modu. Seçim varken de zaten
    // seçim modundayız.
    val selectionMode = remember { androidx.compose.runtime.mutableStateOf(false) }
    // Example: with an empty set and selectionMode false the screen is in normal mode; choosing
    // "Sohbet seç" sets selectionMode and enters selection mode with nothing selected yet.
    val inSelectionMode = selectedContacts.value.isNotEmpty() || selectionMode.value
    // Clears both sources of selection mode; clearing only the set would leave the screen in
    // selection mode whenever selectionMode had been set.
    fun exitSelection() { selectedContacts.value = emptySet(); selectionMode.value = false }
    // Adds the address if absent and removes it if present. With {A}, toggling A gives an empty
    // set and toggling B gives {A, B}. Removing the last address ends selection mode only if
    // selectionMode is false.
    fun toggleSelection(address: String) {
        selectedContacts.value = if (address in selectedContacts.value) selectedContacts.value - address
        else selectedContacts.value + address
    }

    // Seçim modundayken sistem geri tuşu önce seçimi sonlandırır.
    BackHandler(enabled = inSelectionMode) { exitSelection() }

    // Conversation whose category is being changed; a non-null value shows CategoryPickerDialog
    // below, and setting it back to null hides it.
    var selectedForCategory by remember { mutableStateOf<SmsMessageEntity?>(null) }
    // showCategoryPicker and bulkCategoryToDelete form two steps: the picker collects a category
    // and its message count, then closes and hands the pair to the confirmation dialog.
    var showCategoryPicker by remember { mutableStateOf(false) }
    var bulkCategoryToDelete by remember { mutableStateOf<Pair<CategoryOption, Int>?>(null) }
    val ctx = LocalContext.current
    var showSortMenu by remember { mutableStateOf(false) }
    var sortMode by remember { mutableStateOf(ConversationSortMode.TARIH_YENIDEN_ESKIYE) }
    // Her sıralama seçiminde artan anahtar; listeyi (kaydırmasıyla birlikte)
    // en üste almak için kullanılır.
    val sortReset = rememberSaveable { androidx.compose.runtime.mutableStateOf(0) }
    // Receives both the mode and the counter, so the list state reacts even when the same mode is
    // chosen twice and only the counter moves.
    val listState = rememberSortResetListState(sortMode, sortReset.value)
    val overflowsScreen = listState.overflowsScreen
    // Alfabetik sıralama için kişi adı önbelleği; her adres yalnızca bir kez çözümlenir.
    val nameCache = remember { mutableStateMapOf<String, String>() }
    // Runs again whenever the conversation list or the sort mode changes. In the two name modes it
    // resolves each uncached address once; a missing contact name is stored as the address itself,
    // so that address is not looked up again. Each write to the state map triggers recomposition,
    // so the list re-sorts as names arrive; until then an address sorts under its own text.
    LaunchedEffect(conversations, sortMode) {
        if (sortMode == ConversationSortMode.AD_A_DAN_Z_YE ||
            sortMode == ConversationSortMode.AD_Z_DEN_A_YA
        ) {
            for (conv in conversations) {
                if (conv.address !in nameCache) {
                    nameCache[conv.address] =
                        ContactResolver.resolveContactName(ctx, conv.address) ?: conv.address
                }
            }
        }
    }

    // Closes the menu, sets the mode and bumps the counter. The counter rises even when the same
    // mode is picked again, e.g. 2 becomes 3, so the list still returns to the top.
    fun applySortMode(mode: ConversationSortMode) {
        showSortMenu = false
        sortMode = mode
        sortReset.value = sortReset.value + 1
    }

    // Delegates to categorySortOrdinal; a smaller ordinal sorts first in
    // KATEGORI_RISKLIDEN_NORMALE and last in KATEGORI_NORMALDEN_RISKLIYE.
    fun categoryOrdinal(category: String): Int = categorySortOrdinal(category)

    // Returns a new sorted list and leaves the input untouched. Name modes compare the cached
    // name, or the address when none is cached, lowercased with TR_LOCALE. Both category modes
    // break ties by newest timestamp, so within one category recent conversations come first in
    // either direction.
    fun sortConversations(list: List<SmsMessageEntity>): List<SmsMessageEntity> = when (sortMode) {
        ConversationSortMode.TARIH_YENIDEN_ESKIYE -> list.sortedByDescending { it.timestamp }
        ConversationSortMode.TARIH_ESKIDEN_YENIYE -> list.sortedBy { it.timestamp }
        ConversationSortMode.AD_A_DAN_Z_YE -> list.sortedBy { (nameCache[it.address] ?: it.address).lowercase(TR_LOCALE) }
        ConversationSortMode.AD_Z_DEN_A_YA -> list.sortedByDescending { (nameCache[it.address] ?: it.address).lowercase(TR_LOCALE) }
        ConversationSortMode.KATEGORI_RISKLIDEN_NORMALE -> list.sortedWith(
            compareBy<SmsMessageEntity> { categoryOrdinal(it.category) }.thenByDescending { it.timestamp }
        )
        ConversationSortMode.KATEGORI_NORMALDEN_RISKLIYE -> list.sortedWith(
            compareByDescending<SmsMessageEntity> { categoryOrdinal(it.category) }.thenByDescending { it.timestamp }
        )
    }

    // The top bar holds every fixed control; the body switches between search results, loading,
    // empty and list content.
    Scaffold(
        topBar = {
            // Liste ekrana sığmıyorsa üst çubuk gölgeyle içerikten ayrılır.
            Surface(shadowElevation = if (overflowsScreen) 4.dp else 0.dp) {
                // Üst bar sabit kalır; altındaki içerik ayrı kaydırılır.
                Column {
                    // ── Kompakt üst araç çubuğu: simge (istediğiniz araçlar) + "Daha Fazla" ──
                    // Seyrek kullanılan araçlar "Daha Fazla" menüsünde durur.
                    SmsAppTopBar(
                        title = "SMS Beni Araştır Spam Engelleyici",
                        trailing = {
                            if (inSelectionMode) { TextButton(onClick = { exitSelection() }) { Text("Seçimi sonlandır") } }
                            else {
                            IconButton(onClick = onOpenTrash) { Icon(Icons.Filled.Delete, contentDescription = "Çöp kutusu") }
                            IconButton(onClick = onOpenBackup) { Icon(Icons.Filled.CloudUpload, contentDescription = "Yedekleme") }
                            // Opens the bulk-delete flow handled by BulkDeleteCategoryPicker and
                            // the confirmation dialog at the end of this function.
                            IconButton(onClick = { showCategoryPicker = true }) { Icon(Icons.Filled.DeleteSweep, contentDescription = "Kategori sil") }
                            ManualRefreshIconButton()
                            IconButton(onClick = onOpenArchive) {
                                // The badge caps the number: 42 shows as "42", 150 as "99+", and 0
                                // shows no badge at all.
                                BadgedBox(badge = {
                                    if (totalUnread > 0) Badge { Text(if (totalUnread > 99) "99+" else "$totalUnread") }
                                }) { Icon(Icons.Filled.Inbox, contentDescription = "Mesajlar / Arşiv") }
                            }
                            // The Box anchors the dropdown to the more-options button.
                            Box {
                                IconButton(onClick = { showMoreMenu = true }) {
                                    Icon(Icons.Filled.MoreVert, contentDescription = "Daha Fazla")
                                }
                                // Every item closes the menu before acting. "Sohbet seç" enters
                                // selection mode with an empty set; the other items navigate
                                // through the callbacks.
                                DropdownMenu(expanded = showMoreMenu, onDismissRequest = { showMoreMenu = false }) {
                                    DropdownMenuItem(
                                        text = { Text("Sohbet seç") },
                                        onClick = { showMoreMenu = false; selectionMode.value = true }
                                    )
                                    DropdownMenuItem(
                                        text = { Text("Toplu gönderim") },
                                        onClick = { showMoreMenu = false; onOpenBulkSend() }
                                    )
                                    DropdownMenuItem(
                                        text = { Text("Kara liste") },
                                        onClick = { showMoreMenu = false; onOpenBlacklist() }
                                    )
                                    DropdownMenuItem(
                                        text = { Text("Ayarlar") },
                                        onClick = { showMoreMenu = false; onOpenSettings() }
                                    )
                                }
                            }
                            }
                        }
                    )

                    // Arama kutusu üst barın altında sabittir.
                    SearchBar(
                        active = searchActive,
                        query = query,
                        onQueryChange = { viewModel.setSearchQuery(it); viewModel.setSearchActive(true) },
                        onSearch = { viewModel.setSearchQuery(it) },
                        onClose = { viewModel.setSearchActive(false) }
                    )

                    // SkorKartSatiri, the filter section and the sort chip are hidden while search
                    // is active, leaving only the search box above the results.
                    if (!searchActive) {
                        SkorKartSatiri(viewModel)
                        // Filtre bölümü
                        FilterSection(viewModel = viewModel)
                        // Sıralama çubuğu
                        SortChip(
                            current = sortMode,
                            expanded = showSortMenu,
                            onExpandedChange = { showSortMenu = it },
                            onSelect = { applySortMode(it) }
                        )
                    }

                    // The action bar appears only when at least one address is selected, not in an
                    // empty selection mode. Each action passes the current set to the view model
                    // before exitSelection clears it; delete instead opens the confirmation
                    // dialog.
                    if (selectedContacts.value.isNotEmpty()) {
                        MultiSelectBar(
                            count = selectedContacts.value.size,
                            onClear = { exitSelection() },
                            onDelete = { showMultiDeleteConfirm = true },
                            onLock = {
                                viewModel.lockConversations(selectedContacts.value)
                                exitSelection()
                            },
                            onSpam = {
                                viewModel.markConversationsAsSpam(selectedContacts.value)
                                exitSelection()
                            },
                            onUnspam = {
                                viewModel.unmarkConversationsAsSpam(selectedContacts.value)
                                exitSelection()
                            },
                            onArchive = {
                                viewModel.archiveConversations(selectedContacts.value)
                                exitSelection()
                            },
                            onUnarchive = {
                                viewModel.unarchiveConversations(selectedContacts.value)
                                exitSelection()
                            },
                            onUnlock = {
                                viewModel.unlockConversations(selectedContacts.value)
                                exitSelection()
                            }
                        )
                    }
                }
            }
        },
        floatingActionButton = {
            if (!searchActive && !inSelectionMode) {
                // Remembered inside the FAB slot, so the flag is forgotten whenever the button
                // leaves composition during search or selection, and the sheet does not reopen
                // when the button returns.
                var showNewMessage by remember { mutableStateOf(false) }
                Box {
                    ExtendedFloatingActionButton(
                        onClick = { showNewMessage = true },
                        text = { Text("Yeni mesaj") },
                        icon = { Icon(Icons.Filled.Edit, contentDescription = null) }
                    )
                    if (showNewMessage) {
                        NewMessageSheet(
                            onDismiss = { showNewMessage = false },
                            onOpenSingleSend = onOpenSingleSend,
                            onOpenBulkSend = onOpenBulkSend,
                            onOpenGroupSend = onOpenGroupSend,
                            onOpenScheduledSend = onOpenScheduledSend
                        )
                    }
                }
            }
        }
    ) { padding ->
        when {
            // Branch order matters: search wins over loading and the empty list. An active search
            // with a non-blank query and no hits shows the no-results state; an active search with
            // a blank query falls through to SearchResults.
            searchActive && query.isNotBlank() && results.isEmpty() -> EmptyState(padding, true)
            searchActive -> Box(Modifier.padding(padding)) {
                // Yalnızca arama kutusunun altındaki sonuçlar.
                SearchResults(
                    results = results,
                    query = query,
                    onClose = { viewModel.setSearchActive(false) },
                    onOpenConversation = onOpenConversation
                )
            }
            // Reached only outside search, while the conversation flow has not produced a list
            // yet.
            isLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // A loaded but empty list, shown with the no-messages text and its hint.
            conversations.isEmpty() -> EmptyState(padding, false)
            else -> LazyColumn(state = listState, contentPadding = padding, modifier = Modifier.fillMaxSize()) {
                // The address is the item key, so each address may appear only once in the list;
                // LazyColumn rejects duplicate keys. The list is re-sorted on every recomposition,
                // not cached.
                // The category chosen in FilterSection (null = all) narrows the list before sorting.
                val filter = conversationCategoryFilter.value
                // Filters first, then sorts, then keys by address. With a category filter set,
                // conversations of other categories drop out before sortConversations runs; with
                // null every conversation is sorted.
                items(sortConversations(if (filter == null) conversations else conversations.filter { it.category == filter }), key = { it.address }) { conversation ->
                    val unreadForConv = unread[conversation.address] ?: 0
                    val isSelected = conversation.address in selectedContacts.value
                    // A tap toggles the card while in selection mode and opens the conversation
                    // otherwise. Archive, spam, unread and category changes act at once, while
                    // lock and delete go out through the caller's request callbacks.
                    ConversationBubbleCard(
                        conversation,
                        unreadForConv,
                        onClick = {
                            if (inSelectionMode) toggleSelection(conversation.address)
                            else onOpenConversation(conversation.address)
                        },
                        onArchive = { viewModel.archiveConversations(setOf(conversation.address)) },
                        onLockToggle = { onRequestLockToggle(conversation.address, it) },
                        onDelete = { onRequestDelete(conversation.address) },
                        onMarkSpam = { viewModel.markConversationAsSpam(conversation.address) },
                        onChangeCategory = { selectedForCategory = conversation },
                        onMarkUnread = { viewModel.markConversationAsUnread(conversation.address) },
                        onAddContact = { onAddContact(conversation.address) },
                        selected = isSelected,
                        locked = conversation.isLocked,
                        onLongClick = {
                            // Kilitli konuşmalar seçilemez; bunun dışında uzun basış seçim modunu başlatır.
                            if (!conversation.isLocked) toggleSelection(conversation.address)
                        }
                    )
                }
            }
        }
    }

    // Çok seçimli modda silmeden önce onay diyaloğu
    if (showMultiDeleteConfirm) {
        // Counts selected conversations that are locked, e.g. 3 selected with 1 locked gives 1,
        // which appends the locked note to the dialog text. Only addresses present in the loaded
        // list are counted.
        val lockedCount = conversations
            .filter { it.address in selectedContacts.value && it.isLocked }
            .size
        // Confirm deletes the whole selected set, closes the dialog and then ends selection;
        // dismissing or cancelling keeps the selection as it was.
        AlertDialog(
            onDismissRequest = { showMultiDeleteConfirm = false },
            title = { Text("Seçilenleri sil") },
            text = {
                val lockedText = txt(R.string.conv_delete_many_locked, lockedCount)
                Text(
                    txtPlural(
                        R.plurals.conv_delete_many_text,
                        selectedContacts.value.size,
                        selectedContacts.value.size
                    ) + if (lockedCount > 0) "\n\n" + lockedText else ""
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.deleteConversations(selectedContacts.value)
                    showMultiDeleteConfirm = false
                    exitSelection()
                }) { Text("Seçilenleri sil") }
            },
            dismissButton = {
                TextButton(onClick = { showMultiDeleteConfirm = false }) { Text("Vazgeç") }
            }
        )
    }

    // Kategori değiştirme — seçime göre yalnızca mevcut mesajlara ya da bu
    // gönderenden gelecek SMS'lere de uygulanır.
    selectedForCategory?.let { conv ->
        CategoryPickerDialog(
            title = txt(R.string.change_category),
            currentCategory = conv.category,
            onDismiss = { selectedForCategory = null },
            onCategorySelected = { chosen, includeFuture ->
                if (includeFuture) {
                    viewModel.setConversationCategory(conv.address, chosen)
                } else {
                    viewModel.setConversationCategoryOnlyExisting(conv.address, chosen)
                }
                selectedForCategory = null
            }
        )
    }

    // Toplu hızlı sil: kategori seçim diyaloğu
    if (showCategoryPicker) {
        // Closing the picker and storing the pair happen in the same click, so only the
        // confirmation dialog is shown next.
        BulkDeleteCategoryPicker(
            model = viewModel,
            onDismiss = { showCategoryPicker = false },
            onCategoryChosen = { cat, count ->
                showCategoryPicker = false
                bulkCategoryToDelete = cat to count
            }
        )
    }

    // The count is the one captured when the category was picked and feeds the plural text;
    // confirm deletes by cat.key, and both buttons clear the pair to close the dialog.
    bulkCategoryToDelete?.let { (cat, count) ->
        AlertDialog(
            onDismissRequest = { bulkCategoryToDelete = null },
            title = { Text(txt(R.string.bulk_delete_category_title, cat.label)) },
            text = { Text(txtPlural(R.plurals.bulk_delete_category_text, count, cat.label, count)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.deleteAllMessagesInCategory(cat.key)
                    bulkCategoryToDelete = null
                }) { Text("Sil") }
            },
            dismissButton = {
                TextButton(onClick = { bulkCategoryToDelete = null }) { Text("Vazgeç") }
            }
        )
    }
}

/** Toplu silme için kategori seçimi; yalnızca mesajı olan kategoriler listelenir. */
@Composable
private fun BulkDeleteCategoryPicker(
    model: SmsViewModel,
    onDismiss: () -> Unit,
    onCategoryChosen: (CategoryOption, Int) -> Unit
) {
    // Maps a category key to its message count; a key missing from the map counts as 0.
    val counts by model.categoryCounts.collectAsState()
    // Keeps the order of allCategoryOptions and drops categories whose count is 0 or missing; one
    // key at 0 and another at 5 leaves only the second, paired with 5.
    val options = allCategoryOptions().mapNotNull { opt ->
        val c = counts[opt.key] ?: 0
        if (c > 0) opt to c else null
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Kategoriye göre sil") },
        text = {
            if (options.isEmpty()) {
                // With no category left, the dialog shows only this message and the close button.
                Text(txt(R.string.bulk_delete_none))
            } else {
                // Scrollable so a long option list stays reachable inside the dialog.
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    Text(
                        txt(R.string.bulk_delete_pick_hint),
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.Gray,
                        modifier = Modifier.padding(bottom = 12.dp)
                    )
                    // Each row hands back its option and count; the dialog does not close itself,
                    // the caller's onCategoryChosen does.
                    options.forEach { (cat, count) ->
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable { onCategoryChosen(cat, count) }
                                .padding(vertical = 12.dp, horizontal = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The colour dot uses the same categoryColor as the dots on the
                            // conversation cards.
                            Box(
                                modifier = Modifier
                                    .size(20.dp)
                                    .background(categoryColor(cat.key), CircleShape)
                            )
                            Text(
                                cat.label,
                                style = MaterialTheme.typography.bodyLarge,
                                modifier = Modifier.padding(start = 12.dp).weight(1f)
                            )
                            Text(
                                "$count",
                                style = MaterialTheme.typography.titleMedium,
                                color = Color.Gray
                            )
                        }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Kapat") } }
    )
}

/**
 * One layout for both empty cases: isSearchEmpty picks the search-off icon and no-results text,
 * otherwise the chat icon, the no-messages text and an extra hint line.
 */
@Composable
private fun EmptyState(padding: PaddingValues, isSearchEmpty: Boolean) {
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        Column(
            Modifier.padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = if (isSearchEmpty) Icons.Filled.SearchOff else Icons.Filled.ChatBubbleOutline,
                contentDescription = null,
                modifier = Modifier.size(72.dp).padding(bottom = 16.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
            )
            Text(
                if (isSearchEmpty) txt(R.string.empty_no_results)
                else txt(R.string.empty_no_messages),
                style = MaterialTheme.typography.titleMedium
            )
            if (!isSearchEmpty) {
                Text(
                    txt(R.string.empty_no_messages_hint),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Draws one conversation row and owns only its menu's open state; every action is reported through
 * callbacks, so the card itself changes no data.
 */
@Composable
fun ConversationBubbleCard(
    msg: SmsMessageEntity,
    unreadCount: Int,
    onClick: () -> Unit,
    onArchive: () -> Unit,
    onLockToggle: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onMarkSpam: () -> Unit,
    onChangeCategory: () -> Unit,
    onMarkUnread: () -> Unit,
    onAddContact: () -> Unit,
    selected: Boolean = false,
    locked: Boolean = false,
    onLongClick: () -> Unit = {}
) {
    var menuExpanded by remember { mutableStateOf(false) }
    val ctx = LocalContext.current
    val catColor = categoryColor(msg.category)
    // A null result means no contact name is known, and the title then falls back to the raw
    // address.
    val contactName = rememberContactName(msg.address)
    val displayLabel = contactName ?: msg.address
    // Together with a null contact name, this decides whether the add-contact menu item appears.
    val isPhone = PhoneNumberNormalizer.isPhoneNumber(msg.address)

    val hasUnread = unreadCount > 0
    // Locked is checked first, so a locked conversation with unread messages still gets the locked
    // colour; unread ones get their own tint and all others white.
    val cardBg = when {
        locked -> Color(0xFFBBDEFB)
        hasUnread -> Color(0xFFE8F1FC)
        else -> Color.White
    }
    val titleWeight = if (hasUnread) FontWeight.Bold else FontWeight.Normal

    // Dokunma kartı açar (ya da seçer), uzun basış seçim modunu başlatır.
    var modifier = Modifier.fillMaxWidth()
    // Keyed by address, so the gesture detector restarts only when the card is reused for another
    // conversation. Changes to onClick or onLongClick alone do not restart it.
    // The running detector reads the latest callbacks, so selection mode and lock state stay current.
    val currentOnClick by rememberUpdatedState(onClick)
    val currentOnLongClick by rememberUpdatedState(onLongClick)
    modifier = modifier.pointerInput(msg.address) {
        detectTapGestures(onTap = { currentOnClick() }, onLongPress = { currentOnLongClick() })
    }
    // The border uses the same 16 dp corners as the card shape, so it follows the card edge.
    if (hasUnread) modifier = modifier.border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(16.dp))

    // Unread cards also sit higher, with 6 dp elevation against 3 dp.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardBg),
        elevation = CardDefaults.cardElevation(defaultElevation = if (hasUnread) 6.dp else 3.dp)
    ) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox is drawn only for selected cards; unchecking it calls onClick, which in
            // ConversationListScreen's selection mode removes the card from the selection.
            if (selected) {
                Checkbox(checked = true, onCheckedChange = { onClick() })
            }
            Box(Modifier.size(10.dp).background(catColor, CircleShape))
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Text(
                    displayLabel,
                    fontWeight = titleWeight,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The raw address gets its own line only when a contact name has taken its place
                // in the title.
                if (contactName != null) {
                    Text(
                        msg.address,
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.Gray
                    )
                }
                Text(
                    msg.body,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // The date and time flags ask DateUtils for both parts, formatted for the device
                // locale.
                Text(
                    DateUtils.formatDateTime(
                        ctx,
                        msg.timestamp,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
                    ),
                    style = MaterialTheme.typography.labelSmall,
                    color = Color.Gray
                )
            }
            // Shows the exact count with no cap, unlike the "99+" badge in the toolbar.
            if (hasUnread) {
                Badge { Text("$unreadCount") }
            }
            if (locked) {
                Icon(
                    Icons.Filled.Lock,
                    contentDescription = "Kilitli",
                    modifier = Modifier.padding(start = 4.dp).size(18.dp)
                )
            }
            Box {
                IconButton(onClick = { menuExpanded = true }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = "Seçenekler")
                }
                DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                    DropdownMenuItem(
                        text = { Text("Kategoriyi değiştir") },
                        onClick = { menuExpanded = false; onChangeCategory() }
                    )
                    DropdownMenuItem(
                        text = { Text("Okunmadı olarak işaretle") },
                        onClick = { menuExpanded = false; onMarkUnread() }
                    )
                    DropdownMenuItem(
                        text = { Text("Arşivle") },
                        onClick = { menuExpanded = false; onArchive() }
                    )
                    // Label and argument follow the current lock state: a locked card offers
                    // unlock and calls onLockToggle(false), an unlocked one calls
                    // onLockToggle(true).
                    DropdownMenuItem(
                        text = { Text(if (locked) "Kilidi kaldır" else "Kilitle") },
                        onClick = { menuExpanded = false; onLockToggle(!locked) }
                    )
                    DropdownMenuItem(
                        text = { Text("Spam olarak işaretle") },
                        onClick = { menuExpanded = false; onMarkSpam() }
                    )
                    // Rehberde olmayan telefon numaraları kişilere eklenebilir.
                    if (isPhone && contactName == null) {
                        DropdownMenuItem(
                            text = { Text("Kişilere ekle") },
                            onClick = { menuExpanded = false; onAddContact() }
                        )
                    }
                    // Delete is offered whether or not the card is locked; the caller's onDelete
                    // decides what follows.
                    DropdownMenuItem(
                        text = { Text("Sil") },
                        onClick = { menuExpanded = false; onDelete() }
                    )
                }
            }
        }
    }
}
