/*
 * Holds one current value that collectors observe, in the manner of a state flow. Updates go
 * through compareAndSetState, which writes the value field through Unsafe under the object's lock
 * and then signals each allocated StateSlot. Each collect allocates a slot and emits the current
 * value. It then loops: it consumes a PENDING marker from its slot or parks a CancellableWait
 * there, rereads the value, and emits it only when it differs from the last value emitted. A null
 * value is stored as FlowSymbols.NULL and mapped back to null on reading. The sequence counter
 * lets concurrent updates merge their slot notifications into one pass.
 */
package unnamed

import sun.misc.Unsafe

class ObservableState(o: Any?) : SlotFlowBase(), FlowSource, FusibleSource, StateSource, MutableStateSource {

    companion object {
        // offset of the state field, which is only read and written through Unsafe
        @JvmField
        val stateOffset: Long =
            UnsafeAccess.unsafe.objectFieldOffset(ObservableState::class.java.getDeclaredField("_state\$volatile"))
    }

    /**
     * Update counter. It is odd while a notification pass over the slots runs and even otherwise;
     * each overlapping update adds 2 so that the running pass sees a changed number.
     */
    @JvmField
    var sequence: Int = 0

    /**
     * Holds the value, with null replaced by FlowSymbols.NULL. The field name must match the
     * getDeclaredField lookup above.
     */
    @Volatile
    private var `_state$volatile`: Any? = o

