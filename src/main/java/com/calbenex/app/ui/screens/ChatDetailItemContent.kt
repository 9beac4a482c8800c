/*
 * Renders one message row of a lazy chat list. invoke takes an index and fetches that message. It
 * passes the message to ChatBubble with its selection flag, any MMS entry stored under its id, and
 * callbacks bound to it.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.viewmodel.MmsView
import com.calbenex.app.viewmodel.SmsViewModel

private class ChatDetailItemContent(
    private val items: List<SmsMessageEntity>,
    private val isSelectionMode: Boolean,
    private val viewModel: SmsViewModel,
    private val linkWarningExtra: MutableState<String?>,
    private val linkWarningUrl: MutableState<String?>,
    private val context: Context,
    private val selectedIds: State<Set<Long>>,
    private val textSelectionResetToken: MutableState<Int>,
    private val mmsById: State<Map<Long, MmsView>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so callers must pass an index below items.size.
        val sms = items[index]
        val isSelected = sms.id in selectedIds.value
        // Reading the State values here makes the row recompose when the selection, reset token or
        // MMS map changes; a missing map entry gives null mms.
        ChatBubble(
            entity = sms,
            selected = isSelected,
            selectionMode = isSelectionMode,
            index = textSelectionResetToken.value,
            onToggle = { ToggleSelectionAction(viewModel, sms, textSelectionResetToken)() },
            onLinkClick = LinkClickAction(sms, context, linkWarningExtra, linkWarningUrl),
            mms = mmsById.value[sms.id],
            onMmsRetry = RetryMmsAction(viewModel, sms)
        )
    }
}
