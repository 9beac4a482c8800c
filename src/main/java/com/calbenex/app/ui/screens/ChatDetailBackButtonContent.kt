/*
 * Draws the top-bar back arrow as an icon button that calls the caller's onBack when tapped, with
 * a translated content description for accessibility.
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
internal fun ChatDetailBackButtonContent(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = txt(R.string.cd_back)
        )
    }
}
