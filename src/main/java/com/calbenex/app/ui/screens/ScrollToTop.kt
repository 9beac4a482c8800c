package com.calbenex.app.ui.screens

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls instantly to the top of the list. */
internal suspend fun scrollToTop(contactListState: LazyListState) {
    // scrollToItem(0) → jump back to the start, regardless of the current position.
    contactListState.scrollToItem(0)
}
