package com.calbenex.app.ui.screens

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

// Moves keyboard focus into the search field once the effect runs.
internal class BackupSearchFocusEffect(
    private val searchFocusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {

    /**
     * requestFocus throws if the field carrying this requester has not been composed yet.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        searchFocusRequester.requestFocus()
    }
}
