/*
 * Wraps an upstream FlowBuilder so that its failures reach a CatchHandler. collect is a resumable
 * sequence of steps whose state lives in a FlowCatcher2 continuation. Label 1 waits for the
 * upstream collect. Label 2 waits for the handler that was called with an upstream error. Label 3
 * waits for the handler that was called, after normal completion, with a BaseNode wrapping the
 * collector and the continuation's context. That node is released once the handler finishes or
 * throws, but not while it is suspended.
 */
package unnamed

import java.util.Objects

class FlowCatcher(@JvmField val source: FlowBuilder, @JvmField val downstream: CatchHandler) : FlowSource {

    override fun collect(l: Continuation2?, a: SuspendContinuation?): Any? {
        var collector = l
        var ho = this
        val go: FlowCatcher2
        // A continuation of this type with the top bit of label set is a resumption of this call,
        // so the bit is cleared and the saved frame is reused. Otherwise a new frame wraps the
        // caller's continuation.
        if (a is FlowCatcher2 && (a.label and Int.MIN_VALUE) != 0) {
            a.label -= Int.MIN_VALUE
            go = a
        } else {
            go = FlowCatcher2(this, a)
        }
        val h = go.result
        val i = go.label
        val a1: Any = UnitValue
        val s: Any = SuspendSignal.COROUTINE_SUSPENDED
        val k: BaseNode
        when (i) {
            0, 1 -> {
                var k1: Throwable? = null
                // At label 1 the upstream suspended earlier and its outcome arrives in result. A
                // failure there is captured rather than thrown, so it reaches the handler.
                if (i == 1) {
                    collector = go.collector
                    ho = go.saved as FlowCatcher
                    try {
                        ResultsKt.throwOnFailure(h)
                    } catch (e1: Throwable) {
                        k1 = e1
                    }
                } else {
                    ResultsKt.throwOnFailure(h)
                    try {
                        val e1 = this.source
                        go.saved = this
                        go.collector = collector
                        // Label is set before calling upstream, so a suspended upstream resumes
                        // this method at the error and completion check below.
                        go.label = 1
                        if (e1.collect(collector, go) === s) {
                            return s
                        }
                    } catch (e1: Throwable) {
                        k1 = e1
                    }
                }
                if (k1 != null) {
                    // the upstream failed: hand the error to the handler, then rethrow it
                    val m = FailingCollector(k1)
                    val f = ho.downstream
                    go.saved = k1
                    go.collector = null
                    go.label = 2
                    // If runHandler completes without suspending, the original error is rethrown
                    // at once. If it suspends, label 2 rethrows the error on resume.
                    if (FlowErrors.runHandler(m, f, k1, go) !== s) {
                        throw k1
                    }
                    return s
                }
                k = BaseNode(collector, Objects.requireNonNull(go.context))
                val handled: Any?
                try {
                    val f = ho.downstream
                    go.saved = k
                    go.collector = null
                    go.label = 3
                    handled = f.handle(k, null, go)
                } catch (e: Throwable) {
                    k.release()
                    throw e
                }
                if (handled === s) {
                    return s
                }
            }
            // Label 2 rethrows the saved upstream error. If the handler itself failed,
            // throwOnFailure throws that failure first instead.
            2 -> {
                val k1 = go.saved as Throwable
                ResultsKt.throwOnFailure(h)
                throw k1
            }
            // Label 3 resumes after the handler suspended. A failure it reports still releases the
            // node before propagating.
            3 -> {
                k = go.saved as BaseNode
                try {
                    ResultsKt.throwOnFailure(h)
                } catch (e: Throwable) {
                    k.release()
                    throw e
                }
            }
            else -> {
                ExhaustiveFallback.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        k.release()
        return a1
    }
}
