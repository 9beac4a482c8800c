/*
 * Shows the privacy policy as one scrollable block of text under a top bar whose back button calls
 * onBack; the screen holds no state of its own.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

/** The privacy policy text; reachable before consent too (the consent screen links here). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivacyPolicyScreen(onBack: () -> Unit) {
    // On the text, the Scaffold padding is applied before verticalScroll and the 20.dp padding
    // after it, so the top-bar inset stays put while the margin scrolls with the text, and a long
    // policy scrolls as a whole rather than being clipped.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(txt(R.string.nav_privacy_policy)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = txt(R.string.common_back))
                    }
                },
            )
        },
    ) { padding ->
        Text(
            txt(R.string.privacy_policy_body),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
        )
    }
}
