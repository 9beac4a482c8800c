/*
 * Renders the settings entry for the input-field fill color: a header, a description, and a
 * tappable row whose preview box combines the stored fill with the stored border color. Tapping
 * only sets showInputFillColorPicker to true, and what opens is up to the caller. A null fill
 * means no fill is set, and the preview background, the sample text color and the label all branch
 * on that case.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FormatColorFill
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.data.InputFieldBorderPreferences
import com.calbenex.app.data.InputFieldFillPreferences
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.CalbeNexInputShape

@Composable
internal fun ColumnScope.SettingsInputFillColorContent(
    context: Context,
    showInputFillColorPicker: MutableState<Boolean>,
) {
    SettingsRowHeader(Icons.Filled.FormatColorFill, txt(R.string.settings_input_fill_color))
    Text(
        txt(R.string.settings_input_fill_desc),
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.padding(top = 4.dp, bottom = 6.dp),
    )
    // Read once so the background, text color and label below all use the same value; null is the
    // no-fill case.
    val inputFillColor = InputFieldFillPreferences.getColor(context)
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { showInputFillColorPicker.value = true }
                .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The preview uses CalbeNexInputShape and a 1.5dp border in the stored border color so it
        // resembles an input field, and with no fill its background falls back to transparent.
        // Padding comes last, so it insets the text inside the drawn shape.
        Box(
            modifier =
                Modifier
                    .background(inputFillColor ?: Color.Transparent, CalbeNexInputShape)
                    .border(1.5.dp, InputFieldBorderPreferences.getColor(context), CalbeNexInputShape)
                    .padding(horizontal = 10.dp, vertical = 4.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // With a fill, textColorFor derives the sample text color from that fill; without one
            // the text uses the theme's onSurface color.
            Text(
                "Aa",
                style = MaterialTheme.typography.labelLarge,
                color = inputFillColor?.let { InputFieldFillPreferences.textColorFor(it) }
                    ?: MaterialTheme.colorScheme.onSurface,
            )
        }
        // With no fill the label uses the settings_change_color_none string instead of the shared
        // change-color text.
        Text(
            if (inputFillColor == null) {
                txt(R.string.settings_change_color_none)
            } else {
                txt(R.string.common_change_color)
            },
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
