/*
 * Turns a key function for messages into one that works by list index over the given list.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.ScheduledSms

internal class PendingMessagesItemKey(
    private val key: (ScheduledSms) -> Any,
    private val items: List<ScheduledSms>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
