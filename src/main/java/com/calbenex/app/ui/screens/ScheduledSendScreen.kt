/*
 * Builds the screen for scheduling SMS messages for later and for browsing them by status.
 * ScheduledSendScreen holds the saveable state: the tab, the chosen Calendar, the recipients, the
 * message text and the yearly flag. The first tab picks a date and time, then a contact picker and
 * a message dialog open in that order, each only after the previous step produced data. The last
 * step turns the chosen time into a delay from now and passes recipients, text, delay and yearly
 * flag to SmsViewModel.scheduleMessage. The other two tabs filter the view model's
 * scheduledMessages list by status string and draw each entry with ScheduledMessageCard.
 */
package com.calbenex.app.ui.screens

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EventBusy
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRow
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.classifier.TR_LOCALE
import com.calbenex.app.classifier.TextNormalizer
import com.calbenex.app.data.PhoneContact
import com.calbenex.app.data.ScheduledSms
import com.calbenex.app.i18n.formatDate
import com.calbenex.app.i18n.formatDateTime
import com.calbenex.app.i18n.formatTime
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.CalendarSaver
import com.calbenex.app.ui.common.CalbeNexInputShape
import com.calbenex.app.ui.common.calbeNexTextFieldColors
import com.calbenex.app.ui.common.StringListSaver
import com.calbenex.app.ui.common.StringSetSaver
import com.calbenex.app.viewmodel.SmsViewModel
import java.util.Calendar

// === ZAMANLANMIŞ GÖNDERİM ===

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduledSendScreen(
    viewModel: SmsViewModel,
    onBack: () -> Unit
) {
    // Needed by the platform DatePickerDialog and TimePickerDialog opened from the new-message
    // tab.
    val context = LocalContext.current
    // The State object itself, not only its value, is handed to ScheduledSendTabsLambda below, so
    // it is kept apart from the delegated scheduled list.
    val scheduledState = viewModel.scheduledMessages.collectAsState()
    val scheduled by scheduledState

    // Held as a State for the same reason: ScheduledSendTabsLambda receives it and can change the
    // tab through it.
    val selectedTabState = rememberSaveable { mutableIntStateOf(0) }
    var selectedTab by selectedTabState // 0: Yeni, 1: Beklenen, 2: Geçmiş
    // Starts at the current instant, so by the time the new tab compares it with the clock it
    // counts as past, and scheduling stays disabled until a later date or time is picked.
    // CalendarSaver lets it survive configuration changes.
    var selectedDate by rememberSaveable(stateSaver = CalendarSaver) { mutableStateOf(Calendar.getInstance()) }
    var showContactPicker by rememberSaveable { mutableStateOf(false) }
    // Phone numbers chosen in the contact picker; kept here so the message dialog and the final
    // schedule call read the same list.
    var selectedAddresses by rememberSaveable(stateSaver = StringListSaver) { mutableStateOf(listOf<String>()) }
    var showMessageDialog by rememberSaveable { mutableStateOf(false) }
    // Message text is hoisted so it survives the message dialog leaving composition; it is cleared
    // after a successful schedule.
    var messageText by rememberSaveable { mutableStateOf("") }
    var repeatYearly by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time the screen enters composition and requests the list
    // that feeds both the pending and history tabs.
    LaunchedEffect(Unit) {
        viewModel.loadScheduledMessages()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { ScheduledSendTitle() },
                navigationIcon = { ScheduledSendBackButtonLambda(onBack)() }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The tab row content comes from a lambda built from the two State objects and is
            // invoked immediately.
            TabRow(selectedTabIndex = selectedTab) { ScheduledSendTabsLambda(selectedTabState, scheduledState)() }
            // Only 0 and 1 are matched explicitly; every other index shows the history tab.
            when (selectedTab) {
                0 -> NewScheduledMessageTab(
                    context = context,
                    selectedDate = selectedDate,
                    onDateTimeSelected = { selectedDate = it },
                    onSchedule = { showContactPicker = true }
                )
                1 -> PendingMessagesTab(scheduled, viewModel)
                else -> HistoryTab(scheduled)
            }
        }
    }

    // Step two of scheduling. Confirming stores the selection and opens the message dialog only
    // when at least one number was chosen; dismissing keeps the earlier selection.
    if (showContactPicker) {
        ContactPickerDialog(
            selectedAddresses = selectedAddresses,
            onDismiss = { showContactPicker = false },
            onConfirm = { selected ->
                selectedAddresses = selected
                showContactPicker = false
                showMessageDialog = selected.isNotEmpty()
            },
            viewModel = viewModel
        )
    }
    // Also requires a non-empty address list, so a restored showMessageDialog flag without
    // recipients shows nothing.
    if (showMessageDialog && selectedAddresses.isNotEmpty()) {
        // The delay is computed at the moment Send is tapped: a selected time of 14:30:00 with a
        // tap at 14:28:00 gives 120000 ms. If the time passed while the dialog was open, the
        // negative delay is clamped to 0. Afterwards recipients, text and yearly flag are reset
        // and the pending tab is shown.
        MessageInputDialog(
            selectedAddresses = selectedAddresses,
            repeatYearly = repeatYearly,
            onRepeatYearlyChange = { repeatYearly = it },
            onDismiss = { showMessageDialog = false },
            onSchedule = { body ->
                val delay = selectedDate.timeInMillis - System.currentTimeMillis()
                viewModel.scheduleMessage(selectedAddresses, body, delay.coerceAtLeast(0), repeatYearly)
                showMessageDialog = false
                selectedAddresses = listOf()
                messageText = ""
                repeatYearly = false
                selectedTab = 1
            },
            messageText = messageText,
            onMessageTextChange = { messageText = it }
        )
    }
}

