/*
 * Shows the backup screen: a card for the backup folder, a list of backup files that can be
 * filtered, searched and sorted, and confirm dialogs for restore and delete. BackupScreen collects
 * the folder URI and the file list from SmsViewModel and reloads the files whenever the URI
 * changes. It then builds the shown list from the two checkboxes, the search text and the chosen
 * sort order. A tap on a row in BackupFileRow only records the file as pending; the matching
 * dialog calls the view model on confirm. openBackupFile hands a file to an outside viewer, and
 * AutoBackupRow stores the auto-backup switch in AppPreferences before calling
 * AutoBackupWorker.sync.
 */
package com.calbenex.app.ui.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.documentfile.provider.DocumentFile
import com.calbenex.app.R
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.data.BackupManager.BackupFileInfo
import com.calbenex.app.i18n.appLocale
import com.calbenex.app.i18n.formatDateTime
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.AppIconImage
import com.calbenex.app.ui.common.rememberSortResetListState
import com.calbenex.app.ui.common.overflowsScreen
import com.calbenex.app.viewmodel.SmsViewModel
import com.calbenex.app.worker.AutoBackupWorker

/**
 * onPickBackupFolder goes to the folder card, and onBack is wired only to the back arrow of the
 * normal bar. The back arrow in search mode closes the search instead of leaving the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackupScreen(
    viewModel: SmsViewModel,
    onBack: () -> Unit,
    onPickBackupFolder: () -> Unit
) {
    // Both values come from view-model state flows, so a new folder or a changed file list
    // recomposes the screen.
    val backupUri by viewModel.backupFolderUri.collectAsState()
    val files by viewModel.backupFiles.collectAsState()
    // A non-null value shows that dialog. These use remember, not rememberSaveable, so a pending
    // dialog is lost when the activity is recreated. The search, sort and filter state below
    // survives that.
    var pendingRestore by remember { mutableStateOf<BackupFileInfo?>(null) }
    var pendingDelete by remember { mutableStateOf<BackupFileInfo?>(null) }
    val context = LocalContext.current
    // This is recomputed only when backupUri changes. A null URI, a null DocumentFile or any
    // exception from fromTreeUri all give a null name.
    val folderName = remember(backupUri) {
        backupUri?.let {
            try {
                DocumentFile.fromTreeUri(context, it)?.name
            } catch (e: Exception) {
                null
            }
        }
    }

    // The key is backupUri, so this runs on first composition and again whenever a folder is
    // picked or changed. That way the list always matches the current folder.
    LaunchedEffect(backupUri) {
        viewModel.refreshBackupFiles()
    }

    // rememberSaveable keeps these values across recreation, so an open search, its text, the sort
    // mode and the filters stay as they were.
    val searchActive = rememberSaveable { mutableStateOf(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val sortMenuExpanded = remember { mutableStateOf(false) }
    val sortMode = rememberSaveable {
        mutableStateOf(BackupSortMode.TARIH_YENIDEN_ESKIYE)
    }
    // This counter only goes up, once per tap of the down-arrow action. It is passed with sortMode
    // to rememberSortResetListState, so each tap changes that call's input even when the sort mode
    // stays the same.
    val sortTapCount = rememberSaveable { mutableStateOf(0) }
    val showFullBackups = rememberSaveable { mutableStateOf(true) }
    val showSelectiveBackups = rememberSaveable { mutableStateOf(true) }

    val listState = rememberSortResetListState(sortMode.value, sortTapCount.value)
    // The down-arrow action in the top bar appears only while this is true.
    val listOverflowsScreen = listState.overflowsScreen

    // Filtering runs first, then the search, then sorting. Example: A.json is full at time 300,
    // B.txt is selective at time 100, C.json is full at time 200. With the selective box off and
    // newest first, the result is [A, C]. With both boxes on and the query "b", the result is [B].
    // The isSelective flag decides which checkbox a file obeys. A query that is blank or only
    // spaces skips the name match, and the match ignores case.
    val filteredFiles = remember(
        files, searchQuery.value, sortMode.value, showFullBackups.value, showSelectiveBackups.value
    ) {
        val query = searchQuery.value
        files
            .filter { if (it.isSelective) showSelectiveBackups.value else showFullBackups.value }
            .let { list ->
                if (query.isBlank()) list
                else list.filter { it.name.contains(query, ignoreCase = true) }
            }
            .let { list ->
                when (sortMode.value) {
                    // Both sorts are stable, so files with equal lastModified keep the order they
                    // had in files. The when has no else branch, so adding a BackupSortMode value
                    // stops this from compiling until a branch is added.
                    BackupSortMode.TARIH_YENIDEN_ESKIYE -> list.sortedByDescending { it.lastModified }
                    BackupSortMode.TARIH_ESKIDEN_YENIYE -> list.sortedBy { it.lastModified }
                }
            }
    }

    // The bar's controls and search text are white, so the bar takes the theme's primary colour.
    val barColors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary, titleContentColor = Color.White)
    // The top bar swaps between a search bar and the normal titled bar, depending on searchActive.
    Scaffold(
        topBar = {
            if (searchActive.value) {
                // The FocusRequester is remembered only inside the search branch.
                // LaunchedEffect(Unit) runs each time this branch enters composition, so every
                // opening of the search puts the cursor in the field.
                val focusRequester = remember { FocusRequester() }
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
                // The back arrow of this bar turns search off and also clears the query, so the
                // full list returns at once.
                TopAppBar(
                    colors = barColors,
                    title = {
                        TextField(
                            value = searchQuery.value,
                            onValueChange = { searchQuery.value = it },
                            modifier = Modifier.focusRequester(focusRequester),
                            placeholder = { Text(txt(R.string.backup_search_placeholder), color = Color.White.copy(alpha = 0.7f)) },
                            singleLine = true,
                            colors = TextFieldDefaults.colors(
                                focusedTextColor = Color.White,
                                unfocusedTextColor = Color.White,
                                cursorColor = Color.White,
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                            ),
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = { searchActive.value = false; searchQuery.value = "" }) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null, tint = Color.White)
                        }
                    }
                )
            } else {
                TopAppBar(
                    colors = barColors,
                    title = { Text(txt(R.string.backup_title), maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null, tint = Color.White)
                        }
                    },
                    actions = {
                        IconButton(onClick = { searchActive.value = true }) {
                            // This button only switches the bar into search mode. The query itself
                            // lives in searchQuery.
                            Icon(Icons.Default.Search, contentDescription = null, tint = Color.White)
                        }
                        IconButton(onClick = { sortMenuExpanded.value = true }) {
                            // This button only opens the sort menu. The down-arrow button that
                            // follows exists only when the list overflows the screen, and each tap
                            // increments sortTapCount.
                            Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = null, tint = Color.White)
                        }
                        if (listOverflowsScreen) IconButton(onClick = { sortTapCount.value++ }) { Icon(
                            Icons.Default.ArrowDownward, contentDescription = null, tint = Color.White,
                        ) }
                        DropdownMenu(
                            expanded = sortMenuExpanded.value,
                            onDismissRequest = { sortMenuExpanded.value = false },
                        ) {
                            // The check icon is always drawn and only tinted transparent when not
                            // selected. This keeps both items laid out the same way. Choosing an
                            // item sets the mode and closes the menu.
                            DropdownMenuItem(
                                text = { Text(txt(R.string.backup_sort_date_new_old)) },
                                leadingIcon = {
                                    Icon(
                                        Icons.Default.Check,
                                        contentDescription = null,
                                        tint = if (sortMode.value == BackupSortMode.TARIH_YENIDEN_ESKIYE) {
                                            MaterialTheme.colorScheme.primary
                                        } else {
                                            Color.Transparent
                                        }
                                    )
                                },
                                onClick = {
                                    sortMode.value = BackupSortMode.TARIH_YENIDEN_ESKIYE
                                    sortMenuExpanded.value = false
                                }
                            )
                            // This works like the newest-first item, with the check shown when the
                            // mode is oldest first.
                            DropdownMenuItem(
                                text = { Text(txt(R.string.backup_sort_date_old_new)) },
                                leadingIcon = {
                                    Icon(
                                        Icons.Default.Check,
                                        contentDescription = null,
                                        tint = if (sortMode.value == BackupSortMode.TARIH_ESKIDEN_YENIYE) {
                                            MaterialTheme.colorScheme.primary
                                        } else {
                                            Color.Transparent
                                        }
                                    )
                                },
                                onClick = {
                                    sortMode.value = BackupSortMode.TARIH_ESKIDEN_YENIYE
                                    sortMenuExpanded.value = false
                                }
                            )
                        }
                    }
                )
            }
        }
    ) { padding ->
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The folder card is always the first list item, even when no folder is set or the
            // list is empty. It gets the collected State object itself, not the unwrapped
            // backupUri value.
            item {
                // The folder card: pick or change the folder, export now ("Şimdi yedekle"), auto backup.
                Card(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                    BackupFolderCardContent(viewModel.backupFolderUri.collectAsState(), folderName, viewModel, onPickBackupFolder)
                }
            }
            // The checks use the unfiltered files, so the checkbox row stays visible when both
            // boxes are unchecked and the list below it is empty. That way the user can check them
            // again.
            if (backupUri != null && files.isNotEmpty()) {
                item {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = showFullBackups.value,
                            onCheckedChange = { showFullBackups.value = it }
                        )
                        Text(txt(R.string.backup_filter_full))
                        Checkbox(
                            checked = showSelectiveBackups.value,
                            onCheckedChange = { showSelectiveBackups.value = it }
                        )
                        Text(txt(R.string.backup_filter_selective))
                    }
                }
            }
            // A row only records the pending file here. Nothing is restored or deleted until the
            // user confirms the dialog.
            items(filteredFiles) { file ->
                BackupFileRow(
                    file = file,
                    onRestore = { pendingRestore = file },
                    onDelete = { pendingDelete = file }
                )
            }
        }
    }

    // On confirm, restoreBackupFile gets the file's URI, and then the pending state is cleared so
    // the dialog closes. Dismissing, cancelling or tapping outside only clears the state.
    pendingRestore?.let { file ->
        AlertDialog(
            onDismissRequest = { pendingRestore = null },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.restoreBackupFile(file.uri)
                    pendingRestore = null
                }) { Text(txt(R.string.backup_restore_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { pendingRestore = null }) { Text(txt(R.string.cancel)) }
            },
            title = { Text(txt(R.string.backup_restore_title)) },
            text = {
                Text(txt(R.string.backup_restore_text, file.name))
            }
        )
    }

    // This follows the same pattern as the restore dialog, with deleteBackupFile called on
    // confirm. The list updates only through the view model's backupFiles flow.
    pendingDelete?.let { file ->
        AlertDialog(
            onDismissRequest = { pendingDelete = null },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.deleteBackupFile(file.uri)
                    pendingDelete = null
                }) { Text(txt(R.string.delete)) }
            },
            dismissButton = {
                TextButton(onClick = { pendingDelete = null }) { Text(txt(R.string.cancel)) }
            },
            title = { Text(txt(R.string.backup_delete_title)) },
            text = {
                Text(txt(R.string.backup_delete_text, file.name))
            }
        )
    }
}

/**
 * Tapping anywhere on the card opens the file in an outside app. Selective backups get a green
 * check badge on the icon and no restore button. The delete button is shown for every file.
 */
