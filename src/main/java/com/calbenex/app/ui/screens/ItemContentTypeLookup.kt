/*
 * Turns a per-entry content-type function into an index-based lookup by reading items[index]; an
 * index out of range throws.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.BlacklistEntry

internal class ItemContentTypeLookup(private val contentType: (BlacklistEntry) -> Any?, private val items: List<BlacklistEntry>) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
