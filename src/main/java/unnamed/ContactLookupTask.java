/*
 * Runs one of sixteen branches chosen by kind2, with context and arg as its inputs. g casts its
 * two arguments and asks p for a fresh task of the same kind that carries the captured values. For
 * kinds 1, 3, 5 and 7 that task also carries the scope in context. g then runs r on that copy with
 * a83.a. Branches look up the contact display name for a phone number, swap a job held in a
 * JobSlot, import a language file of at most 2 MiB, and save a list file. Others mark numbers as
 * spam or by category, build autocomplete suggestions, add numbers to the system block list, or
 * make smaller state updates.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;

import com.calbenex.app.R;
import com.calbenex.app.CalbeNexApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class ContactLookupTask extends nv2 implements et0 {
    /**
     * Per-kind input. It holds a Context for kinds 0, 2, 4, 8 and 15, another captured object for
     * kinds 6 and 9 to 14, and the scope handed to p for kinds 1, 3, 5 and 7.
     */
    public Object context;
    /**
     * Second captured value, cast in r to the type the current kind expects.
     */
    public final Object arg;
    /**
     * Branch selector read by g, p and r. Values 0 to 14 each have their own branch, and every
     * other value, including the 15 set by the list constructor, takes the default branch.
     */
    public final byte kind2;

    /**
     * Leaves context null; p fills it with the scope afterwards for the kinds built through this
     * constructor.
     */
    public ContactLookupTask(Object arg, a70 completion, byte kind) {
        super(2, completion);
        this.kind2 = kind;
        this.arg = arg;
    }

    public ContactLookupTask(Object context, Object arg, a70 completion, byte kind) {
        super(2, completion);
        this.kind2 = kind;
        this.context = context;
        this.arg = arg;
    }

    /**
     * Fixes the kind at 15, so this task always runs the default branch that adds the numbers in
     * captured to the block list.
     */
    public ContactLookupTask(a70 completion, Context context, List captured) {
        super(2, completion);
        this.kind2 = 15;
        this.context = context;
        this.arg = captured;
    }

    @Override
    public final Object g(Object scope, Object cont) {
        byte b = kind2;
        a83 unit = a83.a;
        r90 r = (r90) scope;
        a70 c = (a70) cont;
        // Kinds 3, 6, 7, 8, 9, 10, 12 and 14 discard what r returns and answer a83.a. The rest
        // pass r's result through, e.g. the name string from kind 0 or the count from kind 11.
        switch (b) {
            case 0:
                return ((ContactLookupTask) p(c, r)).r(unit);
            case 1:
                return ((ContactLookupTask) p(c, r)).r(unit);
            case 2:
                return ((ContactLookupTask) p(c, r)).r(unit);
            case 3:
                ((ContactLookupTask) p(c, r)).r(unit);
                return unit;
            case 4:
                return ((ContactLookupTask) p(c, r)).r(unit);
            case 5:
                return ((ContactLookupTask) p(c, r)).r(unit);
            case 6:
                ((ContactLookupTask) p(c, r)).r(unit);
                return unit;
            case 7:
                ((ContactLookupTask) p(c, r)).r(unit);
                return unit;
            case 8:
                ((ContactLookupTask) p(c, r)).r(unit);
                return unit;
            case 9:
                ((ContactLookupTask) p(c, r)).r(unit);
                return unit;
            case 10:
                ((ContactLookupTask) p(c, r)).r(unit);
                return unit;
            case 11:
                return ((ContactLookupTask) p(c, r)).r(unit);
            case 12:
                ((ContactLookupTask) p(c, r)).r(unit);
                return unit;
            case 13:
                return ((ContactLookupTask) p(c, r)).r(unit);
            case 14:
                ((ContactLookupTask) p(c, r)).r(unit);
                return unit;
            default:
                return ((ContactLookupTask) p(c, r)).r(unit);
        }
    }

    @Override
    public final a70 p(a70 cont, Object scope) {
        byte kind = this.kind2;
        Object captured = this.arg;
        // Each call returns a new task, so the receiver itself is never run. context and arg are
        // passed on by reference, and the scope argument is used only by kinds 1, 3, 5 and 7.
        switch (kind) {
            case 0:
                return new ContactLookupTask((Context) this.context, (String) captured, cont, (byte)0);
            case 1: {
                ContactLookupTask task = new ContactLookupTask((JobSlot) captured, cont, (byte)1);
                task.context = scope;
                return task;
            }
            case 2: {
                return new ContactLookupTask((Context) this.context, (Uri) captured, cont, (byte)2);
            }
            case 3: {
                ContactLookupTask task = new ContactLookupTask((oa1) captured, cont, (byte)3);
                task.context = scope;
                return task;
            }
            case 4: {
                return new ContactLookupTask((Context) this.context, (ListLoadOutcome) captured, cont, (byte)4);
            }
            case 5: {
                ContactLookupTask task = new ContactLookupTask((et0) captured, cont, (byte)5);
                task.context = scope;
                return task;
            }
            case 6: {
                return new ContactLookupTask((ArrayList) this.context, (vv1) captured, cont, (byte)6);
            }
            case 7: {
                ContactLookupTask task = new ContactLookupTask((yp0) captured, cont, (byte)7);
                task.context = scope;
                return task;
            }
            case 8: {
                return new ContactLookupTask((Context) this.context, (kn1) captured, cont, (byte)8);
            }
            case 9: {
                return new ContactLookupTask((ps0) this.context, (yv1) captured, cont, (byte)9);
            }
            case 10: {
                return new ContactLookupTask((SpamMarkRequest) this.context, (Application) captured, cont, (byte)10);
            }
            case 11: {
                return new ContactLookupTask((CategoryMarkRequest) this.context, (Application) captured, cont, (byte)11);
            }
            case 12: {
                return new ContactLookupTask((CalbeNexApplication) this.context, (String) captured, cont, (byte)12);
            }
            case 13: {
                return new ContactLookupTask((AutocompleteModel) this.context, (String) captured, cont, (byte)13);
            }
            case 14: {
                return new ContactLookupTask((aw2) this.context, (at0) captured, cont, (byte)14);
            }
            default: {
                List numbers = (List) captured;
                return new ContactLookupTask(cont, (Context) this.context, numbers);
            }
        }
    }

    @Override
    public final Object r(Object result) {
        try {
            byte b = this.kind2;
            switch (b) {
                case 0: {
                    q32.D(result);
                    ContentResolver contentResolver = ((Context) this.context).getContentResolver();
                    contentResolver.getClass();
                    String number = (String) this.arg;
                    // Uri.encode turns the number into a single path segment, e.g. "+90 555"
                    // becomes "%2B90%20555", so a space or plus sign can't split the lookup path.
                    Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
                    String[] projection = new String[]{"display_name"};

                    Cursor cursor;
                    try {
                        // A failed or null query yields null, the same answer as a number with no
                        // matching contact.
                        cursor = contentResolver.query(uri, projection, null, null, null);
                        if (cursor == null) return null;
                    } catch (Exception e) {
                        return null;
                    }
                    String lookup = null;
                    try {
                        try {
                            // Only the first matching row is read; if that row has no display_name
                            // column the result stays null.
                            if (cursor.moveToFirst()) {
                                int idx = cursor.getColumnIndex("display_name");
                                if (idx >= 0) {
                                    lookup = cursor.getString(idx);
                                }
                            }
                        } catch (Throwable e) {
                            // On a read error the cursor and the error go to bu.k. The error is
                            // then rethrown to the outer catch, which turns it into null.
                            bu.k(cursor, e);
                            throw e;
                        }
                        // The cursor is closed here only after a successful read.
                        cursor.close();
                        return lookup;
                    } catch (Exception e) {
                        return null;
                    }
                }
                case 1: {
                    q32.D(result);
                    r90 scope = (r90) this.context;
                    JobSlot box = (JobSlot) this.arg;
                    // The previous value is taken out and the slot cleared before the new launch,
                    // and that old value is handed to the JobHandoff of the launched job.
                    o31 state = (o31) box.job.getAndSet(null);
                    AtomicReference ref = box.job;
                    ss2 launched = y21.x(scope, null, null, new JobHandoff(state, box, null, (byte) 2), 3);
                    boolean occupied = false;
                    boolean changed = false;
                    // Store the new job unless another one got in first.
                    while (!occupied) {
                        if (ref.compareAndSet(null, launched)) {
                            changed = true;
                            break;
                        }

                        // compareAndSet failed, so the slot was non-null at that moment. If it has
                        // been emptied again since, the loop retries; otherwise it stops and the
                        // method answers FALSE without storing the launched job.
                        occupied = ref.get() != null;
                    }

                    return changed ? Boolean.TRUE : Boolean.FALSE;
                }
                case 2: {
                    q32.D(result);
                    Object outcome;
                    try {
                        Context context = (Context) this.context;
                        Uri uri = (Uri) this.arg;
                        InputStream stream = context.getContentResolver().openInputStream(uri);
                        byte[] bytes;
                        if (stream != null) {
                            try {
                                InputStream input = stream;
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                // Reads in 64 KiB chunks and fails as soon as the running total
                                // passes 2,097,152 bytes. A file of exactly 2,097,152 bytes is
                                // accepted; one more byte triggers the lang_import_too_large
                                // error.
                                byte[] buf = new byte[65536];
                                int total = 0;

                                while (true) {
                                    int n = input.read(buf);
                                    if (n < 0) {
                                        bytes = output.toByteArray();
                                        break;
                                    }

                                    total += n;
                                    // The check runs before the write, so the chunk that crosses
                                    // the limit is never copied into output.
                                    if (total > 2097152) {
                                        Object[] formatArgs = new Object[0];
                                        throw new IllegalStateException(StringResources.getString(StringResources.localizedContext(), R.string.lang_import_too_large, formatArgs).toString());
                                    }

                                    output.write(buf, 0, n);
                                }
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } catch (Throwable rethrown) {
                                    // Whatever ended the read is passed to bu.k together with the
                                    // stream and then rethrown to the outer catch.
                                    bu.k(stream, e);
                                    throw rethrown;
                                }
                            }
                            // The stream is closed before parsing, so the parser works only on the
                            // buffered bytes.
                            stream.close();
                        } else {
                            bytes = null;
                        }

                        // A null stream from openInputStream ends up here as a
                        // lang_import_unreadable error.
                        if (bytes != null) {
                            Object parsed = LanguageFiles.parse(context, bytes, true);
                            q32.D(parsed);
                            ImportResult imported = (ImportResult) parsed;
                            outcome = imported;
                        } else {
                            Object[] formatArgs = new Object[0];
                            throw new IllegalStateException(StringResources.getString(StringResources.localizedContext(), R.string.lang_import_unreadable, formatArgs).toString());
                        }
                    } catch (Throwable e) {
                        // Every failure, including the size and unreadable errors above, becomes a
                        // d62 value instead of escaping, so this branch always returns an e62.
                        outcome = new d62(e);
                    }

                    return new e62(outcome);
                }
                case 3: {
                    q32.D(result);
                    oa1 observer = (oa1) this.arg;
                    za1 lifecycle = observer.e;
                    // Enum order decides the path. A state at or after INITIALIZED registers the
                    // observer with lifecycle.a; any earlier state goes to hv.D with the scope's
                    // i().
                    if (lifecycle.i.compareTo(ma1.INITIALIZED) >= 0) {
                        lifecycle.a(observer);
                    } else {
                        hv.D(((r90) this.context).i(), null);
                    }

                    return a83.a;
                }
                case 4: {
                    q32.D(result);
                    Context context = (Context) this.context;
                    ListLoadOutcome loadError = (ListLoadOutcome) this.arg;
                    context.getClass();
                    Failure failure = loadError.value;
                    ListVersion version = failure.version;

                    String label = version.label;
                    // When isNewer is false nothing is written, and only the list_not_newer
                    // message with the version label is returned.
                    if (!failure.isNewer) {
                        Object[] formatArgs = new Object[]{label};
                        return StringResources.getString(StringResources.localizedContext(), R.string.list_not_newer, formatArgs);
                    } else {
                        // Save list file
                        File filesDir = context.getFilesDir();
                        File listFile = new File(filesDir, "zararli_liste.dat");
                        File filesDir1 = context.getFilesDir();
                        File tmpFile = new File(filesDir1, "zararli_liste.dat.tmp");
                        // Bytes go to a temporary file first, so the list file itself is replaced
                        // only by a rename.
                        RecordCodec.writeBytes(tmpFile, failure.bytes);
                        // If renaming over the existing file fails, the old list file is deleted
                        // and the rename is tried once more.
                        if (!tmpFile.renameTo(listFile)) {
                            listFile.delete();
                            tmpFile.renameTo(listFile);
                        }

                        // Reloading after the rename makes RecordCodec pick up the new file before
                        // the success message is built.
                        RecordCodec.reload(context);

                        // Count total entries
                        int total = 0;
                        // The total is the sum of the entries arrays over all groups. For example,
                        // groups of 3 and 5 entries give 8, which is formatted with the label into
                        // list_loaded.
                        for (Object obj : version.groups) {
                            VersionInfo vi = (VersionInfo) obj;
                            total += vi.entries.length;
                        }

                        Object[] fmtArgs = new Object[]{total, label};
                        return StringResources.getString(StringResources.localizedContext(), R.string.list_loaded, fmtArgs);
                    }
                }
                case 5: {
                    q32.D(result);
                    i90 parent = ((r90) this.context).i();
                    // The p2.M element of the scope's context is required. getClass throws a
                    // NullPointerException when it is absent, and r rethrows that exception.
                    g90 parentState = parent.p(p2.M);
                    parentState.getClass();
                    k90 interceptor = (k90) parentState;
                    w31 coroutine = new c10(true);
                    coroutine.S(null);
                    u90 coroutineStart = u90.UNDISPATCHED;
                    et0 block = (et0) this.arg;
                    t blockJob = new t(coroutine, block, null, (byte) 26);
                    i90 scope = ou.B(ck0.e, interceptor, true);
                    qc0 dispatcher = df0.a;
                    // The combined context is kept as it is when it is df0.a itself or already has
                    // a p2.M element; otherwise df0.a is added with l.
                    i90 combined = scope != dispatcher ? (scope.p(p2.M) != null ? scope : scope.l(dispatcher)) : scope;
                    f0 jobScope = new ss2(combined, true);
                    // Starts blockJob with UNDISPATCHED before the loop below reads coroutine's
                    // state.
                    jobScope.k0(coroutineStart, jobScope, blockJob);

                    while (true) {
                        // A state that is not an az0 counts as finished. An f10 state throws its
                        // stored throwable a; any other state is unwrapped with yf3.I and
                        // returned.
                        if (!(coroutine.P() instanceof az0)) {
                            Object state = coroutine.P();
                            if (!(state instanceof az0)) {
                                if (state instanceof f10) {
                                    throw ((f10) state).a;
                                } else {
                                    return yf3.I(state);
                                }
                            } else {
                                wf.r("This job has not completed yet");
                                return null;
                            }
                        }

                        try {
                            if (false) {
                                throw new InterruptedException();
                            }

                            // While the state is still an az0, the answer comes from x21.j with
                            // the interceptor and a tn built around coroutine.
                            return x21.j(interceptor, new tn(coroutine, null, (byte) 12));
                        } catch (InterruptedException e) {
                            continue;
                        }
                    }
                }
                case 6: {
                    q32.D(result);
                    vv1 firstVisibleIndex = (vv1) this.arg;
                    // Values below 10 are left alone. From 10 upward the item 10 places earlier is
                    // looked up, e.g. h() of 14 looks up index 4 of the snapshot, and a null
                    // result resets the value to -1.
                    if (firstVisibleIndex.h() >= 10) {
                        ArrayList snapshot = (ArrayList) this.context;
                        int currentIndex = firstVisibleIndex.h() - 10;
                        Object currentItem = lz.N0(currentIndex, snapshot);
                        if (currentItem == null) {
                            firstVisibleIndex.i(-1);
                        }
                    }

                    return a83.a;
                }
                case 7: {
                    q32.D(result);
                    yp0 requester = (yp0) this.arg;

                    // Any throwable from yp0.a is swallowed, so this kind always completes with
                    // a83.a.
                    try {
                        yp0.a(requester);
                    } catch (Throwable ignored) {
                    }

                    return a83.a;
                }
                case 8:
                    q32.D(result);
                    // Reload first, so the value published to the kn1 is the freshly loaded data.
                    RecordCodec.reload((Context) this.context);
                    ((kn1) this.arg).setValue(RecordCodec.loaded);
                    return a83.a;
                case 9: {
                    q32.D(result);
                    // The yv1 value is passed through xt2.C0 and checked against the literal with
                    // eu2.R; callback runs only when that check passes.
                    String trimmed = xt2.C0((String) ((yv1) this.arg).getValue()).toString();
                    if (eu2.R(trimmed, "mmsvaryant")) {
                        ps0 callback = (ps0) this.context;
                        callback.a();
                    }

                    return a83.a;
                }
                case 10: {
                    q32.D(result);
                    Iterator numbers = ((SpamMarkRequest) this.context).numbers.iterator();
                    Application app = (Application) this.arg;

                    // Each number is marked with the fixed USER_MARKED_SPAM category. The boolean
                    // that mark returns is ignored, and an empty list does nothing.
                    while (numbers.hasNext()) {
                        String number = (String) numbers.next();
                        MediaSaver.mark(app, "USER_MARKED_SPAM", number);
                    }

                    return a83.a;
                }
                case 11: {
                    q32.D(result);
                    CategoryMarkRequest request = (CategoryMarkRequest) this.context;
                    List numbers = request.numbers;
                    Application app = (Application) this.arg;
                    int marked = 0;
                    // Counts only numbers whose mark call returns true, e.g. three numbers with
                    // two successful marks return 2. The marked < 0 branch runs only if the count
                    // wraps past Integer.MAX_VALUE.
                    if (!numbers.isEmpty()) {
                        Iterator it = numbers.iterator();

                        while (it.hasNext()) {
                            String number = (String) it.next();
                            if (MediaSaver.mark(app, request.category, number)) {
                                ++marked;
                                if (marked < 0) {
                                    ou.q0();
                                    throw null;
                                }
                            }
                        }
                    }

                    return marked;
                }
                case 12: {
                    q32.D(result);
                    // Passes the application and the text straight to AutocompleteWords.remember
                    // and returns a83.a.
                    AutocompleteWords.remember((CalbeNexApplication) this.context, (String) this.arg);
                    return a83.a;
                }
                case 13: {
                    q32.D(result);
                    Application app = ((AutocompleteModel) this.context).application;
                    String query = (String) this.arg;
                    Object empty = ek0.e;
                    query = AutocompleteWords.clean(query);
                    // Cleaned queries shorter than two characters return the empty value without
                    // touching either word list.
                    if (query.length() < 2) {
                        return empty;
                    } else {
                        String normalized = TurkishAccentNormalizer.normalize(query);
                        if (xt2.j0(normalized)) {
                            return empty;
                        } else {
                            // The LinkedHashSet keeps first-seen order and drops repeats. User
                            // words therefore come before built-ins, and a repeated word takes no
                            // extra slot.
                            Set suggestions = new LinkedHashSet();
                            Iterator userWords = ((List) AutocompleteWords.userWords(app)).iterator();

                            String word;
                            while (userWords.hasNext()) {
                                word = (String) userWords.next();
                                // User words are normalized before the eu2.V check, and the size
                                // check before each add caps the set at four entries.
                                if (suggestions.size() < 4 && eu2.V(TurkishAccentNormalizer.normalize(word), normalized, false)) {
                                    suggestions.add(word);
                                }
                            }

                            Iterator builtIns = ((List) AutocompleteWords.builtInWords.getValue()).iterator();

                            while (builtIns.hasNext()) {
                                mv1 pair = (mv1) builtIns.next();
                                // Built-in pairs are matched on their first element without
                                // normalization, but the second element is what gets suggested.
                                // For example, three user matches leave room for only one
                                // built-in.
                                word = (String) pair.e;
                                String replacement = (String) pair.f;
                                if (suggestions.size() < 4 && eu2.V(word, normalized, false)) {
                                    suggestions.add(replacement);
                                }
                            }

                            // A single suggestion that only repeats the typed text is not worth showing.
                            return suggestions.size() == 1 && y21.k(TurkishAccentNormalizer.normalize((String) lz.J0(suggestions)), normalized) ? empty : lz.f1(suggestions);
                        }
                    }
                }
                case 14: {
                    q32.D(result);
                    aw2 state = (aw2) this.context;
                    // The callback fires with state.a() only while the observed value differs from
                    // bw2.Settled.
                    bw2 current = (bw2) state.a.h.getValue();
                    if (current != bw2.Settled) {
                        at0 callback = (at0) this.arg;
                        callback.i(state.a());
                    }

                    return a83.a;
                }
                default: {
                    q32.D(result);
                    int inserted = 0;

                    // An exception ends the loop early and the count so far is returned, e.g. five
                    // numbers failing on the third after two inserts give 2.
                    try {
                        Iterator numbers = ((List) this.arg).iterator();
                        Context context = (Context) this.context;

                        while (numbers.hasNext()) {
                            String number = (String) numbers.next();
                            ContentValues values = new ContentValues();
                            values.put("original_number", number);
                            Uri insertedUri = context.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
                            // Only inserts that return a row Uri are counted.
                            if (insertedUri != null) {
                                ++inserted;
                            }
                        }
                    } catch (Exception e) {
                        // ignored
                    }

                    return inserted;
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable from the branches is rethrown unchanged through sneakyThrow, so
            // checked exceptions leave r neither declared nor wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
