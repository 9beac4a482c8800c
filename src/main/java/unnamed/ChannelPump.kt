/*
 * Drives a producer as a suspendable generator. Each resume asks pumpSource for a value; a
 * non-null value is stored in pending, handed to the YieldScope sink through yieldValue, and the
 * run suspends. A null value ends the run with UnitValue. call first builds a fresh copy through
 * create, binding the sink, and then starts that copy by resuming it with UnitValue, so pending,
 * hasPending and sink belong to one run.
 */
package unnamed

class ChannelPump : ContinuationBase, Callable2 {
    @JvmField
    var pending: Any? = null
    @JvmField
    var hasPending: Boolean = false
    @JvmField
    var sink: Any? = null
    @JvmField
    val pumpSource: ActionCallback

    constructor(pumpSource: ActionCallback, a: SuspendContinuation?) : super(a) {
        this.pumpSource = pumpSource
    }

    override fun call(o: Any?, o1: Any?): Any? {
        val rh = o as YieldScope?
        return (create(o1 as SuspendContinuation?, rh) as ChannelPump).resume(UnitValue)
    }

    override fun create(a: SuspendContinuation?, h: Any?): SuspendContinuation {
        val hq = ChannelPump(pumpSource, a)
        hq.sink = h
        return hq
    }

    override fun resume(o: Any?): Any? {
        val g = this.hasPending
        val h: YieldScope?
        if (g) {
            if (!g) {
                ExhaustiveFallback.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val f = this.pending
            h = this.sink as YieldScope?
            ResultsKt.throwOnFailure(o)
            // On a later resume, a null pending value returns UnitValue without asking pumpSource
            // for another value.
            if (f == null) {
                return UnitValue
            }
        } else {
            ResultsKt.throwOnFailure(o)
            h = this.sink as YieldScope?
        }
        // hands the next produced value to the sink and suspends until it is taken
        val o1 = pumpSource.produce()
        if (o1 != null) {
            this.sink = h
            this.pending = o1
            this.hasPending = true
            h!!.yieldValue(this, o1)
            return SuspendSignal.COROUTINE_SUSPENDED
        }
        return UnitValue
    }
}
