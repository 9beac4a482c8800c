package com.calbenex.app.ui.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapResetHandler(private val textSelectionResetTokenState: MutableState<Int>) : PointerInputEventHandler {
    // A tap anywhere bumps the token so any active text selection is cleared
    override suspend fun PointerInputScope.invoke() {
        // Only a completed tap bumps the token. Drags past touch slop cancel the tap, so scrolling
        // keeps the selection.
        detectTapGestures(onTap = {
            textSelectionResetTokenState.value = textSelectionResetTokenState.value + 1
        })
    }
}
