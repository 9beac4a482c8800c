/*
 * Emits the three tabs inside the tab row. Each tab is marked selected when the shared selectedTab
 * index equals its position (0, 1 or 2), and clicking it sets that index. Only the middle tab's
 * label depends on the message list; the other two use fixed labels from the singletons object.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.calbenex.app.data.ScheduledSms

/** TabRow { ... } conteúdo: cada Tab com seleção integrada ao selectedTab state. */
internal class ScheduledSendTabsLambda(
    private val selectedTab: MutableIntState,
    private val scheduledMessages: State<List<ScheduledSms>>,
) {
    @Composable
    operator fun invoke() {
        val selected: Boolean = selectedTab.intValue == 0
        // Each click lambda is remembered against the state object, so a tap writes straight into
        // the same state that ScheduledSendContentLambda reads to choose the screen.
        val onClick: () -> Unit = remember(selectedTab) {
            { selectedTab.intValue = 0 }
        }
        Tab(
            selected = selected,
            onClick = onClick,
            text = ScheduledSendSingletons.newTabText
        )
        val selected2: Boolean = selectedTab.intValue == 1
        val onClick2: () -> Unit = remember(selectedTab) {
            { selectedTab.intValue = 1 }
        }
        Tab(
            selected = selected2,
            onClick = onClick2,
            text = { ScheduledSendTabTextLambda(scheduledMessages)() }
        )
        val selected3: Boolean = selectedTab.intValue == 2
        val onClick3: () -> Unit = remember(selectedTab) {
            { selectedTab.intValue = 2 }
        }
        Tab(
            selected = selected3,
            onClick = onClick3,
            text = ScheduledSendSingletons.historyTabText
        )
    }
}
