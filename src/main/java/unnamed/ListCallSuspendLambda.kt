/*
 * Suspend lambda of two arguments that takes the ReportService from the view model's reportService
 * holder and submits the captured items, name, label and status to it. invoke runs a fresh copy
 * built by create, which ignores the first argument. started stops a resume from submitting twice,
 * and both paths finish with Unit, discarding submit's result.
 */
package unnamed

class ListCallSuspendLambda(
    @JvmField val repository: CalbeNexViewModel,
    @JvmField val items: List<*>,
    @JvmField val name: String,
    @JvmField val label: Long,
    @JvmField val status: Boolean,
    completion: CoroutineContinuation?
) : CoroutineLambda(2, completion), TwoArgFunction {
    @JvmField
    var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as CoroutineContinuation, p1) as ListCallSuspendLambda).invokeSuspend(UnitMarker.INSTANCE)

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation =
        ListCallSuspendLambda(repository, items, name, label, status, completion)

    override fun invokeSuspend(o: Any?): Any? {
        ResultChecks.throwOnFailure(o)
        if (!started) {
            val service = repository.reportService.value as ReportService
            started = true
            val result = service.submit(items, name, label, status, this)
            if (result === SuspendState.COROUTINE_SUSPENDED) {
                return SuspendState.COROUTINE_SUSPENDED
            }
        }
        return UnitMarker.INSTANCE
    }
}
