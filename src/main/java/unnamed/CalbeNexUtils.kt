/*
 * Gathers top-level helpers: snapshot enter and restore, pointer-gesture loops, animation and
 * transition builders, the sender-details dialogs and option list, SIM subscription lookup,
 * writing received SMS into the system inbox, a small least-squares fit and plain IO helpers.
 * prepareSnapshot and restoreSnapshot work as a pair: rememberAnimatable and rememberAnimatedValue
 * call the first before building an object and the second in a finally block afterwards. The UI
 * functions all draw on the composer passed in by their caller. They keep each a0 group balanced
 * by a later p(false), and several store a restart lambda on the scope returned by composer.t().
 * SenderListContent emits SenderLabel and Caption rows, and SenderDetails picks one of three m32.c
 * dialogs from viewModel entries and two boolean holders. getSimSlotForSubscription and
 * getSelectedSubscription both build on getSubscriptions.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.provider.Telephony
import android.telephony.SubscriptionManager
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.Toast
import com.calbenex.app.R
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

@JvmField
var sharedInstance: tx0? = null

/**
 * Undoes prepareSnapshot; callers pass its saved read observer and its result. When
 * prepareSnapshot handed back the current snapshot itself (previous === current), it had only
 * cleared the observer slot, so here the saved observer goes back into r (f53) or h (g53) and
 * nothing else changes. Otherwise a nested snapshot was entered, so previous is made current again
 * with br2.q before current.c() is called.
 */
fun restoreSnapshot(previous: br2?, current: br2, readObserver: at0?) {
    if (previous === current) {
        if (previous is f53) {
            previous.r = readObserver
            return
        }
        if (previous is g53) {
            previous.h = readObserver
            return
        }
        // Reached only when the same object came back but it is neither f53 nor g53; previous is
        // handed to wf.g with this message instead of being restored.
        wf.g(previous, "Non-transparent snapshot was reused: ")
        return
    }
    br2.q(previous)
    current.c()
}

/**
 * Linear search over the active subscriptions. Example: for entries (id 3, slot 0) and (id 5, slot
 * 1), subId 5 gives 1 and subId 7 gives -1. The result is also -1 when getSubscriptions failed and
 * returned an empty list.
 */
fun getSimSlotForSubscription(context: Context, subId: Int): Int {
    val info = getSubscriptions(context).firstOrNull { it.subscriptionId == subId }
    if (info != null) {
        return info.simSlotIndex
    }
    return -1
}

/**
 * Runs block with receiver and scope. A Throwable is not rethrown at once: it is wrapped as f10(e,
 * false) and passed through scope.W like a normal result. The caller receives either
 * COROUTINE_SUSPENDED or the value unwrapped by yf3.I.
 */
fun startBlockInScope(scope: ua2, receiver: ua2, block: et0): Any? {
    val result: Any? = try {
        block.g(receiver, scope)
    } catch (e: Throwable) {
        f10(e, false)
    }
    // The suspended marker is the default answer, so it is returned both when block suspended and
    // when scope.W reports yf3.f0.
    var outcome: Any? = s90.COROUTINE_SUSPENDED
    if (result !== outcome) {
        val state = scope.W(result)
        if (state !== yf3.f0) {
            // A state of type f10 has its a field thrown. This is how an exception wrapped in the
            // catch above can reach the caller.
            if (state is f10) {
                throw state.a
            }
            outcome = yf3.I(state)
        }
    }
    return outcome
}

/**
 * Returns quietly while the AtomicBoolean at database.g.g is false. When it is true, wf.r gets the
 * closed-database message. The cast fails with ClassCastException if that field holds another
 * type.
 */
fun ensureDatabaseOpen(database: h72) {
    if (!(database.g.g as AtomicBoolean).get()) {
        return
    }
    wf.r("Database is closed")
}

/**
 * Reports the whole text as one chunk: startOffset 0, partialStartOffset -1 (the ExtractedText
 * convention for a full replacement) and partialEndOffset set to the text length. Example:
 * "ab\ncd" gives partialEndOffset 5 and flags 0, because it contains a newline. The value 1 used
 * for newline-free text equals ExtractedText.FLAG_SINGLE_LINE.
 */
fun toExtractedText(value: n13): ExtractedText {
    val text = ExtractedText()
    val content = value.a.f
    text.text = content
    text.startOffset = 0
    text.partialEndOffset = content.length
    text.partialStartOffset = -1
    val selection = value.b
    text.selectionStart = m23.f(selection)
    text.selectionEnd = m23.e(selection)
    // Single-line content gets flag 1
    text.flags = if (!xt2.a0(value.a.f, '\n')) 1 else 0
    return text
}

/**
 * Builds a new l11 from the four fields of bounds, keeping their order a, b, c, d.
 */
fun copyBounds(bounds: c11): l11 {
    return l11(bounds.a, bounds.b, bounds.c, bounds.d)
}

/**
 * Takes the first change from event.a as the down change, and returns silently if ch0.c yields no
 * change for that pointer. It goes on only when the distance between down.c and the new position
 * is below the slop from ch0.g. Then it reports the start through callback.a and tracks the
 * pointer with ch0.e. When tracking ends true, every change that passes ou.i has a() called and
 * callback.b() runs; otherwise onCancel runs. A CancellationException also calls onCancel before
 * it is rethrown, so the callback always hears an ending once callback.a has run.
 */
suspend fun handlePointerDrag(scope: tv2, callback: rz2, event: vz1) {
    try {
        val down = lz.K0(event.a) as c02
        val slopChange = ch0.c(scope, down.a) as c02? ?: return
        val position = slopChange.c
        val touchSlop = ch0.g(scope.e(), down.i)
        if (!(ar1.c(ar1.d(down.c, position)) < touchSlop)) {
            return
        }
        callback.a(position, be2.a)
        if (ch0.e(scope, slopChange.a, de1(callback, 1.toByte())) as Boolean) {
            val changes = scope.i.w.a
            for (index in 0 until changes.size) {
                val change = changes[index] as c02
                if (ou.i(change)) {
                    change.a()
                }
            }
            callback.b()
            return
        }
        callback.onCancel()
    } catch (e: CancellationException) {
        callback.onCancel()
        throw e
    }
}

