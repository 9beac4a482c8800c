/*
 * Renders the bottom send bar of the bulk-send screen, in one of two modes chosen by groupMode. In
 * group mode it builds one group address from the selected contacts minus the user's own number,
 * validates it through the view model, and either shows a Toast with the problem or sends one MMS
 * and reports the address through onGroupStarted. In individual mode it sends nothing itself: it
 * checks media limits, then sets showConfirm to true so a confirm step elsewhere can act. Message
 * text, attached media and the confirm flag are shared MutableState objects, so this bar reads and
 * writes the same values the rest of the screen uses.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.data.GroupAddress
import com.calbenex.app.data.PhoneContact
import com.calbenex.app.data.PhoneNumberNormalizer
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * Utility bar to send the message to the recipients.
 * @param imeVisible True if keyboard is shown (to hide this bar).
 * @param groupMode True to send a group (MMS), false to send individually.
 */
internal class BulkSendScreenSendContent(
    private val imeVisible: Boolean,
    private val groupMode: Boolean,
    private val groupMemberCount: Int,
    private val context: Context,
    private val selectedContacts: List<PhoneContact>,
    private val messageText: MutableState<String>,
    private val viewModel: SmsViewModel,
    private val onGroupStarted: (String) -> Unit,
    private val ownSelected: Boolean,
    private val recipients: List<PhoneContact>,
    private val showConfirm: MutableState<Boolean>,
    private val groupMedia: MutableState<List<Uri>>,
) {
    @Composable
    fun Content() {
        // The whole bar is skipped while the keyboard is shown, so nothing here is composed or
        // clickable then.
        if (!imeVisible) Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(Color.White)
                .padding(12.dp),
        ) {
            Text(
                if (groupMode) txt(R.string.bulk_group_count, groupMemberCount, 10)
                else txtPlural(R.plurals.bulk_selected_count, groupMemberCount, groupMemberCount),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 8.dp),
            )
            if (groupMode) {
                // Whitespace-only text counts as no text, so a group needs at least two members
                // plus either real text or one or more media items.
                val canSendGroup = groupMemberCount >= 2 &&
                    (messageText.value.isNotBlank() || groupMedia.value.isNotEmpty())
                // The click handler is rebuilt only when a key changes; groupMedia is not a key,
                // but it is read through .value at click time, so the current media list is still
                // used.
                val onStartGroup = remember(context, selectedContacts, messageText, viewModel, onGroupStarted) {
                    {
                        // The stored own number is normalized the same way as the contacts so the
                        // equality check below can match; if none is stored, own is null.
                        val own = AppPreferences.getOwnNumber(context)?.let { PhoneNumberNormalizer.normalize(it) }
                        // For example, three selected contacts where one normalizes to the own
                        // number leave two numbers for the address.
                        val othersNormalized = selectedContacts
                            .map { PhoneNumberNormalizer.normalize(it.phoneNumber) }
                            .filterNot { it == own }
                        val address = GroupAddress.of(othersNormalized)
                        val text = messageText.value.trim()
                        // A missing second number is reported before the view model is asked;
                        // otherwise mmsProblem returns a message to show, or null when sending may
                        // go ahead.
                        val blocked = if (GroupAddress.isGroup(address).not()) {
                            str(R.string.bulk_group_need_two_numbers)
                        } else viewModel.mmsProblem(address, text, groupMedia.value)
                        if (blocked != null) {
                            Toast.makeText(context, blocked, Toast.LENGTH_LONG).show()
                        } else {
                            // Sending and the onGroupStarted callback only happen on the null
                            // path, and the address passed on is the same one that was checked.
                            viewModel.sendMms(address, text, groupMedia.value)
                            onGroupStarted(address)
                        }
                    }
                }
                Button(
                    onClick = onStartGroup,
                    enabled = canSendGroup,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.Send,
                        contentDescription = null,
                    )
                    Text(
                        txt(R.string.bulk_send_group_btn),
                        modifier = Modifier.padding(start = 8.dp),
                    )
                }
                // The own-number hint is checked before the generic two-member hint, so the user
                // learns why a selection counts as too small; the content hint only appears once
                // the member count is met.
                val groupHint = when {
                    groupMemberCount < 2 && ownSelected -> txt(R.string.bulk_group_own_number)
                    groupMemberCount < 2 -> txt(R.string.bulk_group_need_two)
                    messageText.value.isBlank() && groupMedia.value.isEmpty() -> txt(R.string.bulk_need_content)
                    else -> null
                }
                if (groupHint != null) Text(
                    groupHint, color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 6.dp),
                )
            } else {
                // Here recipients decides whether sending is possible, while groupMemberCount only
                // changes the button label.
                val canSend = recipients.isNotEmpty() &&
                    (messageText.value.isNotBlank() || groupMedia.value.isNotEmpty())
                val onSendRecipients = remember(
                    recipients, viewModel, messageText, context, showConfirm,
                ) {
                {
                    // MMS limits are checked only when media is attached, using the first
                    // recipient's number as the address; text-only messages go straight to
                    // confirmation.
                    val blocked = if (groupMedia.value.isNotEmpty() && recipients.isNotEmpty())
                        viewModel.mmsProblem(
                            recipients.first().phoneNumber,
                            messageText.value.trim(),
                            groupMedia.value,
                        ) else null
                    // Either a Toast explains the problem, or showConfirm is set to true; nothing
                    // is sent from this handler.
                    if (blocked != null) Toast.makeText(context, blocked, Toast.LENGTH_LONG).show()
                    else showConfirm.value = true
                }
                }
                Button(
                    onClick = onSendRecipients,
                    enabled = canSend,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
                    // A positive count shows the selected-count label, and zero falls back to the
                    // send-to-all label.
                    Text(
                        if (groupMemberCount > 0)
                            txt(R.string.bulk_send_selected, groupMemberCount)
                        else txt(R.string.bulk_send_all),
                        modifier = Modifier.padding(start = 8.dp),
                    )
                }
            }
            // The warning appears only in individual mode, where the own number is left out of the
            // send.
            if (!groupMode && ownSelected) Text(
                txt(R.string.bulk_own_skipped), color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(top = 6.dp),
            )
        }
    }
}
