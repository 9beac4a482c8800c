/*
 * Builds the long-press menu for one message bubble in three groups: editing, sender actions and
 * deletion. Every item sets the shared menuExpanded state to false before calling its callback, so
 * the menu closes and the caller does the real work. Mark-unread and add-contact appear only when
 * their flags allow, and the lock item's label, icon and description all follow msg.isLocked.
 */
package com.calbenex.app.ui.screens

import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.calbenex.app.R
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.CalbeNexMenuDivider
import com.calbenex.app.ui.common.CalbeNexMenuHeader
import com.calbenex.app.ui.common.CalbeNexMenuItem

/**
 * Has to be called inside a ColumnScope, such as a dropdown's content, and the caller passes in
 * the read, contact and lock flags already worked out.
 */
@Composable
internal fun ColumnScope.ConversationBubbleMenuContent(
    msg: com.calbenex.app.data.SmsMessageEntity,
    isUnread: Boolean,
    canAddToContacts: Boolean,
    contactName: String?,
    context: android.content.Context,
    menuExpanded: MutableState<Boolean>,
    onChangeCategory: () -> Unit,
    onMarkUnread: () -> Unit,
    onArchive: () -> Unit,
    onLockToggle: (Boolean) -> Unit,
    onMarkSpam: () -> Unit,
    onAddContact: () -> Unit,
    onDelete: () -> Unit,
) {
    // ── Groupe 1 : Édition ───────────────────────────────────────────────────
    CalbeNexMenuHeader(txt(R.string.menu_header_edit))
    CalbeNexMenuItem(
        text = { Text(str(R.string.menu_change_category)) },
        onClick = { menuExpanded.value = false; onChangeCategory() },
        trailingIcon = { Icon(com.calbenex.app.ui.theme.CalbeNexIcons.ChangeCategory, null) },
        color = Color(0xFF1565C0),
    )
    // Hidden while the message is already unread, so the menu never offers a state it already has.
    if (!isUnread) {
        CalbeNexMenuItem(
            text = { Text(str(R.string.menu_mark_unread)) },
            onClick = { menuExpanded.value = false; onMarkUnread() },
            trailingIcon = { Icon(com.calbenex.app.ui.theme.CalbeNexIcons.MarkUnread, null) },
            color = Color(0xFF1565C0),
        )
    }
    CalbeNexMenuItem(
        text = { Text(str(R.string.menu_archive)) },
        onClick = { menuExpanded.value = false; onArchive() },
        trailingIcon = { Icon(com.calbenex.app.ui.theme.CalbeNexIcons.Archive, null) },
        color = Color(0xFFF9A825),
        supportingText = txt(R.string.menu_archive_desc),
    )
    // Passes the negated lock state, so an unlocked message sends onLockToggle(true) and a locked
    // one sends false.
    CalbeNexMenuItem(
        text = { Text(if (msg.isLocked) txt(R.string.menu_unlock) else txt(R.string.menu_lock)) },
        onClick = { menuExpanded.value = false; onLockToggle(!msg.isLocked) },
        trailingIcon = {
            Icon(
                if (msg.isLocked) Icons.Filled.LockOpen
                else Icons.Filled.Lock,
                null,
            )
        },
        color = androidx.compose.ui.graphics.Color(0xFF455A64),
        supportingText = if (msg.isLocked) txt(R.string.menu_locked_desc) else txt(R.string.menu_lock_desc),
    )
    CalbeNexMenuDivider()

    // ── Groupe 2 : Spam / Contact ────────────────────────────────────────────
    CalbeNexMenuHeader(txt(R.string.menu_header_sender))
    CalbeNexMenuItem(
        text = { Text(str(R.string.menu_mark_spam)) },
        onClick = { menuExpanded.value = false; onMarkSpam() },
        trailingIcon = { Icon(com.calbenex.app.ui.theme.CalbeNexIcons.MarkSpam, null) },
        color = Color(0xFFC62828),
        supportingText = txt(R.string.menu_mark_spam_desc),
    )
    // canAddToContacts decides whether the item is shown, and contactName then decides what a tap
    // does.
    if (canAddToContacts) {
        CalbeNexMenuItem(
            text = { Text(str(R.string.row_action_add_contact)) },
            onClick = {
                menuExpanded.value = false
                // Déjà enregistré → pas d'intent, juste un toast informatif
                if (contactName != null) {
                    // The saved name is formatted into the message, and onAddContact is skipped on
                    // this path.
                    Toast.makeText(context, str(R.string.contact_already_saved, contactName), Toast.LENGTH_SHORT).show()
                } else {
                    // Reached only when no saved contact name was passed in.
                    onAddContact()
                }
            },
            trailingIcon = { Icon(com.calbenex.app.ui.theme.CalbeNexIcons.AddContact, null) },
            color = Color(0xFF00897B),
        )
    }
    // Deletion sits alone after this divider and is marked destructive instead of getting its own
    // colour.
    CalbeNexMenuDivider()

    // ── Groupe 3 : Suppression ───────────────────────────────────────────────
    CalbeNexMenuItem(
        text = { Text(str(R.string.menu_delete)) },
        onClick = { menuExpanded.value = false; onDelete() },
        trailingIcon = { Icon(com.calbenex.app.ui.theme.CalbeNexIcons.Delete, null) },
        destructive = true,
    )
}
