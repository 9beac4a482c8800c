/*
 * Shows the bell icon for the chat mute toggle. When muted it shows the active bell, mirroring the
 * inverted label choice the mute text makes.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun ChatDetailMuteIcon(isMuted: Boolean) {
    Icon(if (isMuted) Icons.Filled.NotificationsActive else Icons.Filled.NotificationsOff, contentDescription = null)
}
