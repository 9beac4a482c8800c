package com.calbenex.app.ui.screens

/** Tipo de conteúdo do item no índice dado, usado pela lista de mensagens pendentes. */
class PendingMessagesContentTypeLambda<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws instead of yielding null, so it must come from the same list.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
