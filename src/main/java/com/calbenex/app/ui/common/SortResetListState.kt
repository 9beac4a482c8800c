package com.calbenex.app.ui.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

/**
 * Returns a [LazyListState] that is recreated whenever [sortKey] or [index] changes,
 * resetting scroll position to the top.
 *
 * Uses `key(sortKey, index) { rememberLazyListState() }` — a fresh state is
 * remembered for each distinct key.
 */
@Composable
fun rememberSortResetListState(sortKey: Any?, index: Int = 0): LazyListState {
    // Going back to an earlier key also gives a new state at the top, not the old scroll position.
    return key(sortKey, index) { rememberLazyListState() }
}

/**
 * Whether the list's content extends beyond the visible area in either direction.
 */
val LazyListState.overflowsScreen: Boolean
    get() = canScrollForward || canScrollBackward
