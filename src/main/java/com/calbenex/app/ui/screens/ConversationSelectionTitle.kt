/*
 * Shows the selection-mode title, either a prompt when nothing is selected or a pluralized count.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural

@Composable
internal fun ConversationSelectionTitle(selectedAddresses: MutableState<Set<String>>) {
    // The size is passed twice, once to choose the plural form and once to fill the number.
    Text(
        if (selectedAddresses.value.isEmpty()) txt(R.string.conv_select_prompt)
        else txtPlural(R.plurals.conv_selected, selectedAddresses.value.size, selectedAddresses.value.size),
    )
}
