/*
 * A suspend lambda with two bodies chosen by mode. The constructors fix the mode, and create
 * copies all inputs into a fresh instance before each run started by call. Mode 0 calls
 * ClickHandler.open with the record, file name and token. On true it sets the AtomicBoolean,
 * updates DraftStore and resets four StateHolders; on false it shows a failure toast. Mode 1 walks
 * items as SenderEntry values and, for each address missing from the ColorMap, resolves a name
 * through ContactNameResolver, storing that name or the address itself. Across suspensions, mode 1
 * keeps its loop state in the general-purpose fields.
 */
package unnamed

import android.content.Context

import com.calbenex.app.R

import java.util.concurrent.atomic.AtomicBoolean

class ResourceFetcher : SuspendLambdaBase, Callable2 {

    /**
     * Set before the first suspending call. A resume with started true continues from that call's
     * result instead of starting over.
     */
    @JvmField
    var started: Boolean = false
    /**
     * Set to 0 or 1 by the constructors; it selects which body call, create and resume run.
     */
    @JvmField
    val mode: Byte
    @JvmField
    var context: Context? = null
    @JvmField
    var statusState: Any? = null
    @JvmField
    var fileName: String? = null
    @JvmField
    var token: Any? = null
    @JvmField
    val items: List<*>
    @JvmField
    var flag: Any? = null
    @JvmField
    val settings: StateHolder
    @JvmField
    var errorState: Any? = null
    /**
     * In mode 0, this field and contextHolder are StateHolders that a successful open resets to an
     * empty string and to null. In mode 1, this field is the ColorMap of names and contextHolder
     * is the Context.
     */
    @JvmField
    val resultsMap: Any?
    @JvmField
    val contextHolder: Any?

    /**
     * Resolves missing display names for the given entries (mode 1).
     */
    constructor(list: List<*>, kn: StateHolder, vr: ColorMap?, context: Context?, a: SuspendContinuation?) : super(2, a) {
        this.mode = 1
        this.items = list
        this.settings = kn
        this.resultsMap = vr
        this.contextHolder = context
    }

    /**
     * Opens the given record and resets the related state on success (mode 0).
     */
    constructor(context: Context?, ib: MessageRecord?, s1: String?, s2: String?, list: List<*>,
                ab: AtomicBoolean?, kn: StateHolder, kn2: StateHolder?,
                kn3: StateHolder?, kn4: StateHolder?,
                a: SuspendContinuation?) : super(2, a) {
        this.mode = 0
        this.context = context
        this.statusState = ib
        this.fileName = s1
        this.token = s2
        this.items = list
        this.flag = ab
        this.settings = kn
        this.errorState = kn2
        this.resultsMap = kn3
        this.contextHolder = kn4
    }

    override fun call(o: Any?, o1: Any?): Any? {
        val i = this.mode
        val a = UnitValue
        val r = o as JobScope?
        val a1 = o1 as SuspendContinuation?
        when (i.toInt()) {
            // Both modes start the same way: a new instance bound to the continuation is resumed
            // with UnitValue. create does not store the scope argument.
            0 -> return (create(a1, r) as ResourceFetcher).resume(a)
            else -> return (create(a1, r) as ResourceFetcher).resume(a)
        }
    }

    override fun create(a: SuspendContinuation?, o: Any?): SuspendContinuation {
        val i = this.mode
        val t = this.contextHolder
        val s = this.resultsMap
        when (i.toInt()) {
            0 -> {
                val j = this.context
                val o1 = this.statusState as MessageRecord?
                val k = this.fileName
                val p = this.token as String?
                val q = this.flag as AtomicBoolean?
                val r = this.errorState as StateHolder?
                val kn = s as StateHolder?
                val kn2 = t as StateHolder?
                return ResourceFetcher(j, o1, k, p, items, q, settings, r, kn, kn2, a)
            }
            else -> {
                val vr = s as ColorMap?
                val context = t as Context?
                return ResourceFetcher(items, settings, vr, context, a)
            }
        }
    }

