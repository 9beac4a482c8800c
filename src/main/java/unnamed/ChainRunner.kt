/*
 * Wraps each of the first size handlers in items in a new DispatchTask built from the scope with
 * mode 7, then passes it to UiComponents.dispatchToAncestors.
 */
package unnamed

class ChainRunner {
    val items = GrowableObjectArray(arrayOfNulls<SuspendHandler>(16))

    suspend fun runAll(scope: ScopeHolder) {
        val elements = items.elements
        val size = items.size
        for (i in 0 until size) {
            val handler = elements[i] as SuspendHandler
            val task = DispatchTask(scope, 7.toByte())
            UiComponents.dispatchToAncestors(handler, task)
        }
    }
}
