/*
 * Packs four coroutine bodies into one two-argument suspend lambda, picked by kind3, which the
 * chosen constructor sets. Each invoke call goes through create, which copies the captured values
 * into a fresh instance of the same kind and then runs invokeSuspend on that copy. invokeSuspend
 * uses invoked to tell a first pass from a resume. Kinds 2 and 3 also park their loop state in the
 * untyped fields before returning COROUTINE_SUSPENDED, so the resumed call can rebuild it. Kind 0
 * opens a message through WhatsAppShare.open, kind 1 scrolls a pager to a selected record, kind 2
 * fills a sender-to-name map from contacts, and kind 3 counts repeated deletions per sender and
 * may post a HabitSuggestion.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.calbenex.app.R

class AppStartupLambda : KindedNode, BinaryFunction {
    /**
     * Set just before each suspending call and never cleared, so a resumed invokeSuspend continues
     * after that call instead of starting the body over.
     */
    var invoked = false
    /**
     * Fixed per instance by the constructor used. 0 is the open body, 1 the pager scroll, 2 the
     * contact-name fill, and any other value the deletion-habit body.
     */
    val kind3: Byte
    /**
     * These untyped fields change meaning per kind. repository is the view model for kinds 0 and 1
     * but the ColorMap for kind 2. Kinds 2 and 3 overwrite owner, source, name, label or kinds
     * with loop state while running.
     */
    var repository: Any? = null
    val stateA: Any?
    val stateB: Any?
    var owner: Any? = null
    var source: Any? = null
    var name: Any? = null
    var label: Any? = null
    var kinds: List<*>? = null

    /**
     * Kind 3 keeps the full message list in label rather than kinds, because kinds is later reused
     * for the current sender's group of records.
     */
    constructor(
        a: CoroutineContinuation?,
        viewModel: CalbeNexViewModel,
        application: Application,
        list: List<*>?
    ) : super(2, a) {
        kind3 = 3
        this.label = list
        this.stateA = viewModel
        this.stateB = application
    }

    /**
     * Kind 1 maps its cells like this: stateA holds the selected id, stateB the hidden flag and
     * source the sort order. name and label hold the two flags written when a scroll starts.
     */
    constructor(
        list: List<*>?,
        pager: PagerController,
        viewModel: CalbeNexViewModel,
        selectedState: MutableValue,
        hiddenState: MutableValue,
        orderState: MutableValue,
        firstFlagState: MutableValue,
        secondFlagState: MutableValue,
        a: CoroutineContinuation?
    ) : super(2, a) {
        kind3 = 1
        this.kinds = list
        this.owner = pager
        this.repository = viewModel
        this.stateA = selectedState
        this.stateB = hiddenState
        this.source = orderState
        this.name = firstFlagState
        this.label = secondFlagState
    }

    /**
     * Kind 2: stateA is the sort-order state, read later through ValueSource; repository is the
     * ColorMap to fill; stateB is the Context used for lookups.
     */
    constructor(
        list: List<*>?,
        orderState: MutableValue,
        names: ColorMap,
        context: Context,
        a: CoroutineContinuation?
    ) : super(2, a) {
        kind3 = 2
        this.kinds = list
        stateA = orderState
        this.repository = names
        this.stateB = context
    }

    /**
     * Kind 0: owner is the Context, source the ImportBlock, name the sender and label the text.
     * stateA and stateB are the item list and draft cells cleared on success.
     */
    constructor(
        context: Context,
        block: ImportBlock,
        sender: String,
        text: String,
        list: List<*>?,
        viewModel: CalbeNexViewModel,
        itemsState: MutableValue,
        draftState: MutableValue,
        a: CoroutineContinuation?,
    ) : super(2, a) {
        kind3 = 0
        this.owner = context
        this.source = block
        this.name = sender
        this.label = text
        this.kinds = list
        this.repository = viewModel
        this.stateA = itemsState
        this.stateB = draftState
    }

    /**
     * p1 is the launch scope and p2 the continuation. Every kind takes the same path: build a
     * fresh copy through create, then start it with UnitValue as its first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind3.toInt()) {
            0 -> { (create(p2 as CoroutineContinuation?, p1 as LaunchScope?) as AppStartupLambda).invokeSuspend(UnitValue) }
            1 -> { (create(p2 as CoroutineContinuation?, p1 as LaunchScope?) as AppStartupLambda).invokeSuspend(UnitValue) }
            2 -> { (create(p2 as CoroutineContinuation?, p1 as LaunchScope?) as AppStartupLambda).invokeSuspend(UnitValue) }
            else -> { (create(p2 as CoroutineContinuation?, p1 as LaunchScope?) as AppStartupLambda).invokeSuspend(UnitValue) }
        }
    }

    /**
     * value (the scope) is ignored. Each kind reads only fields that its own running body never
     * overwrites, such as label for kind 3 and repository for kind 2. So calling create after a
     * run still yields the constructor's values.
     */
    override fun create(a: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val f = stateA
        val g = stateB
        return when (kind3.toInt()) {
            0 -> AppStartupLambda(
                owner as Context, source as ImportBlock,
                name as String, label as String,
                kinds,
                repository as CalbeNexViewModel, f as MutableValue, g as MutableValue, a
            )
            1 -> AppStartupLambda(
                kinds,
                owner as PagerController, repository as CalbeNexViewModel, f as MutableValue, g as MutableValue,
                source as MutableValue, name as MutableValue, label as MutableValue,
                a
            )
            2 -> AppStartupLambda(
                kinds,
                f as MutableValue, repository as ColorMap,
                g as Context, a
            )
            else -> {
                val r = label as List<*>?
                AppStartupLambda(a, f as CalbeNexViewModel, g as Application, r)
            }
        }
    }

    /**
     * Called first with UnitValue and later with the awaited call's result. throwOnFailure
     * rethrows if that result is a failure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var o = result
        val coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED
        return when (kind3.toInt()) {
            0 -> {
                val q = name as String
                val o2 = this.owner as Context
                // On resume o already holds the Boolean returned by open, so only the failure
                // check runs before the branch below.
                if (invoked) {
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val p = source as ImportBlock
                    val rd = label as String
                    val t = kinds
                    // Set before the call so a suspension resumes at the Boolean test rather than
                    // opening a second time.
                    invoked = true
                    o = WhatsAppShare.open(o2, p, q, rd, t, this)
                    if (o == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                if (o as Boolean) {
                    val l = repository as CalbeNexViewModel
                    val empty = EmptyItems
                    (stateA as MutableValue).value = empty
                    (stateB as MutableValue).value = ""
                    // The empty draft is also persisted under the sender key, so the stored draft
                    // matches the cleared draftState.
                    DraftStore.saveDraft(o2, q, "")
                    val c0 = l.onLoaded
                    c0.setState(null, empty)
                } else {
                    // Shown only when open returns false; the item list and draft are left as they
                    // were.
                    ConvenienceUtils.showToast(
                        R.string.app_open_failed,
                        arrayOfNulls<Any>(0),
                        o2,
                        1
                    )
                }
                UnitValue
            }
            // Kind 1 scrolls only when all of these hold: an id is selected, the list is
            // non-empty, the hidden flag is false and the order is TARIH_ESKIDEN_YENIYE. If the
            // record is not listed, nothing changes.
            1 -> {
                val location = kinds
                if (!invoked) {
                    ResultChecks.throwOnFailure(o)
                    val selected = (stateA as MutableValue).value as Long?
                    if (selected != null) {
                        val selectedId: Long = selected
                        if (!location!!.isEmpty() && !((stateB as MutableValue).value as Boolean)
                            && (source as MutableValue).value == DateSortOrder.TARIH_ESKIDEN_YENIYE
                        ) {
                            // position of the selected record, -1 when it is not listed
                            var target = 0
                            // Example: ids [7, 9, 12] with 9 selected stop the loop at target 1.
                            // With 4 selected the loop runs off the end, found stays false and
                            // target becomes -1.
                            var found = false
                            for (item in location) {
                                if ((item as MessageRecord).id == selectedId) {
                                    found = true
                                    break
                                }
                                target++
                            }
                            if (!found) target = -1
                            if (target >= 0) {
                                (name as MutableValue).value = true
                                (label as MutableValue).value = false
                                val pager = owner as PagerController
                                // Set before scrolling so a resume skips straight to the
                                // syncRunning reset.
                                invoked = true
                                if (pager.scrollToPage(target, 0, this) == coroutineSuspended) {
                                    return coroutineSuspended
                                }
                                (repository as CalbeNexViewModel).syncRunning.reset(null)
                                return UnitValue
                            }
                        }
                    }
                    // Any failed condition ends here without touching the flags or syncRunning.
                    return UnitValue
                }
                ResultChecks.throwOnFailure(o)
                (repository as CalbeNexViewModel).syncRunning.reset(null)
                UnitValue
            }
            // Kind 2 runs only for the sort orders AD_A_DAN_Z_YE and AD_Z_DEN_A_YA. For each
            // record whose sender is not yet a ColorMap key, it looks up a contact name and stores
            // it. Example: senders A, B, A cause two lookups, and the second A is skipped.
            2 -> {
                val mutableState = stateA as ValueSource
                val p: ColorMap
                val o2: Context
                val q: Iterator<*>
                var r: MessageRecord? = null
                var resumed: Boolean
                // On resume the map, context, iterator and current record come back from source,
                // owner, name and label, and o holds the lookup result.
                if (invoked) {
                    r = this.label as MessageRecord
                    q = this.name as Iterator<*>
                    o2 = this.owner as Context
                    p = this.source as ColorMap
                    ResultChecks.throwOnFailure(o)
                    resumed = true
                } else {
                    ResultChecks.throwOnFailure(o)
                    if (mutableState.value != NameSortOrder.AD_A_DAN_Z_YE && mutableState.value != NameSortOrder.AD_Z_DEN_A_YA) {
                        return UnitValue
                    }
                    p = repository as ColorMap
                    o2 = stateB as Context
                    q = kinds!!.iterator()
                    resumed = false
                }
                while (true) {
                    // resumed means o holds a lookup result for r that must be stored before the
                    // iterator advances.
                    if (resumed) {
                        // fall back to the sender when no contact name was found
                        val displayName = o as String? ?: r!!.sender
                        p.put(r!!.sender, displayName)
                        resumed = false
                        continue
                    }
                    if (!q.hasNext()) {
                        break
                    }
                    r = q.next() as MessageRecord
                    if (!p.containsKey(r.sender)) {
                        // Saved because a suspension returns out of this method, and the next call
                        // starts from the top of invokeSuspend.
                        this.source = p
                        this.owner = o2
                        this.name = q
                        this.label = r
                        invoked = true
                        o = ContactLookup.findName(o2, r.sender, this)
                        if (o == coroutineSuspended) {
                            return coroutineSuspended
                        }
                        // The lookup finished without suspending, so the next pass stores its
                        // result the same way a resume would.
                        resumed = true
                    } else {
                        resumed = false
                    }
                }
                UnitValue
            }
            else -> {
                // Kind 3 keeps records that are deleted, not archived, not restored and not in
                // category OTP_2FA, and groups them by sender. Senders that pass the tests below
                // and have no contact name get their deletions counted, and may be offered as a
                // HabitSuggestion.
                val p: Iterator<*>
                val l: CalbeNexViewModel
                val o2: Context
                var q: String? = null
                var k: List<*>? = null
                var resumed: Boolean
                // On resume the group, sender, entry iterator, context and view model come back
                // from the fields saved before the lookup.
                if (invoked) {
                    k = this.kinds
                    q = this.name as String
                    p = this.source as Iterator<*>
                    o2 = this.owner as Application
                    l = this.repository as CalbeNexViewModel
                    ResultChecks.throwOnFailure(o)
                    resumed = true
                } else {
                    ResultChecks.throwOnFailure(o)
                    val all = label as List<*>
                    val candidates = ArrayList<Any?>()
                    for (item in all) {
                        val record = item as MessageRecord
                        if (record.deleted && !record.archived && !record.restored &&
                            !CoroutineLauncher.areEqual(record.category, "OTP_2FA")
                        ) {
                            candidates.add(item)
                        }
                    }
                    // LinkedHashMap keeps senders in the order of their first matching record, so
                    // they are checked in list order.
                    val bySender = LinkedHashMap<Any?, Any?>()
                    val size = candidates.size
                    var index = 0
                    while (index < size) {
                        val item = candidates[index]
                        index++
                        val sender = (item as MessageRecord).sender
                        var group = bySender[sender]
                        if (group == null) {
                            group = ArrayList<Any?>()
                            bySender[sender] = group
                        }
                        @Suppress("UNCHECKED_CAST")
                        (group as MutableList<Any?>).add(item)
                    }
                    l = stateA as CalbeNexViewModel
                    o2 = stateB as Application
                    p = bySender.entries.iterator()
                    resumed = false
                }
                while (true) {
                    if (resumed) {
                        // an unknown contact: count the deletions and maybe suggest a rule
                        if (o == null) {
                            val size = k!!.size
                            val sender = q!!
                            val sharedPreferences = o2.getSharedPreferences("calbenex_delete_habits", 0)
                            // Example: a stored count of 1 plus a group of 2 records gives 3,
                            // which reaches the threshold below.
                            val count = sharedPreferences.getInt("c_" + DraftStore.normalizeKey(sender), 0) + size
                            val editor = sharedPreferences.edit()
                            editor.putInt("c_" + DraftStore.normalizeKey(sender), count)
                            editor.apply()
                            val recent: Iterable<*>
                            // deleteHistory is shared on the view model, so it is read and changed
                            // only under its own lock. The bodies are copied into recent so the
                            // filtering below runs outside the lock.
                            synchronized(l.deleteHistory) {
                                val history = l.deleteHistory
                                var existing = history[sender]
                                if (existing == null) {
                                    existing = ArrayList<Any?>()
                                    history[sender] = existing
                                }
                                @Suppress("UNCHECKED_CAST")
                                val bodies = existing as MutableList<Any?>
                                // Each body is cut to 2000 characters, and a body already in the
                                // list is not added again.
                                for (item in k) {
                                    val body = StringUtils.take((item as MessageRecord).body, 2000)
                                    if (!bodies.contains(body)) {
                                        bodies.add(body)
                                    }
                                }
                                // Keeps ten bodies per sender by dropping from the front; a list
                                // of 12 loses its first two.
                                while (bodies.size > 10) {
                                    bodies.removeAt(0)
                                }
                                // Caps the map at 50 senders, removing whichever key
                                // CollectionUtils.first returns until the size fits.
                                while (l.deleteHistory.size > 50) {
                                    val map = l.deleteHistory
                                    map.remove(CollectionUtils.first(map.keys))
                                }
                                recent = CollectionUtils.toList(bodies)
                            }
                            // Up to three bodies that pass TextFilters.isUsable become the
                            // samples. If none pass, the count and history stay, so the check
                            // repeats on a later run.
                            if (count >= 3) {
                                val usable = ArrayList<Any?>()
                                for (item in recent) {
                                    if (TextFilters.isUsable(item as String)) {
                                        usable.add(item)
                                    }
                                }
                                val samples = CollectionUtils.take(3, usable)
                                if (!samples.isEmpty()) {
                                    val sharedPreferences1 = o2.getSharedPreferences("calbenex_delete_habits", 0)
                                    val editor2 = sharedPreferences1.edit()
                                    // Once a suggestion is posted, the sender's counter and
                                    // history are cleared, so counting for this sender starts
                                    // again from zero.
                                    editor2.remove("c_" + DraftStore.normalizeKey(sender))
                                    editor2.apply()
                                    synchronized(l.deleteHistory) {
                                        l.deleteHistory.remove(sender)
                                    }
                                    l.habitPrompt.setState(null, HabitSuggestion(sender, samples))
                                }
                            }
                        }
                        resumed = false
                        continue
                    }
                    if (!p.hasNext()) {
                        return UnitValue
                    }
                    // A sender is looked up only if no suggestion is pending, its text has no ';',
                    // classify returns UNKNOWN, and neither KnownSenders nor ServiceNumbers
                    // recognise it. After a suggestion is posted, the remaining senders fail the
                    // first test.
                    val entry = p.next() as Map.Entry<*, *>
                    val sender = entry.key as String
                    q = sender
                    val value = entry.value as List<*>?
                    if (l.habitPrompt.value == null &&
                        !StringUtils.contains(sender, ";", false) &&
                        NumberClassifier.classify(sender) == NumberType.UNKNOWN &&
                        KnownSenders.find(sender) == null && !ServiceNumbers.matches(sender)
                    ) {
                        val sharedPreferences = o2.getSharedPreferences("calbenex_delete_habits", 0)
                        var neverAsk: Set<*> = EmptyItemSet
                        // A failing getStringSet is caught and turned into null, which leaves
                        // never_ask as the empty set.
                        var stringSet: Any? = try {
                            @Suppress("UNCHECKED_CAST")
                            sharedPreferences.getStringSet("never_ask", neverAsk as Set<String>)
                        } catch (e: Throwable) {
                            FailureResult(e)
                        }
                        if (stringSet is FailureResult) {
                            stringSet = null
                        }
                        val set = stringSet as Set<*>?
                        if (set != null) {
                            neverAsk = set
                        }
                        // The same normalizeKey form is used here as in the counter keys, so one
                        // sender maps to one entry in both.
                        if (!neverAsk.contains(DraftStore.normalizeKey(sender))) {
                            this.repository = l
                            this.owner = o2
                            this.source = p
                            this.name = sender
                            this.kinds = value
                            invoked = true
                            val found = ContactLookup.findName(o2, sender, this)
                            if (found == coroutineSuspended) {
                                return coroutineSuspended
                            }
                            // The lookup did not suspend, so the group and result are set directly
                            // and the counting step runs on the next pass.
                            k = value
                            o = found
                            resumed = true
                        } else {
                            resumed = false
                        }
                    } else {
                        resumed = false
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                UnitValue
            }
        }
    }
}
