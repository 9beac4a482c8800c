/*
 * Renders the typing-settings card body: a short description and a button that opens the
 * learned-words dialog. The body only writes true into the shared MutableState. Showing and
 * closing the dialog are left to the code that reads that state.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

/**
 * The state is passed in rather than created here, so the dialog's owner and this button share one
 * flag.
 */
internal class LearnedWordsCardBody internal constructor(
  private val showLearnedWordsDialog: MutableState<Boolean>
) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    Text(txt(R.string.settings_typing_desc),
    modifier = Modifier.padding(bottom = 10.dp),
    style =
        MaterialTheme.typography.bodySmall
    )

    // Each click sets the flag to true. Setting it again while it is already true has no further
    // effect.
    Button(
        onClick = { showLearnedWordsDialog.value = true },
        content = { Text(txt(R.string.settings_learned_words)) }
    )
  }
}
