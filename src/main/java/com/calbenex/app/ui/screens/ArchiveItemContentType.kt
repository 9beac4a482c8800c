/*
 * Adapts a per-item content-type function to a lookup by list index.
 */
package com.calbenex.app.ui.screens

class ArchiveItemContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
