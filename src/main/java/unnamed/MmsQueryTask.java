/*
 * A multi-purpose function object whose behavior is chosen by the kind byte fixed at construction.
 * Kinds 0 to 5 test whether a Character falls in a fixed code range, and kind 6 checks a text
 * against punctuation. Kinds 7 to 12 read from or prune the mms_parts and mms_info tables through
 * a SqlConnection. The remaining kinds act on UI objects, and most of them return Unit.instance.
 * The argument must have the type the chosen case casts it to, or a ClassCastException is thrown.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class MmsQueryTask implements ActionBlock {
    public final byte kind;

    public MmsQueryTask(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.ActionBlock
    public final Object execute(Object obj) {
        // Checked exceptions from the database calls pass through undeclared.
        try {
            boolean z;
            switch (this.kind) {
                case 0:
                    // Ranges are half-open: 1024 through 1279 is U+0400 to U+04FF. The test result
                    // is returned as a boxed Boolean.
                    char c = ((Character) obj).charValue();
                    z = 1024 <= c && c < 1280;
                    return z;
                case 1:
                    char c2 = ((Character) obj).charValue();
                    // U+0600 to U+06FF.
                    z = 1536 <= c2 && c2 < 1792;
                    return z;
                case 2:
                    char c3 = ((Character) obj).charValue();
                    // U+0900 to U+097F.
                    z = 2304 <= c3 && c3 < 2432;
                    return z;
                case 3:
                    char c4 = ((Character) obj).charValue();
                    // U+0980 to U+09FF.
                    z = 2432 <= c4 && c4 < 2560;
                    return z;
                case 4:
                    char c5 = ((Character) obj).charValue();
                    // U+3040 to U+30FF.
                    z = 12352 <= c5 && c5 < 12544;
                    return z;
                case 5:
                    char c6 = ((Character) obj).charValue();
                    // U+4E00 to U+9FFF; 40960 itself (U+A000) is excluded.
                    z = 19968 <= c6 && c6 < 40960;
                    return z;
                case 6:
                    TextSource source = (TextSource) obj;
                    // getClass() throws NullPointerException here when the argument is null,
                    // before the text is read.
                    source.getClass();
                    // The result of TextMatching.containsOnly for these five punctuation
                    // characters is returned unchanged.
                    return TextMatching.containsOnly(source.getText(), '.', ',', ')', ';', '!');
                case 7:
                    SqlConnection connection = (SqlConnection) obj;
                    connection.getClass();
                    // The query filters out rows with a null file_name, so the list holds only
                    // non-null names. An empty table gives an empty list.
                    DatabaseCursor cursorPrepare = connection.prepare("SELECT file_name FROM mms_parts WHERE file_name IS NOT NULL");
                    try {
                        ArrayList arrayList = new ArrayList();
                        while (cursorPrepare.step()) {
                            arrayList.add(cursorPrepare.getText(0));
                        }
                        return arrayList;
                    } finally {
                        // Closing in finally releases the cursor even when reading a row throws.
                        cursorPrepare.close();
                    }
                case 8:
                    SqlConnection connection2 = (SqlConnection) obj;
                    connection2.getClass();
                    // A single step runs the delete, removing parts whose message_id has no
                    // matching id in sms_messages.
                    DatabaseCursor cursorPrepare2 = connection2.prepare("DELETE FROM mms_parts WHERE message_id NOT IN (SELECT id FROM sms_messages)");
                    try {
                        cursorPrepare2.step();
                    } finally {
                        cursorPrepare2.close();
                    }
                    return Unit.instance;
                case 9:
                    SqlConnection connection3 = (SqlConnection) obj;
                    connection3.getClass();
                    // The same orphan cleanup, applied to mms_info rows.
                    DatabaseCursor cursorPrepare3 = connection3.prepare("DELETE FROM mms_info WHERE message_id NOT IN (SELECT id FROM sms_messages)");
                    try {
                        cursorPrepare3.step();
                    } finally {
                        cursorPrepare3.close();
                    }
                    return Unit.instance;
                case 10:
                    SqlConnection connection4 = (SqlConnection) obj;
                    connection4.getClass();
                    DatabaseCursor cursorPrepare4 = connection4.prepare("SELECT * FROM mms_parts ORDER BY message_id, seq");
                    try {
                        // Column indices are resolved by name once before the loop, so the column
                        // order of SELECT * does not matter.
                        int iRequireColumnIndex = FontTypefaceLoader.requireColumnIndex(cursorPrepare4, "id");
                        int iRequireColumnIndex2 = FontTypefaceLoader.requireColumnIndex(cursorPrepare4, "message_id");
                        int iRequireColumnIndex3 = FontTypefaceLoader.requireColumnIndex(cursorPrepare4, "seq");
                        int iRequireColumnIndex4 = FontTypefaceLoader.requireColumnIndex(cursorPrepare4, "content_type");
                        int iRequireColumnIndex5 = FontTypefaceLoader.requireColumnIndex(cursorPrepare4, "file_name");
                        int iRequireColumnIndex6 = FontTypefaceLoader.requireColumnIndex(cursorPrepare4, "text");
                        ArrayList arrayList2 = new ArrayList();
                        while (cursorPrepare4.step()) {
                            long j = cursorPrepare4.getLong(iRequireColumnIndex);
                            long j2 = cursorPrepare4.getLong(iRequireColumnIndex2);
                            // seq is read as a long and narrowed to int.
                            int i2 = (int) cursorPrepare4.getLong(iRequireColumnIndex3);
                            String strH = cursorPrepare4.getText(iRequireColumnIndex4);
                            // file_name and text may be null and are checked with isNull first.
                            // content_type is read without that check.
                            String strH2 = cursorPrepare4.isNull(iRequireColumnIndex5) ? null : cursorPrepare4.getText(iRequireColumnIndex5);
                            String strH3 = cursorPrepare4.isNull(iRequireColumnIndex6) ? null : cursorPrepare4.getText(iRequireColumnIndex6);
                            // Rows arrive ordered by message_id and then seq, so each message's
                            // parts are contiguous and in sequence order.
                            arrayList2.add(new MmsPart(j, j2, i2, strH, strH2, strH3));
                        }
                        return arrayList2;
                    } finally {
                        cursorPrepare4.close();
                    }
                case 11:
                    SqlConnection connection5 = (SqlConnection) obj;
                    connection5.getClass();
                    DatabaseCursor cursorPrepare5 = connection5.prepare("SELECT * FROM mms_info");
                    try {
                        // Each mms_info row maps to a ReplyDecision built from message_id,
                        // transaction_id, content_location, status, size_bytes, subscription_id,
                        // updated_at and from_address, in that order.
                        int iRequireColumnIndex7 = FontTypefaceLoader.requireColumnIndex(cursorPrepare5, "message_id");
                        int iRequireColumnIndex8 = FontTypefaceLoader.requireColumnIndex(cursorPrepare5, "transaction_id");
                        int iRequireColumnIndex9 = FontTypefaceLoader.requireColumnIndex(cursorPrepare5, "content_location");
                        int iRequireColumnIndex10 = FontTypefaceLoader.requireColumnIndex(cursorPrepare5, "status");
                        int iRequireColumnIndex11 = FontTypefaceLoader.requireColumnIndex(cursorPrepare5, "size_bytes");
                        int iRequireColumnIndex12 = FontTypefaceLoader.requireColumnIndex(cursorPrepare5, "subscription_id");
                        int iRequireColumnIndex13 = FontTypefaceLoader.requireColumnIndex(cursorPrepare5, "updated_at");
                        int iRequireColumnIndex14 = FontTypefaceLoader.requireColumnIndex(cursorPrepare5, "from_address");
                        ArrayList arrayList3 = new ArrayList();
                        while (cursorPrepare5.step()) {
                            long j3 = cursorPrepare5.getLong(iRequireColumnIndex7);
                            String strH4 = cursorPrepare5.getText(iRequireColumnIndex8);
                            String strH5 = cursorPrepare5.isNull(iRequireColumnIndex9) ? null : cursorPrepare5.getText(iRequireColumnIndex9);
                            String strH6 = cursorPrepare5.getText(iRequireColumnIndex10);
                            // size_bytes is boxed as a Long only when present, so a null column
                            // stays null instead of becoming 0.
                            Long lValueOf = cursorPrepare5.isNull(iRequireColumnIndex11) ? null : Long.valueOf(cursorPrepare5.getLong(iRequireColumnIndex11));
                            int i3 = (int) cursorPrepare5.getLong(iRequireColumnIndex12);
                            long j4 = cursorPrepare5.getLong(iRequireColumnIndex13);
                            String strH7 = cursorPrepare5.isNull(iRequireColumnIndex14) ? null : cursorPrepare5.getText(iRequireColumnIndex14);
                            arrayList3.add(new ReplyDecision(j3, strH4, strH5, strH6, lValueOf, i3, j4, strH7));
                        }
                        return arrayList3;
                    } finally {
                        cursorPrepare5.close();
                    }
                case 12:
                    SqlConnection connection6 = (SqlConnection) obj;
                    connection6.getClass();
                    // In LIKE, _ matches any one character. So 'out_%' matches any transaction_id
                    // that starts with out followed by at least one more character, such as out_7.
                    // The status must also be one of the three listed values.
                    DatabaseCursor cursorPrepare6 = connection6.prepare("SELECT * FROM mms_info WHERE transaction_id LIKE 'out_%' AND status IN ('FAILED:3', 'FAILED:8', 'FAILED:11')");
                    try {
                        int iRequireColumnIndex15 = FontTypefaceLoader.requireColumnIndex(cursorPrepare6, "message_id");
                        int iRequireColumnIndex16 = FontTypefaceLoader.requireColumnIndex(cursorPrepare6, "transaction_id");
                        int iRequireColumnIndex17 = FontTypefaceLoader.requireColumnIndex(cursorPrepare6, "content_location");
                        int iRequireColumnIndex18 = FontTypefaceLoader.requireColumnIndex(cursorPrepare6, "status");
                        int iRequireColumnIndex19 = FontTypefaceLoader.requireColumnIndex(cursorPrepare6, "size_bytes");
                        int iRequireColumnIndex20 = FontTypefaceLoader.requireColumnIndex(cursorPrepare6, "subscription_id");
                        int iRequireColumnIndex21 = FontTypefaceLoader.requireColumnIndex(cursorPrepare6, "updated_at");
                        int iRequireColumnIndex22 = FontTypefaceLoader.requireColumnIndex(cursorPrepare6, "from_address");
                        ArrayList arrayList4 = new ArrayList();
                        while (cursorPrepare6.step()) {
                            long j5 = cursorPrepare6.getLong(iRequireColumnIndex15);
                            String strH8 = cursorPrepare6.getText(iRequireColumnIndex16);
                            String strH9 = cursorPrepare6.isNull(iRequireColumnIndex17) ? null : cursorPrepare6.getText(iRequireColumnIndex17);
                            String strH10 = cursorPrepare6.getText(iRequireColumnIndex18);
                            Long lValueOf2 = cursorPrepare6.isNull(iRequireColumnIndex19) ? null : Long.valueOf(cursorPrepare6.getLong(iRequireColumnIndex19));
                            int i4 = (int) cursorPrepare6.getLong(iRequireColumnIndex20);
                            long j6 = cursorPrepare6.getLong(iRequireColumnIndex21);
                            String strH11 = cursorPrepare6.isNull(iRequireColumnIndex22) ? null : cursorPrepare6.getText(iRequireColumnIndex22);
                            // The row mapping is the same as in kind 11.
                            arrayList4.add(new ReplyDecision(j5, strH8, strH9, strH10, lValueOf2, i4, j6, strH11));
                        }
                        return arrayList4;
                    } finally {
                        cursorPrepare6.close();
                    }
                case 13:
                    SheetValue value = (SheetValue) obj;
                    // Any sheet value is accepted.
                    return Boolean.TRUE;
                case 14:
                    ComposeRegistry.configure((CompositionHandle) obj);
                    return Unit.instance;
                case 15:
                    CompositionHandle handle = (CompositionHandle) obj;
                    HandlerEntry[] handlerEntryArr = ComposeRegistry.entries;
                    // Stores Unit.instance under HandlerKeys.flagKey on the handle.
                    handle.set(HandlerKeys.flagKey, Unit.instance);
                    return Unit.instance;
                case 16:
                    BoundedText range = (BoundedText) obj;
                    // Renders the range as a half-open interval; for example, start 2 and end 5
                    // give "[2, 5)".
                    return ConvenienceUtils.concat("[", range.start, ", ", range.end, ")");
                case 17:
                    return ((ValueHolder) obj).value;
                case 18:
                    CompositionHandle handle2 = (CompositionHandle) obj;
                    return Unit.instance;
                case 19:
                    DispatchTask task = ((TaskHolder) obj).task;
                    // A missing task is skipped.
                    if (task != null) {
                        task.invoke();
                    }
                    return Unit.instance;
                case 20:
                    ComposeNode node = (ComposeNode) obj;
                    ColorScheme2 scheme = node.scheme;
                    try {
                        // Only an attached node is updated. Any throwable from the update is
                        // handed to the node's scheme through reportError.
                        if (node.isAttached()) {
                            node.update(true);
                        }
                        return Unit.instance;
                    } catch (Throwable th3) {
                        scheme.reportError(th3);
                        throw null;
                    }
                case 21:
                    ComposeDisposable disposable = ((ComposeNode) obj).disposable;
                    // Disposes only when a disposable has been set.
                    if (disposable != null) {
                        ((DisposableImpl) disposable).dispose();
                    }
                    return Unit.instance;
                case 22:
                    ((Long) obj).getClass();
                    return Unit.instance;
                case 23:
                    ComposeCallbacks callbacks = (ComposeCallbacks) obj;
                    // Detached callbacks leave their target untouched.
                    if (callbacks.isAttached()) {
                        callbacks.target.invalidate();
                    }
                    return Unit.instance;
                case 24:
                    EditorState state = (EditorState) obj;
                    state.getClass();
                    return state.getValue();
                case 25:
                    CompositionHandle handle3 = (CompositionHandle) obj;
                    return Unit.instance;
                case 26:
                    ComposeLayout defaultState = (ComposeLayout) obj;
                    int i5 = ComposeConstants.defaultValue;
                    ValueWrapperFactory key = LocalSettings.localContext;
                    defaultState.getClass();
                    // Reads the current context, density and defaults from the layout's locals.
                    Context context = (Context) IconFactory.currentValueOf(defaultState, key);
                    Density density = (Density) IconFactory.currentValueOf(defaultState, LocalContext.localDensity);
                    DefaultsPair defaults = (DefaultsPair) IconFactory.currentValueOf(defaultState, Defaults2.instance);
                    // Without defaults, no ComposeContext is built and null is returned.
                    if (defaults != null) {
                        return new ComposeContext(context, density, defaults.first, defaults.second);
                    }
                    return null;
                case 27:
                    ColorScheme2 scheme2 = (ColorScheme2) obj;
                    if (scheme2.isAttached()) {
                        // Remeasure here, relayout in the next case and layer invalidation in the
                        // last case run only for attached schemes.
                        ColorScheme2.requestRemeasure(scheme2, false, 7);
                    }
                    return Unit.instance;
                case 28:
                    ColorScheme2 scheme22 = (ColorScheme2) obj;
                    if (scheme22.isAttached()) {
                        ColorScheme2.requestRelayout(scheme22, false, 7);
                    }
                    return Unit.instance;
                default:
                    // Kind 29 and any other unlisted kind end up here.
                    ColorScheme2 scheme23 = (ColorScheme2) obj;
                    if (scheme23.isAttached()) {
                        scheme23.invalidateLayer();
                    }
                    return Unit.instance;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or unchecked, is rethrown as the same object and is never
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so it goes unchecked at run time and the throw escapes any throws
     * declaration. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
