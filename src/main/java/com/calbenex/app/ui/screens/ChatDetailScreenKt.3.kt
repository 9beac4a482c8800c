package com.calbenex.app.ui.screens

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.calbenex.app.ui.common.calbeNexComposerBarColor
import com.calbenex.app.ui.common.calbeNexInputShape
import com.calbenex.app.ui.common.calbeNexTextFieldColors
import com.calbenex.app.ui.common.CalbeNexDropdownMenu

/**
 * Text and attachments are owned by the caller and passed back through callbacks; the only state
 * held here is whether the add menu is open.
 */
@Composable
fun MessageComposer(
    value: String,
    onValueChange: (String) -> Unit,
    onSendClick: () -> Unit,
    attachments: List<Uri> = emptyList(),
    onPickImage: () -> Unit = {},
    onPickFile: () -> Unit = {},
    onMoreClick: () -> Unit = {},
    onRemoveAttachment: (Uri) -> Unit = {},
) {
    var menuExpanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(calbeNexComposerBarColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The preview is skipped when the list is empty, so no blank strip is shown above the
        // input row.
        if (attachments.isNotEmpty()) {
            MmsAttachmentPreview(attachments, onRemoveAttachment)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Box anchors the dropdown to the add button.
            Box {
                IconButton(onClick = { menuExpanded = true }) {
                    Icon(Icons.Default.Add, null)
                }
                CalbeNexDropdownMenu(menuExpanded, { menuExpanded = false }) {
                    // Choosing an item also collapses the menu, so it never stays open after a
                    // pick.
                    MessageComposerMenuItems(onPickImage, onPickFile) { menuExpanded = false }
                }
            }
            IconButton(onClick = onMoreClick) {
                Icon(Icons.Default.MoreVert, "More")
            }
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                placeholder = { Text("Nachricht eingeben") },
                shape = calbeNexInputShape,
                colors = calbeNexTextFieldColors(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrect = true,
                    keyboardType = KeyboardType.Text,
                ),
            )
            // Sending is allowed with attachments alone, even when the text is empty, while
            // whitespace-only text with no attachments keeps the button disabled.
            val canSend = value.isNotBlank() || attachments.isNotEmpty()
            val sendBg = if (canSend) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
            }
            IconButton(
                onClick = onSendClick,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .background(sendBg, CircleShape),
                enabled = canSend,
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.Send,
                    contentDescription = "Senden",
                    tint = if (canSend) {
                        MaterialTheme.colorScheme.onPrimary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                )
            }
        }
    }
}
