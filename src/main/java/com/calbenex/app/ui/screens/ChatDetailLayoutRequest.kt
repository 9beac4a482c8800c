package com.calbenex.app.ui.screens

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Requests a layout pass on the chat root view. */
internal suspend fun CoroutineScope.requestChatLayout(chatRootView: View) {
    // Only schedules a layout pass; nothing here suspends or waits for it.
    chatRootView.requestLayout()
}