@Composable
internal fun BackupFileRow(
    file: BackupFileInfo,
    onRestore: () -> Unit,
    onDelete: () -> Unit
) {
    val context = LocalContext.current
    Card(
        modifier = Modifier.fillMaxWidth().clickable { openBackupFile(context, file) },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.size(28.dp)) {
                AppIconImage(
                    modifier = Modifier.size(28.dp).clip(CircleShape),
                    useAdaptive = true
                )
                // The badge is drawn over the bottom-right corner of the 28 dp icon, on a white
                // circle so it stays readable against the icon.
                if (file.isSelective) {
                    Icon(
                        imageVector = Icons.Default.CheckCircle,
                        contentDescription = txt(R.string.backup_selective_cd),
                        modifier = Modifier
                            .size(14.dp)
                            .align(Alignment.BottomEnd)
                            .background(Color.White, CircleShape),
                        tint = Color(0xFF2E7D32)
                    )
                }
            }
            Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
                Text(file.name, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Medium, maxLines = 1)
                // The second line joins the date from formatDateTime and the size from
                // formatFileSize, separated by " - ".
                Text(
                    "${formatDateTime(file.lastModified)} - ${formatFileSize(file.sizeBytes)}",
                    style = MaterialTheme.typography.bodySmall,
                    color = Color.Gray
                )
            }
            // Restore is offered only for full backups, so the restore dialog can never open for a
            // selective file.
            if (!file.isSelective) {
                IconButton(onClick = onRestore) {
                    Icon(Icons.Default.Restore, contentDescription = txt(R.string.backup_restore_cd), tint = MaterialTheme.colorScheme.primary)
                }
            }
            IconButton(onClick = onDelete) {
                Icon(Icons.Default.Delete, contentDescription = txt(R.string.backup_delete_cd), tint = Color(0xFFF44336))
            }
        }
    }
}

