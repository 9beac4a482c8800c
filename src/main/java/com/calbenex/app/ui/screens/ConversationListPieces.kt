/*
 * Holds the pieces the conversation list is built from. Most are stateless and driven by callbacks
 * or by the shared SmsViewModel. The one shared state here is a top-level category filter: the
 * chip row writes it and the list reads it, and because it is not remembered it outlives any
 * single composition. Sorting runs through one menu that writes the mode, bumps a tap counter and
 * then closes itself; the sort chip reuses that menu by wrapping its plain values and callbacks in
 * callbackState. Search results lowercase both text and query with the Turkish locale to find and
 * highlight the first match.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.MarkEmailRead
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Report
import androidx.compose.material.icons.filled.ReportOff
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calbenex.app.R
import com.calbenex.app.classifier.TR_LOCALE
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.formatDateTime
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.CalbeNexDropdownMenu
import com.calbenex.app.ui.common.CalbeNexInputShape
import com.calbenex.app.ui.common.CalbeNexMenuDivider
import com.calbenex.app.ui.common.CalbeNexMenuHeader
import com.calbenex.app.ui.common.CalbeNexSortItem
import com.calbenex.app.ui.common.SortColors
import com.calbenex.app.ui.common.calbeNexTextFieldColors
import com.calbenex.app.ui.common.callbackState
import com.calbenex.app.viewmodel.SmsViewModel
import kotlinx.coroutines.launch

/** Kategori süzgeci (FilterSection); null = tüm kategoriler. Sohbet listesi bunu okur. */
internal val conversationCategoryFilter: MutableState<String?> = mutableStateOf(null)

// Riskli sayılan kategoriler (skor kartı).
private val RiskyCategories = setOf("SCAMMER", "GAMBLING", "USER_MARKED_SPAM", "SPAM_SHOPPING")

/**
 * The title stays on one line with an ellipsis. The trailing composables go into the bar's actions
 * slot as given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SmsAppTopBar(title: String, trailing: @Composable RowScope.() -> Unit) {
    TopAppBar(
        title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        actions = trailing
    )
}

/** Elle yenile: kullanıcı kurallarını (kara liste, gönderici kategorileri) veritabanından yeniden yükler. */
@Composable
fun ManualRefreshIconButton() {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so this button
    // shares the screen's view model without taking a parameter.
    val viewModel: SmsViewModel = viewModel()
    val scope = rememberCoroutineScope()
    IconButton(onClick = {
        scope.launch {
            viewModel.refreshBlacklistRegistry()
            viewModel.refreshCategoryOverrideRegistry()
        }
    }) {
        Icon(Icons.Filled.Refresh, contentDescription = "Yenile")
    }
}

/** Liste üstündeki arama kutusu; arama açıkken kapatma düğmesi sorguyu da temizler. */
@Composable
fun SearchBar(
    active: Boolean,
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onClose: () -> Unit
) {
    // A controlled field: its text comes only from query, so the caller must write each
    // onQueryChange value back, or typing shows nothing. The keyboard's search action passes the
    // current query to onSearch.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
        placeholder = { Text(txt(R.string.search_placeholder_message)) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        trailingIcon = {
            if (active || query.isNotEmpty()) {
                // The text is cleared before onClose runs, so closing never leaves a stale query.
                // The icon shows while search is active or any text remains.
                IconButton(onClick = { onQueryChange(""); onClose() }) {
                    Icon(Icons.Filled.Close, contentDescription = txt(R.string.conv_search_close))
                }
            }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(query) }),
        shape = CalbeNexInputShape,
        colors = calbeNexTextFieldColors()
    )
}