/**
 * The adjustment depends on the click count: 3 or more gives yk1.u, while 1 or 2 give yk1.t. The
 * wait under scope.k can end in Cancel (onCancel, return), Up (callback.b, return), Drag
 * (callback.e with the recorded offset, then tracking) or Timeout. A null result from scope.k
 * counts as Timeout, and Timeout goes on to tracking without calling callback.e.
 */
suspend fun handlePressAndDrag(scope: tv2, callback: rz2, event: vz1, clickCount: Int) {
    try {
        val down = lz.K0(event.a) as c02
        val pointerId = down.a
        callback.a(down.c, if (clickCount > 2) yk1.u else yk1.t)
        val dragPosition = r42()
        // Unspecified offset until a drag is seen
        dragPosition.e = 9205357640488583168L
        val timeout = scope.e().c()
        // dragPosition is handed to ae2 and read back after scope.k returns, so callback.e only
        // sees a value written during that wait.
        var outcome = scope.k(timeout, ae2(pointerId, dragPosition, null)) as zf0?
        if (outcome == null) {
            outcome = zf0.Timeout
        }
        if (outcome == zf0.Cancel) {
            callback.onCancel()
            return
        }
        if (outcome == zf0.Up) {
            callback.b()
            return
        }
        if (outcome == zf0.Drag) {
            callback.e(dragPosition.e)
        }
        // Same tail as handlePointerDrag: on completion the remaining changes that pass ou.i get
        // a() and callback.b() runs; otherwise onCancel.
        if (ch0.e(scope, pointerId, de1(callback, 2.toByte())) as Boolean) {
            val changes = scope.i.w.a
            for (index in 0 until changes.size) {
                val change = changes[index] as c02
                if (ou.i(change)) {
                    change.a()
                }
            }
            callback.b()
            return
        }
        callback.onCancel()
    } catch (e: CancellationException) {
        callback.onCancel()
        throw e
    }
}

/**
 * stateChanged trusts the caller's bits when they are decisive and asks the composer otherwise.
 * Example: changed=0 gives (0 xor 6)=6 > 4, so composer.f(state) decides; changed=4 gives 2, not >
 * 4, but (4 and 6)==4 makes it true; changed=2 gives 4 and (2 and 6)=2, so false. The c53 is built
 * between prepareSnapshot and restoreSnapshot. The restore sits in finally, so a throwing
 * constructor still leaves the previous snapshot and observer in place.
 */
fun rememberAnimatable(state: ln1, label: String?, composer: xt0, changed: Int): c53 {
    val stateChanged = ((changed and 0xe) xor 6) > 4 && composer.f(state) || (changed and 6) == 4
    var cached = composer.O()
    val empty = w30.a
    if (stateChanged || cached === empty) {
        val previous = currentSnapshot()
        val observer = previous?.e()
        val snapshot = prepareSnapshot(previous)
        val created: c53
        try {
            created = c53(state, null, label)
        } finally {
            restoreSnapshot(previous, snapshot, observer)
        }
        composer.j0(created)
        cached = created
    }
    val transition = cached as c53
    composer.a0(-1356407283)
    // Runs inside group -1356407283, which p(false) closes right after. The current value of
    // state.c is pushed into the transition on every pass, not only when the transition is
    // rebuilt.
    transition.a(state.c.getValue(), composer, 0)
    composer.p(false)
    val transitionChanged = composer.f(transition)
    var disposable = composer.O()
    // The d53 passed to ge3.k is rebuilt only when the transition differs or no value is cached
    // yet. Its first argument is always the transition that exists now.
    if (transitionChanged || disposable === empty) {
        disposable = d53(transition, 1.toByte())
        composer.j0(disposable)
    }
    ge3.k(transition, disposable as at0, composer)
    return transition
}

/**
 * Bit 2 of defaults drops the label. The c53 is created only once, when no value is cached, so
 * later targetState changes reach it only through transition.a on each pass. Example flags:
 * changed=6 gives (6 and 8)=0, 0x30 and (6 and 0xe)=6, so 0x36.
 */
fun rememberValue(targetState: Any?, label: String?, composer: xt0, changed: Int, defaults: Int): c53 {
    var transitionLabel = label
    if ((defaults and 2) != 0) {
        transitionLabel = null
    }
    var cached = composer.O()
    val empty = w30.a
    if (cached === empty) {
        cached = c53(ln1(targetState), null, transitionLabel)
        composer.j0(cached)
    }
    val transition = cached as c53
    transition.a(targetState, composer, (changed and 8) or 0x30 or (changed and 0xe))
    var disposable = composer.O()
    if (disposable === empty) {
        disposable = d53(transition, 0.toByte())
        composer.j0(disposable)
    }
    ge3.k(transition, disposable as at0, composer)
    return transition
}

/**
 * Depth-first walk over an explicit stack (an mn1 over an initial array of 16) that starts with
 * node's children. Popped nodes that are hidden by lg1.J, carry jf2.j or have empty bounds are
 * dropped together with their whole subtree. Visible nodes without a usable scroll action are not
 * recorded, but their children are pushed. Recorded nodes get depth+1 and are searched recursively
 * at that depth, so their descendants are not pushed here.
 */
fun collectScrollableNodes(node: ff2, depth: Int, results: mb2) {
    val stack = mn1(arrayOfNulls<ff2>(16))
    var children = node.i(false, false)
    while (true) {
        // Pushing at index stack.g adds the children after the current entries, so they are popped
        // before the siblings already waiting below them.
        stack.d(stack.g, children)
        while (true) {
            val size = stack.g
            if (size == 0) {
                return
            }
            val current = stack.k(size - 1) as ff2
            val hidden = lg1.J(current)
            val config = current.d
            val properties = config.e
            if (!hidden && !properties.c(jf2.j)) {
                val coordinator = current.d()
                    ?: throw st1.e("Expected semantics node to have a coordinator.")
                val bounds = gg1.c0(gg1.F(coordinator, true))
                // Bounds count as non-empty only with positive width and height. Example: (0, 0,
                // 100, 0) has b == d, so that node and its subtree are skipped.
                if (bounds.a < bounds.c && bounds.b < bounds.d) {
                    val scrollAction = config.e.g(ze2.e) as et0?
                    val scrollRange = properties.g(jf2.w) as lb2?
                    if (scrollAction != null && scrollRange != null && (scrollRange.b.a() as Number).toFloat() > 0.0f) {
                        val childDepth = 1 + depth
                        results.i(ob2(current, childDepth, bounds, coordinator))
                        collectScrollableNodes(current, childDepth, results)
                        continue
                    }
                    children = current.i(false, false)
                    // Leaving the inner loop sends control back to the outer loop, which pushes
                    // these children before popping resumes.
                    break
                }
            }
        }
    }
}

