/*
 * Shows a modal dialog with a four-column grid of round color swatches, and reports a tapped
 * swatch's color through a callback. The swatch equal to the current color gets a thicker, fully
 * opaque border and a check mark. Picking a swatch does not close the dialog. The close button
 * only dismisses it, while the default button resets and then dismisses. The category variant
 * fills the generic dialog with a title built from the category label and a fixed category
 * palette.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.data.CategoryColorPreferences
import com.calbenex.app.i18n.txt

/** Generisani color picker dijalog – paleta boja u grid-u. */
@Composable
fun ColorPickerDialog(
    title: String, palette: List<Color>, currentColor: Color,
    onColorSelected: (Color) -> Unit, onResetToDefault: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Both footer buttons end by calling onDismiss, but a swatch tap does not, so the caller
    // decides whether to close after a pick. The default button calls onResetToDefault before
    // onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(palette) { color ->
                    val selected = color == currentColor
                    // The 56dp cell is the tap target, so the clickable area is larger than the
                    // 44dp circle drawn inside it.
                    Column(
                        modifier = Modifier
                            .size(56.dp)
                            .clickable { onColorSelected(color) },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier
                                .size(44.dp)
                                .background(color, CircleShape)
                                .border(
                                    if (selected) 3.dp else 1.dp,
                                    MaterialTheme.colorScheme.onSurface
                                        .copy(alpha = if (selected) 1f else 0.2f),
                                    CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            if (selected) {
                                // The check tint depends on swatch luminance: white (1.0) is above
                                // 0.6 and gets a black check, while pure blue (about 0.07) gets a
                                // white one.
                                Icon(
                                    Icons.Filled.Check,
                                    contentDescription = txt(R.string.common_selected_cd),
                                    tint = if (color.luminance() > 0.6f) Color.Black else Color.White
                                )
                            }
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(txt(R.string.common_close)) }
        },
        dismissButton = {
            TextButton(onClick = {
                onResetToDefault()
                onDismiss()
            }) { Text(txt(R.string.common_default)) }
        }
    )
}

@Composable
fun CategoryColorPickerDialog(
    categoryLabel: String,
    currentColor: Color,
    onColorSelected: (Color) -> Unit,
    onResetToDefault: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The category label is passed as a format argument to the title string. The palette is always
    // CategoryColorPreferences.PALETTE, so callers of this variant cannot supply their own.
    ColorPickerDialog(
        title = txt(R.string.category_color_title, categoryLabel),
        palette = CategoryColorPreferences.PALETTE,
        currentColor = currentColor, onColorSelected = onColorSelected,
        onResetToDefault = onResetToDefault, onDismiss = onDismiss
    )
}
