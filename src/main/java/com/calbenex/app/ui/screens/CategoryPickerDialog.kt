/*
 * Shows a dialog listing every option from allCategoryOptions() as a tappable row with a color
 * dot, and reports the tapped key through onCategorySelected. The callback also gets a
 * remember-for-sender flag, held in local Compose state and toggled by an optional checkbox row
 * below the list. Tapping a row does not close the dialog; the caller decides whether to dismiss
 * it. The only button is a cancel action that calls onDismiss.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

/**
 * When currentCategory is null, no option key equals it, so no row is highlighted or marked as
 * current.
 */
@Composable
fun CategoryPickerDialog(
    title: String = txt(R.string.category_pick_title),
    showRememberOption: Boolean = true,
    currentCategory: String? = null,
    onDismiss: () -> Unit,
    onCategorySelected: (category: String, rememberForSender: Boolean) -> Unit
) {
    // The flag starts as true and survives recomposition, but it resets to true each time the
    // dialog leaves composition and is shown again.
    var rememberForSender by remember { mutableStateOf(true) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                allCategoryOptions().forEach { opt ->
                    val isCurrent = opt.key == currentCategory
                    // The whole row is the tap target. Background comes before padding in the
                    // modifier chain, so the highlight also covers the padded area.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The flag's value at tap time is sent. When showRememberOption is
                                // false, it is still sent as its default, true.
                                onCategorySelected(opt.key, rememberForSender)
                            }
                            .background(
                                if (isCurrent) MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
                                else Color.Transparent,
                                RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Color dot
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .background(categoryColor(opt.key), CircleShape)
                        )
                        // weight(1f) fills the remaining width, which pushes the "current" label
                        // to the end of the row.
                        Text(
                            opt.label,
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .weight(1f),
                            style = MaterialTheme.typography.bodyLarge
                        )
                        // Only the row whose key equals currentCategory gets this label and the
                        // primary tint at 10% alpha.
                        if (isCurrent) {
                            Text(
                                txt(R.string.category_current),
                                style = MaterialTheme.typography.bodySmall,
                                color = Color.Gray
                            )
                        }
                    }
                }

                // Hiding this row only removes the way to change the flag, not the flag itself.
                if (showRememberOption) {
                    // Making the whole row clickable lets a tap on the text toggle the flag too.
                    // The checkbox sets the new value directly through onCheckedChange.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .clickable { rememberForSender = !rememberForSender },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Checkbox(
                            checked = rememberForSender,
                            onCheckedChange = { rememberForSender = it }
                        )
                        Column(modifier = Modifier.padding(start = 4.dp)) {
                            Text(
                                txt(R.string.category_remember_sender),
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Text(
                                txt(R.string.category_remember_sender_desc),
                                style = MaterialTheme.typography.bodySmall,
                                color = Color.Gray
                            )
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) {
                // The confirm slot holds only a cancel action, because choosing a category happens
                // by tapping a row.
                Text(txt(R.string.btn_cancel))
            }
        }
    )
}
