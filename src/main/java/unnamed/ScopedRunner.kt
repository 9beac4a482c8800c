/*
 * Runs a BinaryFunction action inside a ScopedCoroutine built on the caller's context, with
 * running true while it is in progress. runSuspending starts the block undispatched. If the block
 * finishes at once, running is cleared straight away. Otherwise the frame is resumed later with
 * label 1, and running is cleared then. dispatchAll calls count on each item of a group in index
 * order.
 */
package unnamed

abstract class ScopedRunner(
    val scope: StateSource,
    val body: BinaryFunction,
    var handler: ClickHandler?
) {
    var running = false
    val listeners = ListenerList(7)

    fun runSuspending(action: BinaryFunction, continuation: ContinuationBase?): Any? {
        // a set high bit on the label marks a frame that is being resumed
        val run =
            if (continuation is ScopedRunnerState && continuation.label and Int.MIN_VALUE != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                ScopedRunnerState(this, continuation)
            }
        val result = run.result
        val label = run.label
        if (label != 0) {
            if (label != 1) {
                Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Cleared before the failure check, so a failed action still leaves running false.
            running = false
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            running = true
            val block = TaggedLambda(this, action, null, 26)
            run.label = 1
            val coroutine = ScopedCoroutine(run, run.context!!)
            val outcome = UndispatchedStart.startOrReturn(coroutine, coroutine, block)
            val coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED
            if (outcome == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        running = false
        return UnitValue
    }

    companion object {

        @JvmStatic
        fun dispatchAll(group: CountableGroup) {
            val a = group.items
            var i = 0
            val size = a.size
            while (i < size) {
                (a[i] as Countable).count()
                i++
            }
        }
    }
}
