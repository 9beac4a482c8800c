/*
 * Adapts a per-item contentType function to an index-based lookup, applying it to items[i].
 */
package com.calbenex.app.ui.screens

private class ChatDetailItemContentType(
    private val contentType: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        val result: Any = contentType(items[i])
        return result
    }
}
