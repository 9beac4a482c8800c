/*
 * Lets the user pick several phone contacts, type a message and optionally attach media, then
 * hands the recipients to the view model for a bulk send; in group mode it instead returns a
 * comma-joined list of numbers through onSelect. Contacts, suggestions, the send result and the
 * bulk-send state come from SmsViewModel flows. The selection is held as a set of contact keys,
 * mapped back to contacts, stripped of the user's own number and deduplicated by normalized number
 * before it is counted or sent. While the view model reports InProgress, a progress view replaces
 * the whole form. A Done state shows a report whose dismissal resets the view model and clears
 * local input, and a confirmation dialog estimates SMS parts and duration before sendBulkSms is
 * called.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.calbenex.app.classifier.TR_LOCALE
import com.calbenex.app.classifier.TextNormalizer
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.data.PhoneContact
import com.calbenex.app.data.PhoneNumberNormalizer
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.StringSetSaver
import com.calbenex.app.viewmodel.BulkSendState
import com.calbenex.app.viewmodel.SmsViewModel

/** Grup/MMS sohbeti modunda izin verilen en fazla kişi sayısı. */
private const val MAX_GROUP_SIZE = 10

/** Toplu mesaj gönderme — İletişimlerden birden fazla kişi seçilir, aynı SMS veya MMS gönderilir.
 *  Gönderim, gerçek zamanlı bir ilerleme ekranı + sonuç raporu ile takip edilir;
 *  gönderim durdurulabilir (kalanlar iptal edilir).
 *  [groupMode] true ise grup/MMS için kişi seçimi (en fazla [MAX_GROUP_SIZE] kişi) olarak çalışır. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BulkSendScreen(
    viewModel: SmsViewModel,
    onBack: () -> Unit,
    groupMode: Boolean = false,
    onSelect: (String) -> Unit = {}
) {
    val context = LocalContext.current
    val contacts by viewModel.contacts.collectAsState()
    val contactsLoading by viewModel.contactsLoading.collectAsState()
    val suggestions by viewModel.suggestions.collectAsState()
    // bulkState picks what renders: the progress view alone while InProgress, the form plus a
    // report dialog when Done, and otherwise the form alone.
    val bulkState by viewModel.bulkSendState.collectAsState()
    val sendResult by viewModel.sendResult.collectAsState()

    // Gönderim sonucu tek seferlik kısa mesaj olarak gösterilir.
    sendResult?.let {
        // The effect is keyed on the result string, so each new non-null result shows one toast.
        // Clearing it afterwards sets the flow back to null, so the same text can start a fresh
        // effect if it arrives again later.
        LaunchedEffect(it) { Toast.makeText(context, it, Toast.LENGTH_LONG).show(); viewModel.clearSendResult() }
    }

    var messageText by rememberSaveable { mutableStateOf("") }
    var searchText by rememberSaveable { mutableStateOf("") }
    // Holds contact keys rather than contact objects and is saved with StringSetSaver, so the
    // selection survives configuration changes. When the contacts list reloads, it is simply
    // re-matched against the new list.
    var selectedKeys by rememberSaveable(stateSaver = StringSetSaver) {
        mutableStateOf(setOf<String>()) // PhoneContact.key
    }
    var showConfirm by rememberSaveable { mutableStateOf(false) }
    // Plain remember is used here and for groupMedia, so an open menu and any attachments are lost
    // on configuration change, unlike the saveable text and selection.
    var showAttachMenu by remember { mutableStateOf(false) }
    // Grup/MMS medyası (en fazla 5): görseller sistem seçicisiyle, ses kayıt yardımcısıyla eklenir.
    val groupMedia = remember { mutableStateOf(emptyList<Uri>()) }
    // Each pick allows at most 5 items. The result is merged with the existing list, re-picked
    // URIs are dropped by distinct, and take(5) caps the total. For example, 3 existing plus 4 new
    // distinct URIs gives 7, which keeps the 3 old ones and the first 2 new ones.
    val mediaPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(5)
    ) { uris -> groupMedia.value = (groupMedia.value + uris).distinct().take(5) }
    // The audio helper gets a getter for the current list and an adder that applies the same
    // distinct-and-cap-at-5 merge as the visual picker.
    val audio = rememberAudioAttachState(
        { groupMedia.value },
        { groupMedia.value = (groupMedia.value + it).distinct().take(5) }
    )

    // Keyed on Unit, so contacts are requested once each time this screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { viewModel.loadContacts() }

    // Arama — ad başı, kelime başı, ad içi ve numara eşleşmesi; en güçlü eşleşme başta.
    val filtered = remember(contacts, searchText) {
        // A blank query returns the full list in its original order, with no ranking.
        if (searchText.isBlank()) contacts
        else {
            // The query goes through the same TextNormalizer as the names, so both sides of each
            // name comparison use the same normalized form.
            val q = TextNormalizer.normalize(searchText).trim()
            // Digits are taken from the raw query, so "Ali 05" yields "05". A number match is only
            // tried when at least one digit was typed.
            val digits = searchText.filter { it.isDigit() }
            // Each contact gets the first tier it matches, or is dropped. sortedBy is stable, so
            // contacts within the same tier keep their order from the contacts list.
            contacts.mapNotNull { c ->
                val name = TextNormalizer.normalize(c.displayName)
                // Tiers for a normalized query "ay": a name beginning "ay…" is 0, "can ay" is 1 (a
                // word starts with it), "kaya" is 2 (contains it), and a contact matched only by
                // number is 3.
                when {
                    name.startsWith(q) -> 0 to c
                    name.split(' ').any { it.startsWith(q) } -> 1 to c
                    name.contains(q) -> 2 to c
                    // Both the query and the stored number are reduced to digits, so spaces,
                    // dashes or a leading plus in the stored number do not block a match.
                    digits.isNotEmpty() && c.phoneNumber.filter { ch -> ch.isDigit() }.contains(digits) -> 3 to c
                    else -> null
                }
            }.sortedBy { it.first }.map { it.second }
        }
    }
    // Follows contacts order, and keys that no longer match any loaded contact are silently left
    // out.
    val selectedContacts = remember(contacts, selectedKeys) {
        contacts.filter { it.key in selectedKeys }
    }
    // Kullanıcının kendi numarası alıcılardan çıkarılır; aynı numaraya kayıtlı birden fazla kişi
    // çift gönderim almasın diye normalleştirilmiş numaraya göre tekilleştirilir.
    val ownNumber = remember { AppPreferences.getOwnNumber(context)?.let { PhoneNumberNormalizer.normalize(it) } }
    // When no own number is stored, nothing is excluded. The stored value is normalized like the
    // contact number it is compared with.
    fun isOwn(c: PhoneContact) =
        ownNumber != null && PhoneNumberNormalizer.normalize(c.phoneNumber) == ownNumber
    // Own-number contacts are removed first. HashSet.add then returns false for an already-seen
    // normalized number, so only the first contact per number is kept. For example, two entries
    // whose numbers are formatted differently but normalize the same yield one recipient. isOwn
    // reads ownNumber, which is computed once and remembered.
    val sendToContacts = remember(selectedContacts) {
        val seen = HashSet<String>()
        selectedContacts.filterNot { isOwn(it) }.filter {
            seen.add(PhoneNumberNormalizer.normalize(it.phoneNumber))
        }
    }
    // Counts the deduplicated list, so this number, used on the send button and in the dialog, can
    // be smaller than the selection count in the group-mode header.
    val recipients = sendToContacts.size
    // Drives the notice above the bottom button telling the user their own number was left out.
    val ownSelected = selectedContacts.any { isOwn(it) }

    // Gerçek zamanlı ilerleme — yalnızca gönderim sürerken görünür.
    if (bulkState is BulkSendState.InProgress) {
        // The cast is needed because bulkState is a delegated property and cannot be smart-cast.
        // The early return skips everything below, so state remembered after this point, such as
        // searchFocused, is dropped and starts fresh afterwards. Text, selection and media
        // declared above are kept.
        BulkSendProgressScreen((bulkState as BulkSendState.InProgress)) { viewModel.cancelBulkSend() }
        return
    }
    // Bitti/iptal → toplu rapor; kapatınca seçim, metin ve medya temizlenir.
    (bulkState as? BulkSendState.Done)?.let { done ->
        BulkSendReportDialog(done) {
            // The view model is reset first so the Done state goes away, then the local selection,
            // text and attachments are cleared for the next send.
            viewModel.resetBulkSendState()
            selectedKeys = setOf()
            messageText = ""
            groupMedia.value = emptyList()
        }
    }

    // Klavye açık mı — IME'nin alt boşluğu ölçülür.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    // Any non-zero bottom IME inset counts as the keyboard being open.
    val keyboardUp = imeBottom > 0
    // Updated by the search field's focus listener and combined with keyboardUp to decide whether
    // the message area is hidden.
    var searchFocused by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(txt(if (groupMode) com.calbenex.app.R.string.bulk_group_title else com.calbenex.app.R.string.bulk_title))
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    // Görünen kişilerin tümünü seç / bırak — grup modunda yok.
                    if (!groupMode && filtered.isNotEmpty()) {
                        // Only the currently visible (filtered) contacts are considered.
                        // Deselecting removes just their keys, so selections hidden by the search
                        // stay intact; selecting adds their keys to the existing set.
                        val allSelected = filtered.all { it.key in selectedKeys }
                        TextButton(onClick = {
                            selectedKeys = if (allSelected) selectedKeys - filtered.map { it.key }.toSet()
                            else selectedKeys + filtered.map { it.key }
                        }) {
                            Text(
                                txt(
                                    if (allSelected) com.calbenex.app.R.string.bulk_select_none
                                    else com.calbenex.app.R.string.bulk_select_all
                                )
                            )
                        }
                    }
                }
            )
        },
        bottomBar = {
            // Klavye açıkken alt çubuk gizlenir.
            if (!keyboardUp) {
                // The whole bottom area, including the send button, is left out while the keyboard
                // is open, so the user must close it before sending.
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    // Kendi numarası seçildiyse gönderime katılmadığı belirtilir.
                    if (ownSelected) {
                        Text(
                            txt(com.calbenex.app.R.string.bulk_own_excluded),
                            style = MaterialTheme.typography.bodySmall,
                            color = Color.Gray
                        )
                    }
                    // Group mode sends nothing itself. It returns the phone numbers of the
                    // deduplicated, own-number-free list joined by commas, and is enabled once at
                    // least one recipient remains.
                    if (groupMode) {
                        Button(
                            onClick = { onSelect(sendToContacts.joinToString(",") { it.phoneNumber }) },
                            enabled = recipients > 0,
                            modifier = Modifier.fillMaxWidth()
                        ) { Text(txt(com.calbenex.app.R.string.bulk_confirm_save)) }
                    } else {
                        // Needs at least one recipient and either non-blank text or an attachment.
                        // It only opens the confirmation dialog; sending happens from there.
                        Button(
                            onClick = { showConfirm = true },
                            enabled = recipients > 0 && (messageText.isNotBlank() || groupMedia.value.isNotEmpty()),
                            modifier = Modifier.fillMaxWidth()
                        ) { Text(txt(com.calbenex.app.R.string.bulk_send_count, recipients)) }
                    }
                }
            }
        }
    ) { padding ->
        // Mesaj ve kişiler tek bir sütunda birlikte kayar.
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())
        ) {
            // Grup modunda seçilen kişi sayısı sınırla birlikte gösterilir.
            Text(
                if (groupMode) "${txt(com.calbenex.app.R.string.bulk_contacts)} (${selectedContacts.size}/$MAX_GROUP_SIZE)"
                else txt(com.calbenex.app.R.string.bulk_contacts),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
            )
            // The IME Done action clears focus, which turns searchFocused false so the message
            // area can reappear.
            OutlinedTextField(
                value = searchText,
                onValueChange = { searchText = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
                    .onFocusChanged { searchFocused = it.isFocused },
                placeholder = { Text(txt(com.calbenex.app.R.string.bulk_search_hint)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
            )
            // Arama alanı odaktayken ve klavye açıkken mesaj alanı gizlenir.
            if (!groupMode && !(keyboardUp && searchFocused)) {
                // Shown only outside group mode, and hidden while the search field is focused with
                // the keyboard open, so the contact list has more room.
                OutlinedTextField(
                    value = messageText,
                    onValueChange = { messageText = it },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    label = { Text(txt(com.calbenex.app.R.string.bulk_message_hint)) },
                    minLines = 3,
                    maxLines = 6
                )
                // Öneriye dokunmak mesaj metnini onunla değiştirir.
                if (suggestions.isNotEmpty()) {
                    // The suggestion row scrolls horizontally, and tapping a suggestion replaces
                    // the whole message text rather than appending to it.
                    Row(
                        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp)
                    ) {
                        suggestions.forEach { s ->
                            TextButton(onClick = { messageText = s }) { Text(s, maxLines = 1) }
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box {
                        TextButton(onClick = { showAttachMenu = true }) {
                            Text(txt(com.calbenex.app.R.string.bulk_attach))
                        }
                        // Both menu items close the menu before launching their picker.
                        DropdownMenu(expanded = showAttachMenu, onDismissRequest = { showAttachMenu = false }) {
                            // Opens the system picker for images and videos; its result goes
                            // through the merge and five-item cap defined above.
                            DropdownMenuItem(
                                text = { Text(txt(com.calbenex.app.R.string.bulk_attach_media)) },
                                onClick = {
                                    showAttachMenu = false
                                    mediaPicker.launch(
                                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                                    )
                                }
                            )
                            // Delegates to the audio helper, whose result is added through the
                            // same capped adder.
                            DropdownMenuItem(
                                text = { Text(txt(com.calbenex.app.R.string.bulk_attach_audio)) },
                                onClick = {
                                    showAttachMenu = false
                                    audio.pickAudioFile()
                                }
                            )
                        }
                    }
                    // The count and the clear button appear only when media exists, and clear
                    // empties the whole list at once.
                    if (groupMedia.value.isNotEmpty()) {
                        Text(
                            txtPlural(com.calbenex.app.R.plurals.bulk_attach_count, groupMedia.value.size, groupMedia.value.size),
                            style = MaterialTheme.typography.bodySmall,
                            color = Color.Gray
                        )
                        TextButton(onClick = { groupMedia.value = emptyList() }) {
                            Text(txt(com.calbenex.app.R.string.bulk_attach_clear))
                        }
                    }
                }
            }

            // The loading text appears only while nothing is loaded yet; during a reload with
            // cached contacts, the list stays visible.
            if (contactsLoading && contacts.isEmpty()) {
                Text(
                    txt(com.calbenex.app.R.string.loading),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
            } else if (filtered.isEmpty()) {
                // A blank query with an empty filtered list means the contacts list itself is
                // empty, which shows a different message than a search with no hits.
                Text(
                    if (searchText.isBlank()) txt(com.calbenex.app.R.string.bulk_no_match)
                    else txt(com.calbenex.app.R.string.search_no_result),
                    color = Color.Gray,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
            } else {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // In group mode, the limit check counts selectedKeys, which includes an
                    // own-number contact and duplicate numbers, even though those are later
                    // dropped from the recipients.
                    filtered.forEach { c ->
                        ContactSelectRow(
                            contact = c,
                            isSelected = c.key in selectedKeys,
                            onToggle = {
                                if (c.key in selectedKeys) {
                                    // Deselecting is always allowed, even when the group limit is
                                    // reached.
                                    selectedKeys = selectedKeys - c.key
                                } else if (groupMode && selectedKeys.size >= MAX_GROUP_SIZE) {
                                    // Grup modunda sınır aşılamaz.
                                    Toast.makeText(
                                        context,
                                        context.getString(com.calbenex.app.R.string.bulk_group_limit, MAX_GROUP_SIZE),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    selectedKeys = selectedKeys + c.key
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    // Gönderim öncesi onay: kişi sayısı, SMS/MMS, ~süre ve metin.
    if (showConfirm) {
        // Any attachment turns the whole send into MMS, which changes both the time estimate and
        // the summary line.
        val isMms = groupMedia.value.isNotEmpty()
        // The total counts every part for every recipient. For example, 200 plain characters make
        // 2 parts, and with 25 recipients that gives 50 SMS.
        val partCount = estimateSmsParts(messageText)
        val totalSms = partCount * recipients
        // ~Süre kabası: kişi başına ~3 sn (MMS) / ~1.5 sn (SMS).
        val perRecipientMs = if (isMms) 3000L else 1500L
        // Integer division truncates. For example, 25 SMS recipients × 1500 ms = 37,500 ms, which
        // is 37 s and then 0 minutes, raised to 1. 90 × 1500 = 135,000 ms gives 2 minutes, and 100
        // MMS × 3000 ms gives 5.
        val estMins = ((recipients * perRecipientMs / 1000 / 60).toInt()).coerceAtLeast(1)
        // Confirming passes the trimmed text, the deduplicated recipients and the current media
        // list to sendBulkSms, then closes the dialog; progress appears once the view model
        // changes state.
        AlertDialog(
            onDismissRequest = { showConfirm = false },
            title = { Text(txt(com.calbenex.app.R.string.bulk_confirm_title)) },
            text = {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    Text(
                        txtPlural(com.calbenex.app.R.plurals.bulk_confirm_count, recipients, recipients),
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The MMS line states only the recipient count, while the SMS line states the
                    // total message count and the parts per recipient.
                    Text(
                        "\n" + if (isMms) txt(com.calbenex.app.R.string.bulk_confirm_mms, recipients)
                        else txt(com.calbenex.app.R.string.bulk_confirm_sms, totalSms, partCount),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        "\n" + txt(com.calbenex.app.R.string.bulk_confirm_time, estMins),
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        "\n" + txt(com.calbenex.app.R.string.bulk_confirm_message),
                        modifier = Modifier.padding(top = 8.dp),
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
                            .background(Color(0xFFF1F3F5), RoundedCornerShape(8.dp))
                            .padding(10.dp)
                    ) {
                        // The preview shows the non-blank text and, for MMS, a bracketed
                        // attachment count, one per line. When the text is blank, only the
                        // attachment line appears.
                        Text(
                            listOfNotNull(
                                messageText.takeUnless { it.isBlank() },
                                if (isMms) "[" + txtPlural(
                                    com.calbenex.app.R.plurals.bulk_attach_count,
                                    groupMedia.value.size,
                                    groupMedia.value.size
                                ) + "]" else null
                            ).joinToString("\n"),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.sendBulkSms(messageText.trim(), sendToContacts, groupMedia.value)
                    showConfirm = false
                }) { Text("OK") }
            },
            dismissButton = { TextButton(onClick = { showConfirm = false }) { Text("Cancel") } }
        )
    }

}

/**
 * Renders one selectable contact card with a checkbox, an initial avatar, the name and the number;
 * selection state comes entirely from the caller.
 */
