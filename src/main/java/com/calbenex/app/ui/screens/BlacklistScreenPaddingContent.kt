/*
 * Renders the body of the blacklist screen inside the padding it is given. From top to bottom it
 * shows tabs, a short info line, a row for adding an entry, and then either an empty-state panel
 * or a searchable list of entries. Every piece of UI state is a MutableState object owned by the
 * caller. This class reads those states and writes user edits back into them, while `tabEntries`,
 * `shown`, the counts and `currentType` arrive already computed. New entries go to
 * `viewModel.addBlacklistEntry`, and the companion `toggle` adds or removes one id in the
 * selection set.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlaylistRemove
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.data.BlacklistEntry
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.CalbeNexEmptyState
import com.calbenex.app.ui.common.simpleVerticalScrollbar
import com.calbenex.app.ui.common.CalbeNexInputShape
import com.calbenex.app.ui.common.calbeNexTextFieldColors
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * The lists, counts and `currentType` are plain vals, so the screen reflects later changes to them
 * only when the caller passes new values in.
 */
internal class BlacklistScreenPaddingContent(
    private val tabEntries: List<BlacklistEntry>,
    private val searchQueryState: MutableState<String>,
    private val shown: List<BlacklistEntry>,
    private val listState: LazyListState,
    private val viewModel: SmsViewModel,
    private val selectedTabState: MutableIntState,
    private val newValueState: MutableState<String>,
    private val selectionModeState: MutableState<Boolean>,
    private val selectedIdsState: MutableState<Set<Long>>,
    private val senderCount: Int,
    private val contentCount: Int,
    private val currentType: BlacklistEntry.Type,
) {
    /**
     * As an `invoke` operator, an instance can be called like a function that takes the
     * surrounding padding.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Tab index 0 selects the sender texts below and any other index selects the content
            // texts. This class only reads `selectedTabState`, and the tabs receive the same
            // state.
            TabRow(selectedTabIndex = selectedTabState.intValue) {
                BlacklistTabs(
                    selectedTab = selectedTabState,
                    newValue = newValueState,
                    searchQuery = searchQueryState,
                    selectionMode = selectionModeState,
                    selectedIds = selectedIdsState,
                    senderCount = senderCount,
                    contentCount = contentCount
                )
            }

            Text(
                text = if (selectedTabState.intValue == 0) txt(R.string.black_sender_info) else txt(R.string.black_content_info),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodySmall
            )

            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = newValueState.value,
                    onValueChange = { newValueState.value = it },
                    modifier = Modifier.weight(1f),
                    placeholder = { BlacklistHintText(selectedTabState) },
                    shape = CalbeNexInputShape,
                    colors = calbeNexTextFieldColors()
                )
                // `isNotBlank` keeps the button disabled for whitespace-only input such as "   ".
                // Input with surrounding spaces is still passed on exactly as typed.
                val enabled = newValueState.value.isNotBlank()
                // The entry type comes from `currentType`, not from `selectedTabState`. Clearing
                // the field after adding also disables the button again on the next composition.
                IconButton(
                    onClick = {
                        viewModel.addBlacklistEntry(currentType, newValueState.value)
                        newValueState.value = ""
                    },
                    modifier = Modifier.padding(start = 4.dp).background(if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f), CircleShape),
                    enabled = enabled
                ) { BlacklistAddIcon(enabled) }
            }

            // The check uses `tabEntries`, not `shown`. A query that filters out every entry
            // therefore keeps the list branch and shows the no-match text, rather than the
            // empty-state panel.
            if (tabEntries.isEmpty()) {
                CalbeNexEmptyState(
                    Icons.Filled.PlaylistRemove,
                    BlacklistAccent,
                    if (selectedTabState.intValue == 0) txt(R.string.black_empty_sender) else txt(R.string.black_empty_content),
                    if (selectedTabState.intValue == 0) txt(R.string.black_empty_sender_msg) else txt(R.string.black_empty_content_msg),
                    if (selectedTabState.intValue == 0) txt(R.string.black_empty_sender_hint) else txt(R.string.black_empty_content_hint)
                )
            } else {
                // The search field is only offered for longer lists, or while a query filters
                if (tabEntries.size > 6 || searchQueryState.value.isNotEmpty()) {
                    // This field only writes `searchQueryState`; filtering into `shown` happens
                    // outside this class. For example, with 7 entries the field is always visible.
                    // With 3 entries it appears only while the query is non-empty, so clearing the
                    // query makes it vanish.
                    OutlinedTextField(
                        value = searchQueryState.value,
                        onValueChange = { searchQueryState.value = it },
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 10.dp),
                        placeholder = { Text(txt(R.string.black_search_hint)) },
                        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                        trailingIcon = { BlacklistClearSearchButton(searchQueryState) },
                        singleLine = true,
                        shape = CalbeNexInputShape,
                        colors = calbeNexTextFieldColors()
                    )
                }
                // At this point `tabEntries` is non-empty, so an empty `shown` means the current
                // query matched nothing. The LazyColumn below is still composed, with zero items.
                if (shown.isEmpty()) {
                    Text(
                        txt(R.string.black_none_match),
                        modifier = Modifier.fillMaxWidth().padding(24.dp),
                        color = Color.Gray,
                        textAlign = TextAlign.Center
                    )
                }
                LazyColumn(
                    modifier = Modifier.fillMaxSize().simpleVerticalScrollbar(listState),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Rows are keyed by entry id rather than position. Compose requires these keys
                    // to be unique within the list, so two entries sharing an id would break it.
                    items(shown.size, key = ItemKeyLookup({ it.id }, shown)) { index -> BlacklistItemContent(index, shown, selectedIdsState, selectionModeState, viewModel) }
                }
            }
        }
    }

    companion object {
        // Removes the entry's id from the selection if it is selected, adds it otherwise
        internal fun toggle(selected: Boolean, entry: BlacklistEntry, state: MutableState<Set<Long>>) {
            // The caller-supplied `selected` flag decides the direction; it is not checked against
            // the set. For example, with {3, 5} and entry 5 selected the result is {3}. With entry
            // 7 not selected the result is {3, 5, 7}. A new set is assigned instead of mutating
            // the old one, which lets readers of the state observe the change.
            state.value = if (selected) state.value - entry.id else state.value + entry.id
        }
    }
}
