/*
 * Renders the notification-sound settings card: calling an instance emits a header row, a small
 * description and a button, in that order, and the button hands control back to the caller's
 * callback.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

/** Kortinnehåll för notisljud: rubrik, beskrivning och knapp för att byta ljud. */
internal class SettingsCardContent(private val onPickNotificationSound: () -> Unit) {
    /**
     * As an operator invoke, an instance is called like a function, content(scope), and only from
     * composable code.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        SettingsRowHeader(Icons.Filled.MusicNote, txt(R.string.settings_notification_sound))
        Text(
            txt(R.string.settings_notification_sound_desc),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 4.dp, bottom = 10.dp),
        )
        // Picking the sound happens elsewhere; the button only runs the constructor's callback.
        Button(onClick = onPickNotificationSound) {
            Text(txt(R.string.settings_change_sound))
        }
    }
}
