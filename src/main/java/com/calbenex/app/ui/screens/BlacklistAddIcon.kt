/*
 * Draws the add icon for the blacklist, tinted white when adding is allowed and in a faded
 * onSurface color otherwise.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

@Composable
internal fun BlacklistAddIcon(canAdd: Boolean) {
    // The icon only shows canAdd; it has no click handler, so whatever wraps it decides what a tap
    // does.
    Icon(
        Icons.Filled.Add,
        contentDescription = txt(R.string.common_add),
        tint = if (canAdd) Color.White else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
    )
}
