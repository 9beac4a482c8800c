/*
 * A coroutine context element that suspends a caller until a frame arrives and then runs the given
 * lambda, in one of three ways chosen by the constructor. Kind 0 posts to an Android
 * Choreographer, sharing the UiFrameDispatcher's callback list when that dispatcher wraps the same
 * choreographer. Kind 1 registers a FrameRequest with a FrameRequestQueue over a FrameSource. Kind
 * 2 waits until a Gate is open and then delegates to another element. Each suspension installs a
 * cancellation hook that carries its callback, handle or waiter.
 */
package unnamed

import android.view.Choreographer

import java.util.ArrayList

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameDispatchElement : CoroutineContext.Element {
    /**
     * Set to 0, 1 or 2 by the constructor. It picks the awaitFrame branch and fixes the runtime
     * types of source and state that its casts rely on.
     */
    val kind: Int
    val source: Any
    val state: Any

    /**
     * All instances share one key, so a coroutine context holds at most one of them.
     */
    override val key get() = NotificationHelper.frameClockKey

    constructor(source: Choreographer, state: UiFrameDispatcher) {
        kind = 0
        this.source = source
        this.state = state
    }

    constructor(source: FrameSource) { kind = 1; this.source = source; state = FrameRequestQueue() }

    constructor(source: FrameDispatchElement) { kind = 2; this.source = source; state = Gate() }

    suspend fun awaitFrame(b: (Long) -> Any?): Any? = when (kind) {

        // A) Choreographer kare geri cagrisi
        0 -> suspendCancellableCoroutine<Any?> { d ->
            val holder = state as UiFrameDispatcher
            val callback = ChoreographerCallback(d, this, b)
            // The lock guards both callbacks and frameScheduled, so holder.frameCallback is posted
            // only while no frame is already scheduled.
            if (holder.choreographer == source) {
                synchronized(holder.lock) {
                    holder.callbacks.add(callback)
                    if (!holder.frameScheduled) { holder.frameScheduled = true; holder.choreographer.postFrameCallback(holder.frameCallback) }
                }
                d.invokeOnCancellation(CancellationHook(holder, callback, 1))
            } else {
                (source as Choreographer).postFrameCallback(callback)
                d.invokeOnCancellation(CancellationHook(this, callback, 2))
            }
        }

        // B) Kare istegi kuyrugu
        1 -> suspendCancellableCoroutine<Any?> { d ->
            val holder = state as FrameRequestQueue
            val async = FrameRequest(); async.continuation = d; async.onFrame = b
            // The returned handle is what the cancellation hook receives.
            val handle = holder.register(async, source as FrameSource)
            d.invokeOnCancellation(DisposeHook(handle, 1))
        }

        // C) Kapi acilana kadar bekler, sonra devreder
        else -> {
            val holder = state as Gate
            var ready: Boolean
            // isOpen is read under the lock. If the gate is already open, delegation happens
            // without suspending.
            synchronized(holder.lock) { ready = holder.isOpen }
            if (!ready) {
                suspendCancellableCoroutine<Unit> { d ->
                    synchronized(holder.lock) { (holder.waiters as ArrayList<CancellableContinuation<Unit>>).add(d) }
                    d.invokeOnCancellation(CancellationHook(holder, d, 17))
                }
            }
            (source as FrameDispatchElement).awaitFrame(b)
        }
    }
}
