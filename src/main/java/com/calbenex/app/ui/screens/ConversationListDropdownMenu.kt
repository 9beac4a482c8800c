/*
 * Builds the entries of the main screen's overflow menu inside the caller's column, grouped under
 * headers and separated by dividers. Each click first sets menuExpanded to false so the menu
 * closes, then does one thing: it sets a flag the caller owns (manual selection mode or the
 * bulk-delete picker), calls the view model's markAllRead, or runs one of the navigation
 * callbacks. The composable keeps no state of its own. Every state it reads or writes is passed
 * in, so the caller decides what those flags and callbacks lead to.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.DoNotDisturb
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.CalbeNexMenuDivider
import com.calbenex.app.ui.common.CalbeNexMenuHeader
import com.calbenex.app.ui.common.CalbeNexMenuItem
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * Contenu du menu déroulant de l'écran principal.
 * Présente les actions globales de l'app classées par sections :
 * - Messages : sélection groupée, envoi groupé, tout marquer lu
 * - Dossiers : archivé, corbeille, blacklist
 * - Application : sauvegarde, paramètres
 * - Suppression : tous les messages
 */
@Composable
internal fun ColumnScope.ConversationListDropdownMenu(
    menuExpanded: MutableState<Boolean>,
    totalUnread: State<Int>,
    viewModel: SmsViewModel,
    manualSelectionMode: MutableState<Boolean>,
    showBulkDeletePicker: MutableState<Boolean>,
    onOpenArchive: () -> Unit,
    onOpenTrash: () -> Unit,
    onOpenBulkSend: () -> Unit,
    onOpenBlacklist: () -> Unit,
    onOpenBackup: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    // ── En-tête : Messages ────────────────────────────────────────────────
    CalbeNexMenuHeader(txt(R.string.menu_header_messages))

    // Sélection groupée : active le mode de sélection manuelle
    CalbeNexMenuItem(
        leadingIcon = { Icon(Icons.Default.CheckCircle, contentDescription = null) },
        text = { Text(txt(R.string.conversation_action_select_multiple)) },
        onClick = { menuExpanded.value = false; manualSelectionMode.value = true },
    )

    // Envoi groupé
    CalbeNexMenuItem(
        leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) },
        text = { Text(txt(R.string.bulk_compose_title)) },
        onClick = { menuExpanded.value = false; onOpenBulkSend() },
        color = Color(0xFF2E7D32),
    )

    // Tout marquer comme lu — visible uniquement s'il y a des non-lus
    if (totalUnread.value > 0) {
        // This item is composed only while totalUnread is above zero. Because the count is read in
        // the condition and again in the badge, a change to the state triggers recomposition. With
        // 3 unread, the badge shows "3" in a primary-colored rounded pill. When the count becomes
        // 0, the whole item is left out instead of showing a zero badge.
        CalbeNexMenuItem(
            leadingIcon = { Icon(Icons.Default.Done, contentDescription = null) },
            text = { Text(txt(R.string.conversation_action_mark_all_read)) },
            onClick = { menuExpanded.value = false; viewModel.markAllRead() },
            trailingIcon = {
                Text(
                    text = totalUnread.value.toString(),
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(10.dp))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.labelMedium,
                )
            },
        )
    }

    // This divider is drawn unconditionally, so the Messages section is still closed off when the
    // mark-all-read item is hidden.
    CalbeNexMenuDivider()

    // ── En-tête : Dossiers ────────────────────────────────────────────────
    CalbeNexMenuHeader(txt(R.string.menu_header_folders))

    // Opening the archive only closes the menu and calls onOpenArchive. Any screen change or data
    // loading is up to the caller's callback.
    CalbeNexMenuItem(
        leadingIcon = { Icon(Icons.Default.Archive, contentDescription = null) },
        text = { Text(txt(R.string.conversation_action_archived)) },
        onClick = { menuExpanded.value = false; onOpenArchive() },
        color = Color(0xFFF9A825),
    )
    // The trash item follows the same pattern as archive: it closes the menu, then delegates to
    // onOpenTrash. Its gray tint is the only difference from the other folder entries.
    CalbeNexMenuItem(
        leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null) },
        text = { Text(txt(R.string.conversation_action_trash)) },
        onClick = { menuExpanded.value = false; onOpenTrash() },
        color = Color(0xFF616161),
    )

    // Blacklist (rouge)
    CalbeNexMenuItem(
        leadingIcon = { Icon(Icons.Default.DoNotDisturb, contentDescription = null) },
        text = { Text(txt(R.string.blacklist_action)) },
        onClick = { menuExpanded.value = false; onOpenBlacklist() },
        color = Color(0xFFC62828),
    )

    // This separates the folder entries from the application-level entries (backup and settings).
    // Those entries likewise close the menu before calling their callbacks.
    CalbeNexMenuDivider()

    // ── En-tête : Application ─────────────────────────────────────────────
    CalbeNexMenuHeader(txt(R.string.menu_header_app))

    // Sauvegarde (sarcelle)
    CalbeNexMenuItem(
        leadingIcon = { Icon(Icons.Default.CloudUpload, contentDescription = null) },
        text = { Text(txt(R.string.conversation_action_backup)) },
        onClick = { menuExpanded.value = false; onOpenBackup() },
        color = Color(0xFF00897B),
    )

    // Paramètres (gris-bleu)
    CalbeNexMenuItem(
        leadingIcon = { Icon(Icons.Default.Settings, contentDescription = null) },
        text = { Text(txt(R.string.conversation_action_settings)) },
        onClick = { menuExpanded.value = false; onOpenSettings() },
        color = Color(0xFF455A64),
    )

    // The final divider sets the delete-all entry apart as the last item. That entry deletes
    // nothing itself: it only sets showBulkDeletePicker to true, so what gets removed and any
    // confirmation are handled by whatever the caller shows when that flag is set.
    CalbeNexMenuDivider()

    // ── Action destructrice isolée ────────────────────────────────────────
    CalbeNexMenuItem(
        leadingIcon = { Icon(Icons.Default.DeleteForever, contentDescription = null) },
        text = { Text(txt(R.string.conversation_action_delete_all_rapid)) },
        onClick = { menuExpanded.value = false; showBulkDeletePicker.value = true },
        destructive = true,
    )
}
