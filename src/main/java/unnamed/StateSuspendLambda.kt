/*
 * Suspend lambda that waits for a DraftSession to be ready, saves its current text and packed
 * position through the session's draft store, and then sets completed. label is the resume point:
 * 0 starts fresh, 1 resumes after awaitReady, and 2 resumes after saveDraft and finishes at once.
 * Any other value is reported through Errors.illegalState.
 */
package unnamed

class StateSuspendLambda(
    @JvmField val repository: DraftSession,
    completion: CoroutineContinuation?
) : CoroutineLambda(1, completion), OneArgFunction {
    @JvmField
    var label: Byte = 0

    override fun invoke(o: Any?): Any? =
        StateSuspendLambda(repository, o as CoroutineContinuation).invokeSuspend(UnitMarker.INSTANCE)

    override fun invokeSuspend(o: Any?): Any? {
        val unit: Any = UnitMarker.INSTANCE
        val session = repository
        val suspended: Any = SuspendState.COROUTINE_SUSPENDED

        when (label.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(o)
                label = 1
                if (session.awaitReady(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(o)
            }
            2 -> {
                ResultChecks.throwOnFailure(o)
                session.completed = true
                return unit
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // With no current value or no draft store nothing is saved, yet completed is still set.
        val current = session.currentValue()
        if (current != null) {
            val text = current.first as String
            val position = (current.second as PackedRange).packedValue
            val store = session.draftStore
            if (store != null) {
                label = 2
                if ((store as SmsViewModel).saveDraft(text, position, this) === suspended) {
                    return suspended
                }
            }
        }

        session.completed = true
        return unit
    }
}
