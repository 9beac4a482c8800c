/*
 * Compose screen that sends one message to one recipient. It works in two modes, switched by
 * whether a recipient is selected. With none, a search field filters the contacts or accepts a
 * typed number. With one, a composer offers text suggestions and up to five image or video
 * attachments. Plain text is sent through the view model's single-SMS call. Attachments instead
 * open a dialog that picks between MMS and an installed external app. Text, query and recipient
 * survive configuration changes; attachments and the sending and dialog flags do not.
 */
package com.calbenex.app.ui.screens

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.classifier.TR_LOCALE
import com.calbenex.app.classifier.TextNormalizer
import com.calbenex.app.data.PhoneContact
import com.calbenex.app.data.PhoneNumberNormalizer
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.mms.WhatsAppShare
import com.calbenex.app.ui.common.PhoneContactSaver
import com.calbenex.app.ui.common.simpleVerticalScrollbar
import com.calbenex.app.ui.common.CalbeNexInputShape
import com.calbenex.app.ui.common.calbeNexTextFieldColors
import com.calbenex.app.viewmodel.SmsViewModel
import kotlinx.coroutines.launch

/** Sentinel id for "number typed manually" (not a real contact). */
private const val MANUAL_NUMBER_CONTACT_ID = -1L

/**
 * The screen reads contacts, loading state, suggestions and incoming shares from the view model's
 * flows. All other state lives in this composable, so clearForm and the send callbacks are the
 * only places the draft is reset.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleSendScreen(
    viewModel: SmsViewModel,
    onBack: () -> Unit,
) {
    // Each collected flow recomposes the screen when it emits, so the list, spinner and suggestion
    // chips follow the view model without manual refresh.
    val contacts by viewModel.contacts.collectAsState()
    val contactsLoading by viewModel.contactsLoading.collectAsState()
    val suggestions by viewModel.suggestions.collectAsState()

    var messageText by rememberSaveable { mutableStateOf("") }
    // Pending MMS attachments (kept in memory only, not saved across configuration changes).
    var pendingMedia by remember { mutableStateOf(listOf<Uri>()) }
    // The picker caps a single pick at five, and the merge dedupes and caps again. For example,
    // with three attached and four picked, take(5) keeps the existing three plus the first two new
    // ones.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) { uris ->
        pendingMedia = (pendingMedia + uris).distinct().take(5)
    }
    var searchQuery by rememberSaveable { mutableStateOf("") }
    // PhoneContactSaver lets the selected contact, including a synthetic typed-number contact, be
    // restored after recreation.
    var selectedContact by rememberSaveable(stateSaver = PhoneContactSaver) { mutableStateOf<PhoneContact?>(null) }
    // Set just before sendSingleSms and cleared in both its success and failure callbacks; while
    // true, the send button is disabled so a second tap cannot start a duplicate send.
    var isSending by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Content shared into the app without a target address becomes a draft here:
    // its media is appended to the attachments and its text to the message.
    val incomingShare by viewModel.incomingShare.collectAsState()
    // Runs whenever incomingShare changes to a new value. Only shares with a null address are
    // handled here; any other share is left unconsumed and unchanged.
    LaunchedEffect(incomingShare) {
        val share = incomingShare
        if (share != null && share.address == null) {
            // The share is consumed before its content is applied; the local share value still
            // holds the media and text used below.
            viewModel.consumeIncomingShare()
            // The same five-item cap as the picker applies: four attached plus three shared gives
            // five.
            if (share.media.isNotEmpty()) pendingMedia = (pendingMedia + share.media).distinct().take(5)
            // A blank draft is replaced by the shared text; otherwise the shared text is added on
            // a new line after the existing draft.
            if (share.text.isNotBlank()) messageText = if (messageText.isBlank()) share.text else "$messageText\n${share.text}"
        }
    }
    // Whether the dialog choosing between MMS and an external app is shown.
    var showSendChoice by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Computed once per time the screen enters composition, so apps installed or removed while it
    // stays open are not noticed until it is recreated.
    val installedHandlers = remember { WhatsAppShare.installed(context) }

    // The search query and isSending are left alone. Setting selectedContact to null also switches
    // the screen back to the recipient picker.
    fun clearForm() {
        pendingMedia = emptyList()
        messageText = ""
        selectedContact = null
    }

    val contact = selectedContact
    // The dialog is composed only while both the flag is set and a recipient exists. Media,
    // trimmed text and phone are read at this composition and captured by the callbacks below.
    if (showSendChoice && contact != null) {
        val media = pendingMedia
        val text = messageText.trim()
        val phone = contact.phoneNumber

        // Hides the dialog first, then opens the external app in the screen's coroutine scope. The
        // form is cleared only when open reports success; otherwise a toast is shown and the draft
        // is kept for another try.
        fun openExternal(app: WhatsAppShare.App?) {
            showSendChoice = false
            scope.launch {
                if (WhatsAppShare.open(context, app, phone, text, media)) {
                    clearForm()
                } else {
                    Toast.makeText(context, str(R.string.app_open_failed), Toast.LENGTH_LONG).show()
                }
            }
        }

        // Arguments are positional: the handler list, the MMS action, the chosen-app action, an
        // action that passes a null app, and dismiss. Reordering SendMethodDialog's parameters
        // would silently rewire these.
        SendMethodDialog(
            // External apps are only offered when the number can be used there.
            if (WhatsAppShare.waNumber(phone) == null) emptyList() else installedHandlers,
            {
                showSendChoice = false
                // A non-null result is a message explaining why MMS cannot be sent; it is shown as
                // a toast and nothing is sent or cleared.
                val problem = viewModel.mmsProblem(phone, text, media)
                if (problem != null) {
                    Toast.makeText(context, problem, Toast.LENGTH_LONG).show()
                } else {
                    viewModel.sendMms(phone, text, media)
                    clearForm()
                    // The conversation is opened by the normalized number, so it matches however
                    // the contact's number was formatted.
                    viewModel.openConversation(PhoneNumberNormalizer.normalize(phone))
                }
            },
            { app -> openExternal(app) },
            { openExternal(null) },
            { showSendChoice = false },
        )
    }

    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so contacts are requested once when the screen first enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadContacts()
    }

    // Suggestions are refreshed on each text change. When the text becomes empty the call is
    // skipped, so the last suggestions stay on screen.
    LaunchedEffect(messageText) {
        if (messageText.isNotEmpty()) viewModel.updateSuggestions(messageText)
    }

    // Filtered contacts based on typed query
    val filtered = remember(contacts, searchQuery) {
        // Recomputed only when contacts or the query change. Both sides go through TextNormalizer,
        // and a contact matches if either its name or its number contains the normalized query. A
        // blank query returns the whole list.
        if (searchQuery.isBlank()) contacts
        else {
            val q = TextNormalizer.normalize(searchQuery)
            contacts.filter { c ->
                TextNormalizer.normalize(c.displayName).contains(q) ||
                    TextNormalizer.normalize(c.phoneNumber).contains(q)
            }
        }
    }

    // A query made only of digits and "+()- " with at least three digits can be used directly as a recipient.
    val typedNumber = remember(searchQuery) {
        // For example, " (555) 12 " trims to "(555) 12", uses only allowed characters and has five
        // digits, so it is offered. "12-" has two digits and "+90abc" has letters, so both give
        // null.
        val t = searchQuery.trim()
        val looksLikeNumber =
            t.isNotEmpty() &&
                t.all { it.isDigit() || it in "+()- " } &&
                t.count { it.isDigit() } >= 3
        if (looksLikeNumber) t else null
    }

    // Whether the on-screen keyboard is open
    val imeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(str(R.string.app_title)) },
                navigationIcon = {
                    OutlinedButton(onClick = onBack) { Text("<") }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.Start) {
            if (selectedContact != null) {
                // The non-null assertion relies on the check just above. The recipient is read
                // once here to decide whether the number line is shown.
                val c = selectedContact!!
                // A manual contact's name already is its number, so the supporting line would
                // repeat it and is skipped.
                val isManual = c.contactId == MANUAL_NUMBER_CONTACT_ID
                ListItem(
                    headlineContent = { Text(selectedContact?.displayName.orEmpty()) },
                    supportingContent = { if (!isManual) Text(selectedContact?.phoneNumber.orEmpty()) },
                    trailingContent = {
                        IconButton(onClick = { selectedContact = null }) {
                            // Clearing the recipient returns to the picker but keeps the message
                            // text and attachments.
                            Icon(Icons.Filled.Clear, contentDescription = null)
                        }
                    },
                )
                HorizontalDivider()
            }

            if (selectedContact == null) {
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    placeholder = { Text("") },
                    leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                    trailingIcon = {
                        if (searchQuery.isNotEmpty()) {
                            IconButton(onClick = { searchQuery = "" }) {
                                Icon(Icons.Filled.Clear, contentDescription = null)
                            }
                        }
                    },
                    singleLine = true,
                    shape = CalbeNexInputShape,
                    colors = calbeNexTextFieldColors(),
                )

                // A phone-number-like query can be used as the recipient directly.
                if (typedNumber != null) {
                    // The synthetic contact uses the sentinel id with the trimmed query as both
                    // name and number. Clearing the query means the full list shows again if the
                    // recipient is removed.
                    ManualNumberRow(typedNumber) {
                        // create a synthetic PhoneContact for the typed number
                        selectedContact = PhoneContact(MANUAL_NUMBER_CONTACT_ID, typedNumber, typedNumber)
                        searchQuery = ""
                    }
                }

                // The branches are exclusive and ordered: spinner while loading, then nothing
                // extra when only the typed-number row applies, then the empty state, then the
                // list.
                if (contactsLoading) {
                    CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                } else if (filtered.isEmpty() && typedNumber != null) {
                    // Only the typed number is offered; no empty-state message.
                } else if (filtered.isEmpty()) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(32.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // PersonOff means there are no contacts at all; SearchOff means contacts
                        // exist but the query excludes them all.
                        Icon(
                            imageVector = if (contacts.isEmpty()) Icons.Filled.PersonOff else Icons.Filled.SearchOff,
                            contentDescription = null,
                            modifier = Modifier.size(72.dp).padding(bottom = 16.dp),
                            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                        )
                        Text(
                            if (contacts.isEmpty()) txt(R.string.contacts_none_short)
                            else txt(R.string.empty_no_results),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                } else {
                    val listState = rememberLazyListState()
                    LazyColumn(
                        modifier = Modifier.simpleVerticalScrollbar(listState),
                        state = listState,
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // LazyColumn rejects duplicate keys, so key must be unique across the
                        // filtered contacts.
                        items(filtered, key = { it.key }) { c ->
                            ContactPickRow(c) {
                                // Selecting a contact also clears the query, so the picker starts
                                // fresh if the recipient is later removed.
                                selectedContact = c
                                searchQuery = ""
                            }
                        }
                    }
                }

            } else {
                // weight(1f) makes the message field take the column's remaining height, never
                // less than 120dp.
                OutlinedTextField(
                    value = messageText,
                    onValueChange = { messageText = it },
                    modifier = Modifier.fillMaxWidth().weight(1f).heightIn(min = 120.dp).padding(8.dp),
                    placeholder = { Text("Message") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    shape = CalbeNexInputShape,
                    colors = calbeNexTextFieldColors(),
                )

                if (suggestions.isNotEmpty()) {
                    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // Tapping a suggestion replaces the whole message rather than inserting at
                        // the cursor.
                        suggestions.forEach { s ->
                            Button(onClick = { messageText = s }, modifier = Modifier.padding(2.dp)) {
                                Text(s)
                            }
                        }
                    }
                }

                // While the keyboard is open the attachment preview collapses to a short count.
                if (imeVisible) {
                    // Only a pluralized count of attachments is shown, to keep room for the field
                    // while typing.
                    if (pendingMedia.isNotEmpty()) {
                        Text(
                            txtPlural(R.plurals.single_attachments_hidden, pendingMedia.size, pendingMedia.size),
                            modifier = Modifier.padding(horizontal = 12.dp),
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                } else if (pendingMedia.isNotEmpty()) {
                    // Removing subtracts that URI from the list; since the list is kept distinct,
                    // exactly one entry goes.
                    MmsAttachmentPreview(pendingMedia) { removed -> pendingMedia = pendingMedia - removed }
                }

                // Attaching is hidden while the keyboard is open and once five items are attached.
                if (!imeVisible && pendingMedia.size < 5) {
                    // Each launch offers images and videos; the result callback merges and caps
                    // the picks.
                    OutlinedButton(onClick = {
                        imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                    }, modifier = Modifier.padding(horizontal = 8.dp)) {
                        Text("+")
                    }
                }

                // With attachments the send-method dialog is shown; plain text goes out as SMS.
                Button(onClick = {
                    if (pendingMedia.isNotEmpty() && selectedContact != null) {
                        showSendChoice = true
                    } else if (messageText.isNotEmpty() && selectedContact != null) {
                        // Set before the call so the button disables at once, even if the result
                        // callback comes back later.
                        isSending = true
                        // Captured now because the user may pick another recipient before the
                        // result arrives.
                        val recipient = selectedContact!!.phoneNumber
                        viewModel.sendSingleSms(
                            recipient,
                            messageText,
                            {
                                // The recipient is captured when sending. The form is cleared only
                                // if that recipient is still selected, so a newer draft is kept.
                                if (selectedContact?.phoneNumber == recipient) {
                                    messageText = ""
                                    selectedContact = null
                                }
                                // Reset regardless of which recipient is selected, so the button
                                // always re-enables after a result.
                                isSending = false
                                // The sent-to conversation opens even when the form was kept for a
                                // newer recipient.
                                viewModel.openConversation(PhoneNumberNormalizer.normalize(recipient))
                            },
                            { reason ->
                                isSending = false
                                // showSnackbar suspends until the snackbar is dismissed, so it
                                // runs in a coroutine rather than inside the callback.
                                scope.launch { snackbarHostState.showSnackbar(reason) }
                            },
                        )
                    }
                }, modifier = Modifier.fillMaxWidth().padding(8.dp), enabled = (messageText.isNotEmpty() || pendingMedia.isNotEmpty()) && selectedContact != null && !isSending) {
                    Text("Send")
                }
            }

        }
    }
}

/**
 * Clickable card that offers the typed number as a recipient, with a send icon in a
 * primary-colored circle.
 */
