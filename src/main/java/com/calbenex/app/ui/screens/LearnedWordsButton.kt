/*
 * Renders a button that hides the learned words dialog by setting the shared flag to false; the
 * caller supplies the row content shown inside it.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun LearnedWordsButton(
    showLearnedWordsDialog: MutableState<Boolean>,
    content: @Composable RowScope.() -> Unit,
) {
    // Closes the learned words dialog
    val onDismiss = remember { { showLearnedWordsDialog.value = false } }
    Button(onClick = onDismiss, content = content)
}
