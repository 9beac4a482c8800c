/*
 * Wraps one of three repository calls on a key in a two-argument suspend lambda, chosen by
 * variant. invoke builds a fresh copy through create with the same view model, key and variant,
 * then runs it. On its first pass invokeSuspend sets invoked and makes the repository call; on
 * resume it only checks the result. Variant 0 marks the sender active, variant 1 returns the
 * isBlocked result, and variant 2 runs a KeyedAction through DatabaseCalls.perform.
 */
package unnamed

class ScopedSuspendLambda(
    val repository: CalbeNexViewModel,
    val key: String,
    continuation: CoroutineContinuation?,
    val variant: Byte,
) :
    KindedNode(2, continuation), BinaryFunction {
    var invoked = false
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant.toInt()) {
            0 -> (create(
                p2 as CoroutineContinuation?,
                p1 as LaunchScope?
            ) as ScopedSuspendLambda).invokeSuspend(UnitValue)
            1 -> (create(
                p2 as CoroutineContinuation?,
                p1 as LaunchScope?
            ) as ScopedSuspendLambda).invokeSuspend(UnitValue)
            else -> (create(
                p2 as CoroutineContinuation?,
                p1 as LaunchScope?
            ) as ScopedSuspendLambda).invokeSuspend(UnitValue)
        }
    }

    /**
     * value, the launch scope, is unused; every variant copies only the view model and key.
     */
    override fun create(continuation: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val k = repository
        return when (variant.toInt()) {
            0 -> ScopedSuspendLambda(
                k,
                key,
                continuation,
                0
            )
            1 -> ScopedSuspendLambda(
                k,
                key,
                continuation,
                1
            )
            else -> ScopedSuspendLambda(
                k,
                key,
                continuation,
                2
            )
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val l = key
        val s = repository
        val coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED
        return when (variant.toInt()) {
            0 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repo = s.repository
                    invoked = true
                    val markSenderActive = repo.markSenderActive(l, this)
                    if (markSenderActive == coroutineSuspended) return coroutineSuspended
                }
                UnitValue
            }
            1 -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                    // On resume, the awaited isBlocked result is itself the lambda's return value.
                    result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repo = s.repository
                    invoked = true
                    val isBlocked = repo.isBlocked(l, this)
                    if (isBlocked == coroutineSuspended) return coroutineSuspended
                    // Returned as is when isBlocked completes without suspending.
                    isBlocked
                }
            }
            else -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(result)
                    UnitValue
                } else {
                    ResultChecks.throwOnFailure(result)
                    val repo = s.repository
                    invoked = true
                    // runs the keyed write inside a database transaction
                    val performed = DatabaseCalls.perform(this, repo.dao.database, false, true, KeyedAction(l, 18))
                    if (performed == coroutineSuspended) return coroutineSuspended
                    UnitValue
                }
            }
        }
    }
}
