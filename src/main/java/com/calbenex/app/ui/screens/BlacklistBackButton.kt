/*
 * Draws the back control for the blacklist top bar. It is an icon button that calls onBack and
 * shows a mirrored back arrow labelled with the localized back text.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

@Composable
internal fun BlacklistBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack, content = { backIconContent() })
}

@Composable
internal fun backIconContent() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = txt(R.string.common_back))
}