@Composable
private fun ContactSelectRow(
    contact: PhoneContact,
    isSelected: Boolean,
    onToggle: () -> Unit
) {
    // Both the whole card and the checkbox call onToggle, so a tap on either flips the selection
    // once through the caller's logic, including the group limit.
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onToggle() },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) Color(0xFFE8F1FC) else Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(checked = isSelected, onCheckedChange = { onToggle() })
            // Baş harf avatarı.
            Box(
                modifier = Modifier.size(40.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The first character is uppercased with TR_LOCALE, so a dotted lowercase i
                // becomes İ. An empty name gives an empty avatar.
                Text(
                    contact.displayName.take(1).uppercase(TR_LOCALE),
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Column(
                modifier = Modifier.padding(start = 12.dp).weight(1f)
            ) {
                Text(contact.displayName, style = MaterialTheme.typography.titleMedium, maxLines = 1)
                Text(
                    contact.phoneNumber,
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1
                )
            }
        }
    }
}

/** Gönderim sürerken gerçek zamanlı ilerleme ekranı (sayaç + çubuk + şu anki kişi). */
@Composable
private fun BulkSendProgressScreen(state: BulkSendState.InProgress, onFinish: () -> Unit) {
    // Processed recipients are sent plus failed. For example, 7 sent and 1 failed of 20 gives "8 /
    // 20" and a bar at 0.4, and a total of 0 keeps the bar at 0 instead of dividing by zero.
    val done = state.sent + state.failed
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(txt(com.calbenex.app.R.string.bulk_sending), style = MaterialTheme.typography.titleLarge)
        Text(
            txt(com.calbenex.app.R.string.bulk_now, state.currentName),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(top = 12.dp)
        )
        LinearProgressIndicator(
            progress = { if (state.total > 0) done.toFloat() / state.total.toFloat() else 0f },
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp).height(10.dp)
        )
        Text(
            "$done / ${state.total}",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(top = 12.dp)
        )
        Row(modifier = Modifier.padding(top = 8.dp)) {
            Text(txt(com.calbenex.app.R.string.bulk_sent_count, state.sent), color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodyLarge)
            // The failed count turns red only once at least one send has failed.
            Text(
                "   " + txt(com.calbenex.app.R.string.bulk_failed_count, state.failed),
                color = if (state.failed > 0) MaterialTheme.colorScheme.error else Color.Gray,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        Text(
            txt(com.calbenex.app.R.string.bulk_stay),
            style = MaterialTheme.typography.bodySmall, color = Color.Gray,
            modifier = Modifier.padding(top = 20.dp)
        )
        // The caller wires onFinish to cancelBulkSend, so this stops the run and the remaining
        // recipients are not sent.
        TextButton(onClick = onFinish, modifier = Modifier.padding(top = 12.dp)) {
            Text(txt(com.calbenex.app.R.string.bulk_cancel))
        }
    }
}