/**
 * Inserts one incoming-message row into the system SMS inbox. The timestamp fills both DATE and
 * DATE_SENT, and isRead sets both READ and SEEN, so a message is never stored as read but unseen.
 */
fun writeToSystemInbox(context: Context, sender: String, body: String?, timestamp: Long, isRead: Boolean) {
    try {
        val values = ContentValues().apply {
            put(Telephony.Sms.ADDRESS, sender)
            put(Telephony.Sms.BODY, body)
            put(Telephony.Sms.DATE, timestamp)
            put(Telephony.Sms.DATE_SENT, timestamp)
            put(Telephony.Sms.READ, if (isRead) 1 else 0)
            put(Telephony.Sms.SEEN, if (isRead) 1 else 0)
            put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_INBOX)
        }
        // Any Exception from the insert is logged at warning level and swallowed, and a null uri
        // is only logged, so the caller cannot tell whether the row was written.
        val uri = context.contentResolver.insert(Telephony.Sms.Inbox.CONTENT_URI, values)
        Log.d("SystemSmsWriter", "Gelen mesaj sistem saglayicisina yazildi: $uri")
    } catch (e: Exception) {
        Log.w("SystemSmsWriter", "Sistem INBOX'a yazilamadi: ${e.message}")
    }
}

/**
 * Text row for one sender option. Its color is chosen in order: blocked first, then exception,
 * then the default. Font weight depends only on exception. Example: blocked=true and
 * exception=true gives the blocked color with weight vr0.k. Defaults bit 2 forces blocked to false
 * and bit 4 forces exception to false, before any color is picked.
 */
fun SenderLabel(
    contact: String,
    isBlocked: Boolean,
    isException: Boolean,
    onClick: ps0,
    composer: xt0,
    changed: Int,
    defaults: Int
) {
    var blocked = isBlocked
    var exception = isException
    composer.b0(-797657524)
    // Each parameter adds its own bit pair to dirty. For contact the pair is 4 when
    // composer.f(contact) is true and otherwise 2. Parameters whose bits the caller already
    // supplied in changed are not checked again.
    var dirty = (if (composer.f(contact)) 4 else 2) or changed
    val blockedDefault = defaults and 2
    if (blockedDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(blocked)) 32 else 16)
    }
    val exceptionDefault = defaults and 4
    if (exceptionDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(exception)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
    }
    if (composer.R(dirty and 1, (dirty and 0x493) != 1170)) {
        if (blockedDefault != 0) {
            blocked = false
        }
        if (exceptionDefault != 0) {
            exception = false
        }
        val style = (composer.j(n73.a) as l73).j
        val color: Long
        if (blocked) {
            composer.a0(-2044690063)
            color = (composer.j(c00.a) as zz).w
            composer.p(false)
        } else if (exception) {
            composer.a0(-2044689187)
            composer.p(false)
            color = uu.e(4281245263L)
        } else {
            composer.a0(-2044687147)
            color = (composer.j(c00.a) as zz).q
            composer.p(false)
        }
        val weight = if (exception) vr0.k else null
        x13.b(
            contact,
            yf3.x(lg1.u(ml2.d(pk1.a, 1.0f), false, null, null, onClick, 15), 16.0f, 12.0f, 0.0f, 12.0f, 4),
            color, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, dirty and 0xe, 0, 131000
        )
    } else {
        composer.U()
    }
    // The restart lambda receives the original changed and defaults, not dirty, so a rerun
    // recomputes the bits and applies the same default overrides.
    val scope = composer.t()
    if (scope != null) {
        scope.d = og2(contact, blocked, exception, onClick, changed, defaults)
    }
}

/**
 * Small heading line with fixed weight vr0.m, the theme color at field a and padding built by
 * yf3.x. The flags passed on add 0x180030 to the text's own change bits.
 */
fun Caption(text: String, composer: xt0, changed: Int) {
    composer.b0(993575262)
    val dirty = changed or (if (composer.f(text)) 4 else 2)
    if (composer.R(dirty and 1, (dirty and 3) != 2)) {
        val style = (composer.j(n73.a) as l73).n
        val weight = vr0.m
        val color = (composer.j(c00.a) as zz).a
        x13.b(
            text, yf3.x(pk1.a, 0.0f, 12.0f, 0.0f, 2.0f, 5), color, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0,
            null, style, composer, (dirty and 0xe) or 0x180030, 0, 131000
        )
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = f(text, changed, 17.toByte())
    }
}

/**
 * Shows exactly one m32.c dialog per pass, checked in order: the confirmation dialog when
 * showConfirm is true, then the picker when showPicker is true and exceptionFlag is false,
 * otherwise the main dialog. Both flags are boolean holders created once with ci2.C(false) and
 * cached in the composer. Each branch stores a pg2 restart lambda tagged 0, 1 or 2.
 */
