/*
 * Labels the pending tab with the number of messages whose status is exactly "PENDING", formatted
 * through sched_tab_pending. The count is taken again from the list state on each recomposition,
 * so the label follows changes to the list.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.calbenex.app.data.ScheduledSms
import com.calbenex.app.i18n.txt
import com.calbenex.app.R

/** Texto da segunda aba: contagem de mensagens pendentes. */
internal class ScheduledSendTabTextLambda(
    private val scheduledMessages: State<List<ScheduledSms>>,
) {
    @Composable
    operator fun invoke() {
        val pendingCount: Int = scheduledMessages.value.count { it.status == "PENDING" }
        Text(txt(R.string.sched_tab_pending,
            pendingCount))
    }
}
