package unnamed

import kotlinx.coroutines.CoroutineScope

/** Sets the sender flag to true for every sender in [senders]. */
fun flagSenders(viewModel: CalbeNexViewModel, senders: Set<String>): suspend CoroutineScope.() -> Unit = {
    for (sender in senders) {
        viewModel.repository.dao.updateSenderFlag(sender, true)
    }
}

/**
 * Marks each sender in senders active through the repository, one call per sender.
 */
fun markSendersActive(viewModel: CalbeNexViewModel, senders: Set<String>): suspend CoroutineScope.() -> Unit = {
    for (sender in senders) {
        viewModel.repository.markSenderActive(sender)
    }
}
