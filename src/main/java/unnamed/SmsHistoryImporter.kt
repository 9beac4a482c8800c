package unnamed

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.provider.Telephony
import android.util.Log
import android.view.WindowInsetsAnimation
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue

/**
 * Shared holder whose role is chosen by [kind]: SMS history import (0), token registry access (1),
 * insets bounds (6), work launching (8), segment finding and toolbar requests.
 */
class SmsHistoryImporter : TextSegmentFinder, ValueProvider {
    @JvmField
    val kind: Byte

    @JvmField
    var second: Any? = null

    @JvmField
    var first: Any? = null

    /**
     * Kind 0 is the SMS import holder; importHistory reads the Application from first and the
     * SmsRepository from second.
     */
    constructor(application: Application, repository: SmsRepository) {
        kind = 0
        first = application
        second = repository
    }

    constructor(first: Any?, second: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(processor: WorkProcessor, executorHolder: TaskExecutorHolder) {
        kind = 8
        first = processor
        second = executorHolder
    }

    /**
     * contains, tokenFor and remove all lock on second, so every registry access goes through one
     * monitor.
     */
    constructor(registry: WorkTokenRegistry) {
        kind = 1
        first = registry
        // Lock object for the registry.
        second = Any()
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 6
        first = CompatInsets.fromPlatform(bounds.lowerBound)
        second = CompatInsets.fromPlatform(bounds.upperBound)
    }

    /**
     * Only kinds 3 and 5 fill both slots; any other kind leaves first null and second
     * Uninitialized, which requestToolbar checks.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            3 -> {
                first = ExtrasBundle(1)
                second = CapacityBuffer(16)
            }
            5 -> {
                first = ReferenceSlots(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            else -> second = ToolbarRequesterState.Uninitialized
        }
    }

    /**
     * Steps back over iterator boundaries until the character after one is not whitespace, so the
     * result starts a visible segment. With boundaries 0, 2, 3, 5 in "ab cd", offset 3 skips 2 (a
     * space) and returns 0.
     */
    override fun previousStartBoundary(offset: Int): Int {
        var i = offset
        do {
            i = (second as BoundaryIterator).preceding(i)
            if (i == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[i]))
        return i
    }

    /**
     * Skips boundaries that follow a whitespace character, so the result ends a visible segment;
     * -1 when none is left.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var i = offset
        do {
            i = (second as BoundaryIterator).following(i)
            if (i == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[i - 1]))
        return i
    }

    override fun nextStartBoundary(offset: Int): Int {
        val text = first as CharSequence
        var i = offset
        do {
            i = (second as BoundaryIterator).following(i)
            // A boundary at text.length has no character to test, so it counts as no next start.
            if (i == -1 || i == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[i]))
        return i
    }

    override fun previousEndBoundary(offset: Int): Int {
        var i = offset
        do {
            i = (second as BoundaryIterator).preceding(i)
            // A boundary at 0 has no character before it, so it counts as no previous end.
            if (i == -1 || i == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[i - 1]))
        return i
    }

    fun contains(id: WorkId): Boolean =
        synchronized(second!!) {
            (first as WorkTokenRegistry).tokens.containsKey(id)
        }

    /**
     * Pages through the SMS provider newest first, 300 rows at a time, classifies every
     * non-blank message and stores each page. Returns the number of imported messages.
     */
    fun importHistory(progress: ImportProgressCallback, continuation: BaseContinuation): Any? {
        val context: Context = first as Application
        val frame: ImportContinuation
        // A frame passed back with the sign bit of label set is this call being resumed; clearing
        // the bit restores the state number. Any other continuation gets a new frame.
        if (continuation is ImportContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ImportContinuation(this, continuation)
        }
        val result = frame.result
        val state = frame.label
        val lastId: LongHolder
        var imported: Int
        val total: Int
        val callback: TwoArgFunction
        val resolver: ContentResolver
        val projection: Array<String>
        var keepPaging = true
        // State 1 means a page write suspended; every local is restored from the frame before
        // paging continues.
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val pageCount = frame.pageCount
            val previouslyImported = frame.imported
            total = frame.total
            val batch = frame.batch
            lastId = frame.lastId
            projection = frame.projection
            resolver = frame.resolver
            callback = frame.callback
            ResultChecks.throwOnFailure(result)
            // The resumed page's batch is counted here because the suspension skipped the later
            // addition.
            imported = previouslyImported + batch.size
            Log.d(
                "SmsHistoryImporter",
                "Sayfa islendi: lastId=" + lastId.value + ", sayfadaki=" + pageCount + ", kumulatif imported=" + imported
            )
            callback.invoke(imported, total)
            // A page shorter than 300 rows was the last one, matching the loop condition.
            if (pageCount < 300) {
                keepPaging = false
            }
        } else {
            ResultChecks.throwOnFailure(result)
            resolver = context.contentResolver
            projection = arrayOf("_id", "address", "body", "date", "type")
            // Total counts all rows, including blank bodies that are never stored, so imported can
            // end below total. A null cursor gives 0.
            val countCursor = resolver.query(Telephony.Sms.CONTENT_URI, arrayOf("_id"), null, null, null)
            if (countCursor != null) {
                // On failure the cursor is closed with the exception before it is rethrown; on
                // success it is closed below.
                total = try {
                    countCursor.count
                } catch (e: Throwable) {
                    try {
                        throw e
                    } finally {
                        SupportFunctions.closeFinally(countCursor, e)
                    }
                }
                countCursor.close()
            } else {
                total = 0
            }
            Log.d("SmsHistoryImporter", "Import basliyor, toplam (content provider): " + total)
            lastId = LongHolder()
            // Starting at Long.MAX_VALUE lets the first "_id < ?" page match every row.
            lastId.value = Long.MAX_VALUE
            imported = 0
            callback = progress
        }
        if (keepPaging) {
            do {
                // Keyset paging by descending _id: if a page ends at id 701, the next query asks
                // for _id < 701.
                val cursor = resolver.query(
                    Telephony.Sms.CONTENT_URI, projection, "_id < ?", arrayOf(lastId.value.toString()),
                    "_id DESC LIMIT 300"
                )
                if (cursor == null) {
                    Log.w("SmsHistoryImporter", "Cursor null d\u00f6nd\u00fc, lastId=" + lastId.value + " -- durduruluyor")
                    break
                }
                val count = cursor.count
                // An empty page ends the import. This also ends a run whose last full page held
                // exactly 300 rows.
                if (count == 0) {
                    cursor.close()
                    Log.d("SmsHistoryImporter", "Bos sayfa, lastId=" + lastId.value)
                    break
                }
                val batch = ArrayList<SmsMessageEntity>()
                try {
                    val idColumn = cursor.getColumnIndexOrThrow("_id")
                    val addressColumn = cursor.getColumnIndexOrThrow("address")
                    val bodyColumn = cursor.getColumnIndexOrThrow("body")
                    val dateColumn = cursor.getColumnIndexOrThrow("date")
                    val typeColumn = cursor.getColumnIndexOrThrow("type")
                    while (cursor.moveToNext()) {
                        // lastId advances on every row, blank ones included, so skipped rows are
                        // not read again.
                        lastId.value = cursor.getLong(idColumn)
                        val rawAddress = cursor.getString(addressColumn) ?: "Bilinmiyor"
                        val address = AddressFormatter.normalize(rawAddress)
                        val body = cursor.getString(bodyColumn) ?: ""
                        val date = cursor.getLong(dateColumn)
                        // Type 1 is the inbox type, so only received messages count as incoming.
                        val isIncoming = cursor.getInt(typeColumn) == 1
                        if (body.isNotBlank()) {
                            // Preferences are read for each message, so senders added during the
                            // import apply to later rows.
                            val prefs = context.getSharedPreferences("calbenex_prefs", 0)
                            val manualSenders = prefs.getStringSet("manual_spam_senders", emptySet()) ?: emptySet()
                            // Keys are trimmed and upper-cased; entries in the stored set must use
                            // the same form to match.
                            val key = address.trim().uppercase()
                            val source: String
                            val category: String
                            // A manually listed sender overrides the classifier.
                            if (manualSenders.contains(key)) {
                                source = "manual_spam_registry"
                                category = "USER_MARKED_SPAM"
                            } else {
                                val classification = SpamClassifier.classify(body, address)
                                category = classification.category()
                                source = classification.source
                            }
                            val userMarked = category == "USER_MARKED_SPAM"
                            val markedAt: Long? = if (userMarked) System.currentTimeMillis() else null
                            batch.add(
                                SmsMessageEntity(
                                    address, body, date, isIncoming, category, source, false, false,
                                    userMarked, markedAt, true, userMarked, 0, 8577
                                )
                            )
                        }
                    }
                } catch (e: Throwable) {
                    try {
                        throw e
                    } finally {
                        SupportFunctions.closeFinally(cursor, e)
                    }
                }
                cursor.close()
                // A page of only blank bodies skips the write but still reports progress and keeps
                // paging.
                if (batch.isNotEmpty()) {
                    val repository = second as SmsRepository
                    // All locals go into the frame before label 1 is set, so a suspended write can
                    // resume at state 1.
                    frame.callback = callback
                    frame.resolver = resolver
                    frame.projection = projection
                    frame.lastId = lastId
                    frame.batch = batch
                    frame.total = total
                    frame.imported = imported
                    frame.pageCount = count
                    frame.label = 1
                    val dao = repository.messageDao
                    val outcome = SupportFunctions.runDatabaseBlock(
                        frame, dao.database, false, true, DaoAction(dao, batch, 28)
                    )
                    if (outcome === SuspendState.COROUTINE_SUSPENDED) {
                        return outcome
                    }
                    // Reached only when the write finished without suspending.
                    imported += batch.size
                }
                Log.d(
                    "SmsHistoryImporter",
                    "Sayfa islendi: lastId=" + lastId.value + ", sayfadaki=" + count + ", kumulatif imported=" + imported
                )
                callback.invoke(imported, total)
            } while (count >= 300)
        }
        Log.d("SmsHistoryImporter", "Import tamamlandi: $imported / $total mesaj (son _id=${lastId.value})")
        return imported
    }

