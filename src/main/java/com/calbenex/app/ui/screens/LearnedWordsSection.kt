/*
 * Puts the learned words content inside a settings card and passes the dialog visibility flag
 * through.
 */
package com.calbenex.app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LearnedWordsSection(showLearnedWordsDialog: MutableState<Boolean>) {
    SettingsCard {
        LearnedWordsContent(showLearnedWordsDialog)
    }
}
