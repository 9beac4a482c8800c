/*
 * Turns a per-message key function into an index-based one by reading the scheduled message at
 * that list position.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.ScheduledSms

internal class ScheduledHistoryKeyLookup(
  private val key: Function1<ScheduledSms, Any>,
  private val items: List<ScheduledSms>
): Function1<Int, Any> {
  override fun invoke(index: Int): Any = key.invoke(items[index])
}
