/*
 * Runs one of two pointer gestures, fixed by which constructor built the object. Kind 0 hands the
 * first down and the drag callbacks to ch0.h. Kind 1 follows a press from down to up or
 * cancellation, reports each stage through ey2.g with one shared reset job, and then passes the up
 * position to tapHandler.i.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class DispatchCoroutine {
    // 0 = drag start handling, 1 = press/tap handling
    private val kind: Int

    /**
     * These fields are set only by the five-argument constructor, so reading them in kind 1 throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var target: l70
    private lateinit var options: rj
    private lateinit var onStart: c0
    private lateinit var onChange: ee1
    private lateinit var onFinish: a0

    private lateinit var scope: CoroutineScope
    private lateinit var pressHandler: s03
    private lateinit var tapHandler: el2
    private lateinit var pressState: v12

    constructor(scope: CoroutineScope, pressHandler: s03, tapHandler: el2, pressState: v12) {
        kind = 1
        this.scope = scope
        this.pressHandler = pressHandler
        this.tapHandler = tapHandler
        this.pressState = pressState
    }

    constructor(target: l70, options: rj, onStart: c0, onChange: ee1, onFinish: a0) {
        kind = 0
        this.target = target
        this.options = options
        this.onStart = onStart
        this.onChange = onChange
        this.onFinish = onFinish
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun run(pointerScope: AwaitPointerEventScope) {
        when (kind) {
            0 -> {
                // requireUnconsumed is false and the pass is Initial, so this sees the down before
                // child handlers do, even if it is already consumed.
                val down = pointerScope.awaitFirstDown(false, PointerEventPass.Initial)
                ch0.h(pointerScope, down, target, options, onStart, onChange, onFinish)
            }
            else -> {
                // UNDISPATCHED runs yx2 at once up to its first suspension, before the down is
                // awaited, and each later ey2.g call gets this same job.
                val resetJob = scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = yx2(pressState, null, 0) as suspend CoroutineScope.() -> Unit,
                )
                val down = pointerScope.awaitFirstDown()
                down.consume()
                // This is an identity check, so press handling is skipped only when pressHandler
                // is the exact ey2.a instance.
                if (pressHandler !== ey2.a) {
                    ey2.g(scope, resetJob, cg2(pressHandler, pressState, down, null, 12))
                }
                val up = pointerScope.waitForUpOrCancellation(PointerEventPass.Main)
                // A null result means the gesture was cancelled, so xx2 gets 0. A real up is
                // consumed, gets 1 and triggers the tap.
                if (up == null) {
                    ey2.g(scope, resetJob, xx2(pressState, null, 0))
                } else {
                    up.consume()
                    ey2.g(scope, resetJob, xx2(pressState, null, 1))
                    tapHandler.i(up.position)
                }
            }
        }
    }
}
