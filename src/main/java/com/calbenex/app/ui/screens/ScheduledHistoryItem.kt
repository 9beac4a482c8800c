/*
 * Composes one row of a lazy list by index, showing the scheduled message at that position as a
 * read-only card.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calbenex.app.data.ScheduledSms

internal class ScheduledHistoryItem(
  private val items: List<ScheduledSms>
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    ScheduledMessageCard(sms = items[index], readOnly = true)
  }
}
