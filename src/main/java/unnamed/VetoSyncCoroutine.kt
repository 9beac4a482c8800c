/*
 * Applies address-group changes to the repository and, when notify is set, follows up with a task
 * on the IO dispatcher. The constructor used fixes the mode. For a single group, its unread
 * messages are marked read, all its messages are assigned to its address, and a count is sent to
 * callback.i. For a batch, the map is flattened for prepareEntries and processed whole, and the
 * prepared entries go to a notification task.
 */
package unnamed

import com.calbenex.app.CalbeNexApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VetoSyncCoroutine {
    // 0 = single address group, 1 = batch of groups
    private val mode: Int
    private val viewModel: CalbeNexViewModel
    private val notify: Boolean

    /**
     * Only the fields for the chosen mode are set, and the others stay uninitialized.
     */
    private lateinit var group: AddressGroup
    private lateinit var callback: at0
    private lateinit var batch: Map<*, Iterable<Any?>>

    constructor(viewModel: CalbeNexViewModel, batch: Map<*, Iterable<Any?>>, notify: Boolean) {
        mode = 1
        this.viewModel = viewModel
        this.batch = batch
        this.notify = notify
    }

    constructor(group: AddressGroup, viewModel: CalbeNexViewModel, notify: Boolean, callback: at0) {
        mode = 0
        this.group = group
        this.viewModel = viewModel
        this.notify = notify
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke() {
        when (mode) {
            0 -> {
                val repository = viewModel.repository
                val messages = group.messages
                // An empty group skips both repository writes but still reaches the count when
                // notify is true.
                if (messages.isNotEmpty()) {
                    val unreadIds = messages.filter { it.unread }.map { it.id }
                    if (unreadIds.isNotEmpty()) {
                        repository.dao.markRead(unreadIds)
                    }
                    repository.assignToAddress(messages.map { it.id }, group.address, false)
                }
                if (!notify) return
                val count = withContext(
                    Dispatchers.IO,
                    GroupCountTask(group, viewModel.application, null, 11) as suspend CoroutineScope.() -> Int,
                )
                callback.i(count)
            }
            else -> {
                // Every group's values are joined into one list, so groups of 2 and 3 items give
                // 5.
                val entries = viewModel.prepareEntries(batch.values.flatten())
                viewModel.repository.processAddressGroups(batch)
                // This is skipped when prepareEntries returns nothing, so no notification task
                // starts.
                if (notify && entries.isNotEmpty()) {
                    val app = viewModel.application as CalbeNexApplication
                    withContext(
                        Dispatchers.IO,
                        NotifyEntriesTask(entries, viewModel, app, null) as suspend CoroutineScope.() -> Any?,
                    )
                }
            }
        }
    }
}
