/*
 * A collector whose emit runs one of six branches selected by mode, with first, second and third
 * holding that branch's inputs. The general constructor takes the mode directly. The other two
 * constructors fix mode 1, with a PageController and two StateHolders, and mode 5, with a scope,
 * its context snapshot and an EmitBlock. Modes 3 and 4 keep their progress in continuation frames
 * so that they can suspend and resume.
 */
package unnamed

class SuspendWorker : Continuation2 {
    @JvmField
    val mode: Byte
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(o: Any?, o1: Any?, o2: Any?, b: Byte) {
        this.mode = b
        this.first = o
        this.second = o1
        this.third = o2
    }

    constructor(g: PageController?, f: StateHolder?, h: StateHolder?) {
        this.mode = 1
        this.first = g
        // third receives f, the holder that must be true for a scroll, and second receives h, the
        // holder that must be false.
        this.third = f
        this.second = h
    }

    constructor(yn: Continuation2?, g: StateScope?) {
        this.mode = 5
        this.first = g
        this.second = ContextUtils.snapshot(g)
        this.third = EmitBlock(yn, null, 18.toByte())
    }

    override fun emit(i: Any?, a: SuspendContinuation?): Any? {
        var hc1: SuspendWorker? = this
        var o = i
        val e = this.mode
        val z = false
        var o1: Any? = SuspendSignal.COROUTINE_SUSPENDED
        var a1: Any? = UnitValue
        val f = this.third
        val h = this.second
        val g = this.first
        when (e.toInt()) {
            0 -> {
                // In mode 0, a false incoming flag gives the sink false. Otherwise the Callable2
                // held in third's holder decides, using the selection's current and target values.
                val booleanValue = i as Boolean
                val c = h as SelectionState
                (g as ValueSink).value =
                    if (booleanValue) ((f as StateHolder).value as Callable2).call(c.current(), c.target.value) as Boolean else z
                return a1
            }
            1 -> {
                // Mode 1 scrolls back one page only when third's flag and the pair's flag are
                // true, the index is above 0, the scroller is not busy and second's flag is false.
                // For example, index 3 scrolls to page 2.
                val p = i as ValuePair
                val m = g as PageController
                val intValue = (p.first as Number).toInt()
                val booleanValue = p.second as Boolean
                if ((f as StateHolder).value as Boolean && booleanValue && intValue > 0 && !m.scroller.isBusy()
                        && !((h as StateHolder).value as Boolean)) {
                    // A suspended scroll returns the marker so that the caller suspends; otherwise
                    // the result is UnitValue.
                    val o2 = m.scrollToPage(intValue - 1, Int.MAX_VALUE, a)
                    if (o2 === o1) {
                        a1 = o2
                    }
                }
                return a1
            }
            2 -> {
                // keeps the list of active interactions and reacts to the latest one
                val e1 = i as InteractionEvent?
                val list = g as ArrayList<Any?>
                if (e1 is HoverStart) {
                    list.add(e1)
                } else if (e1 is HoverEnd) {
                    list.remove(e1.origin)
                } else if (e1 is FocusGained) {
                    list.add(e1)
                } else if (e1 is FocusLost) {
                    list.remove(e1.origin)
                } else if (e1 is PressStart) {
                    list.add(e1)
                } else if (e1 is PressRelease) {
                    list.remove(e1.origin)
                } else if (e1 is PressCancel) {
                    list.remove(e1.origin)
                }
                // The last remaining interaction is handed to a new job launched in second's
                // scope. This happens for every event, including one that matches none of the
                // listed types.
                val e2 = ListUtils.lastItem(list) as InteractionEvent?
                CoroutineLauncher.startJob(h as JobScope, null, null, TaskBlock(f as InteractionHandler, e2, null, 18.toByte()), 3)
                return a1
            }
            3 -> {
                val no: FilterContinuation
                // A set top bit on label marks a frame that is being resumed; otherwise a new
                // frame wraps the caller's continuation.
                if (a is FilterContinuation && (a.label and Int.MIN_VALUE) != 0) {
                    a.label -= Int.MIN_VALUE
                    no = a
                } else {
                    no = FilterContinuation(this, a)
                }
                var j = no.result
                val l = no.label
                if (l != 0) {
                    // Labels 1 and 3 resume after a downstream emit and just finish. Label 2
                    // resumes after the predicate and restores the value and the receiver.
                    if (l == 1) {
                        ResultsKt.throwOnFailure(j)
                        return a1
                    }
                    if (l != 2) {
                        if (l != 3) {
                            ExhaustiveFallback.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultsKt.throwOnFailure(j)
                        return a1
                    }
                    o = no.value
                    hc1 = no.self
                    ResultsKt.throwOnFailure(j)
                } else {
                    ResultsKt.throwOnFailure(j)
                    // once the predicate has failed, every value is passed on directly
                    if ((g as BoolBox).value) {
                        val yn = h as Continuation2
                        no.label = 1
                        if (yn.emit(i, no) === o1) {
                            return o1
                        }
                        return a1
                    }
                    val a2 = f as SuspendPredicate
                    no.self = this
                    no.value = i
                    // The value and the receiver are saved in the frame because test may suspend
                    // and resume at label 2.
                    no.label = 2
                    j = a2.test(i, no)
                    if (j === o1) {
                        return o1
                    }
                }
                // The first value for which the predicate returns false sets the BoolBox and is
                // itself emitted, while values for which it returns true are dropped. For example,
                // with a test of x < 3 and input 1, 2, 5, 1, only 5 and the later 1 reach second.
                if (!(j as Boolean)) {
                    (hc1!!.first as BoolBox).value = true
                    val h1 = hc1.second as Continuation2
                    no.self = null
                    no.value = null
                    no.label = 3
                    if (h1.emit(o, no) === o1) {
                        return o1
                    }
                }
                o1 = a1
                return o1
            }
            4 -> {
                val ep: CollectContinuation
                if (a is CollectContinuation && (a.label and Int.MIN_VALUE) != 0) {
                    a.label -= Int.MIN_VALUE
                    ep = a
                } else {
                    ep = CollectContinuation(this, a)
                }
                var h1 = ep.result
                val i1 = ep.label
                val j: Continuation2?
                if (i1 != 0) {
                    if (i1 != 1) {
                        if (i1 == 2) {
                            ResultsKt.throwOnFailure(h1)
                            return a1
                        }
                        ExhaustiveFallback.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    j = ep.collector
                    ResultsKt.throwOnFailure(h1)
                } else {
                    ResultsKt.throwOnFailure(h1)
                    // In mode 4 the incoming value is not forwarded. Instead, one collectOnce read
                    // from second, using the handler in third, produces the value that is emitted
                    // to first.
                    j = g as Continuation2
                    val h2 = h as ReadSource
                    val at = f as ReadHandler
                    ep.collector = j
                    ep.label = 1
                    h1 = BlockUtils.collectOnce(ep, h2, true, false, at)
                    if (h1 === o1) {
                        return o1
                    }
                }
                // The collector is cleared from the frame before the final emit, which resumes at
                // label 2 only to finish.
                ep.collector = null
                ep.label = 2
                if (j!!.emit(h1, ep) === o1) {
                    return o1
                }
                o1 = a1
                return o1
            }
            else -> {
                // Mode 5, and any other mode, emits through emitInContext with the scope, its
                // saved context snapshot and the EmitBlock that wraps the downstream collector.
                val o2 = BlockUtils.emitInContext(g as StateScope, i, h, f as EmitBlock, a)
                return if (o2 === o1) o2 else a1
            }
        }
    }
}