fun SenderDetails(
    contact: String,
    senderInfo: String?,
    viewModel: CalbeNexViewModel,
    onGoToWhitelist: ps0,
    onGoToBlacklist: ps0,
    onDismiss: ps0,
    isException: Boolean,
    onAddClick: ps0?,
    composer: xt0,
    changed: Int,
    defaults: Int
) {
    var exceptionFlag = isException
    composer.b0(-549900433)
    var dirty = if ((changed and 6) == 0) (if (composer.f(contact)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(senderInfo)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // Bit 0x200 of changed decides whether the viewModel bit pair comes from composer.f or
        // composer.h.
        val viewModelChanged = if ((changed and 0x200) == 0) composer.f(viewModel) else composer.h(viewModel)
        dirty = dirty or (if (viewModelChanged) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onGoToWhitelist)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onGoToBlacklist)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 131072 else 65536)
    }
    val exceptionDefault = defaults and 0x40
    if (exceptionDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.g(exceptionFlag)) 1048576 else 524288)
    }
    val addClickDefault = defaults and 0x80
    var addClick = onAddClick
    if (addClickDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.h(onAddClick)) 8388608 else 4194304)
    }
    if (composer.R(dirty and 1, (dirty and 0x492493) != 4793490)) {
        if (exceptionDefault != 0) {
            exceptionFlag = false
        }
        val empty = w30.a
        // With defaults bit 0x80 set, a we2 lambda is cached once and reused as addClick, so the
        // default keeps the same instance across passes.
        if (addClickDefault != 0) {
            var cached = composer.O()
            if (cached === empty) {
                cached = we2(3.toByte())
                composer.j0(cached)
            }
            addClick = cached as ps0
        }
        val context = composer.j(e7.b) as Context
        // Finds the first SENDER entry whose normalized value equals the normalized contact.
        // canAdd is true only when no such entry exists and SenderValidator accepts the contact.
        // With an empty entries list, the validator alone decides.
        val existing = (e52.g(viewModel.entries, composer).getValue() as List<*>).firstOrNull {
            val entry = it as ListEntry
            entry.type == "SENDER" &&
                NumberNormalizer.normalize(entry.value) == NumberNormalizer.normalize(contact)
        } as ListEntry?
        val canAdd = existing == null && SenderValidator.isValid(contact)
        var cachedPicker = composer.O()
        if (cachedPicker === empty) {
            cachedPicker = ci2.C(false)
            composer.j0(cachedPicker)
        }
        val showPicker = cachedPicker as kn1
        var cachedConfirm = composer.O()
        if (cachedConfirm === empty) {
            cachedConfirm = ci2.C(false)
            composer.j0(cachedConfirm)
        }
        val showConfirm = cachedConfirm as kn1
        // The confirmation dialog wins over everything else. The function returns inside group
        // -1076734743 right after closing it, so neither the picker nor the main dialog is emitted
        // on that pass.
        if (showConfirm.getValue() as Boolean) {
            composer.a0(-1076734743)
            var dismiss = composer.O()
            if (dismiss === empty) {
                dismiss = x92(showConfirm, 9.toByte())
                composer.j0(dismiss)
            }
            m32.c(
                dismiss as ps0,
                gg1.a0(1142139644, xm(viewModel, contact, onGoToWhitelist, onDismiss, showConfirm), composer), null,
                gg1.a0(-825665282, y50(showConfirm, 13.toByte()), composer), ge3.I,
                gg1.a0(-1629889023, f(contact, 16.toByte()), composer), null, 0L, 0L, 0L, 0L, null,
                composer, 1772598, 16276
            )
            composer.p(false)
            val scope = composer.t()
            if (scope != null) {
                scope.d = pg2(
                    contact, senderInfo, viewModel, onGoToWhitelist, onGoToBlacklist, onDismiss, exceptionFlag,
                    addClick, changed, defaults, 0.toByte()
                )
            }
            return
        }
        composer.a0(-1075402797)
        composer.p(false)
        // A recognised sender type that appears in none of the trusted lists
        val missingFromTrustedLists: Boolean
        // Senders classified as UNKNOWN are never flagged, whatever the lists contain. For other
        // senders, a null result from TrustedSenderStore.load also counts as missing. The category
        // names matter only for being non-null: a match in banks, hospitals, telco_utility,
        // official_gov or the first matching custom category clears the flag.
        if (SenderClassifier.instance.classify(contact) != SenderType.UNKNOWN) {
            val lists = TrustedSenderStore.load(context)
            var category: String? = null
            if (lists != null) {
                val normalized = NumberNormalizer.normalize(contact)
                category = when {
                    lists.banks.any { NumberNormalizer.normalize(it) == normalized } -> "banks"
                    lists.hospitals.any { NumberNormalizer.normalize(it) == normalized } -> "hospitals"
                    lists.telcoUtility.any { NumberNormalizer.normalize(it) == normalized } -> "telco_utility"
                    lists.officialGov.any { NumberNormalizer.normalize(it) == normalized } -> "official_gov"
                    else -> lists.otherCategories.entries.firstOrNull { entry ->
                        entry.value.any { NumberNormalizer.normalize(it) == normalized }
                    }?.key
                }
            }
            missingFromTrustedLists = category == null
        } else {
            missingFromTrustedLists = false
        }
        // When exceptionFlag is true, an open picker is ignored and the main dialog is shown
        // instead.
        if ((showPicker.getValue() as Boolean) && !exceptionFlag) {
            composer.a0(-1073697518)
            var dismiss = composer.O()
            if (dismiss === empty) {
                dismiss = x92(showPicker, 4.toByte())
                composer.j0(dismiss)
            }
            m32.c(
                dismiss as ps0, gg1.a0(-1551834715, y50(showPicker, 14.toByte()), composer), null, null, ge3.K,
                gg1.a0(
                    1703307114,
                    y8(missingFromTrustedLists, addClick, viewModel, contact, context, onGoToWhitelist),
                    composer
                ),
                null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284
            )
            composer.p(false)
            val scope = composer.t()
            if (scope != null) {
                scope.d = pg2(
                    contact, senderInfo, viewModel, onGoToWhitelist, onGoToBlacklist, onDismiss, exceptionFlag,
                    addClick, changed, defaults, 1.toByte()
                )
            }
            return
        }
        composer.a0(-1073327533)
        composer.p(false)
        // Passing onGoToWhitelist as the first argument makes it the dismiss action of the main
        // dialog. Shifting dirty right by 9 moves its bit pair into the first slot. Example: 2048
        // shr 9 = 4 and 1024 shr 9 = 2, and masking with 0xe keeps only that pair.
        m32.c(
            onGoToWhitelist, gg1.a0(979013559, ff1(onGoToWhitelist, 20.toByte()), composer), null, null,
            gg1.a0(1703174331, c(senderInfo, contact), composer),
            gg1.a0(
                -1337010948,
                sg2(
                    exceptionFlag, onGoToWhitelist, onGoToBlacklist, existing, viewModel, canAdd,
                    missingFromTrustedLists, addClick, contact, context, showPicker, showConfirm
                ),
                composer
            ),
            null, 0L, 0L, 0L, 0L, null, composer, ((dirty shr 9) and 0xe) or 0x1b0030, 16284
        )
    } else {
        composer.U()
    }
    // Only this path, used after the main dialog or a skipped body, stores the restart lambda
    // tagged 2.
    val scope = composer.t() ?: return
    scope.d = pg2(
        contact, senderInfo, viewModel, onGoToWhitelist, onGoToBlacklist, onDismiss, exceptionFlag, addClick,
        changed, defaults, 2.toByte()
    )
}

