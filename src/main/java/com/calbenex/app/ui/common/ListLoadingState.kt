/*
 * Renders a centered spinner with a dimmed caption inside a box that fills the padded area, while
 * a one-shot effect flips a remembered flag to reveal them.
 */
package com.calbenex.app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** Only shows the loading indicator after a short delay. */
@Composable
fun ListLoadingState(padding: PaddingValues, text: String) {
    // Remembered so the flag survives recomposition; it starts false, so the first 400 ms show
    // only an empty box.
    var showIndicator by remember { mutableStateOf(false) }
    // The Unit key runs the effect once each time this composable enters composition; if it leaves
    // before the delay ends, the coroutine is cancelled and the flag is never set.
    LaunchedEffect(Unit) {
        delay(400)
        showIndicator = true
    }
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        if (showIndicator) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
