package com.calbenex.app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import com.calbenex.app.support.SupportActions

/** Innehåll i den hopfällbara Om-sektionen: navigationsrader med avdelare. */
internal class CollapsibleSettingsSectionContent(
    private val onOpenAbout: () -> Unit,
    private val onOpenPrivacyPolicy: () -> Unit,
    private val onOpenDataPermissions: () -> Unit,
    private val context: Context,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Card(
            modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFF8F9FA)),
        ) {
            Column {
                SettingsNavRow(Icons.Filled.Info, txt(R.string.nav_about), onOpenAbout)
                // Dividers sit only between rows, so none follows the last one; the 16 dp inset
                // keeps them off the card edges.
                HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                SettingsNavRow(Icons.Filled.PrivacyTip, txt(R.string.nav_privacy_policy), onOpenPrivacyPolicy)
                HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                SettingsNavRow(Icons.Filled.Shield, txt(R.string.nav_personal_data), onOpenDataPermissions)
                HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                // Unlike the first three rows, these two act here instead of through a callback,
                // using the Context given at construction.
                SettingsNavRow(Icons.Filled.BugReport, txt(R.string.nav_report_bug)) {
                    SupportActions.sendErrorReport(context)
                }
                HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                SettingsNavRow(Icons.Filled.SystemUpdate, txt(R.string.nav_new_version)) {
                    SupportActions.openDownloadPage(context)
                }
            }
        }
    }
}