/**
 * Emits one scrollable layout node. The node sequence below must keep its order: d0, then either
 * k(e61.W) or m0, then the a62.C setters, and p(true) at the end. When hasContent is false it
 * lists, in order, the built-in options from vt.Z(), every custom category and a final none
 * option. Otherwise it shows only the already-known text. A trust caption is added first when
 * isException is true.
 */
fun SenderListContent(
    hasContent: Boolean,
    pagerState: ps0,
    viewModel: CalbeNexViewModel,
    contact: String,
    context: Context,
    onAddClick: ps0,
    isException: Boolean,
    composer: xt0
) {
    val scrollState = yf3.E(0, 1, composer)
    val modifier = yf3.F(pk1.a, scrollState, true)
    val measurePolicy = j00.a(y21.c, p2.t, composer, 0)
    val compositeKey = composer.T.hashCode()
    val locals = composer.l()
    val materialized = uu.I(composer, modifier)
    composer.d0()
    if (composer.S) {
        composer.k(e61.W)
    } else {
        composer.m0()
    }
    a62.C(p2.G, composer, measurePolicy)
    a62.C(p2.F, composer, locals)
    a62.C(p2.H, composer, compositeKey)
    a62.y(composer)
    a62.C(p2.E, composer, materialized)
    if (isException) {
        composer.a0(694206333)
        Caption(a33.b(R.string.myfs_banner_trust, arrayOf<Any>(), composer), composer, 0)
    } else {
        composer.a0(45604051)
    }
    composer.p(false)
    if (!hasContent) {
        composer.a0(45819532)
        composer.a0(694215695)
        val empty = w30.a
        // Each item is an mv1 whose e is the option key and whose f is the string resource id of
        // its label.
        for (item in vt.Z()) {
            val pair = item as mv1
            val key = pair.e as String
            val label = a33.b((pair.f as Number).toInt(), arrayOf<Any>(), composer)
            val argsChanged = composer.h(viewModel) or composer.f(contact) or composer.h(context) or
                composer.f(pagerState) or composer.f(onAddClick) or composer.f(key)
            var onClick = composer.O()
            // Each click lambda is rebuilt when any captured input, or the key, has changed since
            // the last pass, so it never acts on a stale contact, context or view model.
            if (argsChanged || onClick === empty) {
                onClick = qg2(key, viewModel, contact, context, pagerState, onAddClick)
                composer.j0(onClick)
            }
            // defaults 6 is 2 or 4, so SenderLabel forces both blocked and exception to false for
            // every option row.
            SenderLabel(label, false, false, onClick as ps0, composer, 0, 6)
        }
        composer.p(false)
        composer.a0(694219365)
        val categories = CustomCategories.all()
        for (index in 0 until categories.size) {
            val category = categories[index] as CustomCategory
            val name = category.name
            val argsChanged = composer.h(viewModel) or composer.f(contact) or composer.h(context) or
                composer.f(pagerState) or composer.f(onAddClick) or composer.h(category)
            var onClick = composer.O()
            if (argsChanged || onClick === empty) {
                onClick = rg2(category, viewModel, contact, context, pagerState, onAddClick)
                composer.j0(onClick)
            }
            SenderLabel(name, false, false, onClick as ps0, composer, 0, 6)
        }
        composer.p(false)
        val noneLabel = a33.b(R.string.sender_kind_none, arrayOf<Any>(), composer)
        val argsChanged = composer.h(viewModel) or composer.f(contact) or composer.h(context) or
            composer.f(pagerState) or composer.f(onAddClick)
        var onClick = composer.O()
        if (argsChanged || onClick === empty) {
            onClick = t9(pagerState, onAddClick, viewModel, context, contact)
            composer.j0(onClick)
        }
        SenderLabel(noneLabel, false, false, onClick as ps0, composer, 0, 6)
        composer.p(false)
    } else {
        composer.a0(45652163)
        val text = a33.b(R.string.sender_actions_already_known, arrayOf<Any>(), composer)
        val style = (composer.j(n73.a) as l73).l
        x13.b(
            text, null, (composer.j(c00.a) as zz).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composer, 0, 0, 131066
        )
        composer.p(false)
    }
    composer.p(true)
}

/**
 * Order matters here: the sender is stored before either callback runs, onDismiss always fires
 * before onAdded, and the toast appears only when simInfo is non-null. A duration of 0 is
 * Toast.LENGTH_SHORT.
 */
fun addSenderAndDismiss(
    contact: String,
    onDismiss: ps0,
    viewModel: CalbeNexViewModel,
    simInfo: String?,
    context: Context,
    onAdded: ps0
) {
    viewModel.addSender(contact, simInfo)
    if (simInfo != null) {
        Toast.makeText(context, a33.a(R.string.myfs_added, contact), 0).show()
    }
    onDismiss.a()
    onAdded.a()
}

/**
 * Placeholder box showing the icon from q32.q() with a small "?" label whose font size is built
 * from 11.0f. The restart lambda i92 keeps only changed, since there are no other parameters.
 */
fun EmptyState(changed: Int, composer: xt0) {
    composer.b0(-2044746943)
    if (composer.R(changed and 1, changed != 0)) {
        val measurePolicy = po.c(p2.l, false)
        val compositeKey = composer.T.hashCode()
        val locals = composer.l()
        val modifier = pk1.a
        val materialized = uu.I(composer, modifier)
        composer.d0()
        if (composer.S) {
            composer.k(e61.W)
        } else {
            composer.m0()
        }
        a62.C(p2.G, composer, measurePolicy)
        a62.C(p2.F, composer, locals)
        a62.C(p2.H, composer, compositeKey)
        a62.y(composer)
        a62.C(p2.E, composer, materialized)
        mx0.a(q32.q(), null, null, 0L, composer, 48, 12)
        val color = sz.d
        val weight = vr0.m
        val fontSize = l42.x(11.0f, 4294967296L)
        x13.b(
            "?", yf3.x(modifier, 0.0f, 1.0f, 0.0f, 0.0f, 13), color, fontSize, weight, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composer, 1573302, 0, 262056
        )
        composer.p(true)
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = i92(changed, 24.toByte())
    }
}

