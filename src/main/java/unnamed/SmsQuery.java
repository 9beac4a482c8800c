/*
 * Runs one of many database or work-record operations on a string argument, choosing it by a byte
 * opcode fixed at construction. Each invoke casts its input to either a WorkSpecWriter, whose
 * fields are written through WorkSpecUpdater, or an SqlConnection. On an SqlConnection it prepares
 * one SQL statement, binds the argument, steps it, maps any rows and closes the statement in a
 * finally block. Results are UnitResult.INSTANCE for writes, a list, a single record, a Boolean, a
 * Long, a String, an Integer count or null, depending on the opcode. Any throwable is rethrown
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class SmsQuery implements ActionBlock {
    /**
     * Selects the branch in invoke. Cases 0 to 28 are listed, and any other value runs the default
     * delete on SystemIdInfo.
     */
    public final byte opcode;
    /**
     * String bound into the statement or written to the work record. Every branch uses it, some
     * more than once.
     */
    public final String argument;

    /**
     * The argument comes first and the opcode second, the reverse of the field order.
     */
    public SmsQuery(String argument, byte opcode) {
        this.opcode = opcode;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        Object valueOf;
        try {
            byte opcode = this.opcode;
            // Shared result for writing branches; each SQL write branch reassigns it to the same
            // instance before returning.
            UnitResult unit = UnitResult.INSTANCE;
            String argument = this.argument;
            switch (opcode) {
                // Sets primaryKey to an IntHolder holding 1 and only then writes the identifier,
                // so both land on the same writer.
                case 0:
                    WorkSpecWriter native_setTs = (WorkSpecWriter) obj;
                    FieldInfo[] fieldInfoArr = WorkSpecUpdater.fields;
                    FieldKey fieldKey = WorkSpecFields.primaryKey;
                    FieldInfo fieldInfo = WorkSpecUpdater.fields[3];
                    IntHolder intHolder = new IntHolder(1);
                    // getClass() throws NullPointerException when fieldKey is null, before set is
                    // reached; the SqlConnection branches use the same call on the connection.
                    fieldKey.getClass();
                    native_setTs.set(fieldKey, intHolder);
                    WorkSpecUpdater.writeIdentifier(native_setTs, argument);
                    return unit;
                case 1:
                    WorkSpecUpdater.writeName((WorkSpecWriter) obj, argument);
                    return unit;
                // Deletes every override row whose category equals the argument. Zero matches is
                // not an error, and the result of step is ignored.
                case 2:
                    SqlConnection transaction = (SqlConnection) obj;
                    transaction.getClass();
                    DatabaseCursor prepare = transaction.prepare("DELETE FROM sender_category_overrides WHERE category = ?");
                    // Statement binding and stepping sit inside try so the finally block closes
                    // the statement even when bindString or step throws; this pattern holds for
                    // every SQL branch.
                    try {
                        // Placeholders are numbered from 1, and the bound value comes before the
                        // index in this API.
                        prepare.bindString(argument, 1);
                        prepare.step();
                        unit = UnitResult.INSTANCE;
                        return unit;
                    } finally {
                        prepare.close();
                    }
                // Moves every message in the argument's category back to the NORMAL category.
                case 3:
                    SqlConnection transaction2 = (SqlConnection) obj;
                    transaction2.getClass();
                    DatabaseCursor prepare2 = transaction2.prepare("UPDATE sms_messages SET category = 'NORMAL' WHERE category = ?");
                    try {
                        prepare2.bindString(argument, 1);
                        prepare2.step();
                        unit = UnitResult.INSTANCE;
                        return unit;
                    } finally {
                        prepare2.close();
                    }
                case 4:
                    WorkSpecUpdater.writeIdentifier((WorkSpecWriter) obj, argument);
                    return unit;
                // Collects the work_spec_id of each row whose prerequisite is the argument. Rows
                // come back in SQLite's order, and no match gives an empty list rather than null.
                case 5:
                    SqlConnection transaction3 = (SqlConnection) obj;
                    transaction3.getClass();
                    DatabaseCursor prepare3 = transaction3.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    try {
                        prepare3.bindString(argument, 1);
                        ArrayList arrayList = new ArrayList();
                        // Each step advances to the next row and returns false after the last one,
                        // which ends the loop.
                        while (prepare3.step()) {
                            arrayList.add(prepare3.getString(0));
                        }
                        return arrayList;
                    } finally {
                        prepare3.close();
                    }
                // Answers whether any dependency names the argument as prerequisite. A missing row
                // or a zero value both give FALSE, so the result is never null.
                case 6:
                    SqlConnection transaction4 = (SqlConnection) obj;
                    transaction4.getClass();
                    DatabaseCursor prepare4 = transaction4.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        prepare4.bindString(argument, 1);
                        if (prepare4.step()) {
                            if ((int) prepare4.getLong(0) != 0) {
                                valueOf = Boolean.TRUE;
                                return valueOf;
                            }
                        }
                        valueOf = Boolean.FALSE;
                        return valueOf;
                    } finally {
                        prepare4.close();
                    }
                // TRUE when the work spec named by the argument has no prerequisite whose state is
                // anything other than 2. A spec with no dependency rows at all also counts 0 and
                // gives TRUE.
                case 7:
                    SqlConnection transaction5 = (SqlConnection) obj;
                    transaction5.getClass();
                    DatabaseCursor prepare5 = transaction5.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        prepare5.bindString(argument, 1);
                        if (prepare5.step()) {
                            if ((int) prepare5.getLong(0) != 0) {
                                valueOf = Boolean.TRUE;
                                return valueOf;
                            }
                        }
                        valueOf = Boolean.FALSE;
                        return valueOf;
                    } finally {
                        prepare5.close();
                    }
                // Writes the name and then state 5 to the writer; case 9 runs the same two writes.
                case 8:
                    WorkSpecWriter native_enqueue = (WorkSpecWriter) obj;
                    WorkSpecUpdater.writeName(native_enqueue, argument);
                    WorkSpecUpdater.writeState(native_enqueue, 5);
                    return unit;
                case 9:
                    WorkSpecWriter native_enqueue2 = (WorkSpecWriter) obj;
                    WorkSpecUpdater.writeName(native_enqueue2, argument);
                    WorkSpecUpdater.writeState(native_enqueue2, 5);
                    return unit;
                // Loads every MMS part of messages sent to or from the address in the argument,
                // ordered by message then part sequence. Column positions are looked up by name
                // once before the loop, and requireColumnIndex is relied on to find each named
                // column in the result.
                case 10:
                    SqlConnection transaction6 = (SqlConnection) obj;
                    transaction6.getClass();
                    DatabaseCursor prepare6 = transaction6
                            .prepare("SELECT p.* FROM mms_parts p JOIN sms_messages m ON m.id = p.message_id WHERE m.address = ? ORDER BY p.message_id, p.seq");
                    try {
                        prepare6.bindString(argument, 1);
                        int requireColumnIndex = FontTypefaceLoader.requireColumnIndex(prepare6, "id");
                        int requireColumnIndex2 = FontTypefaceLoader.requireColumnIndex(prepare6, "message_id");
                        int requireColumnIndex3 = FontTypefaceLoader.requireColumnIndex(prepare6, "seq");
                        int requireColumnIndex4 = FontTypefaceLoader.requireColumnIndex(prepare6, "content_type");
                        int requireColumnIndex5 = FontTypefaceLoader.requireColumnIndex(prepare6, "file_name");
                        int requireColumnIndex6 = FontTypefaceLoader.requireColumnIndex(prepare6, "text");
                        ArrayList arrayList2 = new ArrayList();
                        while (prepare6.step()) {
                            long j = prepare6.getLong(requireColumnIndex);
                            long j2 = prepare6.getLong(requireColumnIndex2);
                            // seq is read as long and narrowed to int.
                            int i = (int) prepare6.getLong(requireColumnIndex3);
                            String string = prepare6.getString(requireColumnIndex4);
                            // file_name and text may be SQL NULL; isNull is checked first so they
                            // become Java null instead of being read through getString.
                            String string2 = prepare6.isNull(requireColumnIndex5) ? null : prepare6.getString(requireColumnIndex5);
                            arrayList2.add(new MmsPart(j, j2, i, string, string2, prepare6.isNull(requireColumnIndex6) ? null : prepare6.getString(requireColumnIndex6)));
                        }
                        return arrayList2;
                    } finally {
                        prepare6.close();
                    }
                // Lists the MMS info rows joined to messages whose address is the argument; no
                // match gives an empty list.
                case 11:
                    SqlConnection transaction7 = (SqlConnection) obj;
                    transaction7.getClass();
                    DatabaseCursor prepare7 = transaction7
                            .prepare("SELECT i.* FROM mms_info i JOIN sms_messages m ON m.id = i.message_id WHERE m.address = ?");
                    try {
                        prepare7.bindString(argument, 1);
                        int requireColumnIndex7 = FontTypefaceLoader.requireColumnIndex(prepare7, "message_id");
                        int requireColumnIndex8 = FontTypefaceLoader.requireColumnIndex(prepare7, "transaction_id");
                        int requireColumnIndex9 = FontTypefaceLoader.requireColumnIndex(prepare7, "content_location");
                        int requireColumnIndex10 = FontTypefaceLoader.requireColumnIndex(prepare7, "status");
                        int requireColumnIndex11 = FontTypefaceLoader.requireColumnIndex(prepare7, "size_bytes");
                        int requireColumnIndex12 = FontTypefaceLoader.requireColumnIndex(prepare7, "subscription_id");
                        int requireColumnIndex13 = FontTypefaceLoader.requireColumnIndex(prepare7, "updated_at");
                        int requireColumnIndex14 = FontTypefaceLoader.requireColumnIndex(prepare7, "from_address");
                        ArrayList arrayList3 = new ArrayList();
                        while (prepare7.step()) {
                            long j3 = prepare7.getLong(requireColumnIndex7);
                            String string3 = prepare7.getString(requireColumnIndex8);
                            // content_location, size_bytes and from_address are nullable and
                            // become null; transaction_id and status are read directly with
                            // getString.
                            String string4 = prepare7.isNull(requireColumnIndex9) ? null : prepare7.getString(requireColumnIndex9);
                            String string5 = prepare7.getString(requireColumnIndex10);
                            // size_bytes is boxed so a missing size stays distinct from 0.
                            Long valueOf2 = prepare7.isNull(requireColumnIndex11) ? null : Long.valueOf(prepare7.getLong(requireColumnIndex11));
                            int i2 = (int) prepare7.getLong(requireColumnIndex12);
                            long j4 = prepare7.getLong(requireColumnIndex13);
                            arrayList3.add(new ReplyDecision(j3, string3, string4, string5, valueOf2, i2, j4, prepare7.isNull(requireColumnIndex14) ? null : prepare7.getString(requireColumnIndex14)));
                        }
                        return arrayList3;
                    } finally {
                        prepare7.close();
                    }
                // Finds the MMS info row with the given transaction id. LIMIT 1 and a single step
                // mean at most one row is read, and null is returned when none matches.
                case 12:
                    SqlConnection transaction8 = (SqlConnection) obj;
                    transaction8.getClass();
                    DatabaseCursor prepare8 = transaction8.prepare("SELECT * FROM mms_info WHERE transaction_id = ? LIMIT 1");
                    try {
                        prepare8.bindString(argument, 1);
                        int requireColumnIndex15 = FontTypefaceLoader.requireColumnIndex(prepare8, "message_id");
                        int requireColumnIndex16 = FontTypefaceLoader.requireColumnIndex(prepare8, "transaction_id");
                        int requireColumnIndex17 = FontTypefaceLoader.requireColumnIndex(prepare8, "content_location");
                        int requireColumnIndex18 = FontTypefaceLoader.requireColumnIndex(prepare8, "status");
                        int requireColumnIndex19 = FontTypefaceLoader.requireColumnIndex(prepare8, "size_bytes");
                        int requireColumnIndex20 = FontTypefaceLoader.requireColumnIndex(prepare8, "subscription_id");
                        int requireColumnIndex21 = FontTypefaceLoader.requireColumnIndex(prepare8, "updated_at");
                        int requireColumnIndex22 = FontTypefaceLoader.requireColumnIndex(prepare8, "from_address");
                        ReplyDecision replyDecision = null;
                        if (prepare8.step()) {
                            long j5 = prepare8.getLong(requireColumnIndex15);
                            String string6 = prepare8.getString(requireColumnIndex16);
                            String string7 = prepare8.isNull(requireColumnIndex17) ? null : prepare8.getString(requireColumnIndex17);
                            String string8 = prepare8.getString(requireColumnIndex18);
                            Long valueOf3 = prepare8.isNull(requireColumnIndex19) ? null : Long.valueOf(prepare8.getLong(requireColumnIndex19));
                            int i3 = (int) prepare8.getLong(requireColumnIndex20);
                            long j6 = prepare8.getLong(requireColumnIndex21);
                            replyDecision = new ReplyDecision(j5, string6, string7, string8, valueOf3, i3, j6, prepare8.isNull(requireColumnIndex22) ? null : prepare8.getString(requireColumnIndex22));
                        }
                        return replyDecision;
                    } finally {
                        prepare8.close();
                    }
                // Writes the identifier and then sets scoreField to 0.0f on the same writer.
                case 13:
                    WorkSpecWriter native_setCategory = (WorkSpecWriter) obj;
                    WorkSpecUpdater.writeIdentifier(native_setCategory, argument);
                    FieldKey fieldKey2 = WorkSpecFields.scoreField;
                    FieldInfo fieldInfo2 = WorkSpecUpdater.fields[11];
                    Float valueOf4 = Float.valueOf(0.0f);
                    fieldKey2.getClass();
                    native_setCategory.set(fieldKey2, valueOf4);
                    return unit;
                // Reads the long_value stored under the given preference key. Both a missing key
                // and a NULL value give null, so callers cannot tell those two apart.
                case 14:
                    SqlConnection transaction9 = (SqlConnection) obj;
                    transaction9.getClass();
                    DatabaseCursor prepare9 = transaction9.prepare("SELECT long_value FROM Preference where `key`=?");
                    try {
                        prepare9.bindString(argument, 1);
                        return (!prepare9.step() || prepare9.isNull(0)) ? null : Long.valueOf(prepare9.getLong(0));
                    } finally {
                        prepare9.close();
                    }
                case 15:
                    WorkSpecUpdater.writeName((WorkSpecWriter) obj, argument);
                    return unit;
                // Deletes the override rows for exactly this address.
                case 16:
                    SqlConnection transaction10 = (SqlConnection) obj;
                    transaction10.getClass();
                    DatabaseCursor prepare10 = transaction10.prepare("DELETE FROM sender_category_overrides WHERE address = ?");
                    try {
                        prepare10.bindString(argument, 1);
                        prepare10.step();
                        unit = UnitResult.INSTANCE;
                        return unit;
                    } finally {
                        prepare10.close();
                    }
                // Resets every message from the address to the NORMAL category.
                case 17:
                    SqlConnection transaction11 = (SqlConnection) obj;
                    transaction11.getClass();
                    DatabaseCursor prepare11 = transaction11.prepare("UPDATE sms_messages SET category = ? WHERE address = ?");
                    try {
                        // Placeholder 1 is the new category and 2 is the address, matching their
                        // order in the SQL.
                        prepare11.bindString("NORMAL", 1);
                        prepare11.bindString(argument, 2);
                        prepare11.step();
                        unit = UnitResult.INSTANCE;
                        return unit;
                    } finally {
                        prepare11.close();
                    }
                // Marks only the newest non-deleted message of the address as unread. Equal
                // timestamps are broken by the higher id; if the address has no live message the
                // subquery yields NULL and no row changes.
                case 18:
                    SqlConnection transaction12 = (SqlConnection) obj;
                    transaction12.getClass();
                    DatabaseCursor prepare12 = transaction12
                            .prepare("UPDATE sms_messages SET is_read = 0 WHERE id = (SELECT id FROM sms_messages WHERE address = ? AND is_deleted = 0 ORDER BY timestamp DESC, id DESC LIMIT 1)");
                    try {
                        prepare12.bindString(argument, 1);
                        prepare12.step();
                        unit = UnitResult.INSTANCE;
                        return unit;
                    } finally {
                        prepare12.close();
                    }
                // Loads all non-deleted messages of the address, oldest first, as MessageRecord
                // objects; deleted ones are filtered out by is_deleted = 0.
                case 19:
                    SqlConnection transaction13 = (SqlConnection) obj;
                    transaction13.getClass();
                    DatabaseCursor prepare13 = transaction13
                            .prepare("SELECT * FROM sms_messages WHERE address = ? AND is_deleted = 0 ORDER BY timestamp ASC");
                    try {
                        prepare13.bindString(argument, 1);
                        int requireColumnIndex23 = FontTypefaceLoader.requireColumnIndex(prepare13, "id");
                        int requireColumnIndex24 = FontTypefaceLoader.requireColumnIndex(prepare13, "address");
                        int requireColumnIndex25 = FontTypefaceLoader.requireColumnIndex(prepare13, "body");
                        int requireColumnIndex26 = FontTypefaceLoader.requireColumnIndex(prepare13, "timestamp");
                        int requireColumnIndex27 = FontTypefaceLoader.requireColumnIndex(prepare13, "is_incoming");
                        int requireColumnIndex28 = FontTypefaceLoader.requireColumnIndex(prepare13, "category");
                        int requireColumnIndex29 = FontTypefaceLoader.requireColumnIndex(prepare13, "matched_rule");
                        int requireColumnIndex30 = FontTypefaceLoader.requireColumnIndex(prepare13, "is_archived");
                        int requireColumnIndex31 = FontTypefaceLoader.requireColumnIndex(prepare13, "is_locked");
                        int requireColumnIndex32 = FontTypefaceLoader.requireColumnIndex(prepare13, "is_deleted");
                        int requireColumnIndex33 = FontTypefaceLoader.requireColumnIndex(prepare13, "deleted_at");
                        int requireColumnIndex34 = FontTypefaceLoader.requireColumnIndex(prepare13, "is_read");
                        int requireColumnIndex35 = FontTypefaceLoader.requireColumnIndex(prepare13, "auto_trashed");
                        int requireColumnIndex36 = FontTypefaceLoader.requireColumnIndex(prepare13, "subscription_id");
                        ArrayList arrayList4 = new ArrayList();
                        while (prepare13.step()) {
                            long j7 = prepare13.getLong(requireColumnIndex23);
                            String string9 = prepare13.getString(requireColumnIndex24);
                            String string10 = prepare13.getString(requireColumnIndex25);
                            long j8 = prepare13.getLong(requireColumnIndex26);
                            // Integer flag columns become booleans by testing for nonzero, so 1
                            // maps to true and 0 to false.
                            boolean z = ((int) prepare13.getLong(requireColumnIndex27)) != 0;
                            String string11 = prepare13.getString(requireColumnIndex28);
                            // matched_rule and deleted_at are nullable and stay null; the other
                            // columns are read without a null check.
                            String string12 = prepare13.isNull(requireColumnIndex29) ? null : prepare13.getString(requireColumnIndex29);
                            boolean z2 = ((int) prepare13.getLong(requireColumnIndex30)) != 0;
                            boolean z3 = ((int) prepare13.getLong(requireColumnIndex31)) != 0;
                            boolean z4 = ((int) prepare13.getLong(requireColumnIndex32)) != 0;
                            Long valueOf5 = prepare13.isNull(requireColumnIndex33) ? null : Long.valueOf(prepare13.getLong(requireColumnIndex33));
                            boolean z5 = ((int) prepare13.getLong(requireColumnIndex34)) != 0;
                            boolean z6 = ((int) prepare13.getLong(requireColumnIndex35)) != 0;
                            int i4 = (int) prepare13.getLong(requireColumnIndex36);
                            arrayList4.add(new MessageRecord(j7, string9, string10, j8, z, string11, string12, z2, z3, z4, valueOf5, z5, z6, i4));
                        }
                        return arrayList4;
                    } finally {
                        prepare13.close();
                    }
                // TRUE when at least one non-deleted message of the address is archived; deleted
                // archived messages do not count.
                case 20:
                    SqlConnection transaction14 = (SqlConnection) obj;
                    transaction14.getClass();
                    DatabaseCursor prepare14 = transaction14
                            .prepare("SELECT EXISTS(SELECT 1 FROM sms_messages WHERE address = ? AND is_archived = 1 AND is_deleted = 0)");
                    try {
                        prepare14.bindString(argument, 1);
                        if (prepare14.step()) {
                            if ((int) prepare14.getLong(0) != 0) {
                                valueOf = Boolean.TRUE;
                                return valueOf;
                            }
                        }
                        valueOf = Boolean.FALSE;
                        return valueOf;
                    } finally {
                        prepare14.close();
                    }
                // Answers whether every live message of the address is locked, and the result may
                // be null. Example: two live messages, both locked, give EXISTS true and NOT
                // EXISTS of unlocked true, so the result is TRUE. One unlocked message gives
                // FALSE, and no live messages hits ELSE 0 and gives FALSE.
                case 21:
                    SqlConnection transaction15 = (SqlConnection) obj;
                    transaction15.getClass();
                    DatabaseCursor prepare15 = transaction15
                            .prepare("SELECT CASE WHEN EXISTS(SELECT 1 FROM sms_messages WHERE address = ? AND is_deleted = 0) THEN NOT EXISTS(SELECT 1 FROM sms_messages WHERE address = ? AND is_deleted = 0 AND is_locked = 0) ELSE 0 END");
                    try {
                        // The same address is bound to both placeholders, one per EXISTS subquery.
                        prepare15.bindString(argument, 1);
                        prepare15.bindString(argument, 2);
                        if (prepare15.step()) {
                            // The single column is read as nullable, and a missing row or NULL
                            // value returns null rather than FALSE.
                            Integer number = prepare15.isNull(0) ? null : Integer.valueOf((int) prepare15.getLong(0));
                            if (number != null) {
                                valueOf = Boolean.valueOf(number.intValue() != 0);
                                return valueOf;
                            }
                        }
                        valueOf = null;
                        return valueOf;
                    } finally {
                        prepare15.close();
                    }
                // Marks every unread message of the address as read; messages already read are
                // left alone by is_read = 0.
                case 22:
                    SqlConnection transaction16 = (SqlConnection) obj;
                    transaction16.getClass();
                    DatabaseCursor prepare16 = transaction16
                            .prepare("UPDATE sms_messages SET is_read = 1 WHERE address = ? AND is_read = 0");
                    try {
                        prepare16.bindString(argument, 1);
                        prepare16.step();
                        unit = UnitResult.INSTANCE;
                        return unit;
                    } finally {
                        prepare16.close();
                    }
                // Returns the id of the oldest unread, non-deleted message of the address, with
                // the lower id winning on equal timestamps, or null when there is none.
                case 23:
                    SqlConnection transaction17 = (SqlConnection) obj;
                    transaction17.getClass();
                    DatabaseCursor prepare17 = transaction17
                            .prepare("SELECT id FROM sms_messages WHERE address = ? AND is_read = 0 AND is_deleted = 0 ORDER BY timestamp ASC, id ASC LIMIT 1");
                    try {
                        prepare17.bindString(argument, 1);
                        return (!prepare17.step() || prepare17.isNull(0)) ? null : Long.valueOf(prepare17.getLong(0));
                    } finally {
                        prepare17.close();
                    }
                // TRUE when an outgoing message predates the first incoming one, or when the
                // address has at least 3 outgoing messages. Example: outgoing at 100 and first
                // incoming at 200 gives TRUE, while no outgoing messages gives FALSE because the
                // count 0 is below 3.
                case 24:
                    SqlConnection transaction18 = (SqlConnection) obj;
                    transaction18.getClass();
                    DatabaseCursor prepare18 = transaction18
                            .prepare("SELECT (EXISTS(SELECT 1 FROM sms_messages o WHERE o.address = ? AND o.is_incoming = 0 AND o.timestamp < IFNULL((SELECT MIN(i.timestamp) FROM sms_messages i WHERE i.address = ? AND i.is_incoming = 1), 9223372036854775807)) OR (SELECT COUNT(*) FROM sms_messages WHERE address = ? AND is_incoming = 0) >= 3)");
                    try {
                        // All three placeholders take the same address: the outer EXISTS, the MIN
                        // subquery and the count.
                        prepare18.bindString(argument, 1);
                        prepare18.bindString(argument, 2);
                        prepare18.bindString(argument, 3);
                        if (prepare18.step()) {
                            if ((int) prepare18.getLong(0) != 0) {
                                valueOf = Boolean.TRUE;
                                return valueOf;
                            }
                        }
                        valueOf = Boolean.FALSE;
                        return valueOf;
                    } finally {
                        prepare18.close();
                    }
                // Returns the category of the newest incoming, non-deleted message of the address,
                // or null when there is none.
                case 25:
                    SqlConnection transaction19 = (SqlConnection) obj;
                    transaction19.getClass();
                    DatabaseCursor prepare19 = transaction19
                            .prepare("SELECT category FROM sms_messages WHERE address = ? AND is_incoming = 1 AND is_deleted = 0 ORDER BY timestamp DESC, id DESC LIMIT 1");
                    try {
                        prepare19.bindString(argument, 1);
                        return (!prepare19.step() || prepare19.isNull(0)) ? null : prepare19.getString(0);
                    } finally {
                        prepare19.close();
                    }
                // Deletes messages whose address begins with the argument, since the SQL appends
                // '%'. Any LIKE wildcard characters inside the argument also act as patterns.
                case 26:
                    SqlConnection transaction20 = (SqlConnection) obj;
                    transaction20.getClass();
                    DatabaseCursor prepare20 = transaction20.prepare("DELETE FROM sms_messages WHERE address LIKE ? || '%'");
                    try {
                        prepare20.bindString(argument, 1);
                        prepare20.step();
                        // Reads the change count from the same connection right after step, so it
                        // reflects this DELETE; the Integer is the only non-unit result of a write
                        // branch.
                        valueOf = Integer.valueOf(ResultsKt.countChanges(transaction20));
                        return valueOf;
                    } finally {
                        prepare20.close();
                    }
                // Loads the newest incoming, non-deleted message of the address as a
                // MessageRecord, using the same column mapping as case 19, or returns null when
                // none exists.
                case 27:
                    SqlConnection transaction21 = (SqlConnection) obj;
                    transaction21.getClass();
                    DatabaseCursor prepare21 = transaction21
                            .prepare("SELECT * FROM sms_messages WHERE address = ? AND is_incoming = 1 AND is_deleted = 0 ORDER BY timestamp DESC, id DESC LIMIT 1");
                    try {
                        prepare21.bindString(argument, 1);
                        int requireColumnIndex37 = FontTypefaceLoader.requireColumnIndex(prepare21, "id");
                        int requireColumnIndex38 = FontTypefaceLoader.requireColumnIndex(prepare21, "address");
                        int requireColumnIndex39 = FontTypefaceLoader.requireColumnIndex(prepare21, "body");
                        int requireColumnIndex40 = FontTypefaceLoader.requireColumnIndex(prepare21, "timestamp");
                        int requireColumnIndex41 = FontTypefaceLoader.requireColumnIndex(prepare21, "is_incoming");
                        int requireColumnIndex42 = FontTypefaceLoader.requireColumnIndex(prepare21, "category");
                        int requireColumnIndex43 = FontTypefaceLoader.requireColumnIndex(prepare21, "matched_rule");
                        int requireColumnIndex44 = FontTypefaceLoader.requireColumnIndex(prepare21, "is_archived");
                        int requireColumnIndex45 = FontTypefaceLoader.requireColumnIndex(prepare21, "is_locked");
                        int requireColumnIndex46 = FontTypefaceLoader.requireColumnIndex(prepare21, "is_deleted");
                        int requireColumnIndex47 = FontTypefaceLoader.requireColumnIndex(prepare21, "deleted_at");
                        int requireColumnIndex48 = FontTypefaceLoader.requireColumnIndex(prepare21, "is_read");
                        int requireColumnIndex49 = FontTypefaceLoader.requireColumnIndex(prepare21, "auto_trashed");
                        int requireColumnIndex50 = FontTypefaceLoader.requireColumnIndex(prepare21, "subscription_id");
                        MessageRecord messageRecord = null;
                        if (prepare21.step()) {
                            long j9 = prepare21.getLong(requireColumnIndex37);
                            String string13 = prepare21.getString(requireColumnIndex38);
                            String string14 = prepare21.getString(requireColumnIndex39);
                            long j10 = prepare21.getLong(requireColumnIndex40);
                            boolean z7 = ((int) prepare21.getLong(requireColumnIndex41)) != 0;
                            String string15 = prepare21.getString(requireColumnIndex42);
                            String string16 = prepare21.isNull(requireColumnIndex43) ? null : prepare21.getString(requireColumnIndex43);
                            boolean z8 = ((int) prepare21.getLong(requireColumnIndex44)) != 0;
                            boolean z9 = ((int) prepare21.getLong(requireColumnIndex45)) != 0;
                            boolean z10 = ((int) prepare21.getLong(requireColumnIndex46)) != 0;
                            Long valueOf6 = prepare21.isNull(requireColumnIndex47) ? null : Long.valueOf(prepare21.getLong(requireColumnIndex47));
                            boolean z11 = ((int) prepare21.getLong(requireColumnIndex48)) != 0;
                            boolean z12 = ((int) prepare21.getLong(requireColumnIndex49)) != 0;
                            int i5 = (int) prepare21.getLong(requireColumnIndex50);
                            messageRecord = new MessageRecord(j9, string13, string14, j10, z7, string15, string16, z8, z9, z10, valueOf6, z11, z12, i5);
                        }
                        return messageRecord;
                    } finally {
                        prepare21.close();
                    }
                // Sets primaryKey to an IntHolder holding 0, assigns the state field through an
                // Assignment wrapping SaveableLambda with code 16, and then writes the identifier.
                case 28:
                    WorkSpecWriter native_insert = (WorkSpecWriter) obj;
                    FieldInfo[] fieldInfoArr2 = WorkSpecUpdater.fields;
                    FieldKey fieldKey3 = WorkSpecFields.primaryKey;
                    FieldInfo fieldInfo3 = WorkSpecUpdater.fields[3];
                    IntHolder intHolder2 = new IntHolder(0);
                    fieldKey3.getClass();
                    native_insert.set(fieldKey3, intHolder2);
                    SaveableLambda saveableLambda = new SaveableLambda((byte) 16);
                    native_insert.set(FieldSet.state, new Assignment(null, saveableLambda));
                    WorkSpecUpdater.writeIdentifier(native_insert, argument);
                    return unit;
                // Any opcode not listed above lands here and deletes the SystemIdInfo rows for the
                // work spec id in the argument.
                default:
                    SqlConnection transaction22 = (SqlConnection) obj;
                    transaction22.getClass();
                    DatabaseCursor prepare22 = transaction22.prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
                    try {
                        prepare22.bindString(argument, 1);
                        prepare22.step();
                        unit = UnitResult.INSTANCE;
                        return unit;
                    } finally {
                        prepare22.close();
                    }
            }
        } catch (Throwable e) {
            // The throw before the call ends this path, since rethrow itself never returns
            // normally; the original exception object propagates unchanged.
            throw rethrow(e);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing, so checked exceptions pass through without
        // being declared or wrapped.
        throw (T) thrown;
    }
}
