/*
 * Suspend function object that asks the provider's repository for a count over the given items.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectionSuspendCall(
    private val provider: CalbeNexViewModel,
    private val items: Collection<*>,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Mode 0 counts protected messages, and any other mode counts locked senders.
        return if (mode == 0.toByte()) {
            provider.repository.countProtectedMessages(items)
        } else {
            provider.repository.countLockedSenders(items)
        }
    }
}
