/*
 * Lays out an empty-list placeholder as a centred column: an accent-tinted circle with an icon, a
 * bold title, a dimmed message and an optional hint line in the accent colour. The caller's
 * modifier gets the 32/24 dp outer padding added to it, so the caller decides where the column
 * sits and how large it is.
 */
package com.calbenex.app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Boş liste görünümü: renkli daire içinde simge, başlık, açıklama ve isteğe bağlı ipucu. */
@Composable
fun CalbeNexEmptyState(
    icon: ImageVector,
    accent: Color,
    title: String,
    message: String,
    hint: String? = null,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One accent colour gives two shades: the 88 dp circle uses it at 12% alpha and the 44 dp
        // icon inside uses it at full strength.
        Box(
            Modifier.size(88.dp).background(accent.copy(alpha = 0.12f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, contentDescription = null, tint = accent, modifier = Modifier.size(44.dp))
        }
        Text(
            title,
            modifier = Modifier.padding(top = 16.dp),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The message is onSurface at 70% alpha, so it reads quieter than the bold title above it.
        Text(
            message,
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            textAlign = TextAlign.Center
        )
        // A null hint adds nothing, not even the 12 dp gap. An empty string still adds a padded,
        // blank line.
        if (hint != null) {
            Text(
                hint,
                modifier = Modifier.padding(top = 12.dp),
                style = MaterialTheme.typography.bodySmall,
                color = accent,
                textAlign = TextAlign.Center
            )
        }
    }
}
