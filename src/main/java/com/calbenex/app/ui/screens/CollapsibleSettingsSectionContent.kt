/*
 * Draws two parts of a settings screen: a tappable header row for a collapsible section, and the
 * contents of the About section as a card of navigation rows. Both are classes holding their state
 * and callbacks, with a composable invoke that is called from inside a column. A tap on the header
 * writes the flipped expanded flag into expandedSettingsSections under the section's key and into
 * openedByTap. The arrow angle is not computed here; it is read from the State the caller passes
 * in.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import com.calbenex.app.support.SupportActions

/**
 * Header row of a collapsible settings section; tapping it toggles `expandedSettingsSections[key]`.
 */
internal class CollapsibleSettingsSectionContent(
    private val expanded: Boolean,
    private val key: String,
    private val openedByTap: MutableState<Boolean>,
    private val icon: ImageVector,
    private val title: String,
    private val summary: String,
    private val arrowRotation: State<Float>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The click label names the action a tap will perform, so an expanded section announces
        // the close text and a collapsed one the open text.
        val sectionState = if (expanded) txt(R.string.common_close) else txt(R.string.common_open)
        // Keyed on both key and expanded because the lambda captures expanded; if it were not
        // rebuilt when expanded changes, a stale copy would keep writing the same value and the
        // section could never toggle back.
        val sectionClick = remember(key, expanded) {
            {
                // Negating the current flag toggles it: with expanded false, a tap stores true,
                // and the next recomposition passes expanded true.
                expandedSettingsSections[key] = !expanded
                // openedByTap becomes true only when the tap opens the section and false when it
                // closes it.
                openedByTap.value = !expanded
            }
        }
        Row(
            Modifier.fillMaxWidth().clickable(
                role = Role.Button,
                onClickLabel = sectionState,
                onClick = sectionClick,
            ).padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description because the title text next to it already names
            // the section.
            Icon(icon, null, Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
            // weight(1f) gives the text column all width left over after the two icons, which
            // keeps the arrow at the row's end.
            Column(Modifier.weight(1f).padding(start = 14.dp, end = 8.dp)) {
                Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                // The summary is cut to two lines with an ellipsis and drawn at 65% alpha so it
                // reads as secondary text.
                Text(summary, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis, color = MaterialTheme.colorScheme.onSurface.copy(alpha = .65f))
            }
            // Reading arrowRotation.value here makes the row recompose whenever the caller's
            // rotation changes; Modifier.rotate takes degrees.
            Icon(Icons.Default.KeyboardArrowDown, null, Modifier.rotate(arrowRotation.value), tint = MaterialTheme.colorScheme.primary)
        }
    }
}

/** Innehåll i den hopfällbara Om-sektionen: navigationsrader med avdelare. */
internal class SettingsAboutCard(
    private val onOpenAbout: () -> Unit,
    private val onOpenPrivacyPolicy: () -> Unit,
    private val onOpenDataPermissions: () -> Unit,
    private val context: Context,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The card uses a fixed container color, so it does not follow the theme's color scheme.
        Card(
            modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFF8F9FA)),
        ) {
            // Five rows with a divider between each pair, so there are four dividers and none
            // after the last row.
            Column {
                SettingsNavRow(Icons.Filled.Info, txt(R.string.nav_about), onOpenAbout)
                HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                SettingsNavRow(Icons.Filled.PrivacyTip, txt(R.string.nav_privacy_policy), onOpenPrivacyPolicy)
                HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                SettingsNavRow(Icons.Filled.Shield, txt(R.string.nav_personal_data), onOpenDataPermissions)
                HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                // The last two rows use the stored context with SupportActions instead of a
                // callback from the caller.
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
