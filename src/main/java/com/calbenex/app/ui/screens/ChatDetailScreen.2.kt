package com.calbenex.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.calbenex.app.R
import com.calbenex.app.classifier.BrandLinkCheck
import com.calbenex.app.classifier.TrustedSenderPolicy
import com.calbenex.app.data.MessageBubblePreferences
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.formatDateTime
import com.calbenex.app.i18n.txt
import com.calbenex.app.viewmodel.MmsView

@Composable
private fun ChatBubble(
    entity: SmsMessageEntity,
    selected: Boolean,
    selectionMode: Boolean,
    index: Int,
    onToggle: () -> Unit,
    onLinkClick: (String) -> Unit,
    mms: MmsView? = null,
    onMmsClick: () -> Unit = {},
    onMmsLongClick: () -> Unit = {}
) {
    val isIncoming = entity.isIncoming
    val context = LocalContext.current
    // Erreur d'envoi stockée dans matchedRule sous la forme "send_failed:<code>".
    val sendFailError = remember(entity.matchedRule) {
        // Any other matchedRule, or none, gives null here. "send_failed:" with nothing after it
        // gives an empty code, which is still non-null, so the failure line is still shown.
        entity.matchedRule?.takeIf { it.startsWith("send_failed:") }?.removePrefix("send_failed:")
    }
    // Sélection prioritaire ; échec d'envoi d'une sortante en rouge ; sinon couleurs des préférences.
    val bubbleColor = when {
        selected -> MaterialTheme.colorScheme.primary.copy(alpha = 0.35f)
        // Selection tint takes priority, so a selected failed outgoing message loses its red
        // background until it is deselected.
        !isIncoming && sendFailError != null -> MaterialTheme.colorScheme.error
        !isIncoming -> MessageBubblePreferences.getOutgoingBubbleColor(context)
        else -> MessageBubblePreferences.getIncomingBubbleColor(context)
    }
    // Selected bubbles always use black text, ignoring the preference colors.
    val textColor = if (selected) {
        Color.Black
    } else {
        if (!isIncoming) MessageBubblePreferences.getOutgoingTextColor(context) else MessageBubblePreferences.getIncomingTextColor(context)
    }
    val alignment = if (isIncoming) Alignment.CenterStart else Alignment.CenterEnd
    // Kept with remember so the pattern is compiled once per bubble, not on every recomposition.
    val urlRegex = remember { Regex("(https?://\\S+|www\\.\\S+)") }
    val firstUrl = remember(entity.body) { urlRegex.find(entity.body)?.value }
    // Check marque↔lien sur les ENTRANTES.
    val brandAlert = remember(entity.id) {
        // Outgoing messages never get a brandAlert, so the second warning branch below needs no
        // isIncoming test.
        if (!isIncoming) null else BrandLinkCheck.check(entity.body, entity.address)
    }
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = alignment) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            if (selectionMode && isIncoming) SelectionCircle(selected, onToggle)
            Column(
                modifier = Modifier
                    // Bulle : 3/4 de la largeur, 480dp au plus.
                    .fillMaxWidth(0.75f)
                    .widthIn(max = 480.dp)
                    .background(bubbleColor, RoundedCornerShape(14.dp))
                    .pointerInput(entity.id) {
                        // Tap sur la bulle → bascule la sélection.
                        detectTapGestures(
                            onTap = { onToggle() },
                        )
                    }
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Nom de l'expéditeur en tête des MMS entrants ; à défaut de contact, son numéro.
                // Couleur primaire pour distinguer du corps texte.
                val fromAddress = mms?.info?.fromAddress?.takeIf { isIncoming }
                // Only incoming MMS with a sender address get this header. Outgoing messages and
                // plain SMS never do.
                if (fromAddress != null) {
                    val name = rememberContactName(fromAddress)
                    Text(
                        text = name ?: fromAddress,
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                // Bandeau d'avertissement SÉCURITÉ en TÊTE des bulles entrantes :
                // ① expéditeur de confiance signalé ; ② message pointant une URL hors marque (brandAlert) ;
                // ③ lien raccourcisseur détecté à la réception (short_link_warning).
                // "!" pur ASCII, warnings plus visibles en ROUGE (errorContainer).
                val colors = MaterialTheme.colorScheme
                // At most one strip is shown. The trusted-sender warning wins over the brand
                // alert, which wins over the short-link warning.
                if (isIncoming && TrustedSenderPolicy.hasWarning(entity.matchedRule)) {
                    MessageWarningStrip(
                        text = txt(R.string.warn_trusted_scam),
                        containerColor = colors.errorContainer,
                        contentColor = colors.onErrorContainer
                    )
                } else if (brandAlert != null) {
                    MessageWarningStrip(
                        text = "! " + BrandLinkCheck.warningText(brandAlert),
                        containerColor = colors.errorContainer,
                        contentColor = colors.onErrorContainer
                    )
                } else if (isIncoming && entity.matchedRule?.startsWith("short_link_warning:") == true) {
                    // Bandeau ambré — message sans mismatch de marque mais
                    // déclenché pour lien raccourcisseur.
                    MessageWarningStrip(
                        text = txt(R.string.warn_short_link),
                        containerColor = Color(0xFFFFF3CD),
                        contentColor = Color(0xFF5C4400)
                    )
                }
                if (mms != null) {
                    MmsBubbleContent(
                        mms = mms,
                        textColor = textColor,
                        onClick = onMmsClick,
                        onLongClick = onMmsLongClick
                    )
                } else {
                    // The selection state of the text is reset when either the id or the list
                    // position changes.
                    key(entity.id, index) {
                        SelectionContainer {
                            Text(
                                text = entity.body,
                                color = textColor
                            )
                        }
                    }
                }
                // The link is hidden in selection mode, so a tap there only toggles selection.
                if (firstUrl != null && !selectionMode) {
                    Text(
                        text = txt(R.string.link_open_label, firstUrl),
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .clickable { onLinkClick(firstUrl) },
                        color = if (!isIncoming) Color(0xFFBBDEFB) else MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // Horodatage, avec un cadenas à côté si le message est verrouillé.
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = formatDateTime(entity.timestamp),
                        color = textColor.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    if (entity.isLocked) {
                        Icon(
                            imageVector = Icons.Filled.Lock,
                            contentDescription = txt(R.string.locked_cannot_delete_cd),
                            modifier = Modifier
                                .padding(start = 6.dp)
                                .size(16.dp),
                            tint = textColor.copy(alpha = 0.7f)
                        )
                    }
                }
                // Ligne d'échec d'envoi SOUS l'horodatage, en gras.
                if (sendFailError != null) {
                    Text(
                        text = txt(R.string.send_failed_label, sendFailError),
                        modifier = Modifier.padding(top = 2.dp),
                        color = Color(0xFFFFCDD2),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            if (selectionMode && !isIncoming) SelectionCircle(selected, onToggle)
        }
    }
}
