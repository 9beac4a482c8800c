/*
 * Draws two independent toggle chips, one for selective and one for full backups, each flipping
 * its own boolean state owned by the caller. The chips only write these states; the caller can
 * read the same booleans elsewhere. Both may be on or off at once, and nothing here forces one to
 * stay selected.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

/**
 * The FlowRowScope receiver means this can only be called inside a FlowRow, which wraps the chips
 * onto a new line when width runs out.
 */
@Composable
private fun FlowRowScope.BackupFilterChipsContent(
    showSelectiveBackups: MutableState<Boolean>,
    showFullBackups: MutableState<Boolean>,
) {
    // Selektive Backups Chip
    FilterChip(
        selected = showSelectiveBackups.value,
        onClick = { showSelectiveBackups.value = !showSelectiveBackups.value },
        label = { Text(txt(R.string.backup_filter_selective)) },
        leadingIcon = if (showSelectiveBackups.value) {{
            // The icon appears only while selected; when off, leadingIcon is null so the chip
            // shows no icon. Passing null as the content description leaves the label as the only
            // text read out.
            Icon(Icons.Filled.Tune, null, Modifier.size(16.dp))
        }} else null,
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = Color(0xFF2E7D32).copy(alpha = 0.15f),
            selectedLabelColor = Color(0xFF2E7D32)
        )
    )
    
    // Vollständige Backups Chip
    FilterChip(
        selected = showFullBackups.value,
        onClick = { showFullBackups.value = !showFullBackups.value },
        label = { Text(txt(R.string.backup_filter_full)) },
        leadingIcon = if (showFullBackups.value) {{
            // This chip passes no colors, so it keeps the default selected look instead of the
            // green tint given to the selective chip.
            Icon(Icons.Filled.Backup, null, Modifier.size(16.dp))
        }} else null
    )
}