/**
 * Lets the user pick the send date and time and reports each change through onDateTimeSelected as
 * a new Calendar. The schedule button only starts the recipient step, and only while the chosen
 * time is in the future.
 */
@Composable
internal fun NewScheduledMessageTab(
    context: Context,
    selectedDate: Calendar,
    onDateTimeSelected: (Calendar) -> Unit,
    onSchedule: () -> Unit
) {
    // Picker flags belong to this tab and are saveable, so an open picker is shown again after
    // recreation.
    var showDatePicker by rememberSaveable { mutableStateOf(false) }
    var showTimePicker by rememberSaveable { mutableStateOf(false) }
    // Recomputed on every recomposition of this tab; a time equal to now already counts as past.
    val isInPast = selectedDate.timeInMillis <= System.currentTimeMillis()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(txt(R.string.sched_pick_date), style = MaterialTheme.typography.titleMedium)
        OutlinedButton(
            onClick = { showDatePicker = true },
            modifier = Modifier.fillMaxWidth()
        ) {
            // The button label shows only the date part of the selected instant.
            Text(formatDate(selectedDate.timeInMillis))
        }

        Text(txt(R.string.sched_pick_time), style = MaterialTheme.typography.titleMedium)
        OutlinedButton(
            onClick = { showTimePicker = true },
            modifier = Modifier.fillMaxWidth()
        ) {
            // Shows only the time part of the same instant.
            Text(formatTime(selectedDate.timeInMillis))
        }

        // The error text and the disabled button below follow from the same isInPast value.
        if (isInPast) {
            Text(
                txt(R.string.sched_in_past),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // Disabled while isInPast. A click only hands control back to the caller, which opens the
        // contact picker.
        Button(
            onClick = onSchedule,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isInPast
        ) {
            ScheduleButtonLabel()
        }
    }

    // While the flag is true, the effect keyed on Unit creates and shows the platform dialog once.
    // When the flag turns false or the tab leaves composition, onDispose dismisses it.
    if (showDatePicker) {
        DisposableEffect(Unit) {
            val picker = DatePickerDialog(
                context,
                { _, year, month, day ->
                    val cal = selectedDate.clone() as Calendar
                    // The clone made just above gives a fresh object for the state write and
                    // leaves the current selectedDate untouched. Only year, month and day change,
                    // so an earlier chosen time of day is kept.
                    cal.set(Calendar.YEAR, year)
                    cal.set(Calendar.MONTH, month)
                    cal.set(Calendar.DAY_OF_MONTH, day)
                    onDateTimeSelected(cal)
                    // Clearing the flag removes the effect, and its onDispose then dismisses the
                    // dialog that is already closing.
                    showDatePicker = false
                },
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH)
            )
            // Days before today cannot be picked. The time of day is not limited here, so isInPast
            // still guards an earlier time on the current day.
            picker.datePicker.minDate = System.currentTimeMillis()
            // Back or an outside tap must also clear the flag. Otherwise it stays true, and
            // pressing the date button again would change nothing and not reopen the picker.
            picker.setOnCancelListener { showDatePicker = false }
            picker.show()
            onDispose { picker.dismiss() }
        }
    }

    if (showTimePicker) {
        DisposableEffect(Unit) {
            // The last constructor argument selects the 24-hour view. As with the date picker, the
            // callback works on a clone of the current selection.
            val picker = TimePickerDialog(
                context,
                { _, hour, minute ->
                    val cal = selectedDate.clone() as Calendar
                    // Only hour and minute come from the picker. Seconds and milliseconds are
                    // zeroed, so picking 14:30 yields exactly 14:30:00.000, while the date fields
                    // stay as they were.
                    cal.set(Calendar.HOUR_OF_DAY, hour)
                    cal.set(Calendar.MINUTE, minute)
                    cal.set(Calendar.SECOND, 0)
                    cal.set(Calendar.MILLISECOND, 0)
                    onDateTimeSelected(cal)
                    showTimePicker = false
                },
                selectedDate.get(Calendar.HOUR_OF_DAY),
                selectedDate.get(Calendar.MINUTE),
                true
            )
            // Cancel clears the flag for the same reason as the date picker's cancel listener.
            picker.setOnCancelListener { showTimePicker = false }
            picker.show()
            onDispose { picker.dismiss() }
        }
    }
}

