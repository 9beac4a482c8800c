/*
 * Builds a settings card row for battery-optimization exemption: a header and status text on the
 * left and a switch on the right. The constructor fixes the current exemption state and two
 * callbacks. The switch only shows the state it was given, so it flips only when the caller
 * rebuilds this content with a new value. Each toggle shows a long toast and then hands off to the
 * matching callback.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatteryChargingFull
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.txt

internal class BatteryCardContent internal constructor(
  private val isIgnoringBatteryOptimizations: Boolean,
  private val context: Context,
  private val onRequestIgnoreBatteryOptimization: () -> Unit,
  private val onDisableIgnoreBatteryOptimization: () -> Unit
) {
  /**
   * Renders the card from the constructor values only, so it keeps no toggle state of its own
   * between recompositions.
   */
  @Composable
  operator fun invoke(scope: ColumnScope) {
    SettingsCard {
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // Weight 1f lets the text column take all the width the switch does not use, which
          // pushes the switch to the row's end.
          Column (modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            SettingsRowHeader(Icons.Filled.BatteryChargingFull,
          txt(R.string.settings_battery))
        // Exempt and non-exempt states get different descriptions, so the text always matches the
        // switch position.
        Text(if (isIgnoringBatteryOptimizations)
          txt(R.string.settings_battery_exempt_desc) else
          txt(R.string.settings_battery_on_desc),
          modifier = Modifier.padding(top = 4.dp),
          style = MaterialTheme.typography.bodySmall
        )}

        // The switch reports the requested state in enabled, but checked stays bound to
        // isIgnoringBatteryOptimizations until the caller supplies a new value.
        Switch(
          checked = isIgnoringBatteryOptimizations,
          onCheckedChange = { enabled ->
            if (enabled) {
              // The hint toast is shown before the callback runs, so the user sees it even if the
              // callback opens another screen.
              Toast.makeText(context, str(R.string.settings_battery_enable_hint),
        Toast.LENGTH_LONG).show()
              onRequestIgnoreBatteryOptimization()
            } else {
              // Turning the switch off follows the same order: the disable hint first, then the
              // disable callback.
              Toast.makeText(context, str(R.string.settings_battery_disable_hint),
        Toast.LENGTH_LONG).show()
              onDisableIgnoreBatteryOptimization()
            }
          }
        )
      }}
  }
}
