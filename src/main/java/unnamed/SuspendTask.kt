package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

// Bodies of two suspend lambdas, chosen by kind.
object SuspendTask {
    suspend fun run(kind: Byte, target: Any) {
        // Kind 0 hands a pending request to the detector's handler; any other kind shows the
        // holder and waits.
        when (kind.toInt()) {
            0 -> {
                val detector = target as SpamDetector
                // Does nothing when no request is pending or no handler is set.
                val pending = detector.pendingRequest() ?: return
                val (item, minLen) = pending
                val handler = detector.requestHandler ?: return
                handler.handle(item, minLen)
            }
            else -> {
                val holder = target as ToggleHolder
                // Shows the holder's state and suspends until its continuation is resumed elsewhere.
                suspendCancellableCoroutine<Unit> { c ->
                    holder.state.visible.value = true
                    holder.continuation = c
                }
            }
        }
    }
}
