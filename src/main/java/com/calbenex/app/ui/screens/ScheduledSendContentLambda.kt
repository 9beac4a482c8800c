/*
 * Builds the body of the scheduled-send screen: a column with the tab row on top and the selected
 * tab's screen below it. The tab index, chosen date, contact-picker flag and message list are all
 * state objects passed in by the caller. This class only reads them or writes through them, so a
 * change made here recomposes any composable that reads the same state.
 */
package com.calbenex.app.ui.screens

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.calbenex.app.data.ScheduledSms
import com.calbenex.app.viewmodel.SmsViewModel

import java.util.Calendar

/** Conteúdo principal: TabRow padrão com Tabs e troca de tela conforme aba ativa. */
internal class ScheduledSendContentLambda(
    private val context: Context,
    private val selectedDate: MutableState<Calendar>,
    private val showContactPicker: MutableState<Boolean>,
    private val viewModel: SmsViewModel,
    private val selectedTab: MutableIntState,
    private val scheduledMessages: State<List<ScheduledSms>>,
) {
    @Composable
    operator fun invoke(
        padding: PaddingValues,
    ) {
        // Inset by the padding passed in after filling the available size, so the column keeps
        // clear of whatever that padding reserves.
        val modifier2: Modifier = Modifier.fillMaxSize().padding(padding)
        Column(
            modifier = modifier2,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TabRow(
                selectedTabIndex = selectedTab.intValue,
                tabs = { ScheduledSendTabsLambda(selectedTab, scheduledMessages)() }
            )
            // Index 0 shows the new-message form, 1 the pending list and 2 the history; any other
            // value draws only the tab row.
            when (selectedTab.intValue) {
                0 -> {
                    val currentDate: State<Calendar> = selectedDate
                    val context2: Context = context
                    val currentCalendar: Calendar = currentDate.value
                    // Remembered per state object, so the form gets the same lambda on every
                    // recomposition; picking a date writes the new Calendar into selectedDate,
                    // which recomposes this branch with that date.
                    val onDateChange: (Calendar) -> Unit = remember(selectedDate) {
                        { calendar: Calendar -> selectedDate.value = calendar }
                    }
                    // The form's onSchedule only sets showContactPicker to true; whoever reads
                    // that state decides what to show.
                    val onAddContact: () -> Unit = remember(showContactPicker) {
                        { showContactPicker.value = true }
                    }
                    NewScheduledMessageTab(
                        context = context2,
                        selectedDate = currentCalendar,
                        onDateTimeSelected = onDateChange,
                        onSchedule = onAddContact,
                    )
                }

                1 -> {
                    PendingMessagesTab(
                        scheduled = scheduledMessages.value,
                        model = viewModel,
                    )
                }

                // History is given the whole list, as the pending tab is; no filtering happens
                // here.
                2 -> {
                    HistoryTab(scheduled = scheduledMessages.value)
                }
            }
        }
    }
}
