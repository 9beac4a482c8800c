/*
 * Draws the card for one index of the pending list, and passes the card a remembered action built
 * from the view model and the message at that index.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.calbenex.app.data.ScheduledSms
import com.calbenex.app.viewmodel.SmsViewModel

/** Renderização do card de cada mensagem pendente na LazyColumn. */
class PendingMessagesItemLambda(
    private val items: List<ScheduledSms>,
    private val viewModel: SmsViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val sms = items[index]
        // Keyed on both values, so the action object is rebuilt only when the view model or the
        // message at this index changes.
        val onClick = remember(viewModel, sms) { DeleteScheduledMessageAction(viewModel, sms) }
        ScheduledMessageCard(
            sms = sms,
            onDelete = onClick,
        )
    }
}