/** Skor kartı: okunmamış, riskli ve toplam mesaj sayıları. */
@Composable
fun SkorKartSatiri(viewModel: SmsViewModel) {
    // Both counts are collected as state, so the cards recompose whenever the view model publishes
    // new numbers.
    val counts by viewModel.categoryCounts.collectAsState()
    val totalUnread by viewModel.totalUnread.collectAsState()
    // Risky is the sum of the counts for the keys in RiskyCategories, and total is the sum of all
    // counts. For example, SCAMMER 3, GAMBLING 2 and one other category 10 give risky 5 and total
    // 15. Absent keys add nothing.
    val risky = counts.filterKeys { it in RiskyCategories }.values.sum()
    val total = counts.values.sum()
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        ScoreCard("Okunmamış", totalUnread, MaterialTheme.colorScheme.primary)
        ScoreCard("Riskli", risky, SortColors.Risky)
        ScoreCard("Toplam", total, SortColors.Normal)
    }
}

@Composable
private fun RowScope.ScoreCard(label: String, value: Int, color: Color) {
    // Each card takes an equal share of the row through weight(1f). Its container is the card's
    // colour at 10% alpha, and the number uses the full colour.
    Card(
        modifier = Modifier.weight(1f),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = color.copy(alpha = 0.10f))
    ) {
        Column(Modifier.padding(horizontal = 10.dp, vertical = 6.dp)) {
            Text("$value", style = MaterialTheme.typography.titleMedium, color = color, fontWeight = FontWeight.Bold)
            Text(label, style = MaterialTheme.typography.labelSmall, color = Color.Gray)
        }
    }
}

/** Kategori süzgeci: mesajı olan kategoriler çip olarak; seçili çipe yeniden dokunmak süzgeci kaldırır. */
@Composable
fun FilterSection(viewModel: SmsViewModel) {
    val counts by viewModel.categoryCounts.collectAsState()
    // A chip appears only for a category with a positive count; a missing key counts as 0. If the
    // selected category's count drops to zero, its chip disappears but conversationCategoryFilter
    // keeps the key until the "Tümü" chip is tapped.
    val options = allCategoryOptions().filter { (counts[it.key] ?: 0) > 0 }
    val selected = conversationCategoryFilter.value
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The "Tümü" chip is selected exactly when the filter is null, and tapping it always
        // clears the filter.
        FilterChip(
            selected = selected == null,
            onClick = { conversationCategoryFilter.value = null },
            label = { Text("Tümü") }
        )
        // Tapping the selected chip sets the filter back to null; tapping another chip replaces
        // it, so at most one category is active. Each chip shows its count in brackets and a 10 dp
        // dot in the category colour.
        options.forEach { opt ->
            FilterChip(
                selected = selected == opt.key,
                onClick = { conversationCategoryFilter.value = if (selected == opt.key) null else opt.key },
                label = { Text("${opt.label} (${counts[opt.key] ?: 0})") },
                leadingIcon = { Box(Modifier.size(10.dp).background(categoryColor(opt.key), CircleShape)) }
            )
        }
    }
}

/** Sıralama çipi: geçerli modu gösterir, dokununca sıralama menüsünü açar. */
@Composable
fun SortChip(
    current: ConversationSortMode,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onSelect: (ConversationSortMode) -> Unit
) {
    Box(Modifier.padding(horizontal = 12.dp)) {
        // The chip's label always names the current mode, and tapping it only asks the caller to
        // open the menu.
        AssistChip(
            onClick = { onExpandedChange(true) },
            label = { Text(sortModeLabel(current)) },
            leadingIcon = { Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = txt(R.string.sort_header)) }
        )
        // Each callbackState reads the value given now and sends writes to its callback. A pick
        // therefore calls onSelect first and then onExpandedChange(false), in the order the menu
        // writes them.
        CalbeNexDropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange(false) }) {
            // onSelect already closes the menu and resets the scroll, so the tap counter is not kept here.
            ConversationSortMenu(callbackState(0) {}, callbackState(current, onSelect), callbackState(expanded, onExpandedChange))
        }
    }
}

