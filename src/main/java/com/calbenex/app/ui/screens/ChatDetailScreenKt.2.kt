package com.calbenex.app.ui.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.calbenex.app.mms.WhatsAppShare
import com.calbenex.app.notification.ActiveConversationTracker
import com.calbenex.app.viewmodel.SmsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each of these helpers only reads or writes the state passed in. Where a getter and setter sit
 * side by side, they work on the same kind of state.
 */
private fun chatDetailScreenLambda8(state: MutableState<String>): String =
    state.value

private fun chatDetailScreenLambda12(state: MutableState<Boolean>): Boolean =
    state.value

private fun chatDetailScreenLambda13(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun chatDetailScreenLambda16(state: MutableState<Boolean>): Boolean =
    state.value

private fun chatDetailScreenLambda17(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun chatDetailScreenLambda19(state: MutableState<Boolean>): Boolean =
    state.value

private fun chatDetailScreenLambda20(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun chatDetailScreenLambda23(state: MutableState<Boolean>): Boolean =
    state.value

private fun chatDetailScreenLambda24(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun chatDetailScreenLambda27(state: MutableState<String>): String =
    state.value

private fun chatDetailScreenLambda31(state: MutableState<String>): String =
    state.value

private fun chatDetailScreenLambda34(state: MutableState<Boolean>): Boolean =
    state.value

private fun chatDetailScreenLambda35(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun chatDetailScreenLambda37(state: MutableState<Boolean>): Boolean =
    state.value

private fun chatDetailScreenLambda38(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun chatDetailScreenLambda40(state: MutableState<Boolean>): Boolean =
    state.value

private fun chatDetailScreenLambda41(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun chatDetailScreenLambda43(state: MutableState<Boolean>): Boolean =
    state.value

private fun chatDetailScreenLambda44(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun chatDetailScreenLambda47(state: MutableState<List<Uri>>): List<Uri> =
    state.value

private fun chatDetailScreenLambda59(state: MutableState<Boolean>): Boolean =
    state.value

private fun chatDetailScreenLambda60(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun chatDetailScreenLambda63(state: MutableState<String>): String =
    state.value

private fun chatDetailScreenLambda66(state: MutableState<Boolean>): Boolean =
    state.value

private fun chatDetailScreenLambda67(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun chatDetailScreenLambda70(state: MutableState<ChatSortMode>): ChatSortMode =
    state.value

private fun chatDetailScreenLambda74(state: MutableState<Int>): Int =
    state.value

private fun chatDetailScreenLambda75(
    state: MutableState<Int>,
    value: Int,
) {
    state.value = value
}

private fun chatDetailScreenLambda77(state: MutableState<Boolean>): Boolean =
    state.value

private fun chatDetailScreenLambda78(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun chatDetailScreenLambda80(state: MutableState<String>): String =
    state.value

private fun chatDetailScreenLambda83(state: MutableState<Int>): Int =
    state.value

private fun chatDetailScreenLambda84(
    state: MutableState<Int>,
    value: Int,
) {
    state.value = value
}

private fun chatDetailScreenLambda86(state: MutableState<Boolean>): Boolean =
    state.value

private fun chatDetailScreenLambda87(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun chatDetailScreenLambda97(state: MutableState<Long?>): Long? =
    state.value

private fun chatDetailScreenLambda101(state: MutableState<Boolean>): Boolean =
    state.value

private fun chatDetailScreenLambda102(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

// Marks this conversation as the active one while the screen is resumed.
private fun chatDetailScreenLambda114Lambda113(
    owner: LifecycleOwner,
    address: String,
    effectScope: DisposableEffectScope,
): DisposableEffectResult {
    val tracker: ActiveConversationTracker = ActiveConversationTracker
    // ON_RESUME and ON_PAUSE toggle the mark, so no conversation stays active while this screen is
    // paused.
    val observer: LifecycleEventObserver =
            LifecycleEventObserver { _, event ->
                when (
                    event
                ) {
                    Lifecycle.Event.ON_RESUME -> tracker.setActive(address)
                    Lifecycle.Event.ON_PAUSE -> tracker.setActive(null)
                    else -> { }
                }
            }
    owner.lifecycle.addObserver(observer)
    // Mark active right away if the screen is already resumed.
    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        tracker.setActive(address)
    }
    // Disposal stops observing, then clears the mark, because leaving the screen while resumed
    // sends no ON_PAUSE to this observer.
    return effectScope.onDispose {
        owner.lifecycle.removeObserver(observer)
        // This runs after removeObserver, so no late ON_RESUME can set the address again.
        tracker.setActive(null)
    }
}

private fun chatDetailScreenLambda123Lambda122(
    model: SmsViewModel,
    membersSheetState: MutableState<Boolean>,
    member: String,
) {
    // The members sheet closes before switching conversations, so it does not stay open over the
    // new one.
    chatDetailScreenLambda87(membersSheetState, false)
    model.openConversation(member)
}

/**
 * Resets the draft, attachments and suggestions after a message leaves by either route.
 */
private fun chatDetailScreenClearComposer(
    model: SmsViewModel,
    attachmentsState: MutableState<List<Uri>>,
    draftState: MutableState<String>,
) {
    chatDetailScreenLambda48(attachmentsState, emptyList<Uri>())
    chatDetailScreenLambda9(draftState, "")
    model.clearSuggestions()
}

private fun chatDetailScreenOpenExternal(
    scope: CoroutineScope,
    sendOptionsState: MutableState<Boolean>,
    context: Context,
    recipient: String,
    text: String,
    attachments: List<Uri>,
    model: SmsViewModel,
    attachmentsState: MutableState<List<Uri>>,
    draftState: MutableState<String>,
    app: WhatsAppShare.App,
) {
    // The send-options sheet closes before the share starts, so it is never left open while
    // another app takes over.
    chatDetailScreenLambda44(sendOptionsState, false)
    // The share runs first and the composer is cleared only after it returns. If share throws, the
    // draft and attachments stay in place.
    scope.launch {
        WhatsAppShare.share(context, app, recipient, text, attachments)
        chatDetailScreenClearComposer(model, attachmentsState, draftState)
    }
}

private fun chatDetailScreenLambda127Lambda126(
    model: SmsViewModel,
    recipient: String,
    text: String,
    attachments: List<Uri>,
    context: Context,
    sendOptionsState: MutableState<Boolean>,
    attachmentsState: MutableState<List<Uri>>,
    draftState: MutableState<String>,
    justSentState: MutableState<Boolean>,
) {
    chatDetailScreenLambda44(sendOptionsState, false)
    // A non-null problem means nothing is sent. The toast shows it and the draft and attachments
    // are kept so they can be edited.
    val problem: String? = model.mmsProblem(recipient, text, attachments)
    if (problem != null) {
        Toast.makeText(context, problem, Toast.LENGTH_LONG).show()
    } else {
        // On success the composer is cleared and the just-sent flag is raised; neither happens
        // when a problem was reported.
        model.sendMms(recipient, text, attachments)
        chatDetailScreenClearComposer(model, attachmentsState, draftState)
        chatDetailScreenLambda20(justSentState, true)
    }
}

@Composable
private fun MessageWarningStrip(
    text: String,
    containerColor: Color,
    contentColor: Color,
) {
    // The outer bottom padding sits outside the background, spacing the strip from what follows.
    // The inner 8 dp sits inside it, around the text.
    Text(
        text,
        modifier = Modifier
            .padding(bottom = 8.dp)
            .background(containerColor, RoundedCornerShape(8.dp))
            .padding(8.dp),
        color = contentColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyMedium
    )
}
