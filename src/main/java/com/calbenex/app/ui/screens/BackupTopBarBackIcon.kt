/*
 * Renders a back arrow button that calls the caller-supplied onBack on tap; the auto-mirrored icon
 * points the other way in right-to-left layouts.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackupTopBarBackIcon(
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onBack
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
