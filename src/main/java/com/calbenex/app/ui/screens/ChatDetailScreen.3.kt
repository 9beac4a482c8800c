package com.calbenex.app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.data.GroupAddress
import com.calbenex.app.i18n.txt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
private fun SelectionCircle(selected: Boolean, onClick: () -> Unit) {
    Icon(
        Icons.Filled.CheckCircle,
        contentDescription = if (selected) txt(R.string.common_selected_cd) else txt(R.string.common_select),
        tint = if (selected) MaterialTheme.colorScheme.primary else Color(0xFFBDBDBD),
        modifier = Modifier.padding(horizontal = 6.dp).size(28.dp).clickable(onClick = onClick)
    )
}

@Composable
internal fun SendEnvelopeAnimation(scope: BoxScope, onDone: () -> Unit) {
    val yOffset = remember { Animatable(0f) }
    val alpha = remember { Animatable(1f) }
    // Keyed on Unit, this runs once each time the animation enters composition.
    LaunchedEffect(Unit) {
        // Lift off and fade out in parallel, then call onDone.
        launch {
            // The value is applied as dp below, and a negative offset moves the icon upward.
            yOffset.animateTo(-1700f, tween(durationMillis = 950, easing = Ease))
        }
        launch {
            // The fade is shorter than the lift, so the icon is invisible for the last part of its
            // travel.
            alpha.animateTo(0f, tween(360))
        }
        // onDone fires 120 ms in, long before the 950 ms lift or the 360 ms fade ends. If onDone
        // removes this composable, the effect and both child animations are cancelled with it.
        delay(120); onDone()
    }
    // align exists only inside BoxScope, so the caller passes its Box scope in and this must be
    // composed inside that Box.
    Icon(Icons.AutoMirrored.Filled.Send, null,
        with(scope) { Modifier.align(Alignment.BottomEnd) }.padding(end = 24.dp, bottom = 72.dp)
            .offset(y = yOffset.value.dp).alpha(alpha.value),
        tint = MaterialTheme.colorScheme.primary)
}

@Composable
private fun GroupMembersDialog(address: String, onLookup: (String) -> Unit, onDismiss: () -> Unit) {
    // The address is re-parsed only when it changes, not on every recomposition.
    val members = remember(address) { GroupAddress.participants(address) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(txt(R.string.common_cancel)) } },
        title = { Text(txt(R.string.detail_group_members_title, members.size)) },
        text = {
            Column {
                Text(txt(R.string.detail_group_members_hint),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
                // The height cap plus scrolling keeps a long member list inside the dialog.
                Column(Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState())) {
                    members.forEach { member ->
                        Row(
                            Modifier.fillMaxWidth()
                                .clickable {
                                    // Tapping a member does not dismiss the dialog; that is left
                                    // to onLookup's caller.
                                    onLookup(member)
                                }
                                .padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(Icons.Filled.Search, null, tint = MaterialTheme.colorScheme.primary,
                                modifier = Modifier.size(18.dp))
                            Spacer(Modifier.width(8.dp))
                            Text(member, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
        }
    )
}
