/*
 * Wraps an item list and a per-message key function so that a list index can be turned into that
 * item's key.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.SmsMessageEntity

class ArchiveItemsKeyAt(
    private val key: Function1<SmsMessageEntity, Any>,
    private val items: List<SmsMessageEntity>,
) : Function1<Int, Any> {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
