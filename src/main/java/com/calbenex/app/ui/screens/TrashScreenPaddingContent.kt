/*
 * Shows the trash screen body as one of three states: a loading indicator, an empty-trash
 * placeholder, or a column with search, origin tabs, a new-items banner and the message list.
 * TrashScreenBody pairs each screen value with its setter through callbackState and hands the
 * results to TrashScreenPaddingContent, which is built and invoked with the padding in the same
 * call. Search text, origin filter, selection mode and selected ids are read and written through
 * these shared MutableState handles, so the caller's setters see every change. Filtering and
 * sorting are not done here; the caller must pass sortedTrashed already narrowed to match the
 * query and filter.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.filled.Close
import com.calbenex.app.ui.common.callbackState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.ListLoadingState
import com.calbenex.app.ui.common.CalbeNexEmptyState
import com.calbenex.app.ui.common.simpleVerticalScrollbar
import com.calbenex.app.ui.common.CalbeNexInputShape
import com.calbenex.app.ui.common.calbeNexTextFieldColors
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * Carries one composition's worth of trash screen inputs. `trashed` is the full trash list, used
 * for the empty check and the "all" count, while `sortedTrashed` is the only list the rows are
 * drawn from. `pendingDeleteIdsState` is not read here and is only forwarded to each row.
 */
internal class TrashScreenPaddingContent(
    private val isLoading: Boolean,
    private val trashed: List<SmsMessageEntity>,
    private val newIds: Set<Long>,
    private val sortedTrashed: List<SmsMessageEntity>,
    private val trashListState: LazyListState,
    private val viewModel: SmsViewModel,
    private val selectionModeState: MutableState<Boolean>,
    private val searchQueryState: MutableState<String>,
    private val autoCount: Int,
    private val userCount: Int,
    private val originFilterState: MutableState<Int>,
    private val selectedIdsState: MutableState<Set<Long>>,
    private val pendingDeleteIdsState: MutableState<List<Long>?>,
) {
    /**
     * The branch order matters: loading wins even when `trashed` is empty, and the empty
     * placeholder shows only when the whole trash is empty, not when a query or filter leaves
     * nothing to show.
     */
    @Composable operator fun invoke(padding: PaddingValues) {
        when {
            isLoading -> ListLoadingState(padding, txt(R.string.trash_loading))

            trashed.isEmpty() -> CalbeNexEmptyState(
                icon = Icons.Filled.DeleteOutline,
                accent = Color(0xFF616161),
                title = txt(R.string.trash_empty_title),
                message = txt(R.string.trash_empty_message),
                modifier = Modifier.fillMaxSize().padding(padding),
            )

            else -> Column(Modifier.fillMaxSize().padding(padding)) {
                // The search field only appears when there are more than 6 messages or a query,
                // and selection mode is off. Hiding it in selection mode does not clear
                // `searchQueryState`, so an earlier query still applies.
                if ((trashed.size > 6 || searchQueryState.value.isNotEmpty()) && !selectionModeState.value) {
                    // Delegating to the state means each keystroke writes straight back through
                    // `searchQueryState`, and clearing the field sets it to an empty string.
                    var query by searchQueryState
                    OutlinedTextField(
                        value = query,
                        onValueChange = { query = it },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                        placeholder = { Text(txt(R.string.search_placeholder_message)) },
                        leadingIcon = { Icon(Icons.Filled.Search, null) },
                        trailingIcon = { SearchClearIcon(query) { query = "" } },
                        singleLine = true,
                        shape = CalbeNexInputShape,
                        colors = calbeNexTextFieldColors(),
                    )
                }

                // Origin filter tabs: all, auto-trashed, trashed by the user
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Filter codes are 0 for all, 1 for auto-trashed and 2 for user-trashed, and
                    // each tab shows its count in brackets. For example, with 10 trashed messages,
                    // autoCount 4 and userCount 6, the first tab reads "label (10)". The "all"
                    // count comes from `trashed.size`, but the other two come from the caller's
                    // counts.
                    for ((filter, label, count) in listOf(
                        Triple(0, txt(R.string.common_select_all), trashed.size),
                        Triple(1, txt(R.string.trash_tab_auto), autoCount),
                        Triple(2, txt(R.string.trash_tab_mine), userCount),
                    )) {
                        // Only the tab whose code equals the stored filter is highlighted. A
                        // stored value outside 0 to 2 leaves all three tabs unselected.
                        val selected = originFilterState.value == filter
                        // A tap only writes the code into `originFilterState`. The visible list
                        // changes only when the caller rebuilds `sortedTrashed` from that value.
                        // The grey border is drawn only on unselected tabs.
                        Surface(
                            onClick = { originFilterState.value = filter },
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(10.dp),
                            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface,
                            contentColor = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                            border = if (selected) null else BorderStroke(1.dp, Color.LightGray),
                        ) {
                            Text(
                                text = "$label ($count)",
                                modifier = Modifier.padding(vertical = 8.dp),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }

                // The banner is hidden in selection mode, so it disappears as soon as its own
                // button switches that mode on.
                if (newIds.isNotEmpty() && !selectionModeState.value) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                            .background(Color(0xFFE8F1FC), RoundedCornerShape(12.dp))
                            .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(12.dp))
                            .padding(start = 12.dp, top = 6.dp, end = 6.dp, bottom = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The count is passed twice, once to choose the plural form and once as
                        // the number in the text. With 3 new ids, the form for 3 is chosen and 3
                        // is inserted into it.
                        Text(
                            text = txtPlural(R.plurals.trash_new_count, newIds.size, newIds.size),
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // This replaces the whole selection with `newIds` rather than adding to
                        // it, so anything selected earlier is dropped.
                        TextButton(
                            onClick = {
                                selectionModeState.value = true
                                selectedIdsState.value = newIds
                            },
                        ) {
                            Text(txt(R.string.common_select_all))
                        }
                    }
                }

                // This is reached when the trash has messages but none survive the caller's query
                // or filter. The empty LazyColumn below is still composed.
                if (sortedTrashed.isEmpty()) {
                    Text(
                        text = txt(R.string.search_no_message_match),
                        modifier = Modifier.fillMaxWidth().padding(24.dp),
                        color = Color.Gray,
                        textAlign = TextAlign.Center,
                    )
                }

                // The scrollbar and the list share `trashListState`, so the scrollbar follows the
                // list's own scroll position.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().simpleVerticalScrollbar(state = trashListState),
                    state = trashListState,
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Rows are keyed by message id so row state follows a message when the list
                    // order changes. Each id must be unique within `sortedTrashed`, because
                    // duplicate keys make LazyColumn throw.
                    items(sortedTrashed, key = { it.id }) { item ->
                        val isSelected = item.id in selectedIdsState.value

                        // `isSelected` is read when the row composes. Building a new set, instead
                        // of changing the old one, assigns a new value that the state can detect.
                        // For example, {5, 7} becomes {5} when 7 is toggled, and {5, 7, 9} when 9
                        // is toggled.
                        fun toggle() {
                            selectedIdsState.value = if (isSelected) {
                                selectedIdsState.value - item.id
                            } else {
                                selectedIdsState.value + item.id
                            }
                        }

                        // The row receives the shared state handles directly, so anything it
                        // writes to selection, selection mode or pending deletes is seen by this
                        // screen and the caller.
                        TrashMessageItem(
                            item = item,
                            newIds = newIds,
                            viewModel = viewModel,
                            selectedIdsState = selectedIdsState,
                            selectionModeState = selectionModeState,
                            pendingDeleteIdsState = pendingDeleteIdsState,
                            onToggle = { toggle() },
                        )
                    }
                }
            }
        }
    }
}