    override fun resume(o: Any?): Any? {
        val i = this.mode
        var a: Any? = UnitValue
        val t = this.contextHolder
        val s = this.resultsMap
        val s1 = SuspendSignal.COROUTINE_SUSPENDED
        val n = this.settings
        when (i.toInt()) {
            0 -> {
                val j = this.context
                val l = this.started
                val o1: Any?
                if (l) {
                    if (!l) {
                        ExhaustiveFallback.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultsKt.throwOnFailure(o)
                    o1 = o
                } else {
                    ResultsKt.throwOnFailure(o)
                    val j1 = this.context
                    val o2 = this.statusState as MessageRecord?
                    val k = this.fileName
                    val p = this.token as String?
                    this.started = true
                    // open may suspend. Its Boolean result then arrives as the argument of the
                    // next resume, in the branch above.
                    o1 = ClickHandler.open(j1, o2, k, p, items, this)
                    if (o1 === s1) {
                        return s1
                    }
                }
                // On success, settings and the contextHolder StateHolder are set to null,
                // errorState is set to EmptyItems, and the resultsMap StateHolder is set to an
                // empty string.
                if (o1 as Boolean) {
                    val q = this.flag as AtomicBoolean
                    val k = this.fileName
                    val r = this.errorState as StateHolder
                    val kn = s as StateHolder
                    val kn2 = t as StateHolder
                    q.set(true)
                    DraftStore.update(j, k)
                    n.value = null
                    r.value = EmptyItems
                    kn.value = ""
                    kn2.value = null
                } else {
                    val os = arrayOfNulls<Any>(0)
                    val mainDispatcher = MainDispatchers.main
                    StringResources.toast(R.string.app_open_failed, os, j, 1)
                }
                return a
            }
            else -> {
                val l = this.started
                val p: Iterator<*>
                val j: Context?
                val o1: ColorMap
                if (l) {
                    if (!l) {
                        ExhaustiveFallback.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // This branch resumes after resolveName. The saved key, map, entry and
                    // iterator are restored, and the resolved name, or the entry's address when
                    // the name is null, is put into the map.
                    val k = this.fileName
                    val r = this.errorState as ColorMap
                    val q = this.flag as SenderEntry
                    p = this.token as Iterator<*>
                    j = this.context
                    o1 = this.statusState as ColorMap
                    ResultsKt.throwOnFailure(o)
                    val s2 = o as String?
                    r.put(k, s2 ?: q.address)
                } else {
                    ResultsKt.throwOnFailure(o)
                    // names are only needed for the alphabetical sort orders
                    if (n.value as SortOrder? != SortOrder.AD_A_DAN_Z_YE && n.value as SortOrder? != SortOrder.AD_Z_DEN_A_YA) {
                        return a
                    }
                    o1 = s as ColorMap
                    j = t as Context?
                    p = items.iterator()
                }
                while (p.hasNext()) {
                    val ym = p.next() as SenderEntry
                    // Addresses already in the map are skipped, so duplicates and earlier results
                    // need no lookup.
                    if (!o1.containsKey(ym.address)) {
                        val b = ym.address
                        // The loop state is stored in fields before the call, because a suspended
                        // resolveName resumes this method in the restore branch rather than here.
                        this.statusState = o1
                        this.context = j
                        this.token = p
                        this.flag = ym
                        this.errorState = o1
                        this.fileName = b
                        this.started = true
                        val o2 = ContactNameResolver.resolveName(j, b, this)
                        // On suspension the loop breaks and returns the marker; the remaining
                        // entries are processed after the resume.
                        if (o2 === s1) {
                            a = s1
                            break
                        }
                        var s2 = o2 as String?
                        if (s2 == null) {
                            s2 = ym.address
                        }
                        // For example, an entry whose name resolves to null is stored as its own
                        // address, so it is not looked up again.
                        o1.put(b, s2)
                    }
                }
                return a
            }
        }
    }
}
