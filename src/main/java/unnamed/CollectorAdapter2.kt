/*
 * Implements a yn0 collector whose id selects one of eleven numbered branches or a final fallback
 * to tr1.b. Each branch casts the constructor's first and second to the types it needs, so each
 * instance must be built with the matching pair for its id. A mismatch fails with a
 * ClassCastException on the first value. Several branches track e21 values in a list, level or
 * counter and push only changes of the derived state to a node. Others forward a value, sometimes
 * transformed, to a downstream yn0, and branch 9 pairs messages with their labels before emitting
 * one sorted list.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Shared collector; id selects which behaviour handles each emitted value.
class CollectorAdapter2(val first: Any?, val second: Any?, val id: Byte) : yn0 {
    /**
     * Every branch returns Unit except branch 8, which can return COROUTINE_SUSPENDED when i.e
     * suspends; branch 1 may instead throw.
     */
    override suspend fun l(value: Any?): Any? {
        when (id) {
            0.toByte() -> {
                // Only false values act: second then becomes the negation of first.c(), while true
                // values leave it untouched.
                if (!(value as Boolean)) {
                    (second as kn1).value = !((first as m91).c())
                }
                return Unit
            }

            1.toByte() -> {
                // first is a suspending predicate; when it returns true the value is saved in
                // second.e before a(this) is thrown out of l to the caller.
                if ((first as suspend (Any?) -> Any?)(value) as Boolean) {
                    (second as s42).e = value
                    throw a(this)
                }
                return Unit
            }

            2.toByte() -> {
                // second.g sees each value before the downstream collector does.
                val downstream = first as yn0
                (second as tn).g(value)
                downstream.l(value)
                return Unit
            }

            3.toByte() -> {
                val bl = value as e21
                val stack = first as ArrayList<e21>
                // mp0 values are pushed and an np0 removes the mp0 it carries in a; for example
                // two mp0 then one matching np0 leaves one entry, so second.value stays true.
                if (bl is mp0) stack.add(bl) else if (bl is np0) stack.remove(bl.a)
                (second as kn1).value = !stack.isEmpty()
                return Unit
            }

            4.toByte() -> {
                val bl = value as e21
                val stack = first as ArrayList<e21>
                if (bl is mp0) stack.add(bl) else if (bl is np0) stack.remove(bl.a)
                val state = !stack.isEmpty()
                val node = second as mz0
                // U0 runs only when the non-empty state flips, so further additions while already
                // non-empty do not call it again.
                if (state != node.y) {
                    node.y = state
                    node.U0()
                }
                return Unit
            }

            5.toByte() -> {
                val bl = value as e21
                val stack = second as wb1
                val level = first as xm1
                // xw0, mp0 and x12 are added to level; yw0, np0, y12 and w12 pass their a to
                // level.k, and other types change nothing there.
                if (bl !is xw0 && bl !is mp0 && bl !is x12) {
                    when (bl) {
                        is yw0 -> level.k(bl.a)
                        is np0 -> level.k(bl.a)
                        is y12 -> level.k(bl.a)
                        is w12 -> level.k(bl.a)
                    }
                } else {
                    level.a(bl)
                }
                // The loop reads level after the update and ORs one bit per kind present (mp0 1,
                // xw0 2, x12 4), so a level holding an mp0 and an x12 yields 5 for stack.b.i.
                val items = level.a
                val count = level.b
                var total = 0
                var size = 0
                while (size < count) {
                    val d = items[size] as e21
                    if (d is xw0) {
                        total = total or 2
                    } else if (d is mp0) {
                        total = total or 1
                    } else if (d is x12) {
                        total = total or 4
                    }
                    size++
                }
                stack.b.i(total)
                return Unit
            }

            6.toByte() -> {
                val map = second as fg1
                val accMap = map.b
                val refTransform = value as e21
                val r = when (refTransform) {
                    is x12 -> {
                        // An x12 is replaced by one built from ar1.d of its a and map.a, and the
                        // original is remembered in accMap as the key for that replacement.
                        val d = ar1.d(refTransform.a, map.a)
                        val n = x12(d)
                        accMap.put(refTransform, n)
                        n
                    }

                    is w12 -> {
                        // A w12 or y12 whose a was remembered is rebuilt around the replacement
                        // and the entry is removed; unmatched ones and all other types reach first
                        // unchanged.
                        val m = accMap.remove(refTransform.a) as x12?
                        if (m != null) w12(m) else refTransform
                    }

                    is y12 -> {
                        val m = accMap.remove(refTransform.a) as x12?
                        if (m != null) y12(m) else refTransform
                    }

                    else -> refTransform
                }
                (first as yn0).l(r)
                return Unit
            }

            7.toByte() -> {
                val bl = value as e21
                val m = first as ea
                // z12 values skip the tracking below and go to R0 when m.A is set, otherwise to
                // m.B.a.
                if (bl is z12) {
                    if (m.A) m.R0(bl) else m.B.a(bl)
                } else {
                    val s = second as r90
                    var f = m.x
                    // The zx state is created once, on the first non-z12 value, from m.t, m.w,
                    // ge3.a(0.0f) and an empty list, then cached in m.x.
                    if (f == null) {
                        val u = m.t
                        val v = m.w
                        f = zx(0)
                        f.a = u
                        f.b = v
                        f.c = ge3.a(0.0f)
                        f.d = ArrayList<e21>()
                        hw.R(m)
                        m.x = f
                    }

                    val u2 = f.d as ArrayList<e21>
                    // Start types are appended and end types remove the start they carry in a; any
                    // other type returns early without touching f.
                    when (bl) {
                        is xw0 -> u2.add(bl)
                        is yw0 -> u2.remove(bl.a)
                        is mp0 -> u2.add(bl)
                        is np0 -> u2.remove(bl.a)
                        is lh0 -> u2.add(bl)
                        is mh0 -> u2.remove(bl.a)
                        is kh0 -> u2.remove(bl.a)
                        else -> return Unit
                    }
                    val p = lz.T0(u2) as e21?
                    if (!y21.k(f.e as e21?, p)) {
                        if (p != null) {
                            (f.b as md0).a()
                            // A non-null choice maps to an alpha (xw0 0.08, mp0 0.1, lh0 0.16,
                            // else 0) and a second argument, both carried by the jf1 passed to
                            // y21.x on scope s.
                            val alpha = when (p) {
                                is xw0 -> 0.08f
                                is mp0 -> 0.1f
                                is lh0 -> 0.16f
                                else -> 0.0f
                            }
                            val r = when (p) {
                                is xw0 -> y62.a
                                is mp0 -> u63(45, vi0.c)
                                is lh0 -> u63(45, vi0.c)
                                else -> y62.a
                            }
                            val t = jf1(f, alpha, r, null)
                            y21.x(s, null, null, t, 3)
                        } else {
                            // With nothing chosen, the argument depends on the previous value in
                            // f.e: only an lh0 gets u63(150, vi0.c), all others y62.a.
                            val d = f.e as e21?
                            val d2 = when (d) {
                                is xw0 -> y62.a
                                is mp0 -> y62.a
                                is lh0 -> u63(150, vi0.c)
                                else -> y62.a
                            }
                            val d3 = z62(f, d2, null, 14.toByte())
                            y21.x(s, null, null, d3, 3)
                        }
                        f.e = p
                    }
                }
                return Unit
            }

            8.toByte() -> {
                val j = value as ar1
                val m = j.a
                val i = first as ac
                // The masked sentinel marks an unspecified value
                if (((i.d() as ar1).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (m and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((i.d() as ar1).a and 4294967295L).toInt()) != Float.fromBits((m and 4294967295L).toInt())
                ) {
                    // Reached only when neither value is the sentinel and the floats in their low
                    // 32 bits differ; pb is then passed to y21.x on scope s.
                    val s = second as r90
                    val r = pb(i, m, null, 1.toByte())
                    y21.x(s, null, null, r, 3)
                    return Unit
                }
                // Otherwise i.e runs with the current continuation; a COROUTINE_SUSPENDED result
                // is returned so the caller suspends, anything else becomes Unit.
                return suspendCoroutineUninterceptedOrReturn { cont ->
                    val result = i.e(cont, j)
                    if (result === COROUTINE_SUSPENDED) result else Unit
                }
            }

            9.toByte() -> {
                val collector = first as yn0
                val pv = value as mv1
                val messages = pv.e as List<Message>
                val labels = pv.f as List<MessageLabel>
                // Labels are grouped by address so each message looks up only its own; a message
                // without labels gets an empty list.
                val byAddress = labels.groupBy { it.address }
                val order = b10(arrayOf<at0>(x9.j, x9.k), 0.toByte())
                val threads = messages.map {
                    val sk = byAddress[it.address] ?: emptyList()
                    val scam = sk.filter { label -> y21.k(label.category, "OTP_2FA") }
                    val sms = sk.filter { label -> !y21.k(label.category, "OTP_2FA") }
                    // A message is paired only when its address has both OTP_2FA and other labels;
                    // otherwise the -1 ids mark it unpaired and the filter below drops it.
                    if (scam.isNotEmpty() && sms.isNotEmpty()) {
                        // dLatest and scamLatest are chosen by lz.U0 using the b10 ordering built
                        // from x9.j and x9.k.
                        val dLatest = lz.U0(sms, order) as MessageLabel
                        // Highest-priority category, first one on ties
                        val bestSms = sms.maxByOrNull { label -> MessageRepository.categoryPriority(label.category) }
                        val sLatest = bestSms ?: dLatest
                        val scamLatest = lz.U0(scam, order) as MessageLabel
                        LabeledMessage(it, dLatest.messageId, sLatest.category, scamLatest.messageId)
                    } else {
                        LabeledMessage(it, -1L, "", -1L)
                    }
                }
                val paired = threads.filter { it.otpMessageId >= 0L }
                val ids = paired.flatMap { listOf(it.latestMessageId, it.otpMessageId) }
                // The store is queried only when some message is paired, in one batch for all ids.
                val byId: Map<Long, Message> = if (ids.isEmpty()) {
                    emptyMap()
                } else {
                    (second as MessageRepository).messageStore.getMessagesByIds(ids).associateBy { it.id }
                }
                val merged = threads.flatMap { ep ->
                    val ym = byId[ep.latestMessageId]
                    val ym1 = byId[ep.otpMessageId]
                    // A paired message expands into the fetched latest message copied with the
                    // chosen category, then the fetched OTP message; if either fetch misses, the
                    // original is kept. For example, three messages with one paired yield four
                    // entries.
                    if (ep.otpMessageId >= 0L && ym != null && ym1 != null) {
                        listOf(Message.copyWith(ym, 0L, ep.category, false, false, false, 16351), ym1)
                    } else {
                        listOf(ep.message)
                    }
                }
                val sorted = lz.a1(merged, b80(24.toByte()))
                (second as MessageRepository).initialized = true
                collector.l(sorted)
                return Unit
            }

            10.toByte() -> {
                val bl = value as e21
                val counter = first as q42
                when (bl) {
                    is x12 -> counter.e++
                    is y12 -> counter.e--
                    is w12 -> counter.e--
                    else -> Unit
                }
                // x12 counts up and y12 or w12 count down; node.v and bu.J change only when the
                // count moves between positive and not, e.g. 1 to 0.
                val active = counter.e > 0
                val node = second as p33
                if (node.v != active) {
                    node.v = active
                    bu.J(node)
                }
                return Unit
            }

            else -> {
                (first as tr1).b(second as pe3, value as p50)
                return Unit
            }
        }
    }
}