/** Çöp kutusu gövdesi: ekranın değer/geri çağırma durumunu [TrashScreenPaddingContent]'e bağlar. */
@Composable
fun TrashScreenBody(
    pad: PaddingValues,
    isLoading: Boolean,
    messages: List<SmsMessageEntity>,
    newIds: Set<Long>,
    orderedItems: List<SmsMessageEntity>,
    listState: LazyListState,
    model: SmsViewModel,
    selectionMode: Boolean,
    selectedIds: Set<Long>,
    setSelectionMode: (Boolean) -> Unit,
    setSelectedIds: (Set<Long>) -> Unit,
    searchQuery: String,
    setSearchQuery: (String) -> Unit,
    autoCount: Int,
    manualCount: Int,
    filterMode: Int,
    setFilterMode: (Int) -> Unit,
    setToDelete: (List<Long>?) -> Unit,
) {
    // A fresh content object is built on every recomposition and invoked at once with `pad`. The
    // pending-delete entry is built from null and `setToDelete`, so this body takes no current
    // value for it from the caller.
    TrashScreenPaddingContent(
        isLoading, messages, newIds, orderedItems, listState, model,
        callbackState(selectionMode, setSelectionMode),
        callbackState(searchQuery, setSearchQuery),
        autoCount, manualCount,
        callbackState(filterMode, setFilterMode),
        callbackState(selectedIds, setSelectedIds),
        callbackState(null, setToDelete),
    )(pad)
}

/**
 * When the query is empty this emits nothing, leaving the text field's trailing slot blank. The
 * clear button appears once text is typed.
 */
@Composable
internal fun SearchClearIcon(query: String, onClear: () -> Unit) {
    if (query.isNotEmpty()) {
        IconButton(onClick = onClear) { Icon(Icons.Filled.Close, contentDescription = txt(R.string.common_clear_search)) }
    }
}
