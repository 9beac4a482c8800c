/*
 * Runs one of many small suspendable jobs, chosen by a kind byte given at construction, with three
 * untyped arguments that each job casts to the types it needs. The jobs cover UI animation and
 * scrolling, loading user rules and startup maintenance for the application, view-model database
 * work on messages and categories, table-observer trigger syncing and background-work startup.
 * invokeSuspend is the only entry point. It routes the kind to a private method, and a few jobs
 * also read the receiver passed to it. Most jobs return Unit, while findMessage, saveCategory and
 * runWork return a value.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.calbenex.app.R
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.worker.OtpCleanupWorker
import java.io.File
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Arguments are positional: each job decides which of firstArg, secondArg and thirdArg it reads. A
 * kind paired with arguments of the wrong types fails with ClassCastException only when invoked,
 * not at construction.
 */
class CalbeNexSuspendTask(
    private val kind: Byte,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) {
    // Runs the task selected by [kind]; [receiver] is the value the block was invoked with.
    suspend fun invokeSuspend(receiver: Any?): Any? =
        when (kind) {
            // Kinds 0 to 14 map one-to-one to jobs; any other byte value, including negatives,
            // falls through to runWork.
            0.toByte() -> holdInput()
            1.toByte() -> slideOut()
            2.toByte() -> scrollToAnchor()
            3.toByte() -> loadUserRules()
            4.toByte() -> runStartupMaintenance()
            5.toByte() -> addRule()
            6.toByte() -> saveCategoryAndReload()
            7.toByte() -> deleteMessages()
            8.toByte() -> findMessage()
            9.toByte() -> openConversation()
            10.toByte() -> saveCategory()
            11.toByte() -> deliverValue(receiver)
            12.toByte() -> joinThenRun(receiver)
            13.toByte() -> runSession()
            14.toByte() -> updateLockState(receiver)
            else -> runWork()
        }

    /**
     * Sets the state cell to true before holding the gate. If hold ends normally, by exception or
     * by cancellation while the gate still reports holding, the finally block runs an
     * InputReleaseTask through runWithState with the same cell.
     */
    private suspend fun holdInput(): Any? {
        val flag = secondArg as StateCell
        val gate = thirdArg as InputGate
        try {
            flag.updateState(null, true)
            gate.hold(InputPriority.PreventUserInput)
        } finally {
            if (gate.isHolding()) {
                runWithState(flag, InputReleaseTask(gate, null, 1))
            }
        }
        return Unit
    }

    /**
     * The animations run one after the other, not in parallel: the first float goes to -400 with
     * tweenSpec(700), then the second to 0 with tweenSpec(300). The listener is told only after
     * both finish, so cancellation mid-way skips onFinished.
     */
    private suspend fun slideOut(): Any? {
        (firstArg as AnimatedFloat).animateTo(-400f, tweenSpec(700))
        (secondArg as AnimatedFloat).animateTo(0f, tweenSpec(300))
        (thirdArg as FinishListener).onFinished()
        return Unit
    }

    /**
     * Does nothing unless the expanded cell is true. After a 150 ms delay it scrolls by the
     * distance from the current offset to the anchor, e.g. anchor 900 and offset 300 scroll by 600
     * using a spring curve.
     */
    private suspend fun scrollToAnchor(): Any? {
        val expanded = secondArg as BooleanCell
        if (!expanded.value) {
            return Unit
        }
        delay(150L)
        val scroll = firstArg as ScrollHandle?
        if (scroll != null) {
            val target = (thirdArg as AnchorPosition).position().toInt()
            scroll.smoothScrollBy(target - scroll.offset.current(), SpringCurve())
        }
        // The flag is cleared even when there is no scroll handle, so one set of the flag yields
        // at most one scroll.
        expanded.value = false
        return Unit
    }

    /**
     * Rebuilds in-memory category, sender and rule caches from the repository and preferences in a
     * fixed order. If the rename step or the sender migration fails, the failure is only logged as
     * a warning and loading goes on. A failure in any other step is caught by the outer handler,
     * logged as an error, and skips the steps after it.
     */
    private suspend fun loadUserRules(): Any? {
        val app = thirdArg as CalbeNexApplication
        try {
            runCatching {
                val renamed = CategoryRenamer.renameLegacy(
                    app.getRepository(),
                    defaultCategoryNames(),
                    formatString(currentStrings(), R.string.mycat_renamed_format, arrayOf<Any>("%1\$s")),
                )
                if (renamed.isNotEmpty()) {
                    val names = renamed.joinToString(", ", transform = CategoryLabel(12))
                    val message = formatString(currentStrings(), R.string.mycat_renamed_toast, arrayOf<Any>(names))
                    postToast(app, message)
                }
            }.exceptionOrNull()?.let {
                Log.w("CalbeNexApplication", "Kategori adi tasimasi yapilamadi", it)
            }

            // Categories are cached after the rename attempt, so a successful rename is reflected
            // in the cache.
            CategoryCache.replaceAll(app.getRepository().getCategories())

            runCatching {
                SenderMigration.migrate(app, app.getRepository())
            }.exceptionOrNull()?.let {
                Log.w("CalbeNexApplication", "Gonderici listesi tasinamadi", it)
            }

            // Mode 0 is MODE_PRIVATE. A missing key yields an empty set, and the result is copied
            // with toSet before it is handed to the cache.
            val storedSenders = app.getSharedPreferences("calbenex_prefs", 0)
                .getStringSet("auto_category_senders", emptySet())
            AutoCategorySenders.replaceAll(storedSenders?.toSet() ?: emptySet())

            ReplacementRules.load(
                app.getRepository().getReplacementRules().map { ReplacementRule(it.source, it.target) },
            )

            // Rules are split by their type string; a rule whose type is neither SENDER nor
            // CONTENT lands in neither list.
            val rules = app.getRepository().ruleDao.getAll()
            UserRules.load(
                rules.filter { it.type == "SENDER" }.map { it.value },
                rules.filter { it.type == "CONTENT" }.map { it.value },
            )
        } catch (e: Exception) {
            Log.e("CalbeNexApplication", "Kullanici kurallari yuklenemedi", e)
        }
        return Unit
    }

    /**
     * Steps run in order: MMS cache pruning, startup tasks, then the OTP setting. The last two
     * swallow their own failures, but pruning is not wrapped, so an exception there propagates and
     * skips both.
     */
    private suspend fun runStartupMaintenance(): Any? {
        val app = thirdArg as CalbeNexApplication
        cleanupMmsCache(app)
        runCatching { StartupTasks.run(app) }
        // Scheduling the OTP cleanup is skipped if applying the setting fails.
        runCatching {
            app.getRepository().setOtpAutoDeleteMinutes(
                app.getSharedPreferences("calbenex_prefs", 0).getInt("otp_auto_delete_minutes", 0),
            )
            OtpCleanupWorker.schedule(app)
        }
        return Unit
    }

    /**
     * Rules are reloaded after the add, and the repository's rule cache is synced last; all three
     * steps run in the caller's context.
     */
    private suspend fun addRule(): Any? {
        val viewModel = firstArg as SmsViewModel
        viewModel.repository.addRule(secondArg as RuleKind, thirdArg as String)
        viewModel.reloadRules()
        viewModel.repository.syncRuleCache()
        return Unit
    }

    /**
     * Writes the category on the IO dispatcher, then reads the category list on IO through
     * ViewModelLoadTask kind 7. The shared cache is replaced before the view model is told to
     * reload.
     */
    private suspend fun saveCategoryAndReload(): Any? {
        val viewModel = secondArg as SmsViewModel
        withContext(Dispatchers.IO, CategoryWriteTask(viewModel, thirdArg as Category, null, 0))
        val categories = withContext(Dispatchers.IO, ViewModelLoadTask(7, null, viewModel)) as List<Category>
        CategoryCache.replaceAll(categories)
        viewModel.reloadCategories()
        return Unit
    }

    private suspend fun deleteMessages(): Any? {
        val viewModel = secondArg as SmsViewModel
        val ids = thirdArg as List<*>
        // This IO lookup on the ids finishes before the repository delete runs. Its result is what
        // onMessagesDeleted receives once the selection is cleared.
        val deleted = withContext(Dispatchers.IO, ScopedTask(viewModel, ids, null, 10)) as List<*>
        viewModel.repository.deleteMessages(ids)
        viewModel.clearSelection()
        viewModel.onMessagesDeleted(deleted)
        return Unit
    }

    /**
     * Looks up by id when one is given. A null id falls back to a DaoQuery of kind 27 on the
     * thirdArg string. Either path may yield null, which is returned as a nullable SmsMessage.
     */
    private suspend fun findMessage(): Any? {
        val id = firstArg as Long?
        val repository = (secondArg as SmsViewModel).repository
        val message = if (id != null) {
            repository.messageDao.findById(id)
        } else {
            runDbOperation(repository.messageDao.database, true, false, DaoQuery(thirdArg as String, 27))
        }
        return message as SmsMessage?
    }

    private suspend fun openConversation(): Any? {
        val address = thirdArg as String
        val viewModel = firstArg as SmsViewModel
        val repository = viewModel.repository
        val selected = viewModel.selectedMessages
        // The conversation for the address becomes the selected list, then it is marked read and
        // its notification is cancelled.
        selected.setValue(runDbOperation(repository.messageDao.database, true, false, DaoQuery(address, 23)))
        repository.markConversationRead(address)
        notifyCancel(viewModel.context, address)
        return Unit
    }

    /**
     * A non-zero id is treated as an existing row: it is written with CategoryWrite kind 0 and
     * returned unchanged. Id 0 uses kind 1, whose result is read as the new id, e.g. a result of 5
     * returns a copy with id 5.
     */
    private suspend fun saveCategory(): Any? {
        val category = secondArg as Category
        val repository = (thirdArg as SmsViewModel).repository
        if (category.id != 0L) {
            val categoryDao = repository.categoryDao
            runDbOperation(categoryDao.database, false, true, CategoryWrite(categoryDao, category, 0))
            return category
        }
        val categoryDao = repository.categoryDao
        val newId = runDbOperation(categoryDao.database, false, true, CategoryWrite(categoryDao, category, 1)) as Number
        return category.copy(id = newId.toLong())
    }

    private suspend fun deliverValue(receiver: Any?): Any? {
        val context = secondArg as CoroutineContext
        val sink = thirdArg as ValueSink
        val value = receiver as ProducedValue
        // An empty context sends the envelope directly in the caller's context; any other context
        // runs ScopedTask kind 13 inside withContext with that context.
        if (context == EmptyCoroutineContext) {
            sink.send(ValueEnvelope(value, 0))
        } else {
            withContext(context, ScopedTask(sink, value, null, 13))
        }
        return Unit
    }

    /**
     * Waits for the job handle to complete, then runs the block with the same receiver scope, so
     * the block never starts before the join returns.
     */
    private suspend fun joinThenRun(receiver: Any?): Any? {
        val scope = receiver as CoroutineScope
        (secondArg as JobHandle).join()
        val block = thirdArg as suspend (CoroutineScope) -> Any?
        block(scope)
        return Unit
    }

    /**
     * Both hooks are optional. onEnd runs whenever the try was entered, even if onStart or perform
     * throws.
     */
    private suspend fun runSession(): Any? {
        val owner = secondArg as SessionOwner
        try {
            owner.onStart?.run()
            (thirdArg as SessionAction).perform(owner)
        } finally {
            owner.onEnd?.run()
        }
        return Unit
    }

    /**
     * Skips the sync while the connection is already inside a transaction. Otherwise syncLock is
     * held for the whole sync, and syncing stays true until the finally resets it, even if the
     * transaction throws.
     */
    private suspend fun updateLockState(receiver: Any?): Any? {
        val connection = receiver as SyncConnection
        if (connection.inTransaction()) {
            return Unit
        }
        val observer = thirdArg as TableObserver
        val tables = observer.tracker
        tables.syncLock.withLock {
            tables.syncing = true
            // Collects the tables whose observed state changed since the last sync, or null if none did.
            val actions: Array<SyncAction>? = tables.stateLock.withLock {
                // needsSync is cleared under stateLock before comparing. A table counts as
                // observed when its count is above 0, e.g. counts [2, 0, 0] against synced [false,
                // false, true] give ADD, NO_OP, REMOVE and leave synced as [true, false, false].
                if (tables.needsSync) {
                    tables.needsSync = false
                    var changed = false
                    val result = Array(tables.observerCounts.size) { index ->
                        val observed = tables.observerCounts[index] > 0L
                        if (observed != tables.syncedStates[index]) {
                            tables.syncedStates[index] = observed
                            changed = true
                            if (observed) SyncAction.ADD else SyncAction.REMOVE
                        } else {
                            SyncAction.NO_OP
                        }
                    }
                    if (changed) result else null
                } else {
                    null
                }
            }
            try {
                // Any non-null array holds at least one ADD or REMOVE. TriggerSyncTask applies the
                // actions in an IMMEDIATE transaction.
                if (actions != null && actions.isNotEmpty()) {
                    connection.withTransaction(
                        TransactionMode.IMMEDIATE,
                        TriggerSyncTask(actions, observer, connection, null),
                    )
                }
            } finally {
                tables.syncing = false
            }
        }
        return Unit
    }

    /**
     * Expedited work below API 31 first runs ForegroundSetupTask on a dispatcher built from the
     * runner's serial executor. Other work goes straight to startWork, and the job returns
     * whatever awaitWork yields for it.
     */
    private suspend fun runWork(): Any? {
        val runner = firstArg as WorkRunner
        val worker = secondArg as BackgroundWorker
        val spec = runner.spec
        if (spec.expedited && Build.VERSION.SDK_INT < 31) {
            val executor = runner.taskExecutor.serialExecutor as OrderedExecutor
            withContext(
                asDispatcher(executor),
                ForegroundSetupTask(worker, spec, thirdArg as ForegroundNotifier, runner.context, null, 12),
            )
        }
        WorkLog.get().debug(WORK_RUNNER_TAG, "Starting work for " + spec.workerClassName)
        return awaitWork(worker.startWork(), worker)
    }

    /**
     * Deletes files in the mms_rec cache folder that were last modified more than 24 hours
     * (86,400,000 ms) ago. mkdirs makes sure the folder exists. listFiles gives null on an I/O
     * error, in which case nothing is deleted, and failed deletes are ignored.
     */
    private suspend fun cleanupMmsCache(app: CalbeNexApplication) {
        val applicationContext = app.applicationContext
        val cutoff = System.currentTimeMillis() - 86_400_000L
        val dir = File(applicationContext.cacheDir, "mms_rec")
        dir.mkdirs()
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.lastModified() < cutoff) {
                    file.delete()
                }
            }
        }
    }

    /**
     * The notification id is the absolute value of the tag's hash, so a given address maps to the
     * same id each time. A null NotificationManager is skipped.
     */
    private fun notifyCancel(context: Context, tag: String) {
        val manager = context.getSystemService(NotificationManager::class.java)
        manager?.cancel(Math.abs(tag.hashCode()))
    }

    /**
     * The toast is posted to a handler on the main looper, so this can be called from a background
     * coroutine.
     */
    private fun postToast(app: CalbeNexApplication, message: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(app, message, Toast.LENGTH_LONG).show()
        }
    }
}
