/*
 * Acts on each collected value in one of four ways, picked by kind. Kind 0 cancels the job in a
 * Holder and waits for it, then launches a ScopedEmitBlock undispatched and stores the new job, so
 * only the latest value's block keeps running. Kind 1 starts or stops an animation from a Boolean.
 * Kind 2 keeps press, hover and focus counters and copies their on/off state to an
 * InteractionNode. Kind 3 compares IntArray snapshots and forwards the names whose tracked entries
 * changed. Kinds 0 and 3 keep their progress across suspensions in CancelAndLaunchState and
 * CollectState frames.
 */
package unnamed

class FlowBranchCollector : ValueCollector {
    /**
     * Builds kind 3. state is the Holder of the previous snapshot, and indices gives each name's
     * position in the arrays.
     */
    constructor(state: Holder, collector: ValueCollector, names: Array<String>, indices: IntArray) {
        this.kind = 3
        this.state = state
        this.collector = collector
        this.names = names
        this.indices = indices
    }

    val kind: Byte
    val state: Any?
    val names: Any?
    val indices: Any?
    val collector: Any?

    constructor(state: Any?, names: Any?, indices: Any?, collector: Any?, kind: Byte) {
        this.kind = kind
        this.state = state
        this.names = names
        this.indices = indices
        this.collector = collector
    }

    override fun collect(value: Any?, continuation: CoroutineContinuation?): Any? {
        val coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                var gu: FlowBranchCollector = this
                var current = value
                val f =
                    if (continuation is CancelAndLaunchState && continuation.label and Int.MIN_VALUE != 0) {
                        continuation.label -= Int.MIN_VALUE
                        continuation
                    } else {
                        CancelAndLaunchState(this, continuation)
                    }
                val result = f.result
                when (f.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // cancel the previous child and wait for it before launching a new one
                        val currentJob = (state as Holder).value as ChildJob?
                        if (currentJob != null) {
                            currentJob.cancel(ECancellationException("Child of the scoped flow was cancelled"))
                            // The collector and value are saved in the frame because join may
                            // suspend, and the launch below needs both after resuming.
                            f.owner = this
                            f.value = current
                            f.label = 1
                            if (currentJob.join(f) == coroutineSuspended) return coroutineSuspended
                        }
                    }
                    1 -> {
                        current = f.value
                        gu = f.owner!!
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val h = gu.state as Holder
                val scope = gu.names as LaunchScope?
                val block = ScopedEmitBlock(gu.indices as FlowCollectorHolder, gu.collector as ValueCollector, current, null)
                // UNDISPATCHED runs the block on this thread until its first suspension. The
                // returned job is kept so the next value can cancel it.
                h.value = CoroutineLauncher.launch(scope, null, StartMode.UNDISPATCHED, block, 1)
                return UnitValue
            }
            1 -> {
                val active = value as Boolean
                val config = indices as AnimationConfig
                val target = state as AnimationTarget
                // Starts only when the value is true and the target is active; every other case
                // stops the animation.
                if (active && target.isActive()) {
                    Animations.start(names as MotionScope, target, config.spec(), collector as FrameClock, config.delayMillis)
                } else {
                    Animations.stop(target)
                }
                return UnitValue
            }
            2 -> {
                val event = value as InteractionEvent
                val focusCount = indices as IntHolder
                val hoverCount = names as IntHolder
                val pressCount = state as IntHolder
                // Release and cancel each undo one press. Example: two presses and one release
                // leave pressCount at 1, so pressed stays true.
                if (event is PressStart) {
                    pressCount.value++
                } else if (event is PressRelease) {
                    pressCount.value--
                } else if (event is PressCancel) {
                    pressCount.value--
                } else if (event is HoverEnter) {
                    hoverCount.value++
                } else if (event is HoverExit) {
                    hoverCount.value--
                } else if (event is FocusGain) {
                    focusCount.value++
                } else if (event is FocusLoss) {
                    focusCount.value--
                }
                val pressed = pressCount.value > 0
                val hovered = hoverCount.value > 0
                val focused = focusCount.value > 0
                val node = collector as InteractionNode
                // The node is invalidated only when at least one of the three flags actually
                // changed.
                var changed = false
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    changed = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    changed = true
                }
                if (node.focused != focused) {
                    node.focused = focused
                    changed = true
                }
                if (changed) {
                    Invalidation.invalidate(node)
                }
                return UnitValue
            }
            else -> {
                return collectChanged(value as IntArray, continuation)
            }
        }
    }

    // emits the names whose tracked entries differ from the last snapshot
    @Suppress("UNCHECKED_CAST")
    fun collectChanged(h: IntArray, b: CoroutineContinuation?): Any? {
        val names = names as Array<String>
        val collector = collector as ValueCollector
        val f = state as Holder
        val run =
            if (b is CollectState && b.label and Int.MIN_VALUE != 0) {
                b.label -= Int.MIN_VALUE
                b
            } else {
                CollectState(this, b)
            }
        val result = run.result
        var current: IntArray? = h
        when (run.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val e = f.value
                val coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED
                // With no stored snapshot yet, the first array reports every name.
                if (e == null) {
                    val all = ArrayUtils.toSet(names)
                    run.snapshot = h
                    run.label = 1
                    if (collector.collect(all, run) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    val h1 = indices as IntArray
                    val list = ArrayList<String>()
                    var i = 0
                    // Example: names [a, b], indices [0, 2], stored [1, 5, 3] and h [1, 5, 4]
                    // differ only at position 2, so only b is emitted.
                    for (name in names) {
                        val next = i + 1
                        val stored = f.value
                        if (stored == null) {
                            Preconditions.fail("Required value was null.")
                            return null
                        }
                        val position = h1[i]
                        if ((stored as IntArray)[position] != h[position]) list.add(name)
                        i = next
                    }
                    // If nothing differs, nothing is emitted, but the snapshot still advances to h
                    // below.
                    if (list.isNotEmpty()) {
                        val changed = CollectionUtils.toSet(list)
                        run.snapshot = h
                        run.label = 2
                        if (collector.collect(changed, run) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
            }
            // After the downstream collect resumes, the array saved in the frame becomes the new
            // snapshot.
            1, 2 -> {
                current = run.snapshot
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Written on every non-failing path, so the next call compares against this array.
        f.value = current
        return UnitValue
    }
}
