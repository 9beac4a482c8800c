/*
 * Places the demo message controls inside one SettingsCard and passes the view model through
 * unchanged.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.calbenex.app.viewmodel.SmsViewModel

@Composable
internal fun ColumnScope.DemoSettingsContent(
    viewModel: SmsViewModel,
) {
    SettingsCard(content = {
        DemoSettingsCardContent(
            viewModel = viewModel,
        )
    })
}
