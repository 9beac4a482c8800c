/*
 * A content-type function that returns null for any item it is given.
 */
package com.calbenex.app.ui.screens

internal object DefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
