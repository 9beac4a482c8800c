/*
 * Shows a consent screen whose continue button stays disabled until the user has ticked both the
 * SMS card and the contacts card. The two consent flags live in this screen through
 * rememberSaveable, and each ConsentItem only shows its flag and reports taps back through its
 * callback. Opening the privacy policy and continuing are both passed to the caller through
 * lambdas, so this screen does no navigation or storage itself.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.AppIconImage

@Composable
fun KvkkConsentScreen(
    onAccept: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
) {
    // rememberSaveable keeps each tick across rotation and similar recreation, and both flags
    // start false, so a freshly shown screen is always unaccepted.
    var smsAccepted by rememberSaveable { mutableStateOf(false) }
    var contactsAccepted by rememberSaveable { mutableStateOf(false) }
    // Accepting is only possible once both consents are checked
    val bothAccepted = smsAccepted && contactsAccepted

    // The scroll is applied before the padding, so the 20dp inset sits inside the scrolling
    // content and long consent text stays reachable on small screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppIconImage(
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape),
            )
            Text(
                text = txt(R.string.kvkk_title),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(top = 12.dp),
            )
        }

        Text(
            text = txt(R.string.kvkk_intro),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 16.dp, bottom = 20.dp),
        )

        // The checked value is owned here and the callback writes it back, so the card itself
        // keeps no state.
        ConsentItem(
            icon = Icons.Filled.Sms,
            title = txt(R.string.kvkk_sms_title),
            body = txt(R.string.kvkk_sms_body),
            checked = smsAccepted,
            onCheckedChange = { smsAccepted = it },
        )
        ConsentItem(
            icon = Icons.Filled.Contacts,
            title = txt(R.string.kvkk_contacts_title),
            body = txt(R.string.kvkk_contacts_body),
            checked = contactsAccepted,
            onCheckedChange = { contactsAccepted = it },
        )

        // Following the privacy link leaves both consent flags as they are.
        TextButton(
            onClick = onOpenPrivacyPolicy,
            modifier = Modifier.padding(top = 8.dp),
        ) {
            Text(txt(R.string.privacy_policy))
        }

        // onAccept takes no arguments, so the caller learns only that the button was pressed,
        // which can happen only while both flags are true.
        Button(
            onClick = onAccept,
            enabled = bothAccepted,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 8.dp),
        ) {
            Text(txt(R.string.continue_action))
        }

        // The hint shows while at least one box is unticked. For example, with SMS ticked and
        // contacts unticked it stays visible, and it disappears once both are ticked.
        if (!bothAccepted) {
            Text(
                text = txt(R.string.kvkk_need_both),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * A stateless card: it shows the checked value it is given and reports changes only through
 * onCheckedChange.
 */
@Composable
private fun ConsentItem(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    title: String,
    body: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (checked) Color(0xFFE8F5E9) else Color(0xFFF1F3F5),
        ),
    ) {
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Only the checkbox changes the value, because the Card has no click handler, so
            // tapping the title or body text does nothing.
            Checkbox(checked = checked, onCheckedChange = onCheckedChange)
            // weight(1f) gives the text column the width left after the checkbox, so a long body
            // wraps instead of pushing the row wider.
            Column(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .weight(1f),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.padding(start = 8.dp),
                    )
                }
                Text(
                    text = body,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
        }
    }
}