    override fun collect(yn: Continuation2?, a: SuspendContinuation?): Any? {
        var collector = yn
        var ht: ObservableState? = this
        val gt: StateCollectContinuation
        // A set top bit on label marks a frame that is being resumed; otherwise a new frame wraps
        // the caller's continuation.
        if (a is StateCollectContinuation && (a.label and Int.MIN_VALUE) != 0) {
            a.label -= Int.MIN_VALUE
            gt = a
        } else {
            gt = StateCollectContinuation(this, a)
        }
        val m = gt.result
        val o = gt.label
        val s: Any = SuspendSignal.COROUTINE_SUSPENDED
        val j: StateSlot
        if (o != 0) {
            if (o != 1 && o != 2 && o != 3) {
                ExhaustiveFallback.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            j = gt.slot
        } else {
            ResultsKt.throwOnFailure(m)
            // A fresh call takes a new slot and a resumed call reuses the slot saved in the frame.
            // Any exception frees the slot again in the catch below.
            j = allocateSlot() as StateSlot
        }
        try {
            val k: JobHandle?
            val i: Continuation2?
            var l: Any?
            // state 2 resumes inside the wait loop, all others check the current state first
            var checkFirst = true
            if (o == 0 || o == 1) {
                if (o == 1) {
                    collector = gt.collector
                    ht = gt.flow
                    ResultsKt.throwOnFailure(m)
                }
                val f = gt.context
                // The Job from the context, if there is one, is checked before each emission, so a
                // cancelled collector stops with its cancellation cause.
                k = f.lookup(JobKeys.JOB) as JobHandle?
                i = collector
                l = null
            } else {
                l = gt.lastValue
                k = gt.job
                i = gt.collector
                ht = gt.flow
                ResultsKt.throwOnFailure(m)
                // Label 2 resumed after an emit and goes straight to waiting. Label 3 resumed
                // after waiting and must reread the value first.
                checkFirst = o == 3
            }
            if (checkFirst) {
                if (ht == null) {
                    throw ClassCastException()
                }
                val objectVolatile = UnsafeAccess.unsafe.getObjectVolatile(ht, stateOffset)
                if (k != null && !k.isActive()) {
                    throw k.cancellationCause()
                }
                // With lastValue null, as on a fresh start, the current value is always emitted.
                // After emitting A, a later read of an equal A is skipped.
                if (l == null || l != objectVolatile) {
                    val o1 = if (objectVolatile === FlowSymbols.NULL) null else objectVolatile
                    gt.flow = ht
                    gt.collector = i
                    gt.slot = j
                    gt.job = k
                    // All locals are saved to the frame before emitting, because emit may suspend
                    // and resume this method at label 2.
                    gt.lastValue = objectVolatile
                    gt.label = 2
                    if (i!!.emit(o1, gt) === s) {
                        return s
                    }
                    l = objectVolatile
                }
            }
            while (true) {
                val a3 = j.state
                val y0 = SlotMarkers.IDLE
                // Swapping in IDLE consumes a PENDING signal. If one was there, the value is
                // rechecked without suspending.
                val andSet = a3.getAndSet(y0)
                if (andSet !== SlotMarkers.PENDING) {
                    // no update pending: suspend until the slot is signalled
                    gt.flow = ht
                    gt.collector = i
                    gt.slot = j
                    gt.job = k
                    gt.lastValue = l
                    gt.label = 3
                    var a1: Any? = UnitValue
                    val qs1 = CancellableWait(1, ContinuationUtils.intercept(gt))
                    qs1.prepare()
                    val a2 = j.state
                    // The wait is published only while the slot is still IDLE. If an update
                    // changed the slot meanwhile, the wait is completed at once, so no signal is
                    // lost.
                    while (!a2.compareAndSet(y0, qs1)) {
                        if (a2.get() !== y0) {
                            qs1.complete(a1)
                            break
                        }
                    }
                    // While the wait is outstanding, awaitResult yields the suspension marker. The
                    // method returns it and later resumes at label 3.
                    val o1 = qs1.awaitResult()
                    if (o1 === s) {
                        a1 = o1
                    }
                    if (a1 === s) {
                        return s
                    }
                }
                if (ht == null) {
                    throw ClassCastException()
                }
                val objectVolatile = UnsafeAccess.unsafe.getObjectVolatile(ht, stateOffset)
                if (k != null && !k.isActive()) {
                    throw k.cancellationCause()
                }
                // Equal values are dropped and the loop goes back to the slot without emitting.
                if (l != null && l == objectVolatile) {
                    continue
                }
                val o1 = if (objectVolatile === FlowSymbols.NULL) null else objectVolatile
                gt.flow = ht
                gt.collector = i
                gt.slot = j
                gt.job = k
                gt.lastValue = objectVolatile
                gt.label = 2
                if (i!!.emit(o1, gt) === s) {
                    return s
                }
                l = objectVolatile
            }
        } catch (e: Throwable) {
            ht!!.freeSlot(j)
            throw e
        }
    }

    override fun fuse(i: StateScope?, i1: Int, xp1: OverflowPolicy?): FlowSource {
        // Fusion returns this flow unchanged when i1 is 0, 1 or -2 with DROP_OLDEST, or when i1 is
        // 0 or -3 with SUSPEND. For example, (1, DROP_OLDEST) returns this, while (2, DROP_OLDEST)
        // is wrapped in FusedFlow.
        if ((i1 >= 0 && i1 < 2 || i1 == -2) && xp1 == OverflowPolicy.DROP_OLDEST || (i1 == 0 || i1 == -3) && xp1 == OverflowPolicy.SUSPEND) {
            return this
        }
        return FusedFlow(this, i, i1, xp1)
    }

    override fun createSlot(): FlowSlot {
        return StateSlot()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createSlotArray(): Array<FlowSlot?> {
        return arrayOfNulls<StateSlot>(2) as Array<FlowSlot?>
    }

    override val value: Any?
        get() {
            val wj = FlowSymbols.NULL
            val objectVolatile = UnsafeAccess.unsafe.getObjectVolatile(this, stateOffset)
            return if (objectVolatile === wj) null else objectVolatile
        }

    fun setState(o: Any?) {
        // A null expected value makes the update unconditional, and a null new value is stored as
        // FlowSymbols.NULL.
        compareAndSetState(null, o ?: FlowSymbols.NULL)
    }

    @Suppress("UNCHECKED_CAST")
    fun compareAndSetState(o: Any?, o1: Any?): Boolean {
        var i = 0
        var e: Array<FlowSlot?>? = null
        synchronized(this) {
            val a: Unsafe = UnsafeAccess.unsafe
            val j = stateOffset
            val objectVolatile = a.getObjectVolatile(this, j)
            // With a non-null expected value, the update fails when the current value is not equal
            // to it.
            if (o != null && !CoroutineLauncher.isEqual(objectVolatile, o)) {
                return false
            }
            // Writing a value equal to the current one succeeds without touching the slots or the
            // sequence.
            if (CoroutineLauncher.isEqual(objectVolatile, o1)) {
                return true
            }
            a.putObjectVolatile(this, j, o1)
            var i1 = this.sequence
            // an odd sequence means another update is already notifying the slots
            if ((i1 and 1) != 0) {
                // Adding 2 keeps the sequence odd but changes it, so the running pass repeats and
                // delivers this update as well.
                i1 += 2
                this.sequence = i1
                return true
            }
            // For example, sequence 4 becomes 5 here, and it is set to 6 at the end if no update
            // arrives during the pass.
            i = i1 + 1
            this.sequence = i
            e = this.slots
        }
        while (true) {
            // For each slot, a null state is left alone and PENDING stays as it is. IDLE becomes
            // PENDING, and a parked CancellableWait is replaced by IDLE and completed, which wakes
            // its collector.
            val its = e as Array<StateSlot?>?
            if (its != null) {
                for (slot in its) {
                    if (slot != null) {
                        val a = slot.state
                        update@ while (true) {
                            val o2 = a.get() ?: break
                            val z0 = SlotMarkers.PENDING
                            if (o2 === z0) {
                                break
                            }
                            val y0 = SlotMarkers.IDLE
                            if (o2 === y0) {
                                do {
                                    // The CAS is retried only while the state still holds the
                                    // value that was read. If the state changed, it is examined
                                    // again from the top.
                                    if (a.compareAndSet(o2, z0)) {
                                        break@update
                                    }
                                } while (a.get() === o2)
                                continue
                            }
                            do {
                                if (a.compareAndSet(o2, y0)) {
                                    (o2 as CancellableWait).complete(UnitValue)
                                    break@update
                                }
                            } while (a.get() === o2)
                        }
                    }
                }
            }
            // An unchanged sequence means no update arrived during the pass, so it becomes even
            // again. Otherwise the pass repeats with the current slots and the new number.
            synchronized(this) {
                val i1 = this.sequence
                if (i1 == i) {
                    this.sequence = i + 1
                    return true
                }
                e = this.slots
                i = i1
            }
        }
    }

    /**
     * emit never suspends: it sets the value and returns at once.
     */
    override fun emit(o: Any?, a: SuspendContinuation?): Any? {
        setState(o)
        return UnitValue
    }
}
