/*
 * Builds a chat header with a title row and an optional gray subtitle. The title row holds the
 * display name, followed by mute and custom-tone icons when those flags are set. The subtitle
 * shows either a group's member count or a saved contact's raw address. Taps route by chat type:
 * group taps set the caller-owned showGroupMembers flag to true, and address taps copy the number
 * to the clipboard and show a toast. Taps on a saved contact's name call onOpenContact. The
 * composable keeps no state of its own; the caller owns the flag and any reset of it.
 */
package com.calbenex.app.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calbenex.app.R
import com.calbenex.app.data.GroupAddress
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural

/**
 * The context is used only inside click lambdas, to reach the clipboard service and show toasts.
 * canAddToContacts affects only names that have no saved contact.
 */
@Composable
internal fun ChatDetailHeaderContent(
    address: String,
    displayName: String,
    contactName: String?,
    context: Context,
    isGroupChat: Boolean,
    canAddToContacts: Boolean,
    isMuted: Boolean,
    hasCustomSound: Boolean,
    showGroupMembers: MutableState<Boolean>,
    onOpenContact: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Grupo: toque abre os membros; número sem contato: toque copia o número.
            ShrinkToFitText(
                text = displayName,
                modifier = Modifier
                    .weight(1f, fill = false)
                    .then(
                        if (isGroupChat) {
                            // The group check comes first, so tapping a group opens the member
                            // list even when contactName is set. Only true is ever written here.
                            Modifier.clickable { showGroupMembers.value = true }
                        } else if (contactName == null && canAddToContacts) {
                            // This branch runs only for non-group chats with no contact name when
                            // canAddToContacts is true. If that flag is false and no contact
                            // exists, the final branch leaves the name not clickable.
                            Modifier.clickable {
                                context.getSystemService(ClipboardManager::class.java)
                                    ?.setPrimaryClip(ClipData.newPlainText(str(R.string.clip_label_phone), address))
                                Toast.makeText(
                                    context,
                                    str(R.string.number_copied, address),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else if (contactName != null) {
                            // A saved contact opens in the contacts app.
                            Modifier.clickable { onOpenContact() }
                        } else Modifier
                    ),
                fontSize = 14.sp
            )
            // Icons follow the name in a fixed order, mute then tone. Because the name uses
            // weight(1f, fill = false), it is measured after these 18 dp icons and shrinks to
            // leave room for them.
            if (isMuted) {
                Icon(
                    Icons.Filled.NotificationsOff,
                    contentDescription = txt(R.string.chat_muted_cd),
                    tint = Color.Gray,
                    modifier = Modifier.padding(start = 8.dp).size(18.dp)
                )
            }
            if (hasCustomSound) {
                Icon(
                    Icons.Filled.MusicNote,
                    contentDescription = txt(R.string.chat_custom_tone_cd),
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.padding(start = 6.dp).size(18.dp)
                )
            }
        }
        if (GroupAddress.isGroup(address)) {
            // n is passed twice: once to pick the plural form and once as the format argument.
            // With 3 participants, the form for 3 is chosen and 3 appears in the text.
            val n = GroupAddress.participants(address).size
            Text(
                txtPlural(R.plurals.chat_group_header, n, n),
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Gray,
                modifier = Modifier.clickable { showGroupMembers.value = true }
            )
        } else if (contactName != null) {
            // A saved contact's address is shown under the title. Tapping it copies the address
            // with the same clipboard label and toast as the unsaved-number branch above.
            Text(
                address,
                style = MaterialTheme.typography.bodyMedium,
                color = Color.Gray,
                modifier = Modifier.clickable {
                    context.getSystemService(ClipboardManager::class.java)
                        ?.setPrimaryClip(ClipData.newPlainText(str(R.string.clip_label_phone), address))
                    Toast.makeText(
                        context,
                        str(R.string.number_copied, address),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        }
    }
}
