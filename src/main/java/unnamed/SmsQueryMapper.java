/*
 * One ActionBlock whose transform runs a branch chosen by kind. The branches pack and unpack two
 * floats in a long, restore an archive UI state from a saved list, and read or update the
 * sms_messages and sender_category_overrides tables through a DbConnection. Others build escaped
 * XML fragments, reduce link text to a domain, record a passed Uri, or only type-check their input
 * and return Unit. The only state written across calls is the static SpooferLog value set by kinds
 * 14 and 17. Every throwable, checked or not, leaves transform unwrapped through sneakyThrow.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SmsQueryMapper implements ActionBlock {
    /**
     * Kinds 0 to 28 have their own branches. Any other value, negative ones included, runs the
     * default query for the latest non-archived message per address.
     */
    public final byte kind;

    public SmsQueryMapper(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.ActionBlock
    public final Object transform(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    ColorValue colorValue = (ColorValue) obj;
                    long packed = colorValue.value;
                    // The mask clears the sign bit of each 32-bit half, so values that differ only
                    // in the signs of x and y compare alike. If the masked bits equal the fixed
                    // constant, the result is OffsetDefaults.UNSPECIFIED. Otherwise the high 32
                    // bits become x and the low 32 bits become y.
                    return (packed & 0x7fffffff7fffffffL) != 9205357640488583168L ? new FloatPair(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L))) : OffsetDefaults.UNSPECIFIED;
                }
                case 1: {
                    FloatPair offset = (FloatPair) obj;
                    // The low half is masked with 4294967295L because a negative y widens to a
                    // negative long, which would overwrite x's upper 32 bits. For x = 1.0f and y =
                    // 2.0f the result is 0x3F800000_40000000.
                    return new ColorValue((((long) Float.floatToRawIntBits(offset.x)) << 32) | (Float.floatToRawIntBits(offset.y) & 4294967295L));
                }
                case 2:
                    // Unwraps the holder's stored value.
                    return ((ValueHolder) obj).value;
                case 3:
                    return new LongValue((Long) obj);
                case 4: {
                    List list = (List) obj;
                    // The saved list holds: 0 the item list, 1 the start index, 2 the start
                    // position, 3 the start type name, 4 the end index, 5 the end position, 6 the
                    // end type name, 7 the flag.
                    ArchiveUiState uiState = new ArchiveUiState();
                    Object savedValue = list.get(0);
                    savedValue.getClass();
                    List savedItems = (List) savedValue;
                    Converter converter = ListModel.converter;
                    converter.getClass();
                    ArrayList restored = new ArrayList(savedItems.size());
                    int size = savedItems.size();
                    for (int i = 0; i < size; i++) {
                        // Each saved item goes through the ListModel converter, and items it maps
                        // to null are dropped. Three saved items with one unmappable one therefore
                        // restore two.
                        ListModel listModel = (ListModel) ((ActionBlock) converter.mapper).transform(savedItems.get(i));
                        if (listModel != null) {
                            restored.add(listModel);
                        }
                    }
                    uiState.selected.setValue(restored);
                    Object startIndexValue = list.get(1);
                    // Only an Integer at index 1 restores the anchor range. Anything else, null
                    // included, leaves state unset, and indexes 2 to 7 are then never read.
                    Integer startIndex = startIndexValue instanceof Integer ? (Integer) startIndexValue : null;
                    if (startIndex != null) {
                        Object startPositionValue = list.get(2);
                        startPositionValue.getClass();
                        long startPosition = ((Long) startPositionValue).longValue();
                        Object startTypeValue = list.get(3);
                        startTypeValue.getClass();
                        String startType = (String) startTypeValue;
                        Object endIndexValue = list.get(4);
                        endIndexValue.getClass();
                        int endIndex = ((Integer) endIndexValue).intValue();
                        Object endPositionValue = list.get(5);
                        endPositionValue.getClass();
                        long endPosition = ((Long) endPositionValue).longValue();
                        Object endTypeValue = list.get(6);
                        endTypeValue.getClass();
                        String endType = (String) endTypeValue;
                        Object flagValue = list.get(7);
                        flagValue.getClass();
                        // Both anchors and the flag go into one AnchorRange and are set in a
                        // single setValue call.
                        uiState.state.setValue(new AnchorRange(new Anchor(AnchorType.valueOf(startType), startIndex.intValue(), startPosition), new Anchor(AnchorType.valueOf(endType), endIndex, endPosition), ((Boolean) flagValue).booleanValue()));
                    }
                    // Returned even when no range was restored; in that case only the selected
                    // list has been set.
                    return uiState;
                }
                case 5: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    DbStatement statement = connection.prepare("SELECT * FROM sender_category_overrides");
                    try {
                        // Columns are looked up by name once before the loop, so the row mapping
                        // does not depend on the column order that SELECT * returns.
                        int addressIndex = FontTypefaceLoader.___columnIndexOf(statement, "address");
                        int categoryIndex = FontTypefaceLoader.___columnIndexOf(statement, "category");
                        int updatedAtIndex = FontTypefaceLoader.___columnIndexOf(statement, "updated_at");
                        ArrayList overrides = new ArrayList();
                        while (statement.moveToNext()) {
                            // CategoryOverride takes updated_at first, then address and category,
                            // which is not the order in which the indexes were looked up.
                            overrides.add(new CategoryOverride(statement.getLong(updatedAtIndex), statement.getString(addressIndex), statement.getString(categoryIndex)));
                        }
                        return overrides;
                    } finally {
                        // Closing in finally releases the statement even when reading a row
                        // throws; every query branch below does the same.
                        statement.close();
                    }
                }
                case 6: {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    // The key becomes the attribute of the custom element, and the value list
                    // supplies its sender children.
                    String key = (String) entry.getKey();
                    List senders = (List) entry.getValue();
                    // The ampersand is replaced first. If it were replaced later, it would also
                    // hit the ampersands added by the other replacements, turning "<" into
                    // "&amp;lt;". Each sender is rendered by kind 7 and joined with an empty
                    // separator.
                    return ComposeText.buildCustomEntry("  <custom key=\"", StringOps.replace(StringOps.replace(StringOps.replace(StringOps.replace(key, "&", "&amp;"), "<", "&lt;"), ">", "&gt;"), "\"", "&quot;"), "\">\n", ListUtils.joinToString(senders, "", null, null, new SmsQueryMapper((byte) 7), 30), "  </custom>\n");
                }
                case 7: {
                    String sender = (String) obj;
                    sender.getClass();
                    // This uses the same escaping order as kind 6, so a sender such as "A&B" is
                    // written as "A&amp;B".
                    return ComposeText.buildSenderEntry("    <sender>", StringOps.replace(StringOps.replace(StringOps.replace(StringOps.replace(sender, "&", "&amp;"), "<", "&lt;"), ">", "&gt;"), "\"", "&quot;"), "</sender>\n");
                }
                // Produces the same sender element as kind 7, with the same escaping order.
                case 8: {
                    String sender = (String) obj;
                    sender.getClass();
                    return ComposeText.buildSenderEntry("    <sender>", StringOps.replace(StringOps.replace(StringOps.replace(StringOps.replace(sender, "&", "&amp;"), "<", "&lt;"), ">", "&gt;"), "\"", "&quot;"), "</sender>\n");
                }
                case 9:
                    // True only for a null input.
                    return Boolean.valueOf(obj == null);
                case 10:
                    // Returns the input unchanged.
                    return obj;
                // Kinds 11, 12, 13 and 15 only check the input, which must be non-null and of the
                // cast type; otherwise the exception leaves through the outer catch. On success
                // they return Unit.
                case 11:
                    ((SectionConfig) obj).getClass();
                    return unit;
                case 12:
                    ((SectionConfig) obj).getClass();
                    return unit;
                case 13:
                    ((ItemHolder) obj).getClass();
                    return unit;
                case 14: {
                    Uri uri = (Uri) obj;
                    if (uri != null) {
                        // A null Uri leaves the previously recorded value in place. Kind 17 does
                        // the same, but tags the Uri with source SENDER.
                        SpooferLog.lastPassedUri.setValue(new KeyedValue(uri, SenderListSource.MALICIOUS));
                    }
                    return unit;
                }
                case 15:
                    ((Placer) obj).getClass();
                    return unit;
                case 16:
                    ((ResultHolder) obj).getClass();
                    // After the same input check, returns a new ByteMapper of kind 2.
                    return new ByteMapper((byte) 2);
                case 17: {
                    Uri uri = (Uri) obj;
                    if (uri != null) {
                        SpooferLog.lastPassedUri.setValue(new KeyedValue(uri, SenderListSource.SENDER));
                    }
                    return unit;
                }
                case 18: {
                    TextSource textSource = (TextSource) obj;
                    textSource.getClass();
                    String lowerCase = textSource.getText().toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    String withoutHttps = StringUtils.removePrefix(lowerCase, "https://");
                    String withoutHttp = StringUtils.removePrefix(withoutHttps, "http://");
                    String withoutWww = StringUtils.removePrefix(withoutHttp, "www.");
                    // The cut at '/' runs before the cut at '?'. Trimming of '.', ',', ')' and ';'
                    // runs last, on what remains.
                    return StringUtils.trimTrailing(StringUtils.cutAt(StringUtils.cutAt(withoutWww, '/'), '?'), '.', ',', ')', ';');
                }
                case 19: {
                    String domain = (String) obj;
                    domain.getClass();
                    // Both tests must pass, and SHORTENER_DOMAINS is consulted only when the value
                    // contains a dot.
                    return Boolean.valueOf(StringUtils.containsChar(domain, '.') && !MessageFilter.SHORTENER_DOMAINS.contains(domain));
                }
                case 20: {
                    ContentSource source = (ContentSource) obj;
                    source.getClass();
                    // Returns the source's content as is.
                    return source.getContent();
                }
                case 21: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Marks every unread row as read, deleted and archived rows included;
                    // moveToNext runs the single UPDATE step.
                    DbStatement statement = connection.prepare("UPDATE sms_messages SET is_read = 1 WHERE is_read = 0");
                    try {
                        statement.moveToNext();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 22: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Counts incoming messages per address over all rows, deleted ones included.
                    // Kind 27 is the variant that leaves deleted rows out.
                    DbStatement statement = connection.prepare("SELECT address, COUNT(*) as count FROM sms_messages WHERE is_incoming = 1 GROUP BY address");
                    try {
                        ArrayList counts = new ArrayList();
                        while (statement.moveToNext()) {
                            // Columns are read by position, address then count, matching the
                            // select list. The count is narrowed to int.
                            counts.add(new SenderEntry(statement.getString(0), (int) statement.getLong(1)));
                        }
                        return counts;
                    } finally {
                        statement.close();
                    }
                }
                case 23: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Lists id, address, category, timestamp and read flag for each non-deleted
                    // message; a non-zero is_read becomes true.
                    DbStatement statement = connection.prepare("SELECT id, address, category, timestamp, is_read AS isRead FROM sms_messages WHERE is_deleted = 0");
                    try {
                        ArrayList heads = new ArrayList();
                        while (statement.moveToNext()) {
                            heads.add(new MessageHead(statement.getLong(0), statement.getString(1), statement.getString(2), statement.getLong(3), ((int) statement.getLong(4)) != 0));
                        }
                        return heads;
                    } finally {
                        statement.close();
                    }
                }
                case 24: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Counts unread messages per address, only among rows that are neither deleted
                    // nor archived.
                    DbStatement statement = connection.prepare("\n        SELECT address, COUNT(*) as count FROM sms_messages\n        WHERE is_read = 0 AND is_deleted = 0 AND is_archived = 0\n        GROUP BY address\n        ");
                    try {
                        ArrayList counts = new ArrayList();
                        while (statement.moveToNext()) {
                            counts.add(new SenderCount(statement.getString(0), (int) statement.getLong(1)));
                        }
                        return counts;
                    } finally {
                        statement.close();
                    }
                }
                case 25: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Returns each address once if it has at least one unread message that is
                    // neither deleted nor archived.
                    DbStatement statement = connection.prepare("SELECT DISTINCT address FROM sms_messages WHERE is_read = 0 AND is_deleted = 0 AND is_archived = 0");
                    try {
                        ArrayList addresses = new ArrayList();
                        while (statement.moveToNext()) {
                            addresses.add(statement.getString(0));
                        }
                        return addresses;
                    } finally {
                        statement.close();
                    }
                }
                case 26: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Counts non-deleted messages per category, archived ones included.
                    DbStatement statement = connection.prepare("SELECT category, COUNT(*) as count FROM sms_messages WHERE is_deleted = 0 GROUP BY category");
                    try {
                        ArrayList counts = new ArrayList();
                        while (statement.moveToNext()) {
                            counts.add(new CategoryCount(statement.getString(0), (int) statement.getLong(1)));
                        }
                        return counts;
                    } finally {
                        statement.close();
                    }
                }
                case 27: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // Like kind 22, except that deleted rows are excluded.
                    DbStatement statement = connection.prepare("SELECT address, COUNT(*) as count FROM sms_messages WHERE is_incoming = 1 AND is_deleted = 0 GROUP BY address");
                    try {
                        ArrayList counts = new ArrayList();
                        while (statement.moveToNext()) {
                            counts.add(new SenderEntry(statement.getString(0), (int) statement.getLong(1)));
                        }
                        return counts;
                    } finally {
                        statement.close();
                    }
                }
                case 28: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // For each address, the correlated subquery picks the archived, non-deleted
                    // row with the newest timestamp and breaks ties by the higher id. Each address
                    // therefore yields exactly one row even when two messages share a timestamp.
                    // The outer query returns these rows newest first.
                    DbStatement statement = connection.prepare("\n        SELECT * FROM sms_messages m\n        WHERE m.is_archived = 1 AND m.is_deleted = 0\n          AND m.id = (\n            SELECT m2.id FROM sms_messages m2\n            WHERE m2.address = m.address AND m2.is_archived = 1 AND m2.is_deleted = 0\n            ORDER BY m2.timestamp DESC, m2.id DESC\n            LIMIT 1\n          )\n        ORDER BY m.timestamp DESC\n        ");
                    try {
                        int idIndex = FontTypefaceLoader.___columnIndexOf(statement, "id");
                        int addressIndex = FontTypefaceLoader.___columnIndexOf(statement, "address");
                        int bodyIndex = FontTypefaceLoader.___columnIndexOf(statement, "body");
                        int timestampIndex = FontTypefaceLoader.___columnIndexOf(statement, "timestamp");
                        int incomingIndex = FontTypefaceLoader.___columnIndexOf(statement, "is_incoming");
                        int categoryIndex = FontTypefaceLoader.___columnIndexOf(statement, "category");
                        int matchedRuleIndex = FontTypefaceLoader.___columnIndexOf(statement, "matched_rule");
                        int archivedIndex = FontTypefaceLoader.___columnIndexOf(statement, "is_archived");
                        int lockedIndex = FontTypefaceLoader.___columnIndexOf(statement, "is_locked");
                        int deletedIndex = FontTypefaceLoader.___columnIndexOf(statement, "is_deleted");
                        int deletedAtIndex = FontTypefaceLoader.___columnIndexOf(statement, "deleted_at");
                        int readIndex = FontTypefaceLoader.___columnIndexOf(statement, "is_read");
                        int autoTrashedIndex = FontTypefaceLoader.___columnIndexOf(statement, "auto_trashed");
                        int subscriptionIdIndex = FontTypefaceLoader.___columnIndexOf(statement, "subscription_id");
                        ArrayList messages = new ArrayList();
                        while (statement.moveToNext()) {
                            // matched_rule and deleted_at are tested with isNull and become null
                            // when empty. The other flag columns are true when non-zero, and
                            // subscription_id is narrowed to int.
                            messages.add(new MessageRecord(statement.getLong(idIndex), statement.getString(addressIndex), statement.getString(bodyIndex), statement.getLong(timestampIndex), ((int) statement.getLong(incomingIndex)) != 0, statement.getString(categoryIndex), statement.isNull(matchedRuleIndex) ? null : statement.getString(matchedRuleIndex), ((int) statement.getLong(archivedIndex)) != 0, ((int) statement.getLong(lockedIndex)) != 0, ((int) statement.getLong(deletedIndex)) != 0, statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex)), ((int) statement.getLong(readIndex)) != 0, ((int) statement.getLong(autoTrashedIndex)) != 0, (int) statement.getLong(subscriptionIdIndex)));
                        }
                        return messages;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    DbConnection connection = (DbConnection) obj;
                    connection.getClass();
                    // The same query as kind 28, but over messages that are not archived, giving
                    // the latest message for each address still in the inbox.
                    DbStatement statement = connection.prepare("\n        SELECT * FROM sms_messages m\n        WHERE m.is_archived = 0 AND m.is_deleted = 0\n          AND m.id = (\n            SELECT m2.id FROM sms_messages m2\n            WHERE m2.address = m.address\n              AND m2.is_archived = 0 AND m2.is_deleted = 0\n            ORDER BY m2.timestamp DESC, m2.id DESC\n            LIMIT 1\n          )\n        ORDER BY m.timestamp DESC\n        ");
                    try {
                        int idIndex = FontTypefaceLoader.___columnIndexOf(statement, "id");
                        int addressIndex = FontTypefaceLoader.___columnIndexOf(statement, "address");
                        int bodyIndex = FontTypefaceLoader.___columnIndexOf(statement, "body");
                        int timestampIndex = FontTypefaceLoader.___columnIndexOf(statement, "timestamp");
                        int incomingIndex = FontTypefaceLoader.___columnIndexOf(statement, "is_incoming");
                        int categoryIndex = FontTypefaceLoader.___columnIndexOf(statement, "category");
                        int matchedRuleIndex = FontTypefaceLoader.___columnIndexOf(statement, "matched_rule");
                        int archivedIndex = FontTypefaceLoader.___columnIndexOf(statement, "is_archived");
                        int lockedIndex = FontTypefaceLoader.___columnIndexOf(statement, "is_locked");
                        int deletedIndex = FontTypefaceLoader.___columnIndexOf(statement, "is_deleted");
                        int deletedAtIndex = FontTypefaceLoader.___columnIndexOf(statement, "deleted_at");
                        int readIndex = FontTypefaceLoader.___columnIndexOf(statement, "is_read");
                        int autoTrashedIndex = FontTypefaceLoader.___columnIndexOf(statement, "auto_trashed");
                        int subscriptionIdIndex = FontTypefaceLoader.___columnIndexOf(statement, "subscription_id");
                        ArrayList messages = new ArrayList();
                        while (statement.moveToNext()) {
                            messages.add(new MessageRecord(statement.getLong(idIndex), statement.getString(addressIndex), statement.getString(bodyIndex), statement.getLong(timestampIndex), ((int) statement.getLong(incomingIndex)) != 0, statement.getString(categoryIndex), statement.isNull(matchedRuleIndex) ? null : statement.getString(matchedRuleIndex), ((int) statement.getLong(archivedIndex)) != 0, ((int) statement.getLong(lockedIndex)) != 0, ((int) statement.getLong(deletedIndex)) != 0, statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex)), ((int) statement.getLong(readIndex)) != 0, ((int) statement.getLong(autoTrashedIndex)) != 0, (int) statement.getLong(subscriptionIdIndex)));
                        }
                        return messages;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any failure is rethrown as the original throwable, for example a ClassCastException
            // when obj has the wrong type for the kind.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the database calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown without
        // wrapping. The RuntimeException return type only lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}
