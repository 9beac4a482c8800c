/*
 * Turns a per-entry key function into an index-based lookup through items[index]; an index out of
 * range throws.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.BlacklistEntry

internal class ItemKeyLookup(private val key: (BlacklistEntry) -> Any, private val items: List<BlacklistEntry>) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
