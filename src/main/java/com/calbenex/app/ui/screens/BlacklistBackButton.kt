package com.calbenex.app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Every tap calls onBack; it holds no state of its own.
 */
@Composable
internal fun BlacklistBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack, content = { backIconContent() })
}
