/*
 * Renders the chat detail screen's top-bar action icons from state holders handed in by the
 * caller, so a tap here changes values that the screen itself reads and reacts to. Search and sort
 * appear only when listOverflowsScreen is true, while the overflow menu is emitted in every case.
 * Each dropdown's visibility is a MutableState flag set to true by its trigger button and to false
 * by its dismiss callback, and the menu contents also receive that same flag.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.ui.common.CalbeNexDropdownMenu
import com.calbenex.app.viewmodel.SmsViewModel

/** Top app bar actions of the chat detail screen: search, sort and overflow menu. */
internal class ChatDetailTopBarActions(
    private val listOverflowsScreen: Boolean,
    private val isSearchActive: MutableState<Boolean>,
    private val sortMenuExpanded: MutableState<Boolean>,
    private val sortMode: MutableState<ChatSortMode>,
    private val sortTapCount: MutableState<Int>,
    private val menuExpanded: MutableState<Boolean>,
    private val canAddToContacts: Boolean,
    private val isGroupChat: Boolean,
    private val address: String,
    private val contactName: String?,
    private val context: Context, private val isMuted: Boolean,
    private val viewModel: SmsViewModel, private val hasCustomSound: Boolean,
    private val onPickContactSound: (String, String) -> Unit,
    private val displayName: String, private val messages: State<List<SmsMessageEntity>>,
    private val showDeleteConfirm: MutableState<Boolean>,
    private val manualSelectionMode: MutableState<Boolean>,
    private val showGroupMembers: MutableState<Boolean>,
    private val addContactNameInput: MutableState<String>,
    private val showAddContactDialog: MutableState<Boolean>
) {
    /**
     * Emits the actions in the order search, sort, overflow into whatever layout calls it, reading
     * the current values of the state holders on each recomposition.
     */
    @Composable operator fun invoke(scope: RowScope) {
        if (listOverflowsScreen) {
            // Search — only when the list overflows the screen.
            IconButton(onClick = { isSearchActive.value = true }) {
                Icon(Icons.Default.Search, contentDescription = "Căutare în thread")
            }
            // Sort dropdown — when the list overflows.
            Box(Modifier) {
                // The tap only flips the shared flag; the dropdown below picks up the new value on
                // the next recomposition and opens.
                IconButton(onClick = { sortMenuExpanded.value = true }) {
                    Icon(Icons.Default.Sort, contentDescription = "Sortare thread")
                }
                CalbeNexDropdownMenu(
                    expanded = sortMenuExpanded.value,
                    onDismissRequest = { sortMenuExpanded.value = false }
                ) {
                    // The sort mode, tap counter and expanded flag go in as MutableState rather
                    // than plain values, so any write made by the menu content is seen by the
                    // screen and by this dropdown.
                    ChatDetailSortMenuContent(sortMode,
                        sortTapCount, sortMenuExpanded)
                }
            }
        }

        // 3-dots menu (always present), in its own Box with its trigger icon.
        Box(Modifier) {
            IconButton(onClick = { menuExpanded.value = true }) {
                Icon(Icons.Default.MoreVert, contentDescription = "Mai multe opțiuni")
            }
            CalbeNexDropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false }
            ) {
                // ChatDetailMenuContent is first built from the screen's values and then invoked
                // with this, the dropdown's content scope, so its items are placed inside the open
                // overflow menu. The same menuExpanded flag that this menu reads is passed along
                // with the other dialog and mode flags.
                ChatDetailMenuContent(canAddToContacts,
                    isGroupChat, address, contactName, context, isMuted,
                    viewModel, hasCustomSound, onPickContactSound, displayName,
                    messages, showDeleteConfirm, menuExpanded, manualSelectionMode,
                    showGroupMembers, addContactNameInput, showAddContactDialog)(this)
            }
        }
    }
}
