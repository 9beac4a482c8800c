/*
 * Labels the mute toggle with the action a tap would take: unmute when muted, mute otherwise.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.calbenex.app.R
import com.calbenex.app.i18n.txt

@Composable
fun ChatDetailMuteText(isMuted: Boolean) {
    Text(if (isMuted) txt(R.string.chat_unmute) else txt(R.string.chat_mute))
}
