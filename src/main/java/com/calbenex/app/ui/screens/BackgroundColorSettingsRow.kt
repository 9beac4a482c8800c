/*
 * Renders the background color entry of a settings screen as a ColumnScope extension. It shows a
 * header, a short description and a tappable row with a circular swatch of the stored background
 * color. Tapping the row only sets the shared showBackgroundColorPicker flag to true, and the
 * caller that owns that flag decides what to show.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FormatColorFill
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.data.AppBackgroundPreferences
import com.calbenex.app.i18n.txt

/**
 * Both values come from the caller; because the MutableState is shared, the write made on tap is
 * seen by every composable that reads the same state.
 */
internal class BackgroundColorSettingsRow(
    private val showBackgroundColorPicker: MutableState<Boolean>,
    private val context: Context
) {
    /**
     * As a ColumnScope extension it can only be called inside a Column, which stacks the header,
     * description and row vertically.
     */
    @Composable
    fun ColumnScope.Content() {
        SettingsRowHeader(
            Icons.Filled.FormatColorFill,
            txt(R.string.settings_background_color)
        )
        Text(
            txt(R.string.settings_background_desc),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 4.dp, bottom = 6.dp)
        )
        // Tapping the row opens the background color picker
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { showBackgroundColorPicker.value = true }
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The swatch color is fetched from AppBackgroundPreferences with the held context
            // while composing, not passed in as a parameter. The 20% alpha onSurface border keeps
            // the circle's outline visible even when the stored color matches the surface behind
            // it.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(AppBackgroundPreferences.getColor(context), CircleShape)
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f),
                        CircleShape
                    )
            )
            // weight(1f) gives the label all the row width left after the 24dp swatch and the 12dp
            // start gap.
            Text(
                txt(R.string.common_change_color),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f)
            )
        }
    }
}
