/*
 * Renders a settings row with a header, a description and a switch that turns the daily summary on
 * or off. The switch reads and writes a MutableState owned by the caller, so every reader of that
 * state recomposes together. Each toggle also saves the choice to AppPreferences and asks
 * DailySummaryWorker to sync.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.i18n.txt
import com.calbenex.app.worker.DailySummaryWorker

class DailySummarySettingsContent(
    private val context: Context,
    private val dailySummaryEnabled: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.Content() {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            // Weight 1f gives the text all the width left over, which pushes the Switch to the
            // row's right edge.
            Column(modifier = Modifier.weight(1f)) {
                SettingsRowHeader(Icons.Filled.DeleteSweep, txt(R.string.settings_daily_summary))
                Text(txt(R.string.settings_daily_summary_desc), style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(top = 4.dp))
            }
            // The state updates first so the UI redraws, then the preference is written, and only
            // then is the worker synced, so sync always runs after the new value is stored.
            Switch(checked = dailySummaryEnabled.value, onCheckedChange = { dailySummaryEnabled.value = it; AppPreferences.setDailySummaryEnabled(context, it); DailySummaryWorker.sync(context) })
        }
    }
}