/**
 * Emits one empty layout node with policy w7.k and the given modifier. It has no b0 call and
 * stores no restart lambda, unlike EmptyState.
 */
fun HeaderBar(composer: xt0, modifier: sk1) {
    val measurePolicy = w7.k
    val compositeKey = composer.T.hashCode()
    val materialized = uu.I(composer, modifier)
    val locals = composer.l()
    composer.d0()
    if (composer.S) {
        composer.k(e61.W)
    } else {
        composer.m0()
    }
    a62.C(p2.G, composer, measurePolicy)
    a62.C(p2.F, composer, locals)
    a62.y(composer)
    a62.C(p2.E, composer, materialized)
    a62.C(p2.H, composer, compositeKey)
    composer.p(true)
}

/**
 * When transition.g() is true, animation.h gets both end values and the spec; otherwise
 * animation.i gets only the target and the spec. Bits 0x200, 0x1000 and 0x8000 of changed pick
 * composer.h over composer.f for the initial value, the target and the spec.
 */
fun AnimatedContentItem(
    transition: c53,
    animation: a53,
    initialValue: Any?,
    targetValue: Any?,
    spec: zm0?,
    composer: xt0,
    changed: Int
) {
    composer.b0(867041821)
    var dirty = if ((changed and 6) == 0) (if (composer.f(transition)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(animation)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        val initialChanged = if ((changed and 0x200) == 0) composer.f(initialValue) else composer.h(initialValue)
        dirty = dirty or (if (initialChanged) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        val targetChanged = if ((changed and 0x1000) == 0) composer.f(targetValue) else composer.h(targetValue)
        dirty = dirty or (if (targetChanged) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        val specChanged = if ((changed and 0x8000) == 0) composer.f(spec) else composer.h(spec)
        dirty = dirty or (if (specChanged) 16384 else 8192)
    }
    if (composer.R(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (transition.g()) {
            animation.h(initialValue, targetValue, spec)
        } else {
            animation.i(targetValue, spec, null, null)
        }
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = aw(transition, animation, initialValue, targetValue, spec, changed, 9.toByte())
    }
}

/**
 * Missing service or a null subscription list gives an empty list, and a null carrier name becomes
 * an empty string. Any exception also yields an empty list, for example a SecurityException when
 * phone-state permission is missing. Callers cannot tell "no SIM" from "not allowed".
 */
fun getSubscriptions(context: Context): List<SimInfo> {
    return try {
        val subscriptions = context.getSystemService(SubscriptionManager::class.java)
            ?.activeSubscriptionInfoList
            ?.map { SimInfo(it.carrierName?.toString().orEmpty(), it.subscriptionId, it.simSlotIndex) }
            ?: emptyList()
        lz.a1(subscriptions, b80(22.toByte())) as List<SimInfo>
    } catch (e: Exception) {
        emptyList()
    }
}

/**
 * The tracker holds one sample buffer per axis (a and b), each with a sample array d and a counter
 * e, plus the last uptime in c. A change for which ou.h is true clears both buffers before
 * anything is added. Historical points are added first, then the current one, so samples arrive in
 * time order.
 */
fun trackPointerVelocity(state: zr2, change: c02) {
    val tracker = state.f as se1
    val yTracker = tracker.b
    val xTracker = tracker.a
    val isDown = ou.h(change)
    val uptime = change.b
    if (isDown) {
        val samplesX = xTracker.d
        mg.x(0, samplesX.size, null, samplesX)
        xTracker.e = 0
        val samplesY = yTracker.d
        mg.x(0, samplesY.size, null, samplesY)
        yTracker.e = 0
        tracker.c = 0L
    }
    if (!ou.k(change)) {
        val history = change.b()
        for (index in 0 until history.size) {
            val historical = history[index] as iw0
            tracker.a(historical.a, ar1.e(historical.e, 0L))
        }
        tracker.a(uptime, ar1.e(change.n, 0L))
    }
    // Reset after a pause of more than 40 ms
    if (ou.k(change) && uptime - tracker.c > 40L) {
        val samplesX = xTracker.d
        mg.x(0, samplesX.size, null, samplesX)
        xTracker.e = 0
        val samplesY = yTracker.d
        mg.x(0, samplesY.size, null, samplesY)
        yTracker.e = 0
        tracker.c = 0L
    }
    // c is updated on every call, so the next pause is measured from this event.
    tracker.c = uptime
}

/**
 * A non-null transform takes precedence even for a null item. Without it, null and CharSequence
 * values go straight to the builder (a null becomes the text "null"), a Char is added as one
 * character and anything else through toString.
 */
@Throws(IOException::class)
fun appendItem(builder: StringBuilder, item: Any?, transform: at0?) {
    if (transform != null) {
        builder.append(transform.i(item) as CharSequence?)
        return
    }
    if (item == null || item is CharSequence) {
        builder.append(item as CharSequence?)
        return
    }
    if (item is Char) {
        builder.append(item)
        return
    }
    builder.append(item.toString() as CharSequence)
}

/**
 * Reads Main-pass events until every change in one event passes ou.f, and returns that event. An
 * event with no changes counts as a match. The loop ends otherwise only when the suspending call
 * throws, for example on cancellation.
 */
suspend fun awaitAllPointersMatch(scope: tv2): vz1 {
    var event = scope.a(wz1.Main) as vz1
    while (true) {
        val changes = event.a
        var allMatch = true
        for (index in 0 until changes.size) {
            if (!ou.f(changes[index] as c02)) {
                allMatch = false
                break
            }
        }
        if (allMatch) {
            return event
        }
        event = scope.a(wz1.Main) as vz1
    }
}

/**
 * input must be a uv2, or the cast throws. The p8 state gets its config from the node before the
 * wd2 block starts.
 */
suspend fun runPointerGestureScope(input: g02, listener: jl1, callback: rz2) {
    val node = input as uv2
    val config = vt.X(node).E
    val state = p8(0)
    state.b = config
    gg1.C(input, wd2(state, listener, callback, null))
}

/**
 * The y43 is rebuilt only when the transition changes. The yz2 handed to ge3.k is rebuilt when
 * either the transition or the animation changes. While transition.g() is true and data is
 * present, both end values taken from owner.f() and the spec are pushed into data.e on every pass.
 */
fun rememberTransitionState(transition: c53, converter: v63, label: String?, composer: xt0): y43 {
    val transitionChanged = composer.f(transition)
    var cached = composer.O()
    val empty = w30.a
    if (transitionChanged || cached === empty) {
        cached = y43(transition, converter, label)
        composer.j0(cached)
    }
    val animation = cached as y43
    val argsChanged = composer.f(transition) or composer.h(animation)
    var disposable = composer.O()
    if (argsChanged || disposable === empty) {
        disposable = yz2(transition, animation, 9.toByte())
        composer.j0(disposable)
    }
    ge3.k(animation, disposable as at0, composer)
    if (transition.g()) {
        val data = animation.b.getValue() as x43?
        if (data != null) {
            val owner = animation.c
            data.e.h(
                data.g.i(owner.f().a),
                data.g.i(owner.f().b),
                data.f.i(owner.f()) as zm0?
            )
        }
    }
    return animation
}

/**
 * The value vector is produced from targetValue and d() is called on it before the a53 is built,
 * all inside a prepared snapshot that is restored in finally. AnimatedContentItem then runs on
 * every pass with changed 0, so it computes all its bits itself.
 */
fun rememberAnimatedValue(
    transition: c53,
    initialValue: Any?,
    targetValue: Any?,
    spec: zm0?,
    converter: v63,
    composer: xt0,
    changed: Int
): a53 {
    val transitionChanged = composer.f(transition)
    var cached = composer.O()
    val empty = w30.a
    if (transitionChanged || cached === empty) {
        val previous = currentSnapshot()
        val observer = previous?.e()
        val snapshot = prepareSnapshot(previous)
        try {
            val vector = converter.a.i(targetValue) as bd
            vector.d()
            cached = a53(transition, initialValue, vector, converter)
        } finally {
            restoreSnapshot(previous, snapshot, observer)
        }
        composer.j0(cached)
    }
    val animation = cached as a53
    AnimatedContentItem(transition, animation, initialValue, targetValue, spec, composer, 0)
    val argsChanged = composer.f(transition) or composer.f(animation)
    var disposable = composer.O()
    if (argsChanged || disposable === empty) {
        disposable = yz2(transition, animation, 10.toByte())
        composer.j0(disposable)
    }
    ge3.k(animation, disposable as at0, composer)
    return animation
}

/**
 * Loops over first's length only. Extra elements of second are ignored, and a shorter second
 * throws ArrayIndexOutOfBoundsException. Example: [1, 2] with [3, 4, 5] gives 11; an empty first
 * gives 0.
 */
fun dotProduct(first: FloatArray, second: FloatArray): Float {
    var sum = 0.0f
    for (i in first.indices) {
        sum += first[i] * second[i]
    }
    return sum
}

/**
 * rf3.m is called exactly once on either path: with the error before rethrowing it, or with null
 * after success.
 */
fun executeStatement(connection: y72, sql: String) {
    val statement = connection.C(sql)
    try {
        statement.y()
    } catch (e: Throwable) {
        rf3.m(statement, e)
        throw e
    }
    rf3.m(statement, null)
}

/**
 * Walks up from the view through t32.q parents and returns the first tag that is an sa3. It stops
 * with null as soon as a parent is not a View, such as the non-View parent above the root.
 */
fun findViewModelStoreOwner(view: View): sa3? {
    var current: View? = view
    while (current != null) {
        val owner = current.getTag(R.id.view_tree_view_model_store_owner) as? sa3
        if (owner != null) {
            return owner
        }
        val parent = t32.q(current)
        current = parent as? View
    }
    return null
}

/**
 * The result of hr2.b.g() is cast straight to br2?, so a null there comes back as null.
 */
fun currentSnapshot(): br2? {
    return hr2.b.g() as br2?
}

/**
 * Compares only the upper 32 bits of the value from vt.I(event). Example: a value whose high word
 * is 66 matches keyCode 66, whatever its low word holds.
 */
fun matchesKey(keyCode: Int, event: KeyEvent): Boolean {
    return (vt.I(event) shr 32).toInt() == keyCode
}

/**
 * Reuses the given snapshot when it is an f53 or g53 whose owner field equals e52.h(). In that
 * case it only clears the read-observer slot, and the caller keeps the old observer for
 * restoreSnapshot. Otherwise it creates a nested snapshot with hr2.e and calls j() on it. Either
 * way, the result must later go to restoreSnapshot together with the original snapshot.
 */
fun prepareSnapshot(snapshot: br2?): br2 {
    if (snapshot is f53 && snapshot.t == e52.h()) {
        snapshot.r = null
        return snapshot
    }
    if (snapshot is g53 && snapshot.i == e52.h()) {
        snapshot.h = null
        return snapshot
    }
    val nested = hr2.e(snapshot, null, false)
    nested.j()
    return nested
}

/**
 * Two modes, chosen by bit 1 of event.e. In the first, observer.e(down.c) can refuse the gesture
 * before anything is consumed. Once accepted, the down change has a() called, tracking runs with
 * kz0, and observer.a() always follows in finally. A refusal returns without calling observer.a().
 */
suspend fun handlePointerSelection(scope: tv2, observer: jl1, clicks: p8, event: vz1) {
    val characterAdjustment = yk1.s
    val down = event.a[0] as c02
    if ((event.e and 1) != 0) {
        if (!observer.e(down.c)) {
            return
        }
        try {
            down.a()
            if (ch0.e(scope, down.a, kz0(observer, 24.toByte())) as Boolean) {
                val changes = scope.i.w.a
                for (index in 0 until changes.size) {
                    val change = changes[index] as c02
                    if (ou.i(change)) {
                        change.a()
                    }
                }
            }
        } finally {
            observer.a()
        }
        return
    }
    val clickCount = clicks.a
    // Example: clickCount 1 gives character adjustment, 2 gives yk1.t, and 0 or 3 and more give
    // yk1.u.
    val adjustment = when (clickCount) {
        1 -> characterAdjustment
        2 -> yk1.t
        else -> yk1.u
    }
    if (!observer.c(down.c, adjustment, clickCount)) {
        return
    }
    try {
        val consumeOnDrag = o42()
        // Later changes are consumed only when tracking completed and the adjustment is not the
        // character one. A single click leaves them unconsumed unless the ib callback sets the
        // holder to true.
        consumeOnDrag.e = adjustment != characterAdjustment
        val completed = ch0.e(scope, down.a, ib(observer, adjustment, consumeOnDrag, 24.toByte())) as Boolean
        if (completed && consumeOnDrag.e) {
            val changes = scope.i.w.a
            for (index in 0 until changes.size) {
                val change = changes[index] as c02
                if (ou.i(change)) {
                    change.a()
                }
            }
        }
    } finally {
        observer.a()
    }
}

/**
 * Fast path: when the current snapshot is an f53 owned per e52.h(), hr2.i combines readObserver
 * with the existing read observer. Both r and s are put back in finally, so the block cannot leave
 * either one changed.
 */
fun runWithReadObserver(readObserver: r3, block: ps0): Any? {
    val current = hr2.b.g() as br2?
    if (current is f53 && current.t == e52.h()) {
        val previousRead = current.r
        val previousWrite = current.s
        try {
            current.r = hr2.i(readObserver, previousRead, true)
            current.s = previousWrite
            return block.a()
        } finally {
            current.r = previousRead
            current.s = previousWrite
        }
    }
    // Otherwise a snapshot is made from current with u(readObserver); when there is none, or it is
    // a jn1, a new f53 is built around it. The inner finally makes previous current again before
    // the outer one calls c() on the temporary snapshot.
    val snapshot: br2 = if (current != null && current !is jn1) {
        current.u(readObserver)
    } else {
        f53(current as? jn1, readObserver, null, true, false)
    }
    try {
        val previous = snapshot.j()
        try {
            return block.a()
        } finally {
            br2.q(previous)
        }
    } finally {
        snapshot.c()
    }
}

// Least-squares polynomial fit (degree up to 2) using Gram-Schmidt orthogonalisation
fun fitPolynomial(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
    // An empty sample set goes to h01.a before any arrays are sized from sampleCount.
    if (sampleCount == 0) {
        h01.a("At least one point must be provided")
    }
    // Example: sampleCount 1 gives degree 0 (a constant), 2 gives degree 1 (a line) and 3 or more
    // give degree 2. Only coefficients[0..degree] are written, so with two samples coefficients[2]
    // keeps its old value.
    var degree = 2
    if (2 >= sampleCount) {
        degree = sampleCount - 1
    }
    val terms = degree + 1
    // powers[j][i] holds x[i] raised to j. Example: x[i]=2 with three terms gives 1, 2, 4.
    val powers = Array(terms) { FloatArray(sampleCount) }
    for (i in 0 until sampleCount) {
        powers[0][i] = 1.0f
        for (j in 1 until terms) {
            powers[j][i] = powers[j - 1][i] * x[i]
        }
    }
    val orthonormal = Array(terms) { FloatArray(sampleCount) }
    val upper = Array(terms) { FloatArray(terms) }
    for (i in 0 until terms) {
        val row = orthonormal[i]
        System.arraycopy(powers[i], 0, row, 0, sampleCount)
        // Each projection uses the row as already reduced by the earlier rows, not the raw powers.
        for (j in 0 until i) {
            val previous = orthonormal[j]
            val projection = dotProduct(row, previous)
            for (k in 0 until sampleCount) {
                row[k] -= previous[k] * projection
            }
        }
        // The 1e-06 floor avoids division by zero when the powers are nearly dependent. Example:
        // three samples with the same x make the second row almost zero after projection, so it is
        // scaled by 1e6 instead.
        var norm = Math.sqrt(dotProduct(row, row).toDouble()).toFloat()
        if (norm < 1e-06f) {
            norm = 1e-06f
        }
        val inverse = 1.0f / norm
        for (k in 0 until sampleCount) {
            row[k] *= inverse
        }
        val upperRow = upper[i]
        // upper[i][j] is the dot product of orthonormal row i with the raw power j for j ≥ i, and
        // zero below. Together with the orthonormal rows it reproduces the powers.
        for (j in 0 until terms) {
            upperRow[j] = if (j < i) 0.0f else dotProduct(row, powers[j])
        }
    }
    // Back substitution from the highest degree down. Example for degree 1: coefficients[1] =
    // (q1·y)/upper[1][1], then coefficients[0] = (q0·y − upper[0][1]·coefficients[1])/upper[0][0].
    for (i in degree downTo 0) {
        var value = dotProduct(orthonormal[i], y)
        val upperRow = upper[i]
        val next = i + 1
        if (next <= degree) {
            var j = degree
            while (true) {
                value -= upperRow[j] * coefficients[j]
                if (j == next) {
                    break
                }
                j--
            }
        }
        coefficients[i] = value / upperRow[i]
    }
}

/**
 * Copies in 8192-char chunks until read returns -1; an empty reader yields "". The reader is left
 * open for the caller to close.
 */
@Throws(IOException::class)
fun readAllText(reader: Reader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    var read = reader.read(buffer)
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}

/**
 * Picks a subscription in this order: the one saved under sim_choice_sub_id, then the system
 * default SMS subscription, then the first in the list. Example: active ids 2 and 4, saved id 7
 * and default 4 give id 4. With no active subscriptions the result is null.
 */
fun getSelectedSubscription(context: Context): SimInfo? {
    val list = getSubscriptions(context)
    if (list.isEmpty()) return null
    val prefs = context.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
    val selectedId = prefs.getInt("sim_choice_sub_id", -1)
    list.firstOrNull { it.subscriptionId == selectedId }?.let { return it }
    val defaultId = SubscriptionManager.getDefaultSmsSubscriptionId()
    list.firstOrNull { it.subscriptionId == defaultId }?.let { return it }
    return list.first()
}