/** Toplu gönderim sonuç raporu — bitti/iptal; başarısız alıcılar ve MMS şerhi de burada. */
@Composable
private fun BulkSendReportDialog(result: BulkSendState.Done, onDismiss: () -> Unit) {
    // The report lists successes, any failures with the names collected in failedContacts, an MMS
    // note, and, when stopped early, how many were never attempted.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (result.cancelled) txt(com.calbenex.app.R.string.bulk_stopped) else txt(com.calbenex.app.R.string.bulk_done)) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // The success line uses a different plural resource for MMS and SMS runs, both
                // counted by result.sent.
                Text(
                    if (result.isMms) txtPlural(com.calbenex.app.R.plurals.bulk_report_mms, result.sent, result.sent)
                    else txtPlural(com.calbenex.app.R.plurals.bulk_report_sms, result.sent, result.sent),
                    color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.titleMedium
                )
                // The failure count and the failed-contacts list appear only when at least one
                // send failed.
                if (result.failed > 0) {
                    Text(txtPlural(com.calbenex.app.R.plurals.bulk_report_failed, result.failed, result.failed), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 6.dp))
                    Text("\n" + txt(com.calbenex.app.R.string.bulk_report_failed_list), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
                    result.failedContacts.forEach { f -> Text("- $f", style = MaterialTheme.typography.bodySmall, color = Color.Gray) }
                }
                if (result.isMms) {
                    Text("\n" + txt(com.calbenex.app.R.string.bulk_report_mms_note), style = MaterialTheme.typography.bodySmall, color = Color.Gray)
                }
                if (result.cancelled) {
                    // Unattempted recipients are whatever is left after successes and failures.
                    // For example, 50 total, 20 sent and 2 failed leaves 28.
                    val pending = result.total - result.sent - result.failed
                    Text("\n" + txt(com.calbenex.app.R.string.bulk_report_cancelled, pending), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(txt(com.calbenex.app.R.string.bulk_ok)) } }
    )
}

/** GSM-7 tek SMS 160 karakter, türkçe (UCS-2) 70 karakter — parça sayısı kabası. */
private fun estimateSmsParts(text: String): Int {
    // Only these twelve Turkish letters are checked; finding any switches to the 70/67 limits,
    // otherwise 160/153 are used.
    val ucs = text.any { it in "çğıöşüÇĞİÖŞÜ" }
    val single = if (ucs) 70 else 160
    val multi = if (ucs) 67 else 153
    // Text that fits one message is 1 part; otherwise the count is a ceiling division by the
    // per-part size. For example, 161 plain characters give (161+152)/153 = 2, and 140 characters
    // containing ş give (140+66)/67 = 3.
    if (text.length <= single) return 1
    return (text.length + multi - 1) / multi
}