    fun tokenFor(id: WorkId): WorkToken =
        synchronized(second!!) {
            (first as WorkTokenRegistry).tokenFor(id)
        }

    override fun provide(): Any? {
        val context: Context = ((first as ModuleHolder).source as AppContextHolder).context
        val options = (second as ValueProvider).provide()
        return ContextService(context, options as ServiceOptions)
    }

    fun requestToolbar() {
        if ((second as ToolbarRequesterState) == ToolbarRequesterState.Uninitialized) {
            InlineErrors.illegalState("ToolbarRequester is not initialized.")
        }
        val node = first as ToolbarNode?
        if (node != null && node.isAttached) {
            val job = node.toolbarJob
            // A node runs at most one toolbar job; a new one starts only after the previous job
            // ends.
            if (job == null || !job.isActive()) {
                val host = NodeTraversal.findAncestor(node, ToolbarKeys.hostKey) as ToolbarHost?
                if (host != null) {
                    val scope = node.scope()
                    val block = ToolbarRequestBlock(node, host, null, 13)
                    node.toolbarJob = CoroutineHelpers.launch(scope, null, StartMode.UNDISPATCHED, block, 1)
                }
            }
        }
    }

    /**
     * Start and stop both post to the same serialExecutor.
     */
    fun startWork(token: WorkToken, extras: ExtrasBundle?) {
        val executorHolder = second as TaskExecutorHolder
        val task = StartWorkTask(this, token, extras, 5)
        (executorHolder.serialExecutor as SerialTaskExecutor).execute(task)
    }

    fun stopWork(token: WorkToken, reason: Int) {
        val executorHolder = second as TaskExecutorHolder
        val task = StopWorkTask(first as WorkProcessor, token, false, reason)
        (executorHolder.serialExecutor as SerialTaskExecutor).execute(task)
    }

    fun remove(id: WorkId): WorkToken? =
        synchronized(second!!) {
            (first as WorkTokenRegistry).remove(id)
        }

    override fun toString(): String =
        when (kind.toInt()) {
            6 -> "Bounds{lower=" + (first as CompatInsets) + " upper=" + (second as CompatInsets) + "}"
            else -> super.toString()
        }
}
