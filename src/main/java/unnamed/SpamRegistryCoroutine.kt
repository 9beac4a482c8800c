/*
 * Suspend function object whose variant picks one of four jobs. Variant 0 runs a block under a
 * MutationGuard, variant 1 adds sender rules and refreshes, and variant 2 marks one message as
 * spam and posts a prompt. Any other variant drops a sender from the saved manual list and its
 * matching rules. Each constructor fixes the variant, and invoke casts the untyped fields to what
 * that variant expects.
 */
package unnamed

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CancellationException

class SpamRegistryCoroutine : suspend (CoroutineScope) -> Any? {
    private val variant: Byte
    private val subject: Any?
    private val target: Any?
    private var extra: Any? = null
    /**
     * Set only by the callback constructor and read, with !!, only by variant 2.
     */
    private var viewModel: CalbeNexViewModel? = null

    /**
     * Runs the else branch: target is the view model and extra is the application used for
     * preferences.
     */
    constructor(application: Application, sender: String, viewModel: CalbeNexViewModel) {
        variant = 3
        extra = application
        subject = sender
        target = viewModel
    }

    constructor(subject: Any?, target: Any?, variant: Byte) {
        this.variant = variant
        this.subject = subject
        this.target = target
    }

    constructor(callback: (Boolean) -> Unit, viewModel: CalbeNexViewModel, messageId: Long?, sender: String) {
        variant = 2
        target = callback
        this.viewModel = viewModel
        extra = messageId
        subject = sender
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (variant.toInt()) {
            0 -> {
                val guard = subject as MutationGuard
                // Ownership is tied to the caller's Job, so the scope must carry one or this
                // throws.
                val owner = GuardedMutation(scope.coroutineContext[Job]!!)
                val current = guard.current
                // Take over the guard, cancelling whichever mutation held it before
                while (true) {
                    val previous = current.get()
                    if (previous != null) {
                        val priority = MutationPriority.Default
                        if (priority.compareTo(priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                    // Retries when another coroutine changed the owner between the read and the
                    // swap; only after winning is the previous holder's job cancelled.
                    if (current.compareAndSet(previous, owner)) {
                        previous?.job?.cancel(MutationCancelledException("Mutation interrupted"))
                        break
                    }
                }
                val block = target as suspend () -> Any?
                val mutex = guard.mutex
                // Locked only after taking ownership, so this waits while a just-cancelled
                // previous holder still holds the mutex.
                mutex.lock()
                try {
                    return try {
                        block()
                    } finally {
                        // Clears ownership only while this coroutine still holds it; if a newer
                        // caller took over, the guard stays with that caller.
                        while (!current.compareAndSet(owner, null) && current.get() === owner) {
                        }
                    }
                } finally {
                    mutex.unlock()
                }
            }
            1 -> {
                val senders = subject as Set<String>
                val pq = target as CalbeNexViewModel
                // Senders containing a semicolon get no rule and are not synced, yet the loop
                // below still marks every sender, these included.
                val plainSenders = senders.filter { !it.contains(";", false) }
                for (sender in plainSenders) {
                    pq.repository.sendSender(RuleTarget.SENDER, sender)
                }
                pq.refreshRules()
                withContext(Dispatchers.IO, SenderSyncTask(plainSenders, pq.application, pq, 2))
                pq.refreshMessages()
                // Bump the refresh counter so observers reload
                val version = RefreshSignals.version
                version.set(version.get() + 1)
                for (sender in senders) {
                    pq.repository.markSender(sender, true)
                }
                return Unit
            }
            2 -> {
                val callback = target as (Boolean) -> Unit
                val pq = viewModel!!
                val message = withContext(Dispatchers.IO, MessageLookup(extra as Long?, pq, subject as String, 8))
                // A null lookup reports false to the callback and changes nothing else.
                if (message == null) {
                    callback(false)
                    return Unit
                }
                val reason = "USER_MARKED_SPAM"
                pq.repository.updateReason(listOf(message.id), reason, false)
                val similar = withContext(Dispatchers.IO, SimilarMessagesQuery(pq, message, reason, 7))
                val sender = message.sender
                // Blocking the sender is suggested only when the message is blockable and the
                // sender passes SenderFormat validation.
                val suggestions = if (message.blockable && SenderFormat.isValid(sender)) listOf(sender) else emptyList()
                pq.spamPrompt.post(if (similar.isEmpty()) null else SpamMarkPrompt(reason, similar, suggestions))
                callback(true)
                return Unit
            }
            else -> {
                val pq = target as CalbeNexViewModel
                val sender = subject as String
                val context: Context = extra as Application
                val prefs = context.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
                // Copied into a new mutable set because the set returned by getStringSet must not
                // be modified in place.
                val saved = (prefs.getStringSet("manual_spam_senders", emptySet()) ?: emptySet()).toMutableSet()
                // Entries are stored in trimmed upper-case form, so " ab1 " removes "AB1".
                saved.remove(sender.trim().uppercase(Locale.ROOT))
                val editor = prefs.edit()
                editor.putStringSet("manual_spam_senders", saved)
                editor.apply()
                val normalized = SenderNormalizer.normalize(sender)
                // Every rule whose sender normalizes to the same value is deleted, not only an
                // exact match.
                val matching = pq.repository.getSenderRules().filter { SenderNormalizer.normalize(it.sender) == normalized }
                for (rule in matching) {
                    pq.repository.deleteSenderRule(rule.sender)
                }
                return Unit
            }
        }
    }
}
