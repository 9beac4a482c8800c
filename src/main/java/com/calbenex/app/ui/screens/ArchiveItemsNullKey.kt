/*
 * Returns null for any argument it receives.
 */
package com.calbenex.app.ui.screens

object ArchiveItemsNullKey : Function1<Any?, Nothing?> {

    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
