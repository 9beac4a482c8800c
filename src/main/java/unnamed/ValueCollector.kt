/*
 * Holds a value in state and exposes it through StateSource. collect walks the keys without using
 * them, then clears running and delivers the current value with the result of hv.Y on the calling
 * coroutine context.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ValueCollector(
    val keys: List<FontCacheKey>,
    initialValue: Any?,
    val config: ValueConfig,
    matcher: SpamMatcher,
    val callback: ActionBlock,
    holder: AppContextHolder
) : StateSource {
    val state = ci2.C(initialValue)
    var running = true

    override val value: Any?
        get() = state.value

    suspend fun collect() {
        try {
            val list = keys
            val size = list.size
            for (index in 0 until size) {
                // the keys are only read here
                list[index]
            }
        } finally {
            // The finally block runs even when collection is cancelled or throws, so the callback
            // always gets a final state.
            val completed = hv.Y(coroutineContext)
            running = false
            callback.deliver(CollectedState(state.value, completed))
        }
    }
}