@Composable
private fun sortModeLabel(mode: ConversationSortMode): String = when (mode) {
    ConversationSortMode.TARIH_YENIDEN_ESKIYE -> txt(R.string.sort_newest_first)
    ConversationSortMode.TARIH_ESKIDEN_YENIYE -> txt(R.string.sort_oldest_first)
    ConversationSortMode.AD_A_DAN_Z_YE -> txt(R.string.sort_name_az)
    ConversationSortMode.AD_Z_DEN_A_YA -> txt(R.string.sort_name_za)
    ConversationSortMode.KATEGORI_RISKLIDEN_NORMALE -> txt(R.string.sort_risky_first)
    ConversationSortMode.KATEGORI_NORMALDEN_RISKLIYE -> txt(R.string.sort_normal_first)
}

/** Sohbet sıralama menüsü: her seçim modu yazar, sayacı artırır ve menüyü kapatır. */
@Composable
internal fun ColumnScope.ConversationSortMenu(
    sortTapCount: MutableState<Int>,
    sortMode: MutableState<ConversationSortMode>,
    sortMenuExpanded: MutableState<Boolean>,
) {
    // Order inside pick: set the mode, increment the counter, close the menu. The counter changes
    // even when the current mode is picked again, so anything keyed on it sees a change on every
    // pick.
    val pick = { mode: ConversationSortMode ->
        sortMode.value = mode
        sortTapCount.value = sortTapCount.value + 1
        sortMenuExpanded.value = false
    }
    CalbeNexMenuHeader(txt(R.string.sort_header))
    // Items come in three groups split by dividers: date, name and category risk. Each item is
    // flagged as selected when it equals the current mode, so exactly one item is highlighted.
    CalbeNexSortItem(sortModeLabel(ConversationSortMode.TARIH_YENIDEN_ESKIYE), Icons.Filled.ArrowDownward, SortColors.Date,
        sortMode.value == ConversationSortMode.TARIH_YENIDEN_ESKIYE) { pick(ConversationSortMode.TARIH_YENIDEN_ESKIYE) }
    CalbeNexSortItem(sortModeLabel(ConversationSortMode.TARIH_ESKIDEN_YENIYE), Icons.Filled.ArrowUpward, SortColors.Date,
        sortMode.value == ConversationSortMode.TARIH_ESKIDEN_YENIYE) { pick(ConversationSortMode.TARIH_ESKIDEN_YENIYE) }
    CalbeNexMenuDivider()
    CalbeNexSortItem(sortModeLabel(ConversationSortMode.AD_A_DAN_Z_YE), Icons.Filled.SortByAlpha, SortColors.Name,
        sortMode.value == ConversationSortMode.AD_A_DAN_Z_YE) { pick(ConversationSortMode.AD_A_DAN_Z_YE) }
    CalbeNexSortItem(sortModeLabel(ConversationSortMode.AD_Z_DEN_A_YA), Icons.Filled.SortByAlpha, SortColors.Name,
        sortMode.value == ConversationSortMode.AD_Z_DEN_A_YA) { pick(ConversationSortMode.AD_Z_DEN_A_YA) }
    CalbeNexMenuDivider()
    CalbeNexSortItem(sortModeLabel(ConversationSortMode.KATEGORI_RISKLIDEN_NORMALE), Icons.Filled.Warning, SortColors.Risky,
        sortMode.value == ConversationSortMode.KATEGORI_RISKLIDEN_NORMALE) { pick(ConversationSortMode.KATEGORI_RISKLIDEN_NORMALE) }
    CalbeNexSortItem(sortModeLabel(ConversationSortMode.KATEGORI_NORMALDEN_RISKLIYE), Icons.Filled.Verified, SortColors.Normal,
        sortMode.value == ConversationSortMode.KATEGORI_NORMALDEN_RISKLIYE) { pick(ConversationSortMode.KATEGORI_NORMALDEN_RISKLIYE) }
}

