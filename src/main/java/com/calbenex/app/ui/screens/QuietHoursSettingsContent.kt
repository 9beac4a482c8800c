/*
 * Renders a settings row for quiet hours: a header, a description that shows the current start and
 * end hours, and a switch for the enabled flag. All three values come from Compose state owned by
 * the caller, so changes made elsewhere redraw this row. The switch saves only the enabled flag to
 * SilentHoursPreferences. The hours are read here but never changed.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.data.SilentHoursPreferences
import com.calbenex.app.i18n.txt

class QuietHoursSettingsContent(
    private val context: Context,
    private val startHour: MutableIntState,
    private val endHour: MutableIntState,
    private val silentHoursEnabled: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.Content() {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.weight(1f)) {
                SettingsRowHeader(Icons.Filled.Bedtime, txt(R.string.settings_quiet_hours))
                // Reading intValue during composition subscribes this Text, so a change to either
                // hour recomposes it. The two ints fill the string's format arguments in order,
                // start first and then end.
                Text(txt(R.string.settings_quiet_hours_desc, startHour.intValue, endHour.intValue), style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(top = 4.dp))
            }
            // Updates the shared state for the UI, then saves it. Unlike the daily summary row,
            // this toggle syncs no worker.
            Switch(checked = silentHoursEnabled.value, onCheckedChange = { silentHoursEnabled.value = it; SilentHoursPreferences.setEnabled(context, it) })
        }
    }
}
