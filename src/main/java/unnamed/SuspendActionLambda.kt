/*
 * Serves many view-model actions from one suspend lambda class, picked by kind. Each branch makes
 * one suspending call on its first run and sets started; when resumed with started set, the resume
 * value stands for that call's result. Kinds 2 and 4 run kinds 1 and 3 on the shared background
 * dispatcher and then post-process their results. Kind 2 adds missing default senders, and kind 4
 * posts a notice about deleted demo rows.
 */
package unnamed

import com.calbenex.app.R

class SuspendActionLambda(
    @JvmField val kind: Byte,
    completion: CoroutineContinuation?,
    @JvmField val repository: CalbeNexViewModel
) : CoroutineLambda(2, completion), TwoArgFunction {
    @JvmField
    var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as CoroutineContinuation, p1) as SuspendActionLambda).invokeSuspend(UnitMarker.INSTANCE)

    /**
     * Copies kind and view model onto a new completion, so every invoke runs an unstarted
     * instance; kinds above 11 become 12, and value is unused. Kind 7 has no branch in
     * invokeSuspend and takes the last one, as 12 does.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val k = repository
        return when (kind) {
            0.toByte() -> SuspendActionLambda(0, completion, k)
            1.toByte() -> SuspendActionLambda(1, completion, k)
            2.toByte() -> SuspendActionLambda(2, completion, k)
            3.toByte() -> SuspendActionLambda(3, completion, k)
            4.toByte() -> SuspendActionLambda(4, completion, k)
            5.toByte() -> SuspendActionLambda(5, completion, k)
            6.toByte() -> SuspendActionLambda(6, completion, k)
            7.toByte() -> SuspendActionLambda(7, completion, k)
            8.toByte() -> SuspendActionLambda(8, completion, k)
            9.toByte() -> SuspendActionLambda(9, completion, k)
            10.toByte() -> SuspendActionLambda(10, completion, k)
            11.toByte() -> SuspendActionLambda(11, completion, k)
            else -> SuspendActionLambda(12, completion, k)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val unit: Any = UnitMarker.INSTANCE
        val k = repository
        val suspended: Any = SuspendState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(o)
                // Returning the call's result directly lets COROUTINE_SUSPENDED reach the caller;
                // the later resume re-enters here with started true and returns o as the result.
                // Kinds 3, 5, 8, 10, 11 and the last branch work the same way.
                if (started) {
                    return o
                }
                started = true
                return RepositoryTasks.INSTANCE.run(k.smsRepository, this)
            }
            1 -> {
                val senders: Any?
                ResultChecks.throwOnFailure(o)
                if (started) {
                    senders = o
                } else {
                    started = true
                    senders = k.smsRepository.loadSenders(this)
                    if (senders === suspended) {
                        return suspended
                    }
                }
                // Reduces each sender to its name; kind 2 consumes this list.
                val items = senders as Iterable<SenderItem>
                return items.map { it.name }
            }
            2 -> {
                val names: Any?
                ResultChecks.throwOnFailure(o)
                if (started) {
                    names = o
                } else {
                    started = true
                    names = CoroutineHelpers.withContext(
                        BackgroundDispatcher.shared,
                        SuspendActionLambda(1, null, k),
                        this
                    )
                    if (names === suspended) {
                        return suspended
                    }
                }
                val lines = names as List<String>
                // Registered names and default names are both trimmed and lowercased with
                // Locales.appLocale before comparing, so ' Bank ' and 'bank' count as the same and
                // that default is skipped.
                val lowered = lines.map { it.trim().lowercase(Locales.appLocale) }
                val registered: Set<String> = lowered.toSet()
                val defaults: List<NameBundle> = DefaultSenders.list
                // Each default missing from the registered set is added through addSender as a new
                // SenderItem.
                defaults
                    .filter { !registered.contains(it.name.trim().lowercase(Locales.appLocale)) }
                    .forEach { bundle ->
                        k.addSender(
                            SenderItem(bundle.name, bundle.category, bundle.label),
                            false,
                            SmallAction(16)
                        )
                    }
                return unit
            }
            3 -> {
                ResultChecks.throwOnFailure(o)
                if (started) {
                    return o
                }
                started = true
                // Deletes by the fixed prefix DEMO-; kind 4 reads the result as a count.
                return k.smsRepository.deleteByPrefix("DEMO-", this)
            }
            4 -> {
                val deleted: Any?
                ResultChecks.throwOnFailure(o)
                if (started) {
                    deleted = o
                } else {
                    started = true
                    deleted = CoroutineHelpers.withContext(
                        BackgroundDispatcher.shared,
                        SuspendActionLambda(3, null, k),
                        this
                    )
                    if (deleted === suspended) {
                        return suspended
                    }
                }
                // Any count above zero picks demo_deleted, while zero or a negative count picks
                // demo_none; the formatted text goes into noticeText through update.
                val count = (deleted as Number).toInt()
                val state = k.noticeText
                val text = if (count > 0) {
                    StringResources.format(
                        StringResources.current(),
                        R.string.demo_deleted
                    )
                } else {
                    StringResources.format(
                        StringResources.current(),
                        R.string.demo_none
                    )
                }
                state.update(null, text)
                return unit
            }
            5 -> {
                ResultChecks.throwOnFailure(o)
                if (started) {
                    return o
                }
                started = true
                // Runs SmallAction(9) in runDatabaseBlock against the message DAO's database with
                // flags true, false; kind 9 uses QueryAction(21) with the flags reversed.
                return SupportFunctions.runDatabaseBlock(
                    this, k.smsRepository.messageDao.database, true, false, SmallAction(9)
                )
            }
            6 -> {
                ResultChecks.throwOnFailure(o)
                if (started) {
                    return unit
                }
                started = true
                // Returns Unit rather than the result of clearMessages, both when it finishes at
                // once and after a resume.
                if (k.smsRepository.clearMessages(this) === suspended) {
                    return suspended
                }
                return unit
            }
            8 -> {
                ResultChecks.throwOnFailure(o)
                if (started) {
                    return o
                }
                started = true
                // The importer reports progress to an ImportProgressCallback built on the view
                // model; its return value passes through unchanged.
                return k.historyImporter.importHistory(ImportProgressCallback(k, 10), this)
            }
            9 -> {
                ResultChecks.throwOnFailure(o)
                if (started) {
                    return unit
                }
                started = true
                // As in kind 6, the block's outcome is dropped and Unit is returned.
                val outcome = SupportFunctions.runDatabaseBlock(
                    this, k.smsRepository.messageDao.database, false, true, QueryAction(21)
                )
                if (outcome === suspended) {
                    return suspended
                }
                return unit
            }
            // Kinds 10 and 11 pass through the results of the block list's fetchAll and of
            // loadMessages unchanged.
            10 -> {
                ResultChecks.throwOnFailure(o)
                if (started) {
                    return o
                }
                started = true
                return k.smsRepository.blockList.fetchAll(this)
            }
            11 -> {
                ResultChecks.throwOnFailure(o)
                if (started) {
                    return o
                }
                started = true
                return k.smsRepository.loadMessages(this)
            }
            else -> {
                ResultChecks.throwOnFailure(o)
                if (started) {
                    return o
                }
                started = true
                return k.smsRepository.loadSenders(this)
            }
        }
    }
}