@Composable
private fun ManualNumberRow(number: String, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).clickable { onClick() }, shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = androidx.compose.ui.graphics.Color.White), elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Box(
                modifier = Modifier.size(40.dp).background(color = androidx.compose.material3.MaterialTheme.colorScheme.primary, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null, tint = androidx.compose.ui.graphics.Color.White)
            }
            Column(Modifier.padding(start = 12.dp).weight(1f)) {
                Text(txt(R.string.single_send_to_number), maxLines = 1, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
                Text(number, color = androidx.compose.ui.graphics.Color.Gray, maxLines = 1, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * Clickable card for one contact; internal so other screens in the module can reuse it.
 */
@Composable
internal fun ContactPickRow(contact: PhoneContact, onClick: () -> Unit) {
    Card(modifier = Modifier
        .fillMaxWidth()
        .clickable { onClick() }, shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = Color.White), elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
        Row(Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Box(
                modifier = Modifier.size(40.dp).background(color = androidx.compose.material3.MaterialTheme.colorScheme.primary, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The avatar shows the name's first character uppercased with TR_LOCALE; an empty
                // name leaves the circle blank.
                Text(contact.displayName.take(1).uppercase(TR_LOCALE), color = androidx.compose.ui.graphics.Color.White, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
            }
            Column(Modifier.padding(start = 12.dp).weight(1f)) {
                Text(contact.displayName, maxLines = 1, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
                Text(contact.phoneNumber, color = androidx.compose.ui.graphics.Color.Gray, maxLines = 1, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
