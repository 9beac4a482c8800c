/*
 * Renders the body of the conversation list screen. It uses the search results when a non-blank
 * query is active, and the full conversation list otherwise. Either source is ordered by
 * conversationListScreenSortConversations using the sort mode and name cache. It then shows a
 * loading indicator, an empty state or a lazy column whose rows are drawn by
 * conversationListItemContent with the callbacks passed straight through. A LaunchedEffect keyed
 * on the top row's id hands the list state and a saved id to conversationListScreenEffect.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.ListLoadingState
import com.calbenex.app.ui.common.simpleVerticalScrollbar
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * State and callbacks arrive as constructor fields, and invoke lets an instance be called like a
 * composable that takes only the scaffold padding.
 */
internal class ConversationListScreen5(
	val conversations     : List<SmsMessageEntity>,
	val isSelectionMode   : Boolean,
	val isSearchActive    : State<Boolean>,
	val searchQuery       : State<String>,
	val conversationListState : LazyListState,
	val isLoading         : Boolean,
	val unreadCounts      : State<Map<String, Int>>,
	val onOpenConversation  : (String) -> Unit,
	val viewModel         : SmsViewModel,
	val onRequestLockToggle : (String, Boolean) -> Unit,
	val onRequestDelete   : (String) -> Unit,
	val onAddContact      : (String) -> Unit,
	val searchResults     : State<List<SmsMessageEntity>>,
	val sortMode          : MutableState<ConversationSortMode>,
	val nameCache         : SnapshotStateMap<String, String>,
	val selectedAddresses : MutableState<Set<String>>,
	val categoryChangeAddress : MutableState<SmsMessageEntity?>,
) {
	@Composable
	operator fun invoke(
		padding: PaddingValues,
	) {
		// An open search bar with a blank query still shows the normal list rather than an empty
		// result set.
		val isSearching = isSearchActive.value && searchQuery.value.isNotBlank()
		val source            =
			(if (isSearching) searchResults.value else conversations)
		val displayConversations = conversationListScreenSortConversations(sortMode, nameCache, source)
		val topConvId         = displayConversations.firstOrNull()?.id
		// Starts at Long.MIN_VALUE and survives configuration changes, so the effect receives the
		// same holder across recreations.
		val lastFirstId       = rememberSaveable { mutableStateOf(Long.MIN_VALUE) }

		// Reacts whenever the conversation at the top of the list changes
		LaunchedEffect(topConvId) {
			// topConvId is null when the displayed list is empty; the effect restarts on every
			// change of that id, including to and from null.
			conversationListScreenEffect(topConvId, isSelectionMode, conversationListState, lastFirstId, sortMode, isSearchActive, searchQuery)
		}

		// Loading is ignored while searching, so search results appear even before the main list
		// finishes loading.
		if (isLoading && !isSearching) {
			ListLoadingState(padding, txt(R.string.conv_loading))
		} else {
			if (displayConversations.isEmpty()) {
				EmptyState(padding, isSearching)
			} else {
				LazyColumn(
					state = conversationListState,
					contentPadding = PaddingValues(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 96.dp),
					verticalArrangement = Arrangement.spacedBy(10.dp),
					modifier = Modifier
						.fillMaxSize()
						.padding(padding)
						.simpleVerticalScrollbar(conversationListState),
				) {
					// Keying by id lets row state follow a conversation when sorting reorders it;
					// Compose rejects duplicate keys, so ids must be unique.
					items(
						count = displayConversations.size,
						key = { i -> displayConversations[i].id },
					) { idx ->
						conversationListItemContent(
							displayConversations    = displayConversations,
							idx                     = idx,
							isSelectionMode         = isSelectionMode,
							onOpenConversation      = onOpenConversation,
							viewModel               = viewModel,
							onRequestLockToggle     = onRequestLockToggle,
							onRequestDelete         = onRequestDelete,
							onAddContact            = onAddContact,
							unreadCounts            = unreadCounts,
							selectedAddresses       = selectedAddresses,
							categoryChangeAddress   = categoryChangeAddress,
						)
					}
				}
			}
		}
	}
}
