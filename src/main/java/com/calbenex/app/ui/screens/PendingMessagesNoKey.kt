/*
 * A function that ignores its argument and always returns null.
 */
package com.calbenex.app.ui.screens

internal object PendingMessagesNoKey : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
