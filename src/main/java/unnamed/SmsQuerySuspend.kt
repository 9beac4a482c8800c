/*
 * Runs one of four queries chosen by variant. Variants 0 to 2 emit a search, conversation or
 * MMS-detail flow into the FlowCollector passed as receiver, and variant 3 updates an unread
 * widget. The first constructor sets only viewModel, and the second fixes variant 3 and sets only
 * widget and scope, which matches the fields each branch dereferences with !!.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

class SmsQuerySuspend private constructor(
    private val variant: Byte,
    private val viewModel: CalbeNexViewModel?,
    private val widget: ReceiverJob?,
    private val scope: WidgetTarget?,
) {
    constructor(variant: Byte, viewModel: CalbeNexViewModel) : this(variant, viewModel, null, null)

    constructor(widget: ReceiverJob, scope: WidgetTarget) : this(3, null, widget, scope)

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(receiver: Any?, value: Any?) {
        // Variants 0 to 2 cast receiver to a FlowCollector and value to a String, while any other
        // variant ignores value and treats receiver as a WidgetUpdateScope.
        when (variant) {
            // Search results for the typed query
            0.toByte() -> {
                val text = value as String
                // Blank text such as "  " emits one empty list without touching the repository.
                val results: Flow<Any?> = if (text.isBlank()) {
                    flowOf(emptyList<Any>())
                } else {
                    // mapLatest cancels any filtering still running when the message table emits
                    // again, and flowOn moves that filtering onto Dispatchers.Default.
                    val repository = viewModel!!.repository
                    val normalized = text.trim().normalize()
                    // Text that is not blank but normalizes to nothing also yields an empty list.
                    if (normalized.isEmpty()) flowOf(emptyList<Any>())
                    else repository.messageDao.observeAll()
                        .mapLatest { messages -> repository.filterMessages(messages, normalized) }
                        .flowOn(Dispatchers.Default)
                }
                (receiver as FlowCollector<Any?>).emitAll(results)
            }

            // Messages of the selected conversation
            1.toByte() -> {
                // With no conversation selected, an empty list is emitted instead of observing the
                // repository.
                val text = value as String?
                val results: Flow<Any?> =
                    if (text == null) flowOf(emptyList<Any>()) else viewModel!!.repository.observeConversation(text)
                (receiver as FlowCollector<Any?>).emitAll(results)
            }

            // MMS info and parts of the selected message
            2.toByte() -> {
                val text = value as String?
                val results: Flow<Any?> = if (text == null) {
                    flowOf(emptyMap<Any, Any>())
                } else {
                    val mmsDao = viewModel!!.mmsDao
                    val info = mmsDao.observeMmsInfo(text)
                    val parts = mmsDao.observeMmsParts(text)
                    // combine emits a merged result whenever the info flow or the parts flow
                    // emits, once each of them has emitted at least once.
                    combine(info, parts) { infoRows, partRows -> mergeMmsDetails(infoRows, partRows) }
                }
                (receiver as FlowCollector<Any?>).emitAll(results)
            }

            else -> widget!!.updateUnreadWidget(UnreadWidgetUpdate(scope!!, receiver as WidgetUpdateScope, 1))
        }
    }
}
