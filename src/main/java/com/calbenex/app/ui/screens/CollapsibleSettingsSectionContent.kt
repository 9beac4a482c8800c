package com.calbenex.app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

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
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The label names what a tap will do, so it reads "close" while expanded and "open" while
        // collapsed.
        val sectionState = if (expanded) txt(R.string.common_close) else txt(R.string.common_open)
        // Keyed on expanded as well as key, so the lambda is rebuilt after each toggle; a stale
        // one would keep writing the same value.
        val sectionClick = remember(key, expanded) {
            {
                expandedSettingsSections[key] = !expanded
                // Set true only when this tap opens the section; closing resets it to false.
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
            // No content description: the title and the click label already describe the row.
            Icon(icon, null, Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
            // weight(1f) gives the text all leftover width, keeping the arrow pinned at the end.
            Column(Modifier.weight(1f).padding(start = 14.dp, end = 8.dp)) {
                Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text(summary, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis, color = MaterialTheme.colorScheme.onSurface.copy(alpha = .65f))
            }
            Icon(Icons.Default.KeyboardArrowDown, null, Modifier.rotate(arrowRotation.value), tint = MaterialTheme.colorScheme.primary)
        }
    }
}