/**
 * The size is divided by 1024 once for KB and once more for MB. Anything below 1024 KB is shown in
 * KB, everything else in MB, with one decimal. The separator comes from appLocale. Examples: 1536
 * bytes gives 1.5 KB, 3145728 bytes gives 3072 KB and shows 3.0 MB, and 0 bytes shows 0.0 KB.
 */
private fun formatFileSize(bytes: Long): String {
    val kb = bytes / 1024.0
    val loc = appLocale()
    return if (kb < 1024) String.format(loc, "%.1f KB", kb)
    else String.format(loc, "%.1f MB", kb / 1024.0)
}

// Yedek dosyayi uyumlu bir uygulamada ac.
// .txt -> text/plain (metin/ek modu); .json -> application/json.
private fun openBackupFile(context: Context, file: BackupFileInfo) {
    // The check is case-sensitive, so "x.TXT" is opened as application/json. Any name that does
    // not end in ".txt" is also opened as application/json.
    val mime = if (file.name.endsWith(".txt")) "text/plain" else "application/json"
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(file.uri, mime)
            // The read grant lets the viewer app read this content URI, which it could not open
            // without the app's permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Only a missing viewer app is caught here, and it is shown as a long toast. Other
        // exceptions from startActivity are not caught.
        context.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        Toast.makeText(context, str(R.string.no_app_for_file), Toast.LENGTH_LONG).show()
    }
}