/**
 * Shows the entries whose status is exactly "PENDING", or an empty-state message. Each card can
 * cancel its entry through the view model.
 */
@Composable
internal fun PendingMessagesTab(
    scheduled: List<ScheduledSms>,
    model: SmsViewModel
) {
    // The comparison is exact and case-sensitive; any other status string is left out.
    val pending = scheduled.filter { it.status == "PENDING" }
    if (pending.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The faded icon and message fill the tab when nothing is pending.
            Icon(Icons.Filled.EventBusy, null, modifier = Modifier.size(72.dp).padding(bottom = 16.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f))
            Text(txt(R.string.sched_none_pending), style = MaterialTheme.typography.bodyMedium)
        }
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Delete calls cancelScheduledMessage for that entry. The tab redraws only when
            // scheduledMessages emits a new list.
            items(pending) { sched ->
                ScheduledMessageCard(
                    sms = sched,
                    onDelete = {
                        model.cancelScheduledMessage(sched)
                    }
                )
            }
        }
    }
}

/**
 * Lists finished entries, those whose status is "SENT" or "FAILED", without delete buttons.
 */
@Composable
internal fun HistoryTab(scheduled: List<ScheduledSms>) {
    // Statuses other than PENDING, SENT and FAILED appear in neither the pending tab nor this one.
    val history = scheduled.filter { it.status in listOf("SENT", "FAILED") }
    if (history.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(Icons.Filled.History, null, modifier = Modifier.size(72.dp).padding(bottom = 16.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f))
            Text(txt(R.string.sched_none_history), style = MaterialTheme.typography.bodyMedium)
        }
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // readOnly hides the delete button even for a card that would otherwise show one.
            items(history) { sched ->
                ScheduledMessageCard(sms = sched, readOnly = true)
            }
        }
    }
}

/**
 * Draws one scheduled entry: recipient summary, body preview, status label, scheduled time and an
 * optional delete button. The delete button appears only when the card is not read-only and the
 * status is PENDING.
 */
