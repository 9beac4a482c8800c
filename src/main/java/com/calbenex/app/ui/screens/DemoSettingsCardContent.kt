/*
 * Fills a settings card with a demo description and two buttons that hand the work to
 * SmsViewModel: one adds demo messages and the other clears them.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import com.calbenex.app.viewmodel.SmsViewModel

@Composable
internal fun ColumnScope.DemoSettingsCardContent(
    viewModel: SmsViewModel,
) {
        Text(txt(R.string.settings_demo_desc), style = MaterialTheme.typography.bodySmall,
                                     modifier = Modifier.padding(bottom = 10.dp))
                Button(onClick = { viewModel.addDemoMessages() }) { addDemoMessagesLabel() }
                // Top padding places this button 10dp below the add button, matching the gap under
                // the description. Neither button keeps any local state.
                Button(onClick = { viewModel.clearDemoMessages() },
                       modifier = Modifier.padding(top = 10.dp)) { clearDemoMessagesLabel() }
}
