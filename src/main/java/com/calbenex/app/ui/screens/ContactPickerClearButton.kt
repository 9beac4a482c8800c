/*
 * Shows a clear icon button tied to a shared search query state. Tapping it sets the query to an
 * empty string, and on the next recomposition the emptied query removes the button again.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ContactPickerClearButton(
    private val searchQuery: MutableState<String>
) {
  // Shown only while there is a query to clear
  @Composable
  operator fun invoke() {
    // Any query of length one or more counts, even a single space.
    if ((searchQuery.value.length > 0)) {
      IconButton(
        onClick = {
          searchQuery.value = ""
        },
        content = {
          Icon(Icons.Default.Clear, contentDescription = null)
        }
      )
    }
  }
}