@Composable
internal fun ScheduledMessageCard(
    sms: ScheduledSms,
    readOnly: Boolean = false,
    onDelete: () -> Unit = {}
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // With three targets, the plural string gets the count 2 and the arguments
                    // sms.address and 2. With one target, or none, sms.address is shown as it is.
                    val targetCount = sms.targets.size
                    val displayAddress = if (targetCount > 1) txtPlural(R.plurals.sched_more_people, targetCount - 1, sms.address, targetCount - 1) else sms.address
                    Text(
                        displayAddress,
                        style = MaterialTheme.typography.titleSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The body preview is cut to two lines with an ellipsis.
                    Text(
                        sms.body,
                        style = MaterialTheme.typography.bodySmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                // Colour follows the status: primary for pending, tertiary for sent, and the error
                // colour for FAILED and any unknown status.
                val statusColor = when (sms.status) {
                    "PENDING" -> MaterialTheme.colorScheme.primary
                    "SENT" -> MaterialTheme.colorScheme.tertiary
                    else -> MaterialTheme.colorScheme.error
                }
                // Known statuses map to localized labels; an unknown status string is shown raw.
                val statusLabel = when (sms.status) {
                    "PENDING" -> txt(R.string.sched_status_pending)
                    "SENT" -> txt(R.string.sched_status_sent)
                    "FAILED" -> txt(R.string.sched_status_failed)
                    else -> sms.status
                }
                Text(
                    statusLabel,
                    color = statusColor,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // Resolved on every composition, even when the entry does not repeat.
            val repeatsYearly = txt(R.string.sched_repeats_yearly)
            // Prints the formatted scheduled time, and for yearly entries adds a separator and the
            // repeats-yearly label, giving "<date time>  -  <label>".
            Text(
                "${formatDateTime(sms.scheduledTime)}${if (sms.repeatYearly) "  -  " + repeatsYearly else ""}",
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.labelSmall
            )
            // Both conditions are needed: history cards pass readOnly, and a pending-tab card
            // whose status changed would fail the status check.
            if (!readOnly && sms.status == "PENDING") {
                IconButton(onClick = onDelete, modifier = Modifier.align(Alignment.End)) {
                    DeleteIcon()
                }
            }
        }
    }
}

// === KİŞİ SEÇME DİALOG'U (ÇOKLU SEÇİM DESTEKLİ) ===

@Composable
private fun ContactPickerDialog(
    selectedAddresses: List<String>,
    onDismiss: () -> Unit,
    onConfirm: (List<String>) -> Unit,
    viewModel: SmsViewModel
) {
    // Multi-select contact dialog. It starts from the given numbers, filters the view model's
    // contacts by a search query, and returns the chosen phone numbers through onConfirm.
    // Selection is tracked by phone number, so contacts sharing a number toggle together.
    val contacts by viewModel.contacts.collectAsState()
    val contactsLoading by viewModel.contactsLoading.collectAsState()
    // Kept as a State object because ContactPickerClearButton receives it to reset the query.
    val searchQueryState = rememberSaveable { mutableStateOf("") }
    var searchQuery by searchQueryState
    // Çoklu seçim için state
    var currentSelected by rememberSaveable(stateSaver = StringSetSaver) { mutableStateOf(selectedAddresses.toSet()) }

    // Dialog açıldığında rehberi yükle
    LaunchedEffect(Unit) {
        viewModel.loadContacts()
    }

    // Recomputed only when contacts or the query change. For the query "Ali 05", a contact matches
    // if its normalized name contains the normalized query, or if its phone digits contain "05". A
    // query without digits matches names only.
    val filteredContacts = remember(contacts, searchQuery) {
        if (searchQuery.isBlank()) {
            contacts
        } else {
            // Both sides go through TextNormalizer.normalize, so name and query are compared after
            // the same transformation.
            val normalizedQuery = TextNormalizer.normalize(searchQuery)
            val digitsQuery = searchQuery.filter { it.isDigit() }
            contacts.filter { c ->
                TextNormalizer.normalize(c.displayName).contains(normalizedQuery) ||
                    (digitsQuery.isNotEmpty() && c.phoneNumber.filter { it.isDigit() }.contains(digitsQuery))
            }
        }
    }

    // OK stays disabled with nothing selected, so onConfirm never receives an empty list from this
    // button. The title switches to a count, for example three selected numbers give the plural
    // string with 3.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onConfirm(currentSelected.toList()) },
                enabled = currentSelected.isNotEmpty()
            ) {
                ConfirmLabel()
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { CancelLabel() }
        },
        title = { Text(if (currentSelected.isEmpty()) txt(R.string.sched_choose_recipient) else txtPlural(R.plurals.bulk_selected_count, currentSelected.size, currentSelected.size)) },
        text = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The search field updates searchQuery on every keystroke, which reruns the filter
                // above.
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { ContactSearchPlaceholder() },
                    leadingIcon = { ContactSearchLeadingIcon() },
                    trailingIcon = { ContactPickerClearButton(searchQueryState)() },
                    singleLine = true,
                    shape = CalbeNexInputShape,
                    colors = calbeNexTextFieldColors()
                )
                // The loading spinner takes precedence over the "not found" message, so an empty
                // list during loading is not shown as no results.
                if (contactsLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else if (filteredContacts.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(txt(R.string.contact_not_found), style = MaterialTheme.typography.bodyMedium)
                    }
                } else {
                    // The list height is capped at 340 dp so the dialog's buttons stay on screen
                    // with long contact lists.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 340.dp),
                        contentPadding = PaddingValues(vertical = 6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // LazyColumn needs each contact.key to be unique in the filtered list.
                        // Checked state is derived from the phone number, not the key.
                        items(filteredContacts, key = { it.key }) { contact ->
                            ContactSelectItem(
                                contact = contact,
                                isSelected = contact.phoneNumber in currentSelected,
                                onClick = {
                                    currentSelected = if (contact.phoneNumber in currentSelected) {
                                        // Clicking a selected number removes it from the set.
                                        currentSelected - contact.phoneNumber
                                    } else {
                                        // Clicking an unselected number adds it; being a set, the
                                        // same number is never stored twice.
                                        currentSelected + contact.phoneNumber
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Collects the message body and the yearly-repeat choice. Send passes the current body to
 * onSchedule and is enabled only when the body has non-whitespace text.
 */
@Composable
private fun MessageInputDialog(
    selectedAddresses: List<String>,
    repeatYearly: Boolean,
    onRepeatYearlyChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    onSchedule: (String) -> Unit,
    messageText: String = "",
    onMessageTextChange: (String) -> Unit = {}
) {
    // Seeded from messageText only the first time, then kept and restored by rememberSaveable.
    // Later changes to messageText do not overwrite it; edits reach the caller through
    // onMessageTextChange.
    val bodyState = rememberSaveable { mutableStateOf(messageText) }
    val body by bodyState

    // The body State goes to MessageInputDialogContent, and the confirm button reads the same
    // State, so it sends whatever the content shows.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = { onSchedule(body) }, enabled = body.isNotBlank()) { SendLabel() }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { CancelLabel() }
        },
        title = { MessageDialogTitle() },
        text = {
            MessageInputDialogContent(
                addresses = selectedAddresses,
                messageState = bodyState,
                onMessageChange = onMessageTextChange,
                repeatYearly = repeatYearly,
                onRepeatChange = onRepeatYearlyChange
            )
        }
    )
}

/**
 * One selectable contact row: checkbox, initial avatar, name and number. The card and the checkbox
 * both call onClick, so the parent decides the new checked state.
 */
@Composable
internal fun ContactSelectItem(contact: PhoneContact, isSelected: Boolean, onClick: () -> Unit) {
    // The whole card is clickable. The selected state changes only the container colour, and
    // unselected cards are white.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) Color(0xFFE8F1FC) else Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The new value given by the checkbox is ignored; toggling is left to the parent
            // through onClick.
            Checkbox(
                checked = isSelected,
                onCheckedChange = { onClick() }
            )
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Shows the first character of the name, uppercased with TR_LOCALE; an empty name
                // leaves the avatar blank.
                Text(
                    text = contact.displayName.take(1).uppercase(TR_LOCALE),
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // The weight lets the text column take the remaining width beside the checkbox and
            // avatar.
            Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
                Text(
                    contact.displayName,
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 1
                )
                Text(
                    contact.phoneNumber,
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Top bar title of the screen.
 */
@Composable
private fun ScheduledSendTitle() {
    Text(txt(R.string.newmsg_scheduled))
}

/**
 * Label of the new tab's schedule button.
 */
@Composable
private fun ScheduleButtonLabel() {
    Text(txt(R.string.sched_schedule_button))
}

/**
 * Delete icon for pending cards, tinted with the error colour and given a localized content
 * description.
 */
@Composable
private fun DeleteIcon() {
    Icon(Icons.Filled.Delete, contentDescription = txt(R.string.common_delete), tint = MaterialTheme.colorScheme.error)
}

/**
 * OK label of the contact picker.
 */
@Composable
private fun ConfirmLabel() {
    Text(txt(R.string.common_ok))
}

/**
 * Cancel label shared by both dialogs.
 */
@Composable
private fun CancelLabel() {
    Text(txt(R.string.common_cancel))
}

/**
 * Send label of the message dialog's confirm button.
 */
@Composable
private fun SendLabel() {
    Text(txt(R.string.sched_schedule_send))
}

/**
 * Title of the message dialog.
 */
@Composable
private fun MessageDialogTitle() {
    Text(txt(R.string.sched_message_title))
}

/**
 * Placeholder shown in the empty contact search field.
 */
@Composable
private fun ContactSearchPlaceholder() {
    Text(txt(R.string.contact_search_hint))
}

/**
 * Decorative search icon with no content description.
 */
@Composable
private fun ContactSearchLeadingIcon() {
    Icon(Icons.Filled.Search, contentDescription = null)
}

/** Fixed contents of the scheduled-send back button and of the first and last tabs. */
internal object ScheduledSendSingletons {
    /**
     * Each value is built once with the object, so every use receives the same lambda instance.
     * The back icon carries the localized back description.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = txt(R.string.common_back))
    }
    /**
     * Label for tab index 0.
     */
    val newTabText: @Composable () -> Unit = { Text(txt(R.string.sched_tab_new)) }
    /**
     * Label for the history tab, the tab shown for any index other than 0 or 1.
     */
    val historyTabText: @Composable () -> Unit = { Text(txt(R.string.sched_tab_history)) }
}
