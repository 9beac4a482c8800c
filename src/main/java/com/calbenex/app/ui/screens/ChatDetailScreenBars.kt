/*
 * Draws the chat screen's top app bar in one of three modes: message selection, in-conversation
 * search, or the normal contact header. Selection wins over search, and search wins over the
 * header. The caller owns nearly all state as MutableState or State holders. The bar reads them
 * during composition, writes back flags and calls SmsViewModel, and the dialogs those flags open
 * are drawn outside this function. Sharing builds plain text from the selected messages and hands
 * it to the system share chooser.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.viewmodel.MmsView
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * Several parameters are read through .value inside the body, so changes to those holders
 * recompose the bar. The plain Boolean and String parameters are taken as given. This function
 * only switches flags and forwards calls; it never deletes, sorts or filters messages itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChatDetailTopBars(
    isSelectionMode: Boolean,
    selectedIds: State<Set<Long>>,
    viewModel: SmsViewModel,
    manualSelectionMode: MutableState<Boolean>,
    displayedMessages: List<SmsMessageEntity>,
    messages: State<List<SmsMessageEntity>>,
    showOtpShareWarning: MutableState<Boolean>,
    context: Context,
    mmsById: State<Map<Long, MmsView>>,
    showDeleteConfirm: MutableState<Boolean>,
    selectionMenuExpanded: MutableState<Boolean>,
    showCategoryDialog: MutableState<Boolean>,
    isSearchActive: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    address: String,
    contactName: String,
    canAddToContacts: Boolean,
    displayName: String,
    isGroupChat: Boolean,
    isMuted: Boolean,
    hasCustomSound: Boolean,
    showGroupMembers: MutableState<Boolean>,
    onBack: () -> Unit,
    listOverflowsScreen: Boolean,
    sortMenuExpanded: MutableState<Boolean>,
    sortMode: MutableState<ChatSortMode>,
    sortTapCount: MutableState<Int>,
    menuExpanded: MutableState<Boolean>,
    onPickContactSound: (String, String) -> Unit,
    addContactNameInput: MutableState<String>,
    showAddContactDialog: MutableState<Boolean>
) {
    // This test comes first, so while isSelectionMode is true the search bar is hidden even when
    // isSearchActive is still true, and searchQuery keeps its text.
    if (isSelectionMode) {
        // The title is only the number of selected ids, with no other label.
        TopAppBar(
            title = { Text("${selectedIds.value.size}") },
            navigationIcon = {
                IconButton(onClick = {
                    viewModel.clearSelection()
                    manualSelectionMode.value = false
                }) {
                    // Closing does two things: it clears the ViewModel's selection and resets
                    // manualSelectionMode. Which of the two makes isSelectionMode true is decided
                    // by the caller.
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = {
                    val displayedIds = displayedMessages.map { it.id }.toSet()
                    if (selectedIds.value.containsAll(displayedIds)) {
                        // The toggle is checked against displayedMessages, not the full list. If
                        // displayed ids are {1,2,3} and the selection is {1,2,3,9}, containsAll is
                        // true and the whole selection is cleared, including 9. If the selection
                        // is {1,2}, selectAll({1,2,3}) runs instead. An empty displayed list makes
                        // containsAll true, so the button clears.
                        viewModel.clearSelection()
                    } else {
                        viewModel.selectAll(displayedIds)
                    }
                }) {
                    Icon(Icons.Default.SelectAll, contentDescription = null)
                }
                IconButton(onClick = { showDeleteConfirm.value = true }) {
                    // This button only raises showDeleteConfirm. The actual deletion happens in
                    // whatever shows the confirmation dialog.
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
                Box {
                    IconButton(onClick = { selectionMenuExpanded.value = true }) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                    DropdownMenu(
                        expanded = selectionMenuExpanded.value,
                        onDismissRequest = { selectionMenuExpanded.value = false }
                    ) {
                        // The selected messages are taken from the full messages list in that
                        // list's order, so hidden selected messages are shared too.
                        DropdownMenuItem(
                            text = { Text("Share") },
                            onClick = {
                                selectionMenuExpanded.value = false
                                val selected = messages.value.filter { it.id in selectedIds.value }
                                if (viewModel.containsOtp(selected)) {
                                    // One-time codes are only shared after the user confirms the warning
                                    showOtpShareWarning.value = true
                                } else {
                                    // Each message becomes the text of its MMS parts joined by
                                    // newlines when mmsById has an entry, and its body otherwise.
                                    // Messages are separated by a blank line. For example, an MMS
                                    // with parts "a", an image and "b", followed by an SMS "hi",
                                    // gives "a\nb\n\nhi". An MMS with no text parts gives an empty
                                    // string, not its body, because joinToString never returns
                                    // null.
                                    val text = selected.joinToString("\n\n") { message ->
                                        mmsById.value[message.id]?.parts?.mapNotNull { it.text }?.joinToString("\n") ?: message.body
                                    }
                                    val send = Intent(Intent.ACTION_SEND).apply {
                                        type = "text/plain"
                                        putExtra(Intent.EXTRA_TEXT, text)
                                    }
                                    // A chooser with a null title wraps the ACTION_SEND intent, so
                                    // the system asks which app to share with each time.
                                    context.startActivity(Intent.createChooser(send, null))
                                }
                            }
                        )
                        // Category only closes the menu and raises showCategoryDialog; the chosen
                        // category is applied elsewhere.
                        DropdownMenuItem(
                            text = { Text("Category") },
                            onClick = {
                                selectionMenuExpanded.value = false
                                showCategoryDialog.value = true
                            }
                        )
                    }
                }
            }
        )
    } else if (isSearchActive.value) {
        // remember keeps one FocusRequester across recompositions. LaunchedEffect(Unit) runs once
        // each time the search bar enters composition, which is after the focusRequester modifier
        // is attached, so the field takes focus as soon as search opens.
        val requester = remember { FocusRequester() }
        LaunchedEffect(Unit) { requester.requestFocus() }
        TopAppBar(
            title = {
                TextField(
                    value = searchQuery.value,
                    onValueChange = { searchQuery.value = it },
                    singleLine = true,
                    modifier = Modifier.focusRequester(requester)
                )
            },
            navigationIcon = {
                IconButton(onClick = {
                    isSearchActive.value = false
                    searchQuery.value = ""
                }) {
                    // Leaving search also empties searchQuery, so reopening search starts blank.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
    } else {
        // This is the normal header: the name with status icons, back, search, sort and the
        // overflow menu.
        TopAppBar(
            title = {
                Column(
                    modifier = Modifier.clickable {
                        // Tapping the title opens the member list for a group. For a single chat
                        // it opens the contact only when canAddToContacts is false. When adding is
                        // possible the tap does nothing, and adding is reached through the
                        // overflow menu.
                        if (isGroupChat) {
                            showGroupMembers.value = true
                        } else if (!canAddToContacts) {
                            viewModel.openContact(context, address)
                        }
                    }
                ) {
                    Row {
                        Text(displayName)
                        if (isMuted) {
                            // The bell-off and note icons sit after the name and mirror the Mute
                            // and sound items in the overflow menu below.
                            Icon(Icons.Default.NotificationsOff, contentDescription = null)
                        }
                        if (hasCustomSound) {
                            Icon(Icons.Default.MusicNote, contentDescription = null)
                        }
                    }
                    // The raw address appears as a second line only when contactName differs from
                    // it. For example, contactName "Ana" shows "Ana" over the number, while a name
                    // equal to the address shows the number once.
                    if (!isGroupChat && contactName != address) {
                        Text(address)
                    }
                }
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                // Search is only offered when the conversation is longer than one screen
                if (listOverflowsScreen) {
                    // Search only sets isSearchActive; the next composition then takes the search
                    // branch above.
                    IconButton(onClick = { isSearchActive.value = true }) {
                        Icon(Icons.Default.Search, contentDescription = null)
                    }
                }
                Box {
                    // Each tap counts up sortTapCount before opening the menu, even if no mode is
                    // then picked. Whatever reads the counter is outside this function.
                    IconButton(onClick = {
                        sortTapCount.value = sortTapCount.value + 1
                        sortMenuExpanded.value = true
                    }) {
                        Icon(Icons.Default.Sort, contentDescription = null)
                    }
                    DropdownMenu(
                        expanded = sortMenuExpanded.value,
                        onDismissRequest = { sortMenuExpanded.value = false }
                    ) {
                        // There is one item per ChatSortMode constant, in declaration order,
                        // labelled with the constant's name. Picking one replaces sortMode and
                        // closes the menu.
                        ChatSortMode.entries.forEach { mode ->
                            DropdownMenuItem(
                                text = { Text(mode.name) },
                                onClick = {
                                    sortMode.value = mode
                                    sortMenuExpanded.value = false
                                }
                            )
                        }
                    }
                }
                Box {
                    IconButton(onClick = { menuExpanded.value = true }) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = { menuExpanded.value = false }
                    ) {
                        // Add to contacts is offered only for a single chat that can be added. The
                        // name field is emptied first so the dialog never shows text from an
                        // earlier attempt.
                        if (canAddToContacts && !isGroupChat) {
                            DropdownMenuItem(
                                text = { Text("Add to contacts") },
                                onClick = {
                                    menuExpanded.value = false
                                    addContactNameInput.value = ""
                                    showAddContactDialog.value = true
                                }
                            )
                        }
                        // Groups get Members here as well as through the title tap; both set the
                        // same flag.
                        if (isGroupChat) {
                            DropdownMenuItem(
                                text = { Text("Members") },
                                onClick = {
                                    menuExpanded.value = false
                                    showGroupMembers.value = true
                                }
                            )
                        }
                        // The label and the call both come from isMuted as passed in. The menu
                        // sends its negation, and the new state shows only when the caller passes
                        // the updated value.
                        DropdownMenuItem(
                            text = { Text(if (isMuted) "Unmute" else "Mute") },
                            onClick = {
                                menuExpanded.value = false
                                viewModel.setMuted(address, !isMuted)
                            }
                        )
                        // With a custom sound set, this item resets it at once. Otherwise the
                        // caller's picker is started with the address and a label.
                        DropdownMenuItem(
                            text = { Text(if (hasCustomSound) "Reset sound" else "Notification sound") },
                            onClick = {
                                menuExpanded.value = false
                                if (hasCustomSound) {
                                    viewModel.clearContactSound(address)
                                } else {
                                    // The label passed to the picker is contactName, or
                                    // displayName when contactName is empty.
                                    onPickContactSound(address, contactName.ifEmpty { displayName })
                                }
                            }
                        )
                        // Select and Delete conversation depend on the full messages list, not
                        // displayedMessages, so they stay available while a search shows no
                        // matches.
                        if (messages.value.isNotEmpty()) {
                            DropdownMenuItem(
                                text = { Text("Select") },
                                onClick = {
                                    menuExpanded.value = false
                                    manualSelectionMode.value = true
                                }
                            )
                            // This sets the same showDeleteConfirm flag as the Delete button in
                            // selection mode, so whatever shows the dialog must use other state to
                            // tell a whole-conversation delete from a selection delete.
                            DropdownMenuItem(
                                text = { Text("Delete conversation") },
                                onClick = {
                                    menuExpanded.value = false
                                    showDeleteConfirm.value = true
                                }
                            )
                        }
                    }
                }
            }
        )
    }
}
