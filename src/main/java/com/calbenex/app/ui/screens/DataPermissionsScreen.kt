/*
 * Shows the two consents taken at first launch, SMS and contacts, as cards marked accepted, with a
 * button to the privacy policy and a button to withdraw consent. Navigation and the withdrawal
 * itself are left to the caller through the three callbacks. The screen owns one flag,
 * showWithdrawConfirm, which the withdraw button sets and which puts a confirmation dialog over
 * the page. onWithdrawKvkkConsent runs only from that dialog's confirm button, never straight from
 * the page. AcceptedConsentCard is the private row layout used for both cards.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

/**
 * The consents given at the start (SMS and contacts), what each is used for, and the way to take
 * them back. Withdrawing asks first; the caller then returns the app to the consent gate.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DataPermissionsScreen(
    onBack: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onWithdrawKvkkConsent: () -> Unit,
) {
    // Held with rememberSaveable, so an open confirmation dialog survives rotation and activity
    // recreation instead of silently closing; a plain Boolean fits in the saved-state bundle.
    var showWithdrawConfirm by rememberSaveable { mutableStateOf(false) }

    // The inner Column applies the Scaffold padding before verticalScroll and the 20.dp padding
    // after it, so the top-bar inset stays fixed while the 20.dp margin scrolls with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(txt(R.string.nav_personal_data)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = txt(R.string.common_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
        ) {
            Text(
                txt(R.string.dataperm_intro),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(bottom = 16.dp),
            )
            // Both cards are drawn as accepted unconditionally; nothing here reads the current
            // permission or consent state.
            AcceptedConsentCard(Icons.Filled.Sms, txt(R.string.kvkk_sms_title), txt(R.string.dataperm_sms_body))
            AcceptedConsentCard(Icons.Filled.Contacts, txt(R.string.kvkk_contacts_title), txt(R.string.dataperm_contacts_body))
            Button(
                onClick = onOpenPrivacyPolicy,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            ) { Text(txt(R.string.privacy_policy)) }
            // Tapping this only opens the dialog below; nothing is withdrawn until the user
            // confirms there.
            OutlinedButton(
                onClick = { showWithdrawConfirm = true },
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
            ) { Text(txt(R.string.dataperm_withdraw)) }
        }
    }

    // Placed outside the Scaffold; the AlertDialog stays on screen for as long as the flag is
    // true.
    if (showWithdrawConfirm) {
        // An outside tap, back and Cancel all just clear the flag. Confirm clears it before
        // calling onWithdrawKvkkConsent, so if this screen stays composed or is restored, the
        // saved flag does not reopen the dialog.
        AlertDialog(
            onDismissRequest = { showWithdrawConfirm = false },
            title = { Text(txt(R.string.dataperm_withdraw_title)) },
            text = { Text(txt(R.string.dataperm_withdraw_text)) },
            confirmButton = {
                TextButton(onClick = {
                    showWithdrawConfirm = false
                    onWithdrawKvkkConsent()
                }) { Text(txt(R.string.dataperm_withdraw), color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = {
                TextButton(onClick = { showWithdrawConfirm = false }) { Text(txt(R.string.common_cancel)) }
            },
        )
    }
}

/** A consent that was given: icon, title, what the data is used for, and a green check. */
@Composable
private fun AcceptedConsentCard(icon: ImageVector, title: String, body: String) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFE8F5E9)),
    ) {
        // Top alignment keeps both icons level with the title line when the body text wraps over
        // several lines.
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.Top) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = MaterialTheme.colorScheme.primary)
            // weight(1f) gives the text column all the width left after the two fixed 22.dp icons,
            // so long text wraps instead of pushing the check icon off the row.
            Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Medium)
                Text(body, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(top = 4.dp))
            }
            // The leading icon has no content description and only this check icon has one, so a
            // screen reader reads the title, the body and the accepted state without announcing
            // the category icon.
            Icon(
                Icons.Filled.CheckCircle,
                contentDescription = txt(R.string.dataperm_accepted_cd),
                tint = Color(0xFF2E7D32),
                modifier = Modifier.size(22.dp),
            )
        }
    }
}