/** Çoklu seçim çubuğu: seçili sayısı ve toplu işlemler. */
@Composable
fun MultiSelectBar(
    count: Int,
    onClear: () -> Unit,
    onDelete: () -> Unit,
    onLock: () -> Unit,
    onSpam: () -> Unit,
    onUnspam: () -> Unit,
    onArchive: () -> Unit,
    onUnarchive: () -> Unit,
    onUnlock: () -> Unit
) {
    // The row scrolls horizontally so all eight buttons stay reachable on narrow screens. Every
    // action is always shown, whatever the selected conversations' state, and only delete is
    // tinted with the error colour.
    Surface(color = MaterialTheme.colorScheme.primaryContainer) {
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onClear) { Icon(Icons.Filled.Close, contentDescription = txt(R.string.common_cancel_selection)) }
            // The count is written into a fixed string with no plural form, and it is shown even
            // when it is zero.
            Text("$count seçili", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(end = 8.dp))
            IconButton(onClick = onArchive) { Icon(Icons.Filled.Archive, contentDescription = txt(R.string.menu_archive)) }
            IconButton(onClick = onUnarchive) { Icon(Icons.Filled.Unarchive, contentDescription = txt(R.string.archive_unarchive_description)) }
            IconButton(onClick = onLock) { Icon(Icons.Filled.Lock, contentDescription = txt(R.string.menu_lock)) }
            IconButton(onClick = onUnlock) { Icon(Icons.Filled.LockOpen, contentDescription = "Kilidi kaldır") }
            IconButton(onClick = onSpam) { Icon(Icons.Filled.Report, contentDescription = txt(R.string.menu_mark_spam)) }
            IconButton(onClick = onUnspam) { Icon(Icons.Filled.ReportOff, contentDescription = "Spam işaretini kaldır") }
            IconButton(onClick = onDelete) {
                Icon(Icons.Filled.Delete, contentDescription = txt(R.string.common_delete_selected_cd), tint = MaterialTheme.colorScheme.error)
            }
        }
    }
}

/** Yeni mesaj sayfası: tekli, toplu, grup ve zamanlanmış gönderim. Her satır önce sayfayı kapatır. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewMessageSheet(
    onDismiss: () -> Unit,
    onOpenSingleSend: () -> Unit,
    onOpenBulkSend: () -> Unit,
    onOpenGroupSend: () -> Unit,
    onOpenScheduledSend: () -> Unit
) {
    // Swiping the sheet away or tapping outside it calls onDismiss only, with no opener.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp)) {
            Text(
                txt(R.string.newmsg_title),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(start = 4.dp, bottom = 6.dp)
            )
            // Each row calls onDismiss before its opener, so the sheet is already asked to close
            // when the next screen opens.
            NewMessageRow(Icons.Filled.Person, Color(0xFF1565C0), txt(R.string.newmsg_single), txt(R.string.newmsg_single_desc)) { onDismiss(); onOpenSingleSend() }
            NewMessageRow(Icons.Filled.Groups, Color(0xFF2E7D32), txt(R.string.bulk_title), txt(R.string.newmsg_bulk_desc)) { onDismiss(); onOpenBulkSend() }
            NewMessageRow(Icons.Filled.Forum, Color(0xFF6A1B9A), txt(R.string.bulk_title_group), txt(R.string.newmsg_group_desc)) { onDismiss(); onOpenGroupSend() }
            NewMessageRow(Icons.Filled.Schedule, Color(0xFFEF6C00), txt(R.string.newmsg_scheduled), txt(R.string.newmsg_scheduled_desc)) { onDismiss(); onOpenScheduledSend() }
        }
    }
}

@Composable
private fun NewMessageRow(icon: ImageVector, color: Color, title: String, desc: String, onClick: () -> Unit) {
    // The padding comes after clickable, so the touch area and ripple cover the whole padded row.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp, horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 40 dp circle uses the row colour at 15% alpha, and the icon uses it at full
        // strength.
        Box(Modifier.size(40.dp).background(color.copy(alpha = 0.15f), CircleShape), contentAlignment = Alignment.Center) {
            Icon(icon, contentDescription = null, tint = color)
        }
        Column(Modifier.padding(start = 14.dp).weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium)
            Text(desc, style = MaterialTheme.typography.bodySmall, color = Color.Gray)
        }
    }
}

/** Arama sonuçları: eşleşen mesajlar, sorgu vurgulu; dokunmak sohbeti açar. */
@Composable
fun SearchResults(
    results: List<SmsMessageEntity>,
    query: String,
    onClose: () -> Unit,
    onOpenConversation: (String) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items are keyed by message id, so ids must be unique within results; LazyColumn rejects
        // duplicate keys.
        items(results, key = { it.id }) { msg ->
            val name = rememberContactName(msg.address) ?: msg.address
            // A contact lookup that returns null falls back to the raw address. The tap opens the
            // conversation by address, not by message.
            Card(
                modifier = Modifier.fillMaxWidth().clickable { onOpenConversation(msg.address) },
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                Column(Modifier.padding(12.dp)) {
                    Text(name, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // The body is cut to three lines, so a match past the third line is styled but
                    // hidden behind the ellipsis.
                    Text(highlight(msg.body, query), style = MaterialTheme.typography.bodyMedium, maxLines = 3, overflow = TextOverflow.Ellipsis)
                    Text(formatDateTime(msg.timestamp), style = MaterialTheme.typography.labelSmall, color = Color.Gray)
                }
            }
        }
    }
}

