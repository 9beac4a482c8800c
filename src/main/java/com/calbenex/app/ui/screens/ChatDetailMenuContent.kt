/*
 * Builds the items of a chat's three-dot menu from values fixed when the object is constructed,
 * and reports choices back through shared MutableState holders and SmsViewModel calls. Each click
 * handler first sets menuExpanded to false to close the menu, then raises a flag the owning screen
 * reacts to (selection mode, the group-members view, the add-contact dialog, delete confirmation)
 * or asks the view model to change the mute flag or sound of the contact. Because the booleans are
 * plain constructor values, the screen must build a new instance for the menu to show changed
 * mute, sound or contact state.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.calbenex.app.R
import com.calbenex.app.data.GroupAddress
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.CalbeNexMenuDivider
import com.calbenex.app.ui.common.CalbeNexMenuHeader
import com.calbenex.app.ui.common.CalbeNexMenuItem
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * Emits the contents of the chat detail three-dot menu inside the
 * [CalbeNexDropdownMenu] scope.
 */
internal class ChatDetailMenuContent(
    private val canAddToContacts: Boolean,
    private val isGroupChat: Boolean,
    private val address: String,
    private val contactName: String?,
    private val context: Context,
    private val isMuted: Boolean,
    private val viewModel: SmsViewModel,
    private val hasCustomSound: Boolean,
    private val onPickContactSound: (String, String) -> Unit,
    private val displayName: String,
    private val messages: State<List<SmsMessageEntity>>,
    private val showDeleteConfirm: MutableState<Boolean>,
    private val menuExpanded: MutableState<Boolean>,
    private val manualSelectionMode: MutableState<Boolean>,
    private val showGroupMembers: MutableState<Boolean>,
    private val addContactNameInput: MutableState<String>,
    private val showAddContactDialog: MutableState<Boolean>
) {
    /**
     * Being an operator, invoke lets the owning menu call the instance like a composable function
     * from inside its column scope.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
            CalbeNexMenuHeader(txt(R.string.menu_header_messages))
            // This handler is remembered with no keys because it only writes state holders held in
            // fields.
            CalbeNexMenuItem(
                leadingIcon = { Icon(Icons.Default.CheckCircle, contentDescription = null) },
                text = { Text(txt(R.string.menu_pick_messages)) },
                onClick = remember {
                    {
                        menuExpanded.value = false
                        manualSelectionMode.value = true
                    }
                }
            )

            // ── Contact / Group ───────────────────────────────────────────
            if (canAddToContacts || isGroupChat) {
                CalbeNexMenuDivider()
                if (isGroupChat) {
                    CalbeNexMenuHeader(txt(R.string.menu_header_group))
                    // The count is the size of the participant list GroupAddress derives from this
                    // address, so a group address with three participants yields 3 for the plural
                    // text.
                    val memberCount = GroupAddress.participants(address).size
                    CalbeNexMenuItem(
                        leadingIcon = { Icon(Icons.AutoMirrored.Filled.List, contentDescription = null) },
                        color = Color(0xFF6A1B9A),
                        text = { Text(txt(R.string.group_members)) },
                        supportingText = txtPlural(
                            R.plurals.group_members_desc,
                            memberCount,
                            memberCount
                        ),
                        onClick = remember {
                            {
                                menuExpanded.value = false
                                showGroupMembers.value = true
                            }
                        }
                    )
                } else {
                    CalbeNexMenuHeader(txt(R.string.menu_header_contact))
                }
                if (canAddToContacts) {
                    CalbeNexMenuItem(
                        leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) },
                        color = Color(0xFF00897B),
                        text = { Text(txt(R.string.save_contact)) },
                        onClick = remember(contactName, context) {
                            {
                                menuExpanded.value = false
                                // A known contact name means the address is already saved, so a
                                // short toast is shown instead of the dialog.
                                if (contactName != null)
                                    Toast.makeText(
                                        context,
                                        str(R.string.contact_already_saved, contactName),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                else {
                                    // The input is reset before the dialog opens so text typed in
                                    // an earlier attempt does not reappear.
                                    addContactNameInput.value = ""
                                    showAddContactDialog.value = true
                                }
                            }
                        }
                    )
                }
            }

            // ── Notifications ─────────────────────────────────────────────
            CalbeNexMenuDivider()
            CalbeNexMenuHeader(txt(R.string.menu_header_notification))
            // The icon and labels describe the action, not the current state: a muted chat shows
            // the bell and "unmute", an unmuted chat shows the crossed-out bell and "mute".
            CalbeNexMenuItem(
                leadingIcon = {
                    Icon(
                        if (isMuted) Icons.Default.Notifications else Icons.Default.NotificationsOff,
                        contentDescription = null
                    )
                },
                color = Color(0xFFEF6C00),
                text = { Text(if (isMuted) txt(R.string.chat_unmute) else txt(R.string.chat_mute)) },
                supportingText = if (isMuted) txt(R.string.chat_muted_desc)
                else txt(R.string.chat_mute_desc),
                onClick = remember(viewModel, address, isMuted) {
                    {
                        menuExpanded.value = false
                        viewModel.setContactMuted(address, !isMuted)
                    }
                }
            )
            CalbeNexMenuItem(
                leadingIcon = { Icon(Icons.Default.Settings, contentDescription = null) },
                color = Color(0xFF6A1B9A),
                text = { Text(txt(R.string.chat_pick_sound)) },
                supportingText = if (hasCustomSound) txt(R.string.chat_custom_tone_desc) else null,
                onClick = remember(onPickContactSound, address, displayName) {
                    {
                        menuExpanded.value = false
                        onPickContactSound(address, displayName)
                    }
                }
            )
            // Special "reset" handle for this chat
            if (hasCustomSound) {
                CalbeNexMenuItem(
                    leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null) },
                    color = Color(0xFF616161),
                    text = { Text(txt(R.string.chat_remove_sound)) },
                    onClick = remember(viewModel, address, displayName) {
                        {
                            menuExpanded.value = false
                            // Passing null as the sound asks the view model to drop the custom
                            // tone for this contact.
                            viewModel.setContactSound(address, displayName, null)
                        }
                    }
                )
            }

            // ── Conversation actions ──────────────────────────────────────
            CalbeNexMenuDivider()
            // This item deletes nothing by itself; it preselects the conversation and raises
            // showDeleteConfirm, leaving the actual deletion to whatever handles that
            // confirmation.
            CalbeNexMenuItem(
                leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null) },
                text = { Text(txt(R.string.delete_all_messages)) },
                onClick = remember(viewModel, messages, showDeleteConfirm) {
                    {
                        menuExpanded.value = false
                        // messages.value is read at click time, so the selection covers the list
                        // held at that moment even though the lambda is cached; a chat with five
                        // loaded messages selects their five ids.
                        viewModel.selectMessages(messages.value.map { it.id })
                        // Selection mode is turned on as well so the selected messages are shown
                        // as selected behind the confirmation.
                        manualSelectionMode.value = true
                        showDeleteConfirm.value = true
                    }
                },
                destructive = true
            )
    }
}
