/*
 * Adapts a per-item key function to an index-based lookup by applying it to items[i].
 */
package com.calbenex.app.ui.screens

private class ChatDetailItemKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        val result: Any = key(items[i])
        return result
    }
}
