/*
 * Bundles three captured objects and a mode byte into one ps0 whose a() runs one of many unrelated
 * actions. These include comparing and copying shape and outline data onto a node, merging paged
 * list items, removing senders, reassigning sender colors, counting quick taps, resetting and
 * applying style preferences, learning autocomplete words, releasing a MediaRecorder and updating
 * named work through androidx.work. Each case casts the Object fields back to the types it
 * expects, so the objects passed must match the mode's order. Most cases return a83.a; case 0
 * returns TRUE, and a few failure paths return null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class TaskDispatcher implements ps0 {
    /**
     * Selects the case in a(). Modes 0 and 11 come from their own constructors and any other value
     * from the four-argument one; values above 16 all reach the final default case.
     */
    public final byte stateIndex;
    public final Object second;
    public final Object third;
    public final Object first;

    public TaskDispatcher(ok2 sheetState, r90 scope, ok2 targetState) {
        this.stateIndex = (byte) 0;
        this.second = sheetState;
        this.first = scope;
        this.third = targetState;
    }

    /**
     * Arguments are stored into second, third and first in that order, unlike the other
     * constructors; each case reads them back by field, not by position.
     */
    public TaskDispatcher(Object obj, Object obj2, Object obj3, byte index) {
        this.stateIndex = index;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
    }

    public TaskDispatcher(r90 scope, kn1 closingState, ps0 onClose) {
        this.stateIndex = (byte) 11;
        this.first = scope;
        this.second = closingState;
        this.third = onClose;
    }

    @Override
    public final Object a() {
        byte index = this.stateIndex;
        Object result = null;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        switch (index) {
            case 0: {
                ok2 sheetState = (ok2) second;
                r90 scope = (r90) first;
                ok2 targetState = (ok2) third;
                // The result of sheetState.d.d.i(pk2.Expanded) decides whether y21.x is called
                // with scope and a new fk1; the return is TRUE either way.
                if ((Boolean) sheetState.d.d.i(pk2.Expanded)) {
                    y21.x(scope, null, null, new fk1(targetState, null, (byte) 6), 3);
                }
                return Boolean.TRUE;
            }
            case 1: {
                at0 block = (at0) second;
                xp1 node = (xp1) third;
                o42 changedRef = (o42) first;
                j42 bounds = j42.e;
                // xp1.a0 is static, so every node and every pass use the same instance; block.i
                // receives it before any of its fields are read.
                j62 layerScope = xp1.a0;
                block.i(layerScope);
                boolean sameShape = y21.k(node.N, layerScope.s);
                boolean clipChanged = node.Q != layerScope.t;
                uu outline = layerScope.s.a(layerScope.v, layerScope.y, layerScope.x);
                layerScope.B = outline;
                boolean sameOutline = y21.k(node.P, outline != null ? outline.x() : null);
                // changedRef.e reflects only whether the outline rect differs, regardless of the
                // shape and clip flags.
                changedRef.e = !sameOutline;
                if (!sameShape || clipChanged || !sameOutline) {
                    node.N = layerScope.s;
                    node.Q = layerScope.t;
                    uu currentOutline = layerScope.B;
                    j42 rect;
                    // With no outline, or an outline whose x() is null, P gets j42.e; O likewise
                    // stays j42.e unless the latest outline yields a rect, which is converted
                    // through gg1.c0.
                    if (currentOutline == null || (rect = currentOutline.x()) == null) {
                        rect = bounds;
                    }
                    node.P = rect;
                    uu latestOutline = layerScope.B;
                    if (latestOutline != null) {
                        j42 latestRect = latestOutline.x();
                        if (latestRect != null) {
                            y11 edges = gg1.c0(latestRect);
                            bounds = new j42(edges.a, edges.b, edges.c, edges.d);
                        }
                    }
                    node.O = bounds;
                    // R is set true at the end of every pass, so a node whose R starts false never
                    // calls y.G() on that first pass. Later passes call it when the clip flag
                    // flipped, or when clipping is on and the shape differs.
                    if (node.R && (clipChanged || node.Q && !sameShape)) {
                        node.y.G();
                    }
                }
                node.R = true;
                return a83.a;
            }
            case 2: {
                rt0 target = (rt0) second;
                km2 state = (km2) third;
                qt1 source = (qt1) first;
                // With a target, state.a receives state.c(target) minus state.t before the items
                // are read.
                if (target != null) {
                    state.a(state.c(target) - state.t);
                }
                List items = bu.j(state, null, state.t, null);
                o30 last = (o30) lz.T0(items);
                Integer key;
                if (last != null) {
                    key = last.b;
                } else {
                    key = null;
                }
                List extra = source.f(key);
                // When key is non-null and source.f returned items, the item from lz.K0 is rebuilt
                // as new o30(head.a, null, key) and placed before lz.I0(1, extra).
                if (key != null && !extra.isEmpty()) {
                    o30 head = (o30) lz.K0(extra);
                    List rest = lz.I0(1, extra);
                    extra = lz.W0(ou.d0(new o30(head.a, null, key)), rest);
                }
                return new m30(lz.W0(items, extra), source.g());
            }
            case 3: {
                CalbeNexViewModel viewModel = (CalbeNexViewModel) second;
                BlacklistEntry sender = (BlacklistEntry) third;
                ps0 onClose = (ps0) first;
                // The entry is removed before onClose runs.
                viewModel.removeEntry(sender);
                onClose.a();
                return a83.a;
            }
            case 4: {
                SenderEntry senderEntry = (SenderEntry) second;
                kn1 listByAddr = (kn1) third;
                CalbeNexViewModel viewModel = (CalbeNexViewModel) first;
                BlacklistEntry entry = CalbeNexUiKt.findSenderEntry(listByAddr, senderEntry.address);
                // No entry for the address means nothing is removed.
                if (entry != null) {
                    viewModel.removeEntry(entry);
                }
                return a83.a;
            }
            case 5: {
                ContactColor contact = (ContactColor) second;
                ArrayList allMessages = (ArrayList) third;
                Context ctx = (Context) first;
                String address = contact.address;
                // x is the contact's default color. Every other sender whose color matches it by
                // q73.a gets a replacement, and CategoryColors.removeColor for the contact's own
                // address runs last.
                long x = CloseIcons.defaultColor(address);
                ArrayList usedColors = new ArrayList<>(mz.A0(allMessages, 10));
                int size = allMessages.size();
                for (int i = 0; i < size; i++) {
                    usedColors.add((sz) ((mv1) allMessages.get(i)).f);
                }
                // taken is built by lz.h1 from every message's color and then has x added; palette
                // colors it contains are never offered as replacements.
                Set taken = lz.h1(usedColors);
                taken.add(new sz(x));
                ArrayList conflicting = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    Object item = allMessages.get(i);
                    if (q73.a(((sz) ((mv1) item).f).a, x)) {
                        conflicting.add(item);
                    }
                }
                // senders sharing this color get the nearest palette color not yet taken
                int conflictCount = conflicting.size();
                for (int i = 0; i < conflictCount; i++) {
                    String otherAddress = (String) ((mv1) conflicting.get(i)).e;
                    ArrayList palette = CategoryColors.allColors;
                    ArrayList free = new ArrayList<>();
                    int paletteSize = palette.size();
                    for (int j = 0; j < paletteSize; j++) {
                        Object color = palette.get(j);
                        if (!taken.contains((sz) color)) {
                            free.add(color);
                        }
                    }
                    // Picks the free color with the smallest sum of squared differences in sz.h,
                    // sz.g and sz.e from x; for example, differences of 0.1, 0.2 and 0.2 give 0.01
                    // + 0.04 + 0.04 = 0.09. Strict comparison keeps the earlier color on ties, and
                    // a single free color is taken without computing any distance.
                    Iterator iterator = free.iterator();
                    Object nearest;
                    if (!iterator.hasNext()) {
                        nearest = null;
                    } else {
                        nearest = iterator.next();
                        if (iterator.hasNext()) {
                            long candidate = ((sz) nearest).a;
                            float dr = sz.h(candidate) - sz.h(x);
                            float dg = sz.g(candidate) - sz.g(x);
                            float db = sz.e(candidate) - sz.e(x);
                            float best = db * db + (dg * dg + dr * dr);
                            do {
                                Object next = iterator.next();
                                long value = ((sz) next).a;
                                float dr2 = sz.h(value) - sz.h(x);
                                float dg2 = sz.g(value) - sz.g(x);
                                float db2 = sz.e(value) - sz.e(x);
                                float distance = db2 * db2 + (dg2 * dg2 + dr2 * dr2);
                                if (Float.compare(best, distance) > 0) {
                                    nearest = next;
                                    best = distance;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    sz chosen = (sz) nearest;
                    long newColor;
                    // With no free palette color left, the sender falls back to x itself.
                    if (chosen != null) {
                        newColor = chosen.a;
                    } else {
                        newColor = x;
                    }
                    // Adding the choice to taken keeps two conflicting senders from receiving the
                    // same color.
                    taken.add(new sz(newColor));
                    CategoryColors.setColor(ctx, otherAddress, newColor);
                }
                CategoryColors.removeColor(ctx, address);
                return a83.a;
            }
            case 6: {
                ps0 onUnlock = (ps0) second;
                wv1 lastTap = (wv1) third;
                vv1 tapCount = (vv1) first;
                long currentTimeMillis = System.currentTimeMillis();
                // A tap within 2000 ms of the previous one extends the run; otherwise the run
                // restarts at 1, and exactly 2000 ms also restarts it. After a pause, six taps
                // each under 2000 ms apart count 1 to 6, which resets the count to 0 and calls
                // onUnlock.
                tapCount.i(currentTimeMillis - lastTap.h() < 2000L ? tapCount.h() + 1 : 1);
                lastTap.i(currentTimeMillis);
                if (tapCount.h() >= 6) {
                    tapCount.i(0);
                    onUnlock.a();
                }
                return a83.a;
            }
            case 7: {
                Context context = (Context) second;
                StylePack pack = (StylePack) third;
                ((kn1) first).setValue(null);
                // Everything is first reset: theme, each bubble color state set to null with its
                // key removed, accent, text, layout, list style, font nunito at scale 1.0, and
                // DisplayTogglePrefs enabled and visible both false. BubbleColors.load runs before
                // each bubble change.
                ThemeColorPrefs.reset(context);
                BubbleColors.load(context);
                yv1 incomingBg = BubbleColors.incomingBg;
                incomingBg.setValue(null);
                BubbleColors.remove(context, "incoming_bg");
                BubbleColors.load(context);
                yv1 incomingText = BubbleColors.incomingText;
                incomingText.setValue(null);
                BubbleColors.remove(context, "incoming_text");
                BubbleColors.load(context);
                yv1 outgoingBg = BubbleColors.outgoingBg;
                outgoingBg.setValue(null);
                BubbleColors.remove(context, "outgoing_bg");
                BubbleColors.load(context);
                yv1 outgoingText = BubbleColors.outgoingText;
                outgoingText.setValue(null);
                BubbleColors.remove(context, "outgoing_text");
                AccentColorPrefs.reset(context);
                TextColorPrefs.reset(context);
                LayoutPrefs.reset(context);
                LayoutPrefs.clear(context);
                ListStylePrefs.reset(context);
                ListStylePrefs.clear(context);
                FontPrefs.setFontFamily(context, "nunito");
                FontScalePrefs.setScale(context, 1.0f);
                DisplayTogglePrefs.setEnabled(context, false);
                DisplayTogglePrefs.setVisible(context, false);
                // DEFAULT keeps those values, and LARGE switches to inter at scale 1.7. CONTRAST
                // uses inter and writes fixed colors to the theme, all four bubble slots and
                // TextColorPrefs, reusing the state objects fetched above.
                switch (pack) {
                    case DEFAULT:
                        break;
                    case LARGE:
                        FontPrefs.setFontFamily(context, "inter");
                        FontScalePrefs.setScale(context, 1.7f);
                        break;
                    case CONTRAST: {
                        FontPrefs.setFontFamily(context, "inter");
                        long primary = sz.d;
                        ThemeColorPrefs.setColor(context, primary);
                        long incomingBgColor = uu.e(4292927712L);
                        BubbleColors.load(context);
                        incomingBg.setValue(new sz(incomingBgColor));
                        BubbleColors.save(context, "incoming_bg", incomingBgColor);
                        long secondary = sz.b;
                        BubbleColors.load(context);
                        incomingText.setValue(new sz(secondary));
                        BubbleColors.save(context, "incoming_text", secondary);
                        long outgoingBgColor = uu.e(4279057528L);
                        BubbleColors.load(context);
                        outgoingBg.setValue(new sz(outgoingBgColor));
                        BubbleColors.save(context, "outgoing_bg", outgoingBgColor);
                        BubbleColors.load(context);
                        // Outgoing text gets the same primary color as the theme, set through
                        // st1.t instead of setValue.
                        st1.t(primary, outgoingText);
                        BubbleColors.save(context, "outgoing_text", primary);
                        TextColorPrefs.setColor(context, secondary);
                        break;
                    }
                    default:
                        // Any other pack value skips applyChanges and returns null.
                        wf.m();
                        return result;
                }
                SettingsScreenKt.applyChanges(context);
                result = a83.a;
                return result;
            }
            case 8: {
                Context ctx = (Context) second;
                ps0 onUnlock = (ps0) third;
                kn1 unlocked = (kn1) first;
                // Acts as a toggle. When already unlocked, it clears the stored flag and the state
                // and shows a long toast; when locked, it leaves unlocking to onUnlock.
                if ((Boolean) unlocked.getValue()) {
                    SharedPreferences sharedPreferences = ctx.getSharedPreferences("calbenex_prefs", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("mms_advanced_unlocked", false);
                    editor.apply();
                    unlocked.setValue(Boolean.FALSE);
                    Toast.makeText(ctx, "MMS paket biçimi seçenekleri kapatıldı", 1).show();
                } else {
                    onUnlock.a();
                }
                return a83.a;
            }
            case 9: {
                Context ctx = (Context) second;
                kn1 replyText = (kn1) third;
                kn1 learnedWords = (kn1) first;
                // Learning happens only when xt2.j0 rejects the reply text. In that branch the
                // learned list is then reloaded and the reply cleared, even if the word from
                // xt2.C0 is empty.
                if (!xt2.j0((String) replyText.getValue())) {
                    String value = (String) replyText.getValue();
                    String word = xt2.C0(value).toString();
                    if (word.length() != 0) {
                        SharedPreferences sharedPreferences = ctx.getSharedPreferences("calbenex_autocomplete_prefs", 0);
                        List words = AutocompleteWords.getLearnedWords(ctx);
                        ArrayList updated = new ArrayList<>(words);
                        // newest word first, at most 800 kept
                        updated.remove(word);
                        // Removing before inserting at index 0 moves a repeated word to the front
                        // instead of storing it twice; the list is saved as one newline-joined
                        // string under learned_words.
                        updated.add(0, word);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("learned_words", lz.R0(lz.b1(updated, 800), "\n", null, null, null, 62));
                        editor.apply();
                    }
                    learnedWords.setValue(AutocompleteWords.getLearnedWords(ctx));
                    replyText.setValue("");
                }
                return a83.a;
            }
            case 10: {
                String text = (String) second;
                kn1 replyFieldValue = (kn1) third;
                kn1 replyText = (kn1) first;
                // The reply field is replaced with an EditorState holding -1 and the given text
                // twice, and the reply text state is emptied.
                replyFieldValue.setValue(new EditorState(-1L, text, text));
                replyText.setValue("");
                return a83.a;
            }
            case 11: {
                r90 scope = (r90) first;
                kn1 closing = (kn1) second;
                ps0 onClose = (ps0) third;
                // closing guards against repeat requests, so while it is true further calls do
                // nothing; the z62 passed to y21.x receives both onClose and closing.
                if (!(Boolean) closing.getValue()) {
                    closing.setValue(Boolean.TRUE);
                    y21.x(scope, null, null, new z62(onClose, closing, null, (byte) 7), 3);
                }
                return a83.a;
            }
            case 12: {
                ps0 onGroup = (ps0) second;
                kn1 internal = (kn1) third;
                kn1 pendingGroupDialog = (kn1) first;
                // onGroup is not called here; whether it is null only decides which flag is
                // raised.
                if (onGroup != null) {
                    internal.setValue(Boolean.TRUE);
                } else {
                    pendingGroupDialog.setValue(Boolean.TRUE);
                }
                return a83.a;
            }
            case 13: {
                Set set = (Set) second;
                kn1 showGroupDialog = (kn1) third;
                kn1 pendingGroupBlockSourceIds = (kn1) first;
                showGroupDialog.setValue(Boolean.TRUE);
                pendingGroupBlockSourceIds.setValue(set);
                return a83.a;
            }
            case 14: {
                CalbeNexViewModel viewModel = (CalbeNexViewModel) second;
                LinkedHashMap selectedAddresses = (LinkedHashMap) third;
                kn1 selectedTags = (kn1) first;
                // VetoSyncCoroutine gets the selected addresses with false, and the selection
                // state is set to null after the y21.x call.
                y21.x(d7.y(viewModel), null, null, new VetoSyncCoroutine(viewModel, selectedAddresses, false, null), 3);
                selectedTags.setValue(null);
                return a83.a;
            }
            case 15: {
                View view = (e0) second;
                m8 listener = (m8) third;
                wt2 onDetachedListener = (wt2) first;
                // Both the attach-state listener and onDetachedListener, which is taken out of
                // iv.C(view).a, are removed; view is cast from e0.
                view.removeOnAttachStateChangeListener(listener);
                iv.C(view).a.remove(onDetachedListener);
                return a83.a;
            }
            case 16: {
                VoiceRecorder voiceRecorder = (VoiceRecorder) second;
                ps0 onStopped = (ps0) third;
                ((kn1) first).setValue(Boolean.TRUE);
                // The flag is set before stopping. If recorder is null, only the file deletion and
                // onStopped still happen.
                try {
                    MediaRecorder mediaRecorder = voiceRecorder.recorder;
                    if (mediaRecorder != null) {
                        mediaRecorder.stop();
                    }
                } catch (Throwable ignored) {
                    // stopping may fail; the recorder is released below either way
                }
                MediaRecorder mediaRecorder2 = voiceRecorder.recorder;
                if (mediaRecorder2 != null) {
                    mediaRecorder2.release();
                }
                // recorder is nulled after release, so a later call finds nothing to stop or
                // release; the recording file is deleted as well.
                voiceRecorder.recorder = null;
                voiceRecorder.file.delete();
                onStopped.a();
                return a83.a;
            }
            default: {
                // Updates the single work entry registered under name, or enqueues workRequest
                // when none exists.
                ee3 workManager = (ee3) second;
                String name = (String) third;
                ne3 workRequest = (qx1) first;
                a83 unit = a83.a;
                re3 dao = workManager.c.w();
                List idsAndStates = dao.d(name);
                // More than one entry under the name is treated as a chain and rejected.
                if (idsAndStates.size() > 1) {
                    throw new UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.");
                }
                oe3 current = (oe3) lz.M0(idsAndStates);
                if (current == null) {
                    List requests = ou.d0(workRequest);
                    // With no entry, and again after a cancelled entry is removed, the request is
                    // enqueued through wd3 with bm0.KEEP.
                    lk0.a(new wd3(workManager, name, bm0.KEEP, requests, 0));
                } else {
                    String id = current.a;
                    pe3 spec = dao.c(id);
                    if (spec == null) {
                        // An entry whose spec is missing is reported through wf.r, and a() returns
                        // null without enqueuing anything.
                        wf.r(st1.m("WorkSpec with ", id, ", that matches a name \"", name, "\", wasn't found"));
                        return result;
                    }
                    // This check runs before the CANCELLED check, so an entry failing spec.c()
                    // throws even when cancelled.
                    if (!spec.c()) {
                        throw new UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.");
                    }
                    if (current.b == de3.CANCELLED) {
                        dao.a(id);
                        List requests = ou.d0(workRequest);
                        lk0.a(new wd3(workManager, name, bm0.KEEP, requests, 0));
                    } else {
                        // newSpec is built from workRequest.b with current.a as the second
                        // argument; its own a then serves as workSpecId for the lookup below.
                        pe3 newSpec = pe3.b(workRequest.b, current.a, null, null, 0, 0L, 0, 0, 0L, 0, 33554430);
                        k22 processor = workManager.f;
                        WorkDatabase database = workManager.c;
                        q40 configuration = workManager.b;
                        List schedulers = workManager.e;
                        LinkedHashSet tags = workRequest.c;
                        String workSpecId = newSpec.a;
                        pe3 oldSpec = database.w().c(workSpecId);
                        if (oldSpec == null) {
                            // If no spec exists for workSpecId, wf.o is called and null is
                            // returned.
                            wf.o(st1.l("Worker with ", workSpecId, " doesn't exist"));
                            return result;
                        }
                        // When oldSpec.b.a() holds, nothing is changed and a() still returns
                        // a83.a.
                        if (!oldSpec.b.a()) {
                            // XOR is true exactly when one spec's c() is true and the other's
                            // false, for example true ^ false; that case throws with both type
                            // names.
                            if (oldSpec.c() ^ newSpec.c()) {
                                String fromType = oldSpec.c() ? "Periodic" : "OneTime";
                                String toType = newSpec.c() ? "Periodic" : "OneTime";
                                throw new UnsupportedOperationException("Can't update " + fromType + " Worker to " + toType
                                        + " Worker. Update operation must preserve worker's type.");
                            }
                            boolean enqueued = true;
                            // enqueued is false only when processor.c(workSpecId) returns null
                            // while processor.k is held.
                            synchronized (processor.k) {
                                if (processor.c(workSpecId) == null) {
                                    enqueued = false;
                                }
                            }
                            if (!enqueued) {
                                // When not enqueued, every scheduler's a(workSpecId) is called
                                // before the update goes to database.o, and ta2.b runs with the
                                // configuration afterwards.
                                Iterator iterator = schedulers.iterator();
                                while (iterator.hasNext()) {
                                    ((ra2) iterator.next()).a(workSpecId);
                                }
                            }
                            il update = new il(database, workSpecId, oldSpec, newSpec, schedulers, tags, enqueued, workManager);
                            database.o(new cp1(update, (byte) 6));
                            if (!enqueued) {
                                ta2.b(configuration, database, schedulers);
                            }
                        }
                    }
                }
                result = unit;
                return result;
            }
        }
    }
}
