/*
 * Renders the settings entry for the input-field border color inside a column: a header with an
 * icon, a short description, and a tappable row that previews the stored color. Tapping the row
 * only sets showInputBorderColorPicker to true; the caller owns that state and decides what opens.
 * The preview color is read from InputFieldBorderPreferences during composition, so the row shows
 * whatever is stored each time it recomposes.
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
import androidx.compose.material.icons.filled.BorderColor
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
import com.calbenex.app.i18n.txt

@Composable
internal fun ColumnScope.SettingsInputBorderColorContent(
    showInputBorderColorPicker: MutableState<Boolean>,
    context: Context,
) {
    SettingsRowHeader(Icons.Filled.BorderColor, txt(R.string.settings_input_border_color))
    Text(
        txt(R.string.settings_input_border_desc),
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.padding(top = 4.dp, bottom = 6.dp),
    )
    // clickable comes before padding, so the touch target and ripple cover the 8dp vertical
    // padding as well as the swatch and the label.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { showInputBorderColorPicker.value = true }
                .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A transparent circle with a 2dp border shows the color as a ring, matching its use as an
        // outline rather than a fill.
        Box(
            modifier =
                Modifier
                    .size(24.dp)
                    .background(Color.Transparent, CircleShape)
                    .border(
                        2.dp,
                        InputFieldBorderPreferences.getColor(context),
                        CircleShape,
                    ),
        )
        // weight(1f) gives the label all the width left after the 24dp swatch and the 12dp gap.
        Text(
            txt(R.string.common_change_color),
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
