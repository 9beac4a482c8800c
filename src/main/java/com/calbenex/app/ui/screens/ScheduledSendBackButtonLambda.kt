/*
 * Draws the back icon button and forwards each tap to the onBack callback given at construction;
 * the icon content comes from the shared singletons object.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** IconButton(onClick = onBack) com o ícone de voltar. */
internal class ScheduledSendBackButtonLambda(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onBack,
            content = ScheduledSendSingletons.backIcon
        )
    }
}
