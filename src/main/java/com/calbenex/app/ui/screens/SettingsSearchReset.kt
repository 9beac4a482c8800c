/*
 * Clears the shared settings search text when this composable leaves the composition.
 */
package com.calbenex.app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

@Composable
internal fun SettingsSearchReset() {
    DisposableEffect(Unit) { onDispose { settingsSearch.value = "" } }
}
