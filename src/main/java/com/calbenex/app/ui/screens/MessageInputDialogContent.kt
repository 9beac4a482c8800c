/*
 * Builds the body of a dialog for writing a scheduled message to one or more recipients, with an
 * option to repeat it yearly. The message text lives in a MutableState owned by the caller, which
 * the field both reads and writes. The repeat flag is only passed in and changed through its
 * callback, so the caller must pass the new value back in before the checkbox updates.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.CalbeNexInputShape
import com.calbenex.app.ui.common.calbeNexTextFieldColors

@Composable
internal fun MessageInputDialogContent(
    addresses: List<String>,
    messageState: MutableState<String>,
    onMessageChange: (String) -> Unit,
    repeatYearly: Boolean,
    onRepeatChange: (Boolean) -> Unit,
) {
    Column {
        // A single recipient is shown by address, and any other count uses the plural string with
        // the count passed twice. An empty list takes the plural path with 0, so first() is never
        // called on it.
        Text(
            if (addresses.size == 1) txt(R.string.sched_recipient, addresses.first())
            else txtPlural(R.plurals.sched_recipients_count, addresses.size, addresses.size),
            style = MaterialTheme.typography.bodyMedium
        )
        // The local state is written before the caller is told, so typed text shows in the field
        // even if the callback does nothing.
        OutlinedTextField(
            value = messageState.value,
            onValueChange = { messageState.value = it; onMessageChange(it) },
            placeholder = { Text(txt(R.string.sched_message_hint)) },
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            minLines = 3,
            shape = CalbeNexInputShape,
            colors = calbeNexTextFieldColors()
        )
        // Tapping anywhere on the row sends the inverse of the current flag, so the label toggles
        // it just like the checkbox does.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .clickable { onRepeatChange(!repeatYearly) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Checkbox(checked = repeatYearly, onCheckedChange = onRepeatChange)
            Column(modifier = Modifier.padding(start = 4.dp)) {
                Text(
                    txt(R.string.sched_repeat_yearly),
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    txt(R.string.sched_repeat_desc),
                    style = MaterialTheme.typography.bodySmall,
                    color = Color.Gray
                )
            }
        }
        // The note about several recipients appears only for two or more addresses.
        if (addresses.size > 1) {
            Text(
                txt(R.string.sched_multi_note),
                style = MaterialTheme.typography.bodySmall,
                color = Color.Gray,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}
