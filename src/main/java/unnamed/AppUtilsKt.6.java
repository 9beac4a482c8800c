/*
 * Holds shared constant values and four UI functions that all drive an xt0 composer: a history of
 * finished scheduled messages, an import-offer screen, a bottom sheet with a text state, and a row
 * of MMS attachment thumbnails. It also has helpers that keep an i51 object per key set. Each UI
 * function calls composer.b0 with a fixed key, passes a skip test to composer.R, emits its content
 * or calls composer.U, and stores an object holding its arguments in scope.d when composer.t() is
 * not null. Three of them OR the caller's changed bits with per-argument check results into a
 * dirty mask. Objects read back with composer.O() are rebuilt and passed to composer.j0 only when
 * the slot holds w30.a or a key check reports a change.
 */
package unnamed;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AppUtilsKt {

    /**
     * Every component of the Max* constants is Float.POSITIVE_INFINITY, so any finite float
     * compares below each component.
     */
    public static final xc MaxDimension = new xc(Float.POSITIVE_INFINITY);

    public static final zc MaxDp3 = new zc(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);

    public static final ad MaxBounds = new ad(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY);

    /**
     * The Min* constants mirror the Max* ones with Float.NEGATIVE_INFINITY, so any finite float
     * compares above each component.
     */
    public static final xc MinDp = new xc(Float.NEGATIVE_INFINITY);

    public static final yc MinOffset = new yc(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

    public static final zc MinDp3 = new zc(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

    public static final ad MinBounds = new ad(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY);

    public static final x10 ArrangementStart;

    public static final x10 ArrangementEnd;

    public static final x10 AlignCenter;

    public static final x10 AlignTop;

    public static final x10 AlignBottom;

    public static final x10 ArrangementSpaced;

    public static final x10 ArrangementTight;

    public static final x10 ArrangementWide;

    public static final x10 ButtonTextStyle;

    public static final x10 ArrangementFill;

    public static final x10 ArrangementCompact;

    public static final x10 ArrangementFixed;

    public static final x10 AlignStart;

    public static final wj2 DefaultSpec;

    /**
     * Filters list into a new ArrayList of finished entries. It then emits either an empty-state
     * column with an icon and the sched_none_history text, or a list built from v7 over the
     * filtered entries. Every element is cast to ScheduledMessage without a check, so a list
     * holding any other type throws ClassCastException.
     */
    public static final void historyList(List list, xt0 composer, int changed) {
        composer.b0(90553572);
        // Value 4 marks that composer.f reported list as changed, and value 2 that it did not.
        // With changed = 0 and f false, dirty = 2, so (dirty & 3) == 2 and composer.R gets false;
        // with f true, dirty = 4 and it gets true.
        int dirty = changed | (composer.f(list) ? 4 : 2);
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            // Only messages that were already sent or failed belong to the history
            ArrayList finished = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ScheduledMessage message = (ScheduledMessage) next;
                // message.status is matched through contains on the ou.e0 result over "SENT" and
                // "FAILED"; a new array and result are built for every message.
                if (ou.e0(new String[]{"SENT", "FAILED"}).contains(message.status)) {
                    finished.add(next);
                }
            }
            // An input list with only unfinished messages also ends up here; the two branches use
            // different composer.a0 keys.
            if (finished.isEmpty()) {
                composer.a0(442191937);
                sk1 modifier = yf3.t(ml2.c, 16.0F);
                l00 measurePolicy = j00.a(y21.d, p2.u, composer, 54);
                int keyHash = Long.hashCode(composer.T);
                sx1 localMap = composer.l();
                sk1 materialized = uu.I(composer, modifier);
                // From composer.d0() to a62.C(p2.E, ...) is the node setup repeated through this
                // file. It calls composer.k(e61.W) when composer.S is true and composer.m0()
                // otherwise, then passes the measure policy, local map, key hash and materialized
                // modifier in that order.
                composer.d0();
                if (composer.S) {
                    composer.k(e61.W);
                } else {
                    composer.m0();
                }
                a62.C(p2.G, composer, measurePolicy);
                a62.C(p2.F, composer, localMap);
                Integer keyHashBoxed = keyHash;
                a62.C(p2.H, composer, keyHashBoxed);
                a62.y(composer);
                a62.C(p2.E, composer, materialized);
                // The icon is built once and kept in the static field wt.e, so later calls in any
                // run reuse that object instead of rebuilding the path.
                tx0 icon = wt.e;
                if (icon == null) {
                    sx0 builder = new sx0("Filled.History", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = y83.a;
                    cs2 fill = new cs2(sz.b);
                    lw1 path = st1.i(13.0F, 3.0F);
                    path.d(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                    path.h(1.0F, 12.0F);
                    path.i(3.89F, 3.89F);
                    path.i(0.07F, 0.14F);
                    path.h(9.0F, 12.0F);
                    path.h(6.0F, 12.0F);
                    path.d(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                    path.l(7.0F, 3.13F, 7.0F, 7.0F);
                    path.l(-3.13F, 7.0F, -7.0F, 7.0F);
                    path.d(-1.93F, 0.0F, -3.68F, -0.79F, -4.94F, -2.06F);
                    path.i(-1.42F, 1.42F);
                    path.b(8.27F, 19.99F, 10.51F, 21.0F, 13.0F, 21.0F);
                    path.d(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
                    path.l(-4.03F, -9.0F, -9.0F, -9.0F);
                    path.a();
                    path.j(12.0F, 8.0F);
                    path.n(5.0F);
                    path.i(4.28F, 2.54F);
                    path.i(0.72F, -1.21F);
                    path.i(-3.5F, -2.08F);
                    path.h(13.5F, 8.0F);
                    path.h(12.0F, 8.0F);
                    path.a();
                    sx0.a(builder, path.e, 0, fill, null, 1.0F, 0, 2, 14336);
                    icon = builder.b();
                    wt.e = icon;
                }
                // The tint is sz.c applied with 0.3F to the q color read from composer.j(c00.a),
                // so it follows that color rather than a fixed value.
                long tint = sz.c(0.3F, ((zz) composer.j(c00.a)).q);
                mx0.a(icon, null, yf3.x(ml2.l(pk1.a, 72.0F), 0.0F, 0.0F, 0.0F, 16.0F, 7), tint, composer, 432, 0);
                x13.b(a33.b(com.calbenex.app.R.string.sched_none_history, new Object[0], composer), null, 0L, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, ((l73) composer.j(n73.a)).k, composer, 0, 0, 131070);
                // composer.p(true) pairs with the composer.d0() above, and composer.p(false) pairs
                // with composer.a0(442191937). On every path in this file, each a0 is matched by a
                // later p(false) and each d0 by a later p(true).
                composer.p(true);
                composer.p(false);
            } else {
                composer.a0(442912098);
                um0 fillModifier = ml2.c;
                hv1 padding = new hv1(8.0F, 8.0F, 8.0F, 8.0F);
                bg spacing = new bg(8.0F, new wf((byte) 0));
                boolean listChanged = composer.h(finished);
                Object content = composer.O();
                // The v7 content is rebuilt when composer.h reports finished as changed or the
                // slot still holds w30.a; otherwise the earlier object is passed to wt.c.
                if (listChanged || content == w30.a) {
                    content = new v7(finished, (byte) 3);
                    composer.j0(content);
                }
                wt.c(24966, 490, null, null, spacing, null, (at0) content, composer, null, fillModifier, padding, false);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        // When composer.t() returns null nothing is stored. Otherwise scope.d gets a ye holding
        // list and the caller's changed value, not the computed dirty mask.
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new ye(changed, list);
        }
    }

    /**
     * Builds an outer column holding an inner column with a title, description and a card,
     * followed by a privacy row and import and skip buttons. Both buttons get a dy0 over the same
     * importer, context, onDismiss, secondChecked and importStatus, told apart only by the byte 0
     * or 1. Unlike the other functions here, changed goes to composer.R directly, with no
     * per-argument checks.
     */
    public static final void importOfferScreen(ps0 onDismiss, xt0 composer, int changed) {
        composer.b0(2082340208);
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            Context context = (Context) composer.j(e7.b);
            Object remembered = composer.O();
            zf empty = w30.a;
            // rememberImportHelper runs only while the slot still holds w30.a, so later runs get
            // back the importer stored on the first run.
            if (remembered == empty) {
                remembered = rememberImportHelper(composer);
                composer.j0(remembered);
            }
            r90 importer = (r90) remembered;
            Object remembered1 = composer.O();
            if (remembered1 == empty) {
                // firstChecked and secondChecked each start from their own ci2.C(Boolean.TRUE)
                // call.
                remembered1 = ci2.C(Boolean.TRUE);
                composer.j0(remembered1);
            }
            kn1 firstChecked = (kn1) remembered1;
            Object remembered2 = composer.O();
            vv1 countState = (vv1) (remembered2 == empty ? hf1.e(0, composer) : remembered2);
            Object remembered3 = composer.O();
            if (remembered3 == empty) {
                remembered3 = ci2.C(Boolean.TRUE);
                composer.j0(remembered3);
            }
            kn1 secondChecked = (kn1) remembered3;
            Object remembered4 = composer.O();
            if (remembered4 == empty) {
                // importStatus starts from ek0.e and is handed to the v8 loader and both dy0
                // actions, so all three receive the same object.
                remembered4 = ci2.C(ek0.e);
                composer.j0(remembered4);
            }
            kn1 importStatus = (kn1) remembered4;
            boolean contextChanged = composer.h(context);
            Object remembered5 = composer.O();
            // The v8 loader is rebuilt when composer.h reports context as changed. It then goes to
            // rememberCallback with the constant key a83.a, whose own check decides whether a new
            // i51 is made.
            if (contextChanged || remembered5 == empty) {
                v8 loader = new v8(context, importStatus, countState, firstChecked, null, (byte) 14);
                composer.j0(loader);
                remembered5 = loader;
            }
            rememberCallback((et0) remembered5, composer, a83.a);
            sk1 screenModifier = yf3.u(lg1.T(ml2.c, lg1.O), 24.0F, 24.0F);
            yf top = y21.c;
            em start = p2.t;
            l00 columnPolicy = j00.a(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            sx1 localMap = composer.l();
            sk1 materialized = uu.I(composer, screenModifier);
            composer.d0();
            boolean inserting = composer.S;
            fw0 nodeFactory = e61.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            p30 setMeasurePolicy = p2.G;
            a62.C(setMeasurePolicy, composer, columnPolicy);
            p30 setLocalMap = p2.F;
            a62.C(setLocalMap, composer, localMap);
            Integer keyHashBoxed = keyHash;
            p30 setKeyHash = p2.H;
            a62.C(setKeyHash, composer, keyHashBoxed);
            a62.y(composer);
            p30 setModifier = p2.E;
            // st1.f receives materialized and setModifier here, so the outer column has no
            // separate a62.C(setModifier, ...) call. Its result, with yf3.E(0, 1, composer), forms
            // the inner column's modifier.
            sk1 scrollModifier = yf3.F(st1.f(composer, materialized, setModifier, 1.0F, true), yf3.E(0, 1, composer),
                    true);
            l00 innerPolicy = j00.a(top, start, composer, 0);
            int keyHash1 = Long.hashCode(composer.T);
            sx1 localMap1 = composer.l();
            sk1 materialized1 = uu.I(composer, scrollModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            a62.C(setMeasurePolicy, composer, innerPolicy);
            a62.C(setLocalMap, composer, localMap1);
            st1.s(keyHash1, composer, setKeyHash, composer);
            a62.C(setModifier, composer, materialized1);
            String title = a33.b(com.calbenex.app.R.string.import_offer_title, new Object[0], composer);
            si0 typography = n73.a;
            u23 titleStyle = ((l73) composer.j(typography)).e;
            vr0 titleWeight = vr0.n;
            pk1 base = pk1.a;
            x13.b(title, yf3.x(base, 0.0F, 8.0F, 0.0F, 8.0F, 5), 0L, 0L, titleWeight, 0L, null, null, 0L, 0, false, 0,
                    0, null, titleStyle, composer, 1572912, 0, 131004);
            String description = a33.b(com.calbenex.app.R.string.import_offer_desc, new Object[0], composer);
            u23 descriptionStyle = ((l73) composer.j(typography)).j;
            si0 colors = c00.a;
            long secondaryText = ((zz) composer.j(colors)).s;
            x13.b(description, yf3.x(base, 0.0F, 0.0F, 0.0F, 20.0F, 7), secondaryText, 0L, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 131064);
            // The card background is one of two fixed long values passed through uu.e, chosen by
            // the Boolean from composer.j(xv2.a). The df block captures countState, secondChecked
            // and firstChecked, the same objects given to v8 and dy0.
            renderCard(ml2.d(base, 1.0F), q72.a(18.0F),
                    w63.n(uu.e(((Boolean) composer.j(xv2.a)).booleanValue() ? 4279771440L : 4294967295L), composer),
                    null, borderStroke(1.0F, ((zz) composer.j(colors)).B),
                    gg1.a0(-1711903794, new df(countState, secondChecked, firstChecked, (byte) 3), composer), composer,
                    196614, 8);
            // This composer.p(true) pairs with the inner column's composer.d0(), so the privacy
            // row and buttons below go into the outer column after the inner one.
            composer.p(true);
            sk1 rowModifier = yf3.x(ml2.d(base, 1.0F), 0.0F, 12.0F, 0.0F, 12.0F, 5);
            fm centerVertically = p2.r;
            u72 rowPolicy = t72.a(new bg(10.0F, new wf((byte) 0)), centerVertically, composer, 54);
            int keyHash2 = Long.hashCode(composer.T);
            sx1 localMap2 = composer.l();
            sk1 materialized2 = uu.I(composer, rowModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            a62.C(setMeasurePolicy, composer, rowPolicy);
            a62.C(setLocalMap, composer, localMap2);
            st1.s(keyHash2, composer, setKeyHash, composer);
            a62.C(setModifier, composer, materialized2);
            mx0.a(iu.q(), null, ml2.l(base, 22.0F), sz.c(0.6F, ((zz) composer.j(colors)).q), composer, 432, 0);
            String privacyNote = a33.b(com.calbenex.app.R.string.font_step_privacy, new Object[0], composer);
            u23 noteStyle = ((l73) composer.j(typography)).l;
            x13.b(privacyNote, null, ((zz) composer.j(colors)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    noteStyle, composer, 0, 0, 131066);
            composer.p(true);
            // Both composer.h calls run on every pass because | does not short-circuit. onImport
            // is rebuilt only when importer or context reports a change, or when the slot holds
            // w30.a.
            boolean importChanged = composer.h(importer) | composer.h(context);
            Object onImport = composer.O();
            if (importChanged || onImport == empty) {
                dy0 action = new dy0(importer, context, onDismiss, secondChecked, importStatus, (byte) 0);
                composer.j0(action);
                onImport = action;
            }
            // onImport goes to primaryButton and onSkip to secondaryButton; they differ only in
            // the dy0 byte, 0 and 1.
            primaryButton((ps0) onImport, ml2.h(ml2.d(base, 1.0F), 56.0F, 0.0F, 2), false, q72.a(18.0F), null, null,
                    null, null, lg1.l, composer, 805306416, 500);
            boolean skipChanged = composer.h(importer) | composer.h(context);
            Object onSkip = composer.O();
            if (skipChanged || onSkip == empty) {
                dy0 action = new dy0(importer, context, onDismiss, secondChecked, importStatus, (byte) 1);
                composer.j0(action);
                onSkip = action;
            }
            secondaryButton((ps0) onSkip, ml2.d(base, 1.0F), false, null, null, null, lg1.m, composer, 805306416, 508);
            composer.p(true);
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new l(onDismiss, changed, (byte) 23);
        }
    }

    /**
     * Keeps one i51 built from composer.R and block. A new one is built and passed to composer.j0
     * only when composer.f reports key as changed or the slot holds w30.a. With a constant key
     * such as a83.a, a block passed on a later run is not used unless that happens.
     */
    public static final void rememberCallback(et0 block, xt0 composer, Object key) {
        i90 parentContext = composer.R;
        boolean keyChanged = composer.f(key);
        Object effect = composer.O();
        if (keyChanged || effect == w30.a) {
            effect = new i51(parentContext, block);
            composer.j0(effect);
        }
    }

    /**
     * Same as rememberCallback but with three keys. The | operator keeps all three composer.f
     * calls running on every pass, where || would skip the later ones once an earlier key reports
     * a change.
     */
    public static final void rememberCallback3Keys(Integer key1, Integer key2, Object key3, et0 block, xt0 composer) {
        i90 parentContext = composer.R;
        boolean keysChanged = composer.f(key1) | composer.f(key2) | composer.f(key3);
        Object effect = composer.O();
        if (keysChanged || effect == w30.a) {
            effect = new i51(parentContext, block);
            composer.j0(effect);
        }
    }

    /**
     * Two-key form of rememberCallback3Keys, with the same non-short-circuit key checks.
     */
    public static final void rememberCallback2Keys(Object key1, Object key2, et0 block, xt0 composer) {
        i90 parentContext = composer.R;
        boolean keysChanged = composer.f(key1) | composer.f(key2);
        Object effect = composer.O();
        if (keysChanged || effect == w30.a) {
            effect = new i51(parentContext, block);
            composer.j0(effect);
        }
    }

    /**
     * Passes onDismiss, i72.a0 and three gg1.a0 blocks to vt.e. The y8 block gets items, onPick,
     * selection, onSelect, enabled and a text state; the z50 block gets onConfirm with that same
     * text state; the ff1 block gets onDismiss.
     */
    public static final void bottomSheetContent(List items, String selection, boolean enabled, at0 onSelect,
            ps0 onDismiss, at0 onConfirm, String initialText, at0 onPick, xt0 composer, int changed) {
        composer.b0(1666363397);
        // Each of the eight arguments adds one of two values: the higher one when its check
        // reports a change. For example, items adds 4 or 2 and selection adds 32 or 16, up to
        // onPick with 8388608 or 4194304. composer.g checks the boolean and composer.h the four
        // callbacks.
        int dirty = changed | (composer.f(items) ? 4 : 2) | (composer.f(selection) ? 32 : 16)
                | (composer.g(enabled) ? 256 : 128) | (composer.h(onSelect) ? 2048 : 1024)
                | (composer.h(onDismiss) ? 16384 : 8192) | (composer.h(onConfirm) ? 131072 : 65536)
                | (composer.f(initialText) ? 1048576 : 524288) | (composer.h(onPick) ? 8388608 : 4194304);
        // The mask 0x492493 keeps bit 0 plus the eight lower unchanged values, which sum to
        // 0x492492 (4793490). With changed = 0, the test is false only when all eight checks
        // reported no change.
        if (composer.R(dirty & 1, (0x492493 & dirty) != 4793490)) {
            Object[] inputs = new Object[0];
            // 0x380000 covers the three bits of initialText's field, and it equals 1048576 only
            // when that check reported a change. For example, a field holding 524288 gives
            // textChanged = 0, which keeps the old cp1 initializer.
            int textChanged = (0x380000 & dirty) != 1048576 ? 0 : 1;
            Object initializer = composer.O();
            if (textChanged != 0 || initializer == w30.a) {
                initializer = new cp1(initialText, (byte) 11);
                composer.j0(initializer);
            }
            // e52.z gets an empty inputs array and the cp1 built from initialText; the returned
            // textState is shared by the y8 and z50 blocks.
            kn1 textState = (kn1) e52.z(inputs, (ps0) initializer, composer, 0);
            vt.e(onDismiss, i72.a0,
                    gg1.a0(918277934, new y8(items, onPick, textState, selection, onSelect, enabled), composer),
                    gg1.a0(502951117, new z50(onConfirm, textState, (byte) 2), composer),
                    gg1.a0(87624300, new ff1(onDismiss, (byte) 10), composer),
                    true, composer, 0x36db0 | dirty >> 12 & 0xe, 0);
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            // y92 holds all eight original arguments plus changed.
            scope.d = new y92(items, selection, enabled, onSelect, onDismiss, onConfirm, initialText, onPick, changed);
        }
    }

    /**
     * Lays out one 72-unit box per uri in a row. Each box holds a thumbnail or placeholder, an
     * audio preview or play icon chosen by its mime type, and a remove button whose ny0 action
     * gets onRemove and that uri. The loop casts uris to List<Uri>, so any element of another type
     * throws ClassCastException.
     */
    public static final void mmsAttachmentList(List uris, at0 onRemove, xt0 composer, int changed) {
        p30 setModifier = p2.E;
        p30 setKeyHash = p2.H;
        p30 setLocalMap = p2.F;
        p30 setMeasurePolicy = p2.G;
        gm center = p2.l;
        composer.b0(528893159);
        int dirty;
        // uris is checked only when the caller left bits 1 and 2 of changed clear; bit 3 of
        // changed then selects composer.h over composer.f. onRemove is checked only when bits 4
        // and 5 are clear.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.f(uris) : composer.h(uris)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirty1 = (changed & 0x30) == 0 ? dirty | (composer.h(onRemove) ? 32 : 16) : dirty;
        // 0x13 keeps bit 0 and the two unchanged values, 2 and 16, which sum to 18. For example,
        // both checks reporting no change with changed = 0 gives dirty1 = 18, so composer.R gets
        // false.
        if (composer.R(dirty1 & 1, (dirty1 & 0x13) != 18)) {
            Context context = (Context) composer.j(e7.b);
            pk1 base = pk1.a;
            sk1 rowModifier = yf3.x(yf3.F(ml2.d(base, 1.0F), yf3.E(0, 1, composer), false), 12.0F, 8.0F, 12.0F, 0.0F,
                    8);
            u72 rowPolicy = t72.a(new bg(8.0F, new wf((byte) 0)), p2.q, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            sx1 localMap = composer.l();
            sk1 materialized = uu.I(composer, rowModifier);
            composer.d0();
            boolean inserting = composer.S;
            fw0 nodeFactory = e61.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            a62.C(setMeasurePolicy, composer, rowPolicy);
            a62.C(setLocalMap, composer, localMap);
            st1.s(keyHash, composer, setKeyHash, composer);
            a62.C(setModifier, composer, materialized);
            composer.a0(1540043438);
            for (Uri uri : (List<Uri>) uris) {
                boolean uriChanged = composer.f(uri);
                Object cachedType = composer.O();
                zf empty = w30.a;
                // The mime type is looked up once per uri and reused while composer.f reports the
                // same uri, so getType is not queried again on later passes.
                if (uriChanged || cachedType == empty) {
                    // ContentResolver.getType returns null for an unknown type. The empty-string
                    // fallback keeps the cached value a non-null String for the cast and the eu2.V
                    // prefix calls below.
                    String type = context.getContentResolver().getType(uri);
                    if (type == null) {
                        type = "";
                    }
                    cachedType = type;
                    composer.j0(cachedType);
                }
                String mimeType = (String) cachedType;
                boolean isVideo = eu2.V(mimeType, "video/", false);
                boolean isAudio = eu2.V(mimeType, "audio/", false);
                boolean loaderChanged = composer.g(isAudio) | composer.g(isVideo) | composer.h(context)
                        | composer.h(uri);
                Object loader = composer.O();
                // The yi1 loader is rebuilt when the audio or video flag, context or uri reports a
                // change. x42.D gets it with the uri, and the result's value is read as a Bitmap
                // below.
                if (loaderChanged || loader == empty) {
                    loader = new yi1(isAudio, isVideo, context, uri, null);
                    composer.j0(loader);
                }
                et2 thumbnail = x42.D(null, uri, (et0) loader, composer, 6);
                sk1 boxModifier = ml2.l(base, 72.0F);
                sg1 boxPolicy = po.c(p2.h, false);
                int keyHash1 = Long.hashCode(composer.T);
                sx1 localMap1 = composer.l();
                sk1 materialized1 = uu.I(composer, boxModifier);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                a62.C(setMeasurePolicy, composer, boxPolicy);
                a62.C(setLocalMap, composer, localMap1);
                st1.s(keyHash1, composer, setKeyHash, composer);
                a62.C(setModifier, composer, materialized1);
                Bitmap bitmap = (Bitmap) thumbnail.getValue();
                a83 shown;
                // A null bitmap leaves shown null, which selects the placeholder below. A non-null
                // bitmap is drawn with a description chosen by isVideo, and shown is set to a83.a.
                if (bitmap == null) {
                    composer.a0(200810757);
                    composer.p(false);
                    shown = null;
                } else {
                    composer.a0(200810758);
                    o8 painter = new o8(bitmap);
                    String contentDescription;
                    if (isVideo) {
                        composer.a0(-1094715840);
                        contentDescription = a33.b(com.calbenex.app.R.string.mms_attach_video_cd, new Object[0],
                                composer);
                    } else {
                        composer.a0(-1094714592);
                        contentDescription = a33.b(com.calbenex.app.R.string.mms_attach_image_cd, new Object[0],
                                composer);
                    }
                    composer.p(false);
                    gg1.n(painter, contentDescription, hw.y(ml2.c, q72.a(8.0F)), p60.a, null, composer, 24576, 232);
                    composer.p(false);
                    shown = a83.a;
                }
                // Placeholder box while no thumbnail is available
                if (shown == null) {
                    composer.a0(1807605819);
                    po.a(lg1.p(ml2.c, uu.e(4292927712L), q72.a(8.0F)), composer, 0);
                } else {
                    composer.a0(1807592954);
                }
                composer.p(false);
                // Audio uris get audioAttachmentPreview drawn in the box; the other branch still
                // makes its own a0 and p(false) pair.
                if (isAudio) {
                    composer.a0(1807609374);
                    audioAttachmentPreview(uri, composer, 0);
                } else {
                    composer.a0(201336890);
                }
                composer.p(false);
                uo boxScope = uo.a;
                if (isVideo) {
                    composer.a0(201372571);
                    tx0 playIcon = bu.I();
                    long playTint = sz.d;
                    // The play icon is aligned through boxScope at center, sized 28 units and
                    // tinted with sz.d.
                    mx0.a(playIcon, null, ml2.l(boxScope.a(base, center), 28.0F), playTint, composer, 3120, 0);
                    composer.p(false);
                } else {
                    composer.a0(201556122);
                    composer.p(false);
                }
                sk1 removeModifier = lg1.p(ml2.l(boxScope.a(base, p2.j), 24.0F), sz.c(0.55F, sz.b), q72.a);
                // 0x70 covers onRemove's three bits, and the value 32 means its composer.h check
                // reported a change. Together with composer.h(uri), this decides whether ny0 is
                // rebuilt.
                boolean callbackChanged = (dirty1 & 0x70) == 32;
                boolean removeChanged = composer.h(uri) | callbackChanged;
                Object onClick = composer.O();
                if (removeChanged || onClick == empty) {
                    onClick = new ny0(onRemove, uri, (byte) 4);
                    composer.j0(onClick);
                }
                sk1 clickableModifier = lg1.u(removeModifier, false, null, null, (ps0) onClick, 15);
                sg1 removePolicy = po.c(center, false);
                int keyHash2 = Long.hashCode(composer.T);
                sx1 localMap2 = composer.l();
                sk1 materialized2 = uu.I(composer, clickableModifier);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.m0();
                }
                a62.C(setMeasurePolicy, composer, removePolicy);
                a62.C(setLocalMap, composer, localMap2);
                st1.s(keyHash2, composer, setKeyHash, composer);
                a62.C(setModifier, composer, materialized2);
                tx0 closeIcon = vt.C();
                String removeDescription = a33.b(com.calbenex.app.R.string.mms_remove_attachment_cd, new Object[0],
                        composer);
                long closeTint = sz.d;
                mx0.a(closeIcon, removeDescription, ml2.l(base, 16.0F), closeTint, composer, 3456, 0);
                // These two composer.p(true) calls pair with the remove box's composer.d0() and
                // then the thumbnail box's, so each loop pass ends both before the next uri.
                composer.p(true);
                composer.p(true);
            }
            // composer.p(false) pairs with composer.a0(1540043438) and composer.p(true) with the
            // row's composer.d0(); an empty uris list still makes both calls.
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            // qw holds uris, onRemove and the original changed value, with byte 2.
            scope.d = new qw(uris, onRemove, changed, (byte) 2);
        }
    }
}