// Otomatik yedek anahtari. Degisince ayar kaydedilir ve AutoBackupWorker
// senkronlanir. Durum etiketi son basarili yedegi veya son hatayi gosterir.
@Composable
internal fun AutoBackupRow() {
    val context = LocalContext.current
    // The switch starts from the stored preference. Later changes update this state and the
    // preference together.
    var enabled by remember { mutableStateOf(AppPreferences.isAutoBackupEnabled(context)) }
    // These are keyed on enabled, so they are read again only when the switch is flipped. A backup
    // that finishes while the screen is open does not update the label until recomposition with a
    // new key.
    val lastAt = remember(enabled) { AppPreferences.getAutoBackupLastAt(context) }
    val lastError = remember(enabled) { AppPreferences.getAutoBackupLastError(context) }

    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(txt(R.string.auto_backup_title), style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Medium)
            // Order of priority: off, then the last error, then the time of the last backup, then
            // plain on. Example: enabled with both an error and lastAt above 0 shows the failure
            // text, not the time. A lastAt of 0 with no error shows the plain on text.
            val status = when {
                !enabled -> txt(R.string.auto_backup_off)
                lastError != null -> txt(R.string.auto_backup_failed, lastError)
                lastAt > 0L -> txt(R.string.auto_backup_last, formatDateTime(lastAt))
                else -> txt(R.string.auto_backup_on)
            }
            // The error colour is used only when the switch is on and an error is stored. A stale
            // error is not highlighted while auto backup is off.
            val warn = enabled && lastError != null
            Text(
                status,
                style = MaterialTheme.typography.bodySmall,
                color = if (warn) MaterialTheme.colorScheme.error else Color.Gray
            )
        }
        // On a change, the UI state is updated first, then the preference is written, and
        // AutoBackupWorker.sync is called only after that. So sync runs after the new value has
        // been stored.
        Switch(
            checked = enabled,
            onCheckedChange = {
                enabled = it
                AppPreferences.setAutoBackupEnabled(context, it)
                AutoBackupWorker.sync(context)
            }
        )
    }
}
