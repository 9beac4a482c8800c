/*
 * Renders a back-arrow icon button through the invoke operator, so an instance is called like a
 * composable function and passes each tap to the stored callback.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calbenex.app.R

/**
 * Back button for [SingleSendScreen]; calls [onBack] when tapped.
 */
private class SingleSendBackButton(
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBack) {
            // The label read from string resources lets screen readers announce the button.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = stringResource(R.string.single_send_back),
            )
        }
    }
}
