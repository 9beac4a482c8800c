/*
 * Shows the backup-folder card in one of two layouts, chosen by whether folderUri holds a value.
 * With no folder it shows a hint and a pick button. With a folder it shows the name, a change
 * button, an export button and the auto-backup row. Picking and changing both call the same
 * onPickBackupFolder callback, so the caller runs the picker and updates folderUri, and this card
 * then recomposes into the other layout.
 */
package com.calbenex.app.ui.screens

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * folderUri is passed as State, so reading .value below makes this composable recompose when it
 * changes. folderName is a plain value and may be null even when a folder is set.
 */
@Composable
internal fun BackupFolderCardContent(
    folderUri: State<Uri?>,
    folderName: String?,
    viewModel: SmsViewModel,
    onPickBackupFolder: () -> Unit,
) {
    Column(modifier = Modifier.padding(10.dp)) {
        // A null URI is the only test for "no folder". A non-null URI counts as chosen whether or
        // not folderName is known.
        if (folderUri.value == null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Folder, null, tint = Color.Gray)
                Text(txt(R.string.backup_no_folder), modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyMedium)
            }
            Text(txt(R.string.backup_folder_hint), style = MaterialTheme.typography.bodySmall, color = Color.Gray, modifier = Modifier.padding(top = 4.dp, bottom = 8.dp))
            // Uses fillMaxWidth so the button spans the card while no folder is set.
            Button(onClick = onPickBackupFolder, modifier = Modifier.fillMaxWidth()) { Text(txt(R.string.backup_pick_folder)) }
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.FolderOpen, null, tint = MaterialTheme.colorScheme.primary)
                // Falls back to a generic label when folderName is null. weight(1f) gives the name
                // the leftover width so the change button stays at the row's end.
                Text(
                    folderName ?: txt(R.string.backup_selected_folder),
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f)
                )
                TextButton(onClick = onPickBackupFolder) { Text(txt(R.string.backup_change_folder)) }
            }
            // No folder is passed to exportBackupToFolder, so the target comes from the view
            // model, not from this card's parameters.
            Button(
                onClick = { viewModel.exportBackupToFolder() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
            ) { Text(txt(R.string.backup_export_btn)) }
            // The auto-backup controls appear only in the branch where a folder URI is set.
            AutoBackupRow()
        }
    }
}
