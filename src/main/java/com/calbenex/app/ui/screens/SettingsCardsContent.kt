/*
 * Lays out groups of settings cards in two ways. The ColumnScope extension emits four color cards
 * in a fixed order: background, input border, input fill, then bubbles. It hands each card the
 * caller's shared state holders and the context. The class takes notification state at
 * construction and emits three cards when it is called like a function.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

@Composable
internal fun ColumnScope.SettingsCardsContent(
    showBackgroundColorPicker: MutableState<Boolean>,
    context: Context,
    showInputBorderColorPicker: MutableState<Boolean>,
    showInputFillColorPicker: MutableState<Boolean>,
    bubbleColorTarget: MutableState<BubbleColorTarget?>,
) {
    SettingsCard(content = {
        BackgroundColorPickerCard(
            showBackgroundColorPicker = showBackgroundColorPicker,
            context = context,
        )
    })

    SettingsCard(content = {
        BorderColorPickerCard(
            showInputBorderColorPicker = showInputBorderColorPicker,
            context = context,
        )
    })

    SettingsCard(content = {
        FillColorPickerCard(
            context = context,
            showInputFillColorPicker = showInputFillColorPicker,
        )
    })

    SettingsCard(content = {
        BubbleSettingsCard(
            context = context,
            bubbleColorTarget = bubbleColorTarget,
        )
    })
}

/**
 * Holds the sound-picker callback and the quiet-hours and daily-summary state holders. The cards
 * receive the caller's own state objects rather than their current values.
 */
internal class SettingsCardsContent internal constructor(
  private val onPickNotificationSound: () -> Unit,
  private val context: Context,
  private val startHour: MutableIntState,
  private val endHour: MutableIntState,
  private val silentHoursEnabled: MutableState<Boolean>,
  private val dailySummaryEnabled: MutableState<Boolean>
) {
  @Composable
  operator fun invoke(scope: ColumnScope) {
    // Cards are emitted in call order: sound, quiet hours, then daily summary.
    SettingsCard { NotificationSoundCard(onPickNotificationSound) }

    SettingsCard { QuietHoursCard(context, startHour, endHour, silentHoursEnabled) }

    SettingsCard { DailySummaryCard(context, dailySummaryEnabled) }
  }
}
