/*
 * Runs one of many small actions, chosen by a kind byte fixed at construction. Kinds 0 to 10
 * prepare SQL over the sms_messages table and turn the rows into message records, lists, counts,
 * booleans or a nullable timestamp, and each closes its cursor in a finally block. Higher kinds
 * convert a single value: a message body, an arrow-joined pair, bullet lines, filtered strings, a
 * Calendar, a saved item, a preference flag, or a night-mode check. Several kinds only unbox or
 * cast the input and return the shared a83.a value.
 */
package unnamed;

import android.content.res.Resources;
import android.telephony.SmsMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class SmsQueryRunner implements ActionBlock {
    public final byte kind;

    public SmsQueryRunner(byte b) { this.kind = b; }

    @Override
    public final Object run(Object input) {
        switch (this.kind) {
            // Trash listing: rows with is_deleted = 1, sorted so the most recently deleted comes
            // first.
            case 0: {
                ActionMessage arg = (ActionMessage) input;
                arg.getClass();
                DatabaseCursor cursor = arg.prepare("SELECT * FROM sms_messages WHERE is_deleted = 1 ORDER BY deleted_at DESC");
                try {
                    // Column positions are looked up by name once, before the loop, so the column
                    // order of SELECT * does not matter.
                    int idIndex = FontTypefaceLoader.requireColumnIndex(cursor, "id");
                    int addressIndex = FontTypefaceLoader.requireColumnIndex(cursor, "address");
                    int bodyIndex = FontTypefaceLoader.requireColumnIndex(cursor, "body");
                    int timestampIndex = FontTypefaceLoader.requireColumnIndex(cursor, "timestamp");
                    int incomingIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_incoming");
                    int categoryIndex = FontTypefaceLoader.requireColumnIndex(cursor, "category");
                    int matchedRuleIndex = FontTypefaceLoader.requireColumnIndex(cursor, "matched_rule");
                    int archivedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_archived");
                    int lockedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_locked");
                    int deletedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_deleted");
                    int deletedAtIndex = FontTypefaceLoader.requireColumnIndex(cursor, "deleted_at");
                    int readIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_read");
                    int autoTrashedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "auto_trashed");
                    int subscriptionIdIndex = FontTypefaceLoader.requireColumnIndex(cursor, "subscription_id");
                    ArrayList messages = new ArrayList();
                    while (cursor.moveToNext()) {
                        // Integer flag columns become booleans by a nonzero test, so is_locked 1
                        // gives true and 0 gives false; matched_rule and deleted_at become null
                        // when the column is SQL NULL.
                        messages.add(new MessageRecord(cursor.getLong(idIndex), cursor.getString(addressIndex), cursor.getString(bodyIndex), cursor.getLong(timestampIndex), ((int) cursor.getLong(incomingIndex)) != 0, cursor.getString(categoryIndex), cursor.isNull(matchedRuleIndex) ? null : cursor.getString(matchedRuleIndex), ((int) cursor.getLong(archivedIndex)) != 0, ((int) cursor.getLong(lockedIndex)) != 0, ((int) cursor.getLong(deletedIndex)) != 0, cursor.isNull(deletedAtIndex) ? null : cursor.getLong(deletedAtIndex), ((int) cursor.getLong(readIndex)) != 0, ((int) cursor.getLong(autoTrashedIndex)) != 0, (int) cursor.getLong(subscriptionIdIndex)));
                    }
                    return messages;
                } finally {
                    // The finally block closes the cursor even when a column lookup or a read
                    // throws partway through.
                    cursor.close();
                }
            }
            // Earliest timestamp among incoming messages of the OTP_2FA category that are neither
            // deleted nor locked.
            case 1: {
                ActionMessage arg = (ActionMessage) input;
                arg.getClass();
                DatabaseCursor cursor = arg.prepare("SELECT MIN(timestamp) FROM sms_messages WHERE category = ? AND is_incoming = 1 AND is_deleted = 0 AND is_locked = 0");
                try {
                    // Binds the category to the single placeholder, which is index 1.
                    cursor.bindString("OTP_2FA", 1);
                    // MIN over zero matching rows still returns one row holding NULL, so the
                    // isNull check turns that row into null instead of 0.
                    return cursor.moveToNext() && !cursor.isNull(0) ? cursor.getLong(0) : null;
                } finally {
                    cursor.close();
                }
            }
            // Locked messages that are not deleted, newest first, mapped exactly as in kind 0.
            case 2: {
                ActionMessage arg = (ActionMessage) input;
                arg.getClass();
                DatabaseCursor cursor = arg.prepare("SELECT * FROM sms_messages WHERE is_locked = 1 AND is_deleted = 0 ORDER BY timestamp DESC");
                try {
                    int idIndex = FontTypefaceLoader.requireColumnIndex(cursor, "id");
                    int addressIndex = FontTypefaceLoader.requireColumnIndex(cursor, "address");
                    int bodyIndex = FontTypefaceLoader.requireColumnIndex(cursor, "body");
                    int timestampIndex = FontTypefaceLoader.requireColumnIndex(cursor, "timestamp");
                    int incomingIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_incoming");
                    int categoryIndex = FontTypefaceLoader.requireColumnIndex(cursor, "category");
                    int matchedRuleIndex = FontTypefaceLoader.requireColumnIndex(cursor, "matched_rule");
                    int archivedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_archived");
                    int lockedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_locked");
                    int deletedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_deleted");
                    int deletedAtIndex = FontTypefaceLoader.requireColumnIndex(cursor, "deleted_at");
                    int readIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_read");
                    int autoTrashedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "auto_trashed");
                    int subscriptionIdIndex = FontTypefaceLoader.requireColumnIndex(cursor, "subscription_id");
                    ArrayList messages = new ArrayList();
                    while (cursor.moveToNext()) {
                        messages.add(new MessageRecord(cursor.getLong(idIndex), cursor.getString(addressIndex), cursor.getString(bodyIndex), cursor.getLong(timestampIndex), ((int) cursor.getLong(incomingIndex)) != 0, cursor.getString(categoryIndex), cursor.isNull(matchedRuleIndex) ? null : cursor.getString(matchedRuleIndex), ((int) cursor.getLong(archivedIndex)) != 0, ((int) cursor.getLong(lockedIndex)) != 0, ((int) cursor.getLong(deletedIndex)) != 0, cursor.isNull(deletedAtIndex) ? null : cursor.getLong(deletedAtIndex), ((int) cursor.getLong(readIndex)) != 0, ((int) cursor.getLong(autoTrashedIndex)) != 0, (int) cursor.getLong(subscriptionIdIndex)));
                    }
                    return messages;
                } finally {
                    cursor.close();
                }
            }
            case 3: {
                ActionMessage arg = (ActionMessage) input;
                arg.getClass();
                // EXISTS returns one row whose value is 1 or 0, depending on whether the table has
                // any row.
                DatabaseCursor cursor = arg.prepare("SELECT EXISTS(SELECT 1 FROM sms_messages LIMIT 1)");
                try {
                    // True only when a row came back and its value is nonzero, so an empty table
                    // gives false.
                    return !(!cursor.moveToNext() || ((int) cursor.getLong(0)) == 0);
                } finally {
                    cursor.close();
                }
            }
            case 4: {
                ActionMessage arg = (ActionMessage) input;
                arg.getClass();
                // Distinct addresses of messages that are not deleted; the query sets no order.
                DatabaseCursor cursor = arg.prepare("SELECT DISTINCT address FROM sms_messages WHERE is_deleted = 0");
                try {
                    ArrayList addresses = new ArrayList();
                    while (cursor.moveToNext()) {
                        addresses.add(cursor.getString(0));
                    }
                    return addresses;
                } finally {
                    cursor.close();
                }
            }
            case 5: {
                ActionMessage arg = (ActionMessage) input;
                arg.getClass();
                // Id and body pairs for incoming messages that are not deleted, read by position 0
                // and 1 to match the select list.
                DatabaseCursor cursor = arg.prepare("SELECT id, body FROM sms_messages WHERE is_deleted = 0 AND is_incoming = 1");
                try {
                    ArrayList bodies = new ArrayList();
                    while (cursor.moveToNext()) {
                        bodies.add(new SmsIdBody(cursor.getLong(0), cursor.getString(1)));
                    }
                    return bodies;
                } finally {
                    cursor.close();
                }
            }
            case 6: {
                ActionMessage arg = (ActionMessage) input;
                arg.getClass();
                // Every row whatever its flags, deleted and locked included, in no set order.
                DatabaseCursor cursor = arg.prepare("SELECT * FROM sms_messages");
                try {
                    int idIndex = FontTypefaceLoader.requireColumnIndex(cursor, "id");
                    int addressIndex = FontTypefaceLoader.requireColumnIndex(cursor, "address");
                    int bodyIndex = FontTypefaceLoader.requireColumnIndex(cursor, "body");
                    int timestampIndex = FontTypefaceLoader.requireColumnIndex(cursor, "timestamp");
                    int incomingIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_incoming");
                    int categoryIndex = FontTypefaceLoader.requireColumnIndex(cursor, "category");
                    int matchedRuleIndex = FontTypefaceLoader.requireColumnIndex(cursor, "matched_rule");
                    int archivedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_archived");
                    int lockedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_locked");
                    int deletedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_deleted");
                    int deletedAtIndex = FontTypefaceLoader.requireColumnIndex(cursor, "deleted_at");
                    int readIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_read");
                    int autoTrashedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "auto_trashed");
                    int subscriptionIdIndex = FontTypefaceLoader.requireColumnIndex(cursor, "subscription_id");
                    ArrayList messages = new ArrayList();
                    while (cursor.moveToNext()) {
                        messages.add(new MessageRecord(cursor.getLong(idIndex), cursor.getString(addressIndex), cursor.getString(bodyIndex), cursor.getLong(timestampIndex), ((int) cursor.getLong(incomingIndex)) != 0, cursor.getString(categoryIndex), cursor.isNull(matchedRuleIndex) ? null : cursor.getString(matchedRuleIndex), ((int) cursor.getLong(archivedIndex)) != 0, ((int) cursor.getLong(lockedIndex)) != 0, ((int) cursor.getLong(deletedIndex)) != 0, cursor.isNull(deletedAtIndex) ? null : cursor.getLong(deletedAtIndex), ((int) cursor.getLong(readIndex)) != 0, ((int) cursor.getLong(autoTrashedIndex)) != 0, (int) cursor.getLong(subscriptionIdIndex)));
                    }
                    return messages;
                } finally {
                    cursor.close();
                }
            }
            case 7: {
                ActionMessage arg = (ActionMessage) input;
                arg.getClass();
                // Permanently removes every trashed row; the statement is stepped once and no rows
                // are read from it.
                DatabaseCursor cursor = arg.prepare("DELETE FROM sms_messages WHERE is_deleted = 1");
                try {
                    cursor.moveToNext();
                    return a83.a;
                } finally {
                    cursor.close();
                }
            }
            case 8: {
                ActionMessage arg = (ActionMessage) input;
                arg.getClass();
                // All trashed rows mapped to records like kind 0, but without the deleted_at
                // ordering.
                DatabaseCursor cursor = arg.prepare("SELECT * FROM sms_messages WHERE is_deleted = 1");
                try {
                    int idIndex = FontTypefaceLoader.requireColumnIndex(cursor, "id");
                    int addressIndex = FontTypefaceLoader.requireColumnIndex(cursor, "address");
                    int bodyIndex = FontTypefaceLoader.requireColumnIndex(cursor, "body");
                    int timestampIndex = FontTypefaceLoader.requireColumnIndex(cursor, "timestamp");
                    int incomingIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_incoming");
                    int categoryIndex = FontTypefaceLoader.requireColumnIndex(cursor, "category");
                    int matchedRuleIndex = FontTypefaceLoader.requireColumnIndex(cursor, "matched_rule");
                    int archivedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_archived");
                    int lockedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_locked");
                    int deletedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_deleted");
                    int deletedAtIndex = FontTypefaceLoader.requireColumnIndex(cursor, "deleted_at");
                    int readIndex = FontTypefaceLoader.requireColumnIndex(cursor, "is_read");
                    int autoTrashedIndex = FontTypefaceLoader.requireColumnIndex(cursor, "auto_trashed");
                    int subscriptionIdIndex = FontTypefaceLoader.requireColumnIndex(cursor, "subscription_id");
                    ArrayList messages = new ArrayList();
                    while (cursor.moveToNext()) {
                        messages.add(new MessageRecord(cursor.getLong(idIndex), cursor.getString(addressIndex), cursor.getString(bodyIndex), cursor.getLong(timestampIndex), ((int) cursor.getLong(incomingIndex)) != 0, cursor.getString(categoryIndex), cursor.isNull(matchedRuleIndex) ? null : cursor.getString(matchedRuleIndex), ((int) cursor.getLong(archivedIndex)) != 0, ((int) cursor.getLong(lockedIndex)) != 0, ((int) cursor.getLong(deletedIndex)) != 0, cursor.isNull(deletedAtIndex) ? null : cursor.getLong(deletedAtIndex), ((int) cursor.getLong(readIndex)) != 0, ((int) cursor.getLong(autoTrashedIndex)) != 0, (int) cursor.getLong(subscriptionIdIndex)));
                    }
                    return messages;
                } finally {
                    cursor.close();
                }
            }
            case 9: {
                ActionMessage arg = (ActionMessage) input;
                arg.getClass();
                // The placeholder is joined to a wildcard, so binding "DEMO-" makes the pattern
                // LIKE 'DEMO-%' and counts the addresses that start with that prefix.
                DatabaseCursor cursor = arg.prepare("SELECT COUNT(*) FROM sms_messages WHERE address LIKE ? || '%'");
                try {
                    cursor.bindString("DEMO-", 1);
                    if (cursor.moveToNext()) {
                        return (int) cursor.getLong(0);
                    }
                    // Zero is the fallback if the count query returns no row.
                    return 0;
                } finally {
                    cursor.close();
                }
            }
            case 10: {
                ActionMessage arg = (ActionMessage) input;
                arg.getClass();
                // Incoming messages that are live or were trashed automatically; manually trashed
                // ones are left out. The newest 3000 are returned, and the column aliased trashed
                // becomes the preview's boolean.
                DatabaseCursor cursor = arg.prepare("SELECT id, address, body, category, is_deleted AS trashed FROM sms_messages WHERE is_incoming = 1 AND (is_deleted = 0 OR (is_deleted = 1 AND auto_trashed = 1)) ORDER BY timestamp DESC LIMIT 3000");
                try {
                    ArrayList previews = new ArrayList();
                    while (cursor.moveToNext()) {
                        previews.add(new SmsPreview(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), ((int) cursor.getLong(4)) != 0));
                    }
                    return previews;
                } finally {
                    cursor.close();
                }
            }
            case 11: {
                SmsMessage arg = (SmsMessage) input;
                String messageBody = arg.getMessageBody();
                // A message with no body yields an empty string, never null.
                return messageBody == null ? "" : messageBody;
            }
            case 12: {
                Kv arg = (Kv) input;
                // Joins the pair with an arrow, so first "a" and second "b" give "a → b".
                return arg.first + " \u2192 " + arg.second;
            }
            case 13: {
                ((Integer) input).intValue();
                return a83.a;
            }
            case 14: {
                ((Boolean) input).booleanValue();
                return a83.a;
            }
            case 15: {
                ((Integer) input).intValue();
                return a83.a;
            }
            case 16: {
                ((Integer) input).intValue();
                return a83.a;
            }
            case 17: {
                SelectionList arg = (SelectionList) input;
                // Only the cast happens: a wrong type throws ClassCastException, while null
                // passes; kinds 18, 27 and 28 behave the same way.
                return a83.a;
            }
            case 18: {
                Placer arg = (Placer) input;
                return a83.a;
            }
            case 19: {
                String arg = (String) input;
                // Returns null for any string input.
                return null;
            }
            case 20: {
                ManualSpamEntry entry = (ManualSpamEntry) input;
                // Prefixes the entry's text with a bullet and a space, so "spam" becomes "• spam".
                return "• ".concat(entry.text);
            }
            case 21: {
                String configRow = (String) input;
                // Applies the same bullet prefix to a plain string row.
                return "• ".concat(configRow);
            }
            case 22: {
                Iterable values = (List) input;
                ArrayList strings = new ArrayList();
                // Keeps only String elements in their original order, so ["a", 1, null, "b"] gives
                // ["a", "b"]; null fails the instanceof test.
                for (Object value : values) {
                    if (value instanceof String) {
                        strings.add(value);
                    }
                }
                return (List) strings;
            }
            case 23: {
                Iterable values = (List) input;
                ArrayList strings = new ArrayList();
                for (Object value : values) {
                    if (value instanceof String) {
                        strings.add(value);
                    }
                }
                // Runs the same String filter as kind 22, then hands the filtered list to
                // ListUtils.distinct.
                return ListUtils.distinct(strings);
            }
            case 24: {
                ((Long) input).longValue();
                Calendar calendar = Calendar.getInstance();
                // The Calendar uses the default time zone and locale, set to the given epoch
                // milliseconds.
                calendar.setTimeInMillis(((Long) input).longValue());
                return calendar;
            }
            case 25: {
                List saved = (List) input;
                // Needs at least three elements: a Long id at index 0 and strings at 1 and 2. A
                // shorter list gives null, and elements past index 2 are ignored.
                if (saved.size() >= 3) {
                    return new SavedItem(((Long) saved.get(0)).longValue(), (String) saved.get(1), (String) saved.get(2));
                }
                return null;
            }
            case 26: {
                PreferenceEditor arg = (PreferenceEditor) input;
                final PreferenceKey key = PreferenceKeys.flagKey;
                final Boolean bl = Boolean.TRUE;
                // Stores true under PreferenceKeys.flagKey through the editor it was given.
                arg.set(key, bl);
                return a83.a;
            }
            case 27: {
                EventPayload arg = (EventPayload) input;
                return a83.a;
            }
            case 28: {
                StatePayload arg = (StatePayload) input;
                return a83.a;
            }
            // Any kind not matched above lands here, including values above 28 and negative bytes.
            default: {
                Resources arg = (Resources) input;
                arg.getClass();
                // 48 is the night-mode mask of uiMode and 32 means night mode is on, so this
                // returns true only in dark mode.
                return (arg.getConfiguration().uiMode & 48) == 32;
            }
        }
    }
}