// Sorgunun metindeki ilk geçişini kalın ve vurgulu gösterir.
@Composable
private fun highlight(text: String, query: String) = highlightWith(text, query, MaterialTheme.colorScheme.primary.copy(alpha = 0.2f))

/**
 * Finds the match in a lowercased copy of the text and applies that index to the original text.
 * For example, text "Kargo kodu 123" with query " kodu " trims to "kodu" and gives start 6. The
 * result is "Kargo " plain, "kodu" bold on the mark colour, and " 123" plain.
 */
private fun highlightWith(text: String, query: String, mark: Color) = buildAnnotatedString {
    val q = query.trim()
    val start = if (q.isEmpty()) -1 else text.lowercase(TR_LOCALE).indexOf(q.lowercase(TR_LOCALE))
    // A blank query or no match appends the text unchanged. The length check covers lowercasing
    // that changes a string's length, where an index from the lowercased copy could run past the
    // original.
    if (start < 0 || start + q.length > text.length) {
        append(text)
    } else {
        append(text.substring(0, start))
        withStyle(SpanStyle(fontWeight = FontWeight.Bold, background = mark)) {
            append(text.substring(start, start + q.length))
        }
        append(text.substring(start + q.length))
    }
}

/** Başlık: uygulama adı ve okunmamış sayısı. */
@Composable
internal fun ConversationListTitle(totalUnread: State<Int>) {
    // Any count of zero or below shows the bare title, and a positive count is added in brackets.
    val n = totalUnread.value
    Text(if (n > 0) "Mesajlar ($n)" else "Mesajlar", maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** Sohbet seçimini kapatır (adres seçimi + elle seçim modu). */
internal fun exitSelection(selectedAddresses: MutableState<Set<String>>, manualSelectionMode: MutableState<Boolean>) {
    // An overload of the blacklist exitSelection, told apart by its parameter types. It clears the
    // addresses first, then turns manual selection mode off.
    selectedAddresses.value = emptySet()
    manualSelectionMode.value = false
}

/** Capture-free lambdas of the conversation-list bars (named apart from the compiler's singleton class). */
internal object ConversationListSingletons {
    /**
     * The lambdas are held once in an object, so the same instances are passed on every
     * recomposition. The text inside them is still resolved through txt each time they compose.
     */
    val exitSelectionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = txt(R.string.common_cancel_selection)) }
    val markReadIcon: @Composable () -> Unit = { Icon(Icons.Filled.MarkEmailRead, contentDescription = null) }
    val archiveIcon: @Composable () -> Unit = { Icon(Icons.Filled.Archive, contentDescription = null) }
    val deleteIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = txt(R.string.common_delete_selected_cd)) }
    val closeSearchIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = txt(R.string.conv_search_close)) }
    val searchPlaceholder: @Composable () -> Unit = { Text(txt(R.string.search_placeholder_message)) }
    val searchLeadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }
    val clearIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = txt(R.string.common_clear_search)) }
}
