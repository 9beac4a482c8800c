/*
 * Defines four bubble color slots, each pairing a string resource for its title with the palette
 * offered for that slot.
 */
package com.calbenex.app.ui.screens

import androidx.compose.ui.graphics.Color

import com.calbenex.app.R
import com.calbenex.app.data.MessageBubblePreferences

/**
 * Both background slots share BUBBLE_PALETTE and both text slots share TEXT_PALETTE.
 */
internal enum class BubbleColorTarget(
    val titleRes: Int,
    val palette: List<Color>,
) {
    OUTGOING_BG(R.string.bubble_outgoing_bg, MessageBubblePreferences.BUBBLE_PALETTE),
    OUTGOING_TEXT(R.string.bubble_outgoing_text, MessageBubblePreferences.TEXT_PALETTE),
    INCOMING_BG(R.string.bubble_incoming_bg, MessageBubblePreferences.BUBBLE_PALETTE),
    INCOMING_TEXT(R.string.bubble_incoming_text, MessageBubblePreferences.TEXT_PALETTE)
}
