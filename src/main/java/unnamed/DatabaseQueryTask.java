/*
 * Packs an opcode and a long argument into one ActionBlock whose run(scope) switches on the opcode
 * and treats scope as a draw context, draw scope, pending callback, trace sink or SQL connection,
 * as each branch casts it. The database branches prepare one fixed statement, bind argument into
 * its placeholders, step the cursor and map rows into records or lists, closing the cursor in a
 * finally block on every path. The drawing branches read width and height out of the packed size
 * and issue shadow, line, span or path draw calls. Branches with nothing to return give back
 * Unit.INSTANCE. The caller must pass the scope type the chosen branch casts to, or the cast
 * throws ClassCastException, which run rethrows unchanged.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class DatabaseQueryTask implements ActionBlock {
    /**
     * Chooses the branch of run: 0 to 16 each have a case, and any other byte value, negatives
     * included, falls through to the workspec query in the default branch. It is final, so an
     * instance performs the same operation on every call.
     */
    public final byte opcode;
    /**
     * Single input shared by every branch: a row id or a time cutoff bound into a SQL placeholder,
     * the value handed to a pending block, or a value forwarded unchanged to a drawing or trace
     * call.
     */
    public final long argument;

    /**
     * Takes the argument before the opcode, the reverse of the field order, so call sites must
     * pass the long first.
     */
    public DatabaseQueryTask(long argument, byte opcode) {
        this.opcode = opcode;
        this.argument = argument;
    }

    /**
     * Backs opcode 16 and returns one CategoryCount per category among rows that are both deleted
     * and auto-trashed with deleted_at at or after the cutoff. No matching rows gives an empty
     * list, not null. It declares throws Exception, which run's catch-all lets through without
     * wrapping.
     */
    private final Object countAutoTrashedByCategory(Object scope) throws Exception {
        long argument = this.argument;
        SqlConnection connection = (SqlConnection) scope;
        // getClass() throws NullPointerException when scope is null, so a missing connection fails
        // here, before any statement is prepared.
        connection.getClass();
        DatabaseCursor cursor = connection.prepare(
                "SELECT category, COUNT(*) AS count FROM sms_messages WHERE is_deleted = 1 AND auto_trashed = 1 AND deleted_at >= ? GROUP BY category");
        try {
            // Binds the cutoff to the single placeholder, index 1. With a cutoff of 1000, a row
            // deleted at 999 is left out and one deleted at 1000 is counted.
            cursor.bindLong(1, argument);
            ArrayList result = new ArrayList();
            while (cursor.moveNext()) {
                String category = cursor.getString(0);
                // COUNT(*) is read as a long and narrowed to int, and the narrowing keeps only the
                // low 32 bits.
                int count = (int) cursor.getLong(1);
                result.add(new CategoryCount(category, count));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Dispatches on opcode, and every branch that builds a value returns it straight from inside
     * its case. The whole switch is wrapped in a catch of Throwable, so exceptions, including
     * checked ones from countAutoTrashedByCategory, leave this method as the original throwable
     * even though run declares none.
     */
    @Override
    public final Object run(Object scope) {
        try {
            byte opcode = this.opcode;
            // Returned by every branch that only performs an action, so callers get Unit.INSTANCE
            // instead of null. Null comes back only from the single-row queries that find no row.
            Object marker = Unit.INSTANCE;
            long argument = this.argument;
            switch (opcode) {
                case 0: {
                    DrawContext drawContext = (DrawContext) scope;
                    // The high 32 bits of the packed size hold the width's float bits, so the
                    // radius is half the width: a width of 80 gives 40.
                    float radius = Float.intBitsToFloat((int) (drawContext.sizeProvider.getPackedSize() >> 32)) / 2.0f;
                    BitmapPainter shadowPainter = UiComponents.renderShadowBitmap(drawContext, radius);
                    BlurEffect blur = new BlurEffect(5, argument);
                    ShadowCommand command = new ShadowCommand(radius, shadowPainter, blur);
                    // Unlike most action branches, this one returns whatever drawWithDecoration
                    // returns rather than the marker.
                    return drawContext.drawWithDecoration(command);
                }

                case 1: {
                    DrawScope scope1 = (DrawScope) scope;
                    scope1.getClass();
                    // The low 32 bits hold the height's float bits. The mask keeps the sign bit of
                    // the int from being carried into the conversion.
                    float rawHeight = Float.intBitsToFloat((int) (scope1.getPackedSize() & 0xFFFFFFFFL));
                    // The line sits 0.75 above the bottom edge, half of the 1.5 stroke from the
                    // next step, so a stroke centred on it spans from height minus 1.5 to exactly
                    // height. With a height of 48 and a density of 1, y is 47.25.
                    float y = rawHeight - scope1.toPx(0.75f);
                    // Packs an offset the same way sizes are packed, x bits in the high half and y
                    // bits in the low half; masking y stops a negative int from filling the x bits
                    // with ones.
                    long topLeft = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
                    float width = Float.intBitsToFloat((int) (scope1.getPackedSize() >> 32));
                    // The end point shares the start's y and sits at the full width, so the line
                    // runs horizontally across the whole area.
                    long bottomRight = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
                    // Stroke width passed to the band call. It must stay twice the 0.75 inset
                    // above for the stroke to end exactly at the bottom edge.
                    float stroke = scope1.toPx(1.5f);
                    DrawScope.drawGradientBand(scope1, argument, topLeft, bottomRight, stroke, 0, 496);
                    return marker;
                }

                case 2: {
                    PendingCallback callback = (PendingCallback) scope;
                    ActionBlock block = callback.block;
                    // A callback whose block is already gone is skipped quietly. The continuation
                    // is then never resumed by this branch.
                    if (block == null) {
                        return marker;
                    }
                    CancellableContinuation continuation = callback.continuation;
                    // Without a continuation there is nowhere to deliver a result, so the block is
                    // not run at all.
                    if (continuation == null) {
                        return marker;
                    }
                    Object result;
                    try {
                        // The argument is boxed to a Long before it is handed to the block.
                        result = block.run(argument);
                    } catch (Throwable t) {
                        // Any failure, errors included, is wrapped as a value instead of
                        // propagating, so the continuation below is resumed in both the success
                        // and the failure case.
                        result = new BackupFailure(t);
                    }
                    // Exactly one resume happens per call that gets past both null checks.
                    continuation.resume(result);
                    return marker;
                }

                // Records a Cursor trace event at the Middle position for the given argument under
                // the sink's event key. The flag is always true in this branch.
                case 3: {
                    ((TraceSink) scope).put(TraceTags.EVENT_KEY, new TraceEvent(TraceKind.Cursor, argument,
                            TracePosition.Middle, true));
                    return marker;
                }

                case 4: {
                    SqlConnection connection = (SqlConnection) scope;
                    connection.getClass();
                    // Deletes the custom category whose id is the argument. An unknown id deletes
                    // nothing and still returns the marker.
                    DatabaseCursor cursor = connection.prepare("DELETE FROM custom_categories WHERE id = ?");
                    try {
                        cursor.bindLong(1, argument);
                        // The statement is carried out by stepping it; the boolean this returns is
                        // ignored, because a DELETE yields no rows to read.
                        cursor.moveNext();
                        return marker;
                    } finally {
                        cursor.close();
                    }
                }

                case 5: {
                    SqlConnection connection = (SqlConnection) scope;
                    connection.getClass();
                    // Returns every MMS part of the message given by the argument, in seq order,
                    // so callers can rebuild the parts in sequence. A message without parts yields
                    // an empty list.
                    DatabaseCursor cursor = connection.prepare("SELECT * FROM mms_parts WHERE message_id = ? ORDER BY seq");
                    try {
                        cursor.bindLong(1, argument);
                        // Column indexes are looked up once, before the loop, and reused for every
                        // row, so each lookup happens once per query rather than once per row.
                        int idCol = FontTypefaceLoader.requireColumnIndex(cursor, "id");
                        int msgIdCol = FontTypefaceLoader.requireColumnIndex(cursor, "message_id");
                        int seqCol = FontTypefaceLoader.requireColumnIndex(cursor, "seq");
                        int contentTypeCol = FontTypefaceLoader.requireColumnIndex(cursor, "content_type");
                        int fileNameCol = FontTypefaceLoader.requireColumnIndex(cursor, "file_name");
                        int textCol = FontTypefaceLoader.requireColumnIndex(cursor, "text");
                        ArrayList result = new ArrayList();
                        while (cursor.moveNext()) {
                            long id = cursor.getLong(idCol);
                            long messageId = cursor.getLong(msgIdCol);
                            int seq = (int) cursor.getLong(seqCol);
                            String contentType = cursor.getString(contentTypeCol);
                            // file_name and text are nullable columns. isNull is checked first so
                            // an SQL NULL becomes a Java null rather than whatever getString
                            // yields for it.
                            String fileName = cursor.isNull(fileNameCol) ? null : cursor.getString(fileNameCol);
                            String text = cursor.isNull(textCol) ? null : cursor.getString(textCol);
                            result.add(new MmsPart(id, messageId, seq, contentType, fileName, text));
                        }
                        return result;
                    } finally {
                        cursor.close();
                    }
                }

                case 6: {
                    SqlConnection connection = (SqlConnection) scope;
                    connection.getClass();
                    // Reads the MMS info row of one message. Only the first row is used, because
                    // the branch steps the cursor once.
                    DatabaseCursor cursor = connection.prepare("SELECT * FROM mms_info WHERE message_id = ?");
                    try {
                        cursor.bindLong(1, argument);
                        int msgIdCol = FontTypefaceLoader.requireColumnIndex(cursor, "message_id");
                        int tidCol = FontTypefaceLoader.requireColumnIndex(cursor, "transaction_id");
                        int locationCol = FontTypefaceLoader.requireColumnIndex(cursor, "content_location");
                        int statusCol = FontTypefaceLoader.requireColumnIndex(cursor, "status");
                        int sizeCol = FontTypefaceLoader.requireColumnIndex(cursor, "size_bytes");
                        int subCol = FontTypefaceLoader.requireColumnIndex(cursor, "subscription_id");
                        int tsCol = FontTypefaceLoader.requireColumnIndex(cursor, "updated_at");
                        int fromCol = FontTypefaceLoader.requireColumnIndex(cursor, "from_address");
                        // A single step: any further rows with the same message_id are ignored.
                        if (cursor.moveNext()) {
                            long messageId = cursor.getLong(msgIdCol);
                            String tid = cursor.getString(tidCol);
                            String location = cursor.isNull(locationCol) ? null : cursor.getString(locationCol);
                            String status = cursor.getString(statusCol);
                            // size_bytes becomes a boxed Long so that an SQL NULL can stay null
                            // instead of turning into 0.
                            Long size = cursor.isNull(sizeCol) ? null : cursor.getLong(sizeCol);
                            int subId = (int) cursor.getLong(subCol);
                            long timestamp = cursor.getLong(tsCol);
                            String fromAddress = cursor.isNull(fromCol) ? null : cursor.getString(fromCol);
                            return new ReplyDecision(messageId, tid, location, status, size, subId, timestamp, fromAddress);
                        }
                        // No row for this message id gives null, not the marker, so callers must
                        // check for null.
                        return null;
                    } finally {
                        cursor.close();
                    }
                }

                case 7: {
                    SqlConnection connection = (SqlConnection) scope;
                    connection.getClass();
                    // Removes every part row of the message, not one part; the count of deleted
                    // rows is not reported.
                    DatabaseCursor cursor = connection.prepare("DELETE FROM mms_parts WHERE message_id = ?");
                    try {
                        cursor.bindLong(1, argument);
                        cursor.moveNext();
                        return marker;
                    } finally {
                        cursor.close();
                    }
                }

                case 8: {
                    DrawScope scope8 = (DrawScope) scope;
                    // Corner value of 4 converted to pixels, then clamped to the height, so an
                    // area shorter than that never gets a corner larger than itself.
                    float cornerRadius = scope8.toPx(4.0f);
                    float minCorner = Math.min(cornerRadius, Float.intBitsToFloat((int) (scope8.getPackedSize() & 0xFFFFFFFFL)));
                    float preferredRadius = scope8.toPx(6.0f);
                    // Radius is half the height left after the corner, capped at 6 converted to
                    // pixels. At density 1 and height 20: corner 4, remaining 16, half 8, capped
                    // to 6. At height 3: corner 3, remaining 0, radius 0.
                    float remainingSize = Float.intBitsToFloat((int) (scope8.getPackedSize() & 0xFFFFFFFFL)) - minCorner;
                    float finalRadius = remainingSize / 2.0f;
                    if (finalRadius > preferredRadius) {
                        finalRadius = preferredRadius;
                    }
                    // In right-to-left layouts the same span is drawn inside a horizontal mirror,
                    // so it appears flipped without a second drawing routine.
                    boolean isRtl = scope8.getLayoutDirection() == LayoutDirection.Rtl;
                    if (isRtl) {
                        long drawSize = scope8.getSize();
                        SpamMatcher canvas = scope8.getCanvas();
                        // The canvas state is saved before the transform, and the returned value
                        // is what the finally block hands back to restore.
                        long savedLayer = canvas.save();
                        canvas.getGraphicsState().markStart();
                        try {
                            // Mirror horizontally around the draw area for right-to-left layouts
                            ((RunnablePause) canvas.owner).scale(-1.0f, 1.0f, drawSize);
                            ListFactory.drawSpan(scope8, argument, minCorner, finalRadius);
                            return marker;
                        } finally {
                            // Restoring in finally undoes the mirror even if drawSpan throws, so
                            // later draws on the same canvas are not left flipped.
                            ComposeText.restore(canvas, savedLayer);
                        }
                    }
                    // Left-to-right path: the same call with the same values, but with no save,
                    // scale or restore.
                    ListFactory.drawSpan(scope8, argument, minCorner, finalRadius);
                    return marker;
                }

                case 9: {
                    SqlConnection connection = (SqlConnection) scope;
                    connection.getClass();
                    // Looks up one scheduled SMS by id and maps the row to a ScheduledSms, or
                    // returns null when the id is absent.
                    DatabaseCursor cursor = connection.prepare("SELECT * FROM scheduled_sms WHERE id = ?");
                    try {
                        cursor.bindLong(1, argument);
                        int idCol = FontTypefaceLoader.requireColumnIndex(cursor, "id");
                        int addressCol = FontTypefaceLoader.requireColumnIndex(cursor, "address");
                        int bodyCol = FontTypefaceLoader.requireColumnIndex(cursor, "body");
                        int scheduledCol = FontTypefaceLoader.requireColumnIndex(cursor, "scheduledTime");
                        int statusCol = FontTypefaceLoader.requireColumnIndex(cursor, "status");
                        int attemptsCol = FontTypefaceLoader.requireColumnIndex(cursor, "sendAttempts");
                        int errorCol = FontTypefaceLoader.requireColumnIndex(cursor, "lastError");
                        int createdCol = FontTypefaceLoader.requireColumnIndex(cursor, "createdAt");
                        int recipientsCol = FontTypefaceLoader.requireColumnIndex(cursor, "recipients");
                        int repeatCol = FontTypefaceLoader.requireColumnIndex(cursor, "repeatYearly");
                        if (cursor.moveNext()) {
                            long id = cursor.getLong(idCol);
                            String address = cursor.getString(addressCol);
                            String body = cursor.getString(bodyCol);
                            long scheduledTime = cursor.getLong(scheduledCol);
                            String status = cursor.getString(statusCol);
                            int attempts = (int) cursor.getLong(attemptsCol);
                            String error = cursor.isNull(errorCol) ? null : cursor.getString(errorCol);
                            long createdAt = cursor.getLong(createdCol);
                            String recipients = cursor.getString(recipientsCol);
                            // repeatYearly is stored as an integer; any non-zero value reads as
                            // true.
                            boolean repeatYearly = ((int) cursor.getLong(repeatCol)) != 0;
                            return new ScheduledSms(id, address, body, scheduledTime, status, attempts, error, createdAt, recipients, repeatYearly);
                        }
                        // Null, not the marker, signals that no scheduled message has this id.
                        return null;
                    } finally {
                        cursor.close();
                    }
                }

                case 10: {
                    DrawScope scope10 = (DrawScope) scope;
                    scope10.getClass();
                    // Both the inset and the radius scale with the width only, the high bits of
                    // the packed size. For a width of 100 they are 34 and 14, whatever the height.
                    float cornerInset = Float.intBitsToFloat((int) (scope10.getPackedSize() >> 32)) * 0.34f;
                    float cornerRadius = Float.intBitsToFloat((int) (scope10.getPackedSize() >> 32)) * 0.14f;
                    PathBuilder path = PathBuilders.create();
                    Path androidPath = path.path;
                    // Starts on the top edge just right of the rounded top-left corner. The
                    // outline then runs clockwise: top edge, cut corner, right edge, rounded
                    // bottom-right, bottom edge, rounded bottom-left, left edge, rounded top-left.
                    path.moveTo(cornerRadius, 0.0f);
                    float topRight = Float.intBitsToFloat((int) (scope10.getPackedSize() >> 32)) - cornerInset;
                    path.lineTo(topRight, 0.0f);
                    float topRight2 = Float.intBitsToFloat((int) (scope10.getPackedSize() >> 32));
                    // The diagonal from (width - inset, 0) to (width, inset) cuts the top-right
                    // corner straight instead of rounding it. At 100 wide that runs from (66, 0)
                    // to (100, 34).
                    path.lineTo(topRight2, cornerInset);
                    float rightBottom = Float.intBitsToFloat((int) (scope10.getPackedSize() & 0xFFFFFFFFL)) - cornerRadius;
                    // Runs down the right edge to one radius above the bottom, where the corner
                    // curve begins.
                    path.lineTo(Float.intBitsToFloat((int) (scope10.getPackedSize() >> 32)), rightBottom);
                    float sizeHeight = Float.intBitsToFloat((int) (scope10.getPackedSize() >> 32));
                    float sizeHeight2 = Float.intBitsToFloat((int) (scope10.getPackedSize() & 0xFFFFFFFFL));
                    float endX = Float.intBitsToFloat((int) (scope10.getPackedSize() >> 32)) - cornerRadius;
                    float endY = Float.intBitsToFloat((int) (scope10.getPackedSize() & 0xFFFFFFFFL));
                    // Despite its name, sizeHeight holds the width. Together with sizeHeight2 it
                    // puts the curve's control point at the bottom-right corner, which rounds that
                    // corner on the way to (width - radius, height).
                    androidPath.quadTo(sizeHeight, sizeHeight2, endX, endY);
                    path.lineTo(cornerRadius, Float.intBitsToFloat((int) (scope10.getPackedSize() & 0xFFFFFFFFL)));
                    float leftY = Float.intBitsToFloat((int) (scope10.getPackedSize() & 0xFFFFFFFFL)) - cornerRadius;
                    // Control point at the bottom-left corner rounds it, ending one radius above
                    // the bottom on the left edge.
                    androidPath.quadTo(0.0f, Float.intBitsToFloat((int) (scope10.getPackedSize() & 0xFFFFFFFFL)), 0.0f, leftY);
                    float leftTop = cornerRadius;
                    path.lineTo(0.0f, leftTop);
                    // The final curve uses the top-left corner as its control point and returns to
                    // the start point, so close() adds no visible segment.
                    androidPath.quadTo(0.0f, 0.0f, cornerRadius, 0.0f);
                    androidPath.close();
                    // Fills the finished outline with the argument passed through to the draw
                    // call.
                    DrawScope.drawPath$default(scope10, path, argument, null, 60);
                    return marker;
                }

                case 11: {
                    SqlConnection connection = (SqlConnection) scope;
                    connection.getClass();
                    // Moves every message that is neither locked nor already deleted to the trash
                    // in one statement, stamping deleted_at with the argument. auto_trashed = 0
                    // marks these rows as trashed by this bulk action, which keeps them out of the
                    // counts made by opcode 16.
                    DatabaseCursor cursor = connection.prepare(
                            "UPDATE sms_messages SET is_deleted = 1, deleted_at = ?, auto_trashed = 0 WHERE is_locked = 0 AND is_deleted = 0");
                    try {
                        cursor.bindLong(1, argument);
                        cursor.moveNext();
                        return marker;
                    } finally {
                        cursor.close();
                    }
                }

                case 12: {
                    SqlConnection connection = (SqlConnection) scope;
                    connection.getClass();
                    // Loads one message by id with all fourteen mapped columns, or returns null
                    // when no row has that id.
                    DatabaseCursor cursor = connection.prepare("SELECT * FROM sms_messages WHERE id = ?");
                    try {
                        cursor.bindLong(1, argument);
                        int idCol = FontTypefaceLoader.requireColumnIndex(cursor, "id");
                        int addressCol = FontTypefaceLoader.requireColumnIndex(cursor, "address");
                        int bodyCol = FontTypefaceLoader.requireColumnIndex(cursor, "body");
                        int timestampCol = FontTypefaceLoader.requireColumnIndex(cursor, "timestamp");
                        int isIncomingCol = FontTypefaceLoader.requireColumnIndex(cursor, "is_incoming");
                        int categoryCol = FontTypefaceLoader.requireColumnIndex(cursor, "category");
                        int ruleCol = FontTypefaceLoader.requireColumnIndex(cursor, "matched_rule");
                        int archivedCol = FontTypefaceLoader.requireColumnIndex(cursor, "is_archived");
                        int lockedCol = FontTypefaceLoader.requireColumnIndex(cursor, "is_locked");
                        int deletedCol = FontTypefaceLoader.requireColumnIndex(cursor, "is_deleted");
                        int deletedAtCol = FontTypefaceLoader.requireColumnIndex(cursor, "deleted_at");
                        int readCol = FontTypefaceLoader.requireColumnIndex(cursor, "is_read");
                        int autoTrashCol = FontTypefaceLoader.requireColumnIndex(cursor, "auto_trashed");
                        int subscriptionIdCol = FontTypefaceLoader.requireColumnIndex(cursor, "subscription_id");
                        // Stepping once is enough because id is matched exactly. Integer flag
                        // columns become booleans through a non-zero test, and matched_rule and
                        // deleted_at keep SQL NULL as Java null.
                        if (cursor.moveNext()) {
                            long id = cursor.getLong(idCol);
                            String address = cursor.getString(addressCol);
                            String body = cursor.getString(bodyCol);
                            long timestamp = cursor.getLong(timestampCol);
                            boolean isIncoming = ((int) cursor.getLong(isIncomingCol)) != 0;
                            String category = cursor.getString(categoryCol);
                            String matchedRule = cursor.isNull(ruleCol) ? null : cursor.getString(ruleCol);
                            boolean isArchived = ((int) cursor.getLong(archivedCol)) != 0;
                            boolean isLocked = ((int) cursor.getLong(lockedCol)) != 0;
                            boolean isDeleted = ((int) cursor.getLong(deletedCol)) != 0;
                            // deleted_at is read into a boxed Long so that a message that was
                            // never deleted keeps null here.
                            Long deletedAt = cursor.isNull(deletedAtCol) ? null : cursor.getLong(deletedAtCol);
                            boolean isRead = ((int) cursor.getLong(readCol)) != 0;
                            boolean autoTrashed = ((int) cursor.getLong(autoTrashCol)) != 0;
                            int subscriptionId = (int) cursor.getLong(subscriptionIdCol);
                            return new MessageRecord(id, address, body, timestamp, isIncoming, category, matchedRule,
                                    isArchived, isLocked, isDeleted, deletedAt, isRead, autoTrashed, subscriptionId);
                        }
                        // Null is the not-found signal for this branch, so callers must not expect
                        // the marker.
                        return null;
                    } finally {
                        cursor.close();
                    }
                }

                case 13: {
                    SqlConnection connection = (SqlConnection) scope;
                    connection.getClass();
                    // Keyset paging: returns up to a fixed number of visible messages, neither
                    // deleted nor archived, with ids below the argument, highest id first. Passing
                    // 1200 yields ids under 1200; passing the smallest id of that page fetches the
                    // next page. The row mapping repeats opcode 12's, so any change to one must be
                    // made in the other.
                    DatabaseCursor cursor = connection.prepare(
                            "SELECT * FROM sms_messages WHERE is_deleted = 0 AND is_archived = 0 AND id < ? ORDER BY id DESC LIMIT ?");
                    try {
                        cursor.bindLong(1, argument);
                        // The page size is fixed at 500 and bound into the LIMIT placeholder, so
                        // callers cannot change it through the argument.
                        cursor.bindLong(2, 500L);
                        int idCol = FontTypefaceLoader.requireColumnIndex(cursor, "id");
                        int addressCol = FontTypefaceLoader.requireColumnIndex(cursor, "address");
                        int bodyCol = FontTypefaceLoader.requireColumnIndex(cursor, "body");
                        int timestampCol = FontTypefaceLoader.requireColumnIndex(cursor, "timestamp");
                        int isIncomingCol = FontTypefaceLoader.requireColumnIndex(cursor, "is_incoming");
                        int categoryCol = FontTypefaceLoader.requireColumnIndex(cursor, "category");
                        int ruleCol = FontTypefaceLoader.requireColumnIndex(cursor, "matched_rule");
                        int archivedCol = FontTypefaceLoader.requireColumnIndex(cursor, "is_archived");
                        int lockedCol = FontTypefaceLoader.requireColumnIndex(cursor, "is_locked");
                        int deletedCol = FontTypefaceLoader.requireColumnIndex(cursor, "is_deleted");
                        int deletedAtCol = FontTypefaceLoader.requireColumnIndex(cursor, "deleted_at");
                        int readCol = FontTypefaceLoader.requireColumnIndex(cursor, "is_read");
                        int autoTrashCol = FontTypefaceLoader.requireColumnIndex(cursor, "auto_trashed");
                        int subscriptionIdCol = FontTypefaceLoader.requireColumnIndex(cursor, "subscription_id");
                        ArrayList result = new ArrayList();
                        while (cursor.moveNext()) {
                            long id = cursor.getLong(idCol);
                            String address = cursor.getString(addressCol);
                            String body = cursor.getString(bodyCol);
                            long timestamp = cursor.getLong(timestampCol);
                            boolean isIncoming = ((int) cursor.getLong(isIncomingCol)) != 0;
                            String category = cursor.getString(categoryCol);
                            String matchedRule = cursor.isNull(ruleCol) ? null : cursor.getString(ruleCol);
                            boolean isArchived = ((int) cursor.getLong(archivedCol)) != 0;
                            boolean isLocked = ((int) cursor.getLong(lockedCol)) != 0;
                            boolean isDeleted = ((int) cursor.getLong(deletedCol)) != 0;
                            Long deletedAt = cursor.isNull(deletedAtCol) ? null : cursor.getLong(deletedAtCol);
                            boolean isRead = ((int) cursor.getLong(readCol)) != 0;
                            boolean autoTrashed = ((int) cursor.getLong(autoTrashCol)) != 0;
                            int subscriptionId = (int) cursor.getLong(subscriptionIdCol);
                            result.add(new MessageRecord(id, address, body, timestamp, isIncoming, category,
                                    matchedRule, isArchived, isLocked, isDeleted, deletedAt, isRead, autoTrashed,
                                    subscriptionId));
                        }
                        // Fewer than 500 rows, or an empty list, means there are no more pages
                        // below the given id.
                        return result;
                    } finally {
                        cursor.close();
                    }
                }

                case 14: {
                    SqlConnection connection = (SqlConnection) scope;
                    connection.getClass();
                    // Archives the message only if another message from the same address is
                    // already archived and not deleted. Message 42 from an address with archived,
                    // live message 17 becomes archived; with no such sibling, no row changes.
                    DatabaseCursor cursor = connection.prepare(
                            "UPDATE sms_messages SET is_archived = 1 WHERE id = ? AND EXISTS(SELECT 1 FROM sms_messages WHERE address = (SELECT address FROM sms_messages WHERE id = ?) AND id != ? AND is_archived = 1 AND is_deleted = 0)");
                    try {
                        // The same id fills all three placeholders: the row to update, the lookup
                        // of its address, and the exclusion of the row itself from the sibling
                        // check.
                        cursor.bindLong(1, argument);
                        cursor.bindLong(2, argument);
                        cursor.bindLong(3, argument);
                        cursor.moveNext();
                        return marker;
                    } finally {
                        cursor.close();
                    }
                }

                case 15: {
                    SqlConnection connection = (SqlConnection) scope;
                    connection.getClass();
                    // Permanently removes trashed rows whose deleted_at lies strictly before the
                    // cutoff; a row deleted exactly at the cutoff survives. Rows not in the trash
                    // are never touched.
                    DatabaseCursor cursor = connection.prepare("DELETE FROM sms_messages WHERE is_deleted = 1 AND deleted_at < ?");
                    try {
                        cursor.bindLong(1, argument);
                        cursor.moveNext();
                        return marker;
                    } finally {
                        cursor.close();
                    }
                }

                case 16:
                    // Kept in its own method; its rows are mapped into per-category counts rather
                    // than records.
                    return countAutoTrashedByCategory(scope);

                // Reached for opcode 17 and above and for every negative opcode. It lists workspec
                // rows enqueued at or after the argument in states 2, 3 or 5, most recently
                // enqueued first.
                default: {
                    SqlConnection connection = (SqlConnection) scope;
                    connection.getClass();
                    DatabaseCursor cursor = connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                    try {
                        cursor.bindLong(1, argument);
                        // All thirty-three column indexes are resolved before any row is read, and
                        // each one is reused for every row.
                        int idCol = FontTypefaceLoader.requireColumnIndex(cursor, "id");
                        int stateCol = FontTypefaceLoader.requireColumnIndex(cursor, "state");
                        int workerCol = FontTypefaceLoader.requireColumnIndex(cursor, "worker_class_name");
                        int mergerCol = FontTypefaceLoader.requireColumnIndex(cursor, "input_merger_class_name");
                        int inputCol = FontTypefaceLoader.requireColumnIndex(cursor, "input");
                        int outputCol = FontTypefaceLoader.requireColumnIndex(cursor, "output");
                        int initialDelayCol = FontTypefaceLoader.requireColumnIndex(cursor, "initial_delay");
                        int intervalCol = FontTypefaceLoader.requireColumnIndex(cursor, "interval_duration");
                        int flexCol = FontTypefaceLoader.requireColumnIndex(cursor, "flex_duration");
                        int attemptsCol = FontTypefaceLoader.requireColumnIndex(cursor, "run_attempt_count");
                        int backoffPolicyCol = FontTypefaceLoader.requireColumnIndex(cursor, "backoff_policy");
                        int backoffDelayCol = FontTypefaceLoader.requireColumnIndex(cursor, "backoff_delay_duration");
                        int lastEnqueueCol = FontTypefaceLoader.requireColumnIndex(cursor, "last_enqueue_time");
                        int minRetentionCol = FontTypefaceLoader.requireColumnIndex(cursor, "minimum_retention_duration");
                        int scheduleRequestedCol = FontTypefaceLoader.requireColumnIndex(cursor, "schedule_requested_at");
                        int runInForegroundCol = FontTypefaceLoader.requireColumnIndex(cursor, "run_in_foreground");
                        int outOfQuotaCol = FontTypefaceLoader.requireColumnIndex(cursor, "out_of_quota_policy");
                        int periodCountCol = FontTypefaceLoader.requireColumnIndex(cursor, "period_count");
                        int generationCol = FontTypefaceLoader.requireColumnIndex(cursor, "generation");
                        int nextScheduleOverrideCol = FontTypefaceLoader.requireColumnIndex(cursor, "next_schedule_time_override");
                        int nextScheduleGenerationCol = FontTypefaceLoader.requireColumnIndex(cursor, "next_schedule_time_override_generation");
                        int stopReasonCol = FontTypefaceLoader.requireColumnIndex(cursor, "stop_reason");
                        int traceTagCol = FontTypefaceLoader.requireColumnIndex(cursor, "trace_tag");
                        int backoffInterruptionsCol = FontTypefaceLoader.requireColumnIndex(cursor, "backoff_on_system_interruptions");
                        int networkTypeCol = FontTypefaceLoader.requireColumnIndex(cursor, "required_network_type");
                        int npnCol = FontTypefaceLoader.requireColumnIndex(cursor, "required_network_request");
                        int requiresChargingCol = FontTypefaceLoader.requireColumnIndex(cursor, "requires_charging");
                        int requiresDeviceIdleCol = FontTypefaceLoader.requireColumnIndex(cursor, "requires_device_idle");
                        int requiresBatteryNotLowCol = FontTypefaceLoader.requireColumnIndex(cursor, "requires_battery_not_low");
                        int requiresStorageNotLowCol = FontTypefaceLoader.requireColumnIndex(cursor, "requires_storage_not_low");
                        int contentDelayCol = FontTypefaceLoader.requireColumnIndex(cursor, "trigger_content_update_delay");
                        int maxContentDelayCol = FontTypefaceLoader.requireColumnIndex(cursor, "trigger_max_content_delay");
                        int contentUrisCol = FontTypefaceLoader.requireColumnIndex(cursor, "content_uri_triggers");
                        ArrayList result = new ArrayList();
                        while (cursor.moveNext()) {
                            String id = cursor.getString(idCol);
                            // The state column's integer is turned into a WorkState before the
                            // row's other fields are read.
                            WorkState workState = StateFactory.stateOf((int) cursor.getLong(stateCol));
                            String workerClassName = cursor.getString(workerCol);
                            String mergerClassName = cursor.getString(mergerCol);
                            byte[] inputBytes = cursor.getBlob(inputCol);
                            Data emptyData = Data.EMPTY;
                            // Input and output are stored as blobs and decoded into Data objects
                            // separately. The emptyData local above is not used.
                            Data inputData = ListFactory.decodeData(inputBytes);
                            Data outputData = ListFactory.decodeData(cursor.getBlob(outputCol));
                            long initialDelay = cursor.getLong(initialDelayCol);
                            long intervalDuration = cursor.getLong(intervalCol);
                            long flexDuration = cursor.getLong(flexCol);
                            int runAttemptCount = (int) cursor.getLong(attemptsCol);
                            BackoffPolicy backoffPolicy = StateFactory.backoffOf((int) cursor.getLong(backoffPolicyCol));
                            long backoffDelayDuration = cursor.getLong(backoffDelayCol);
                            long lastEnqueueTime = cursor.getLong(lastEnqueueCol);
                            long minimumRetentionDuration = cursor.getLong(minRetentionCol);
                            long scheduleRequestedAt = cursor.getLong(scheduleRequestedCol);
                            boolean runInForeground = ((int) cursor.getLong(runInForegroundCol)) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = StateFactory.outOfQuotaOf((int) cursor.getLong(outOfQuotaCol));
                            int periodCount = (int) cursor.getLong(periodCountCol);
                            int generation = (int) cursor.getLong(generationCol);
                            long nextScheduleOverride = cursor.getLong(nextScheduleOverrideCol);
                            int nextScheduleGeneration = (int) cursor.getLong(nextScheduleGenerationCol);
                            int stopReason = (int) cursor.getLong(stopReasonCol);
                            String traceTag = cursor.isNull(traceTagCol) ? null : cursor.getString(traceTagCol);
                            // The interruption flag is nullable: NULL stays null, 0 becomes false,
                            // and any other value becomes true.
                            Integer backoffInterruptions = cursor.isNull(backoffInterruptionsCol) ? null : (int) cursor.getLong(backoffInterruptionsCol);
                            Boolean backoffOnInterruptions = backoffInterruptions == null ? null : backoffInterruptions != 0;
                            NetworkType requiredNetworkType = StateFactory.networkTypeOf((int) cursor.getLong(networkTypeCol));
                            NetworkRequest requiredNetworkRequest = StateFactory.requestOf(cursor.getBlob(npnCol));
                            boolean requiresCharging = ((int) cursor.getLong(requiresChargingCol)) != 0;
                            boolean requiresDeviceIdle = ((int) cursor.getLong(requiresDeviceIdleCol)) != 0;
                            boolean requiresBatteryNotLow = ((int) cursor.getLong(requiresBatteryNotLowCol)) != 0;
                            boolean requiresStorageNotLow = ((int) cursor.getLong(requiresStorageNotLowCol)) != 0;
                            long contentUpdateDelay = cursor.getLong(contentDelayCol);
                            long maxContentDelay = cursor.getLong(maxContentDelayCol);
                            LinkedHashSet contentUriTriggers = StateFactory.contentUriTriggersOf(cursor.getBlob(contentUrisCol));
                            // Network, charging, idle, battery, storage and content-trigger
                            // columns are bundled into one Constraints object, which is handed to
                            // the WorkSpec constructor as a single value.
                            Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType,
                                    requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
                                    contentUpdateDelay, maxContentDelay, contentUriTriggers);
                            result.add(new WorkSpec(id, workState, workerClassName, mergerClassName, inputData,
                                    outputData, initialDelay, intervalDuration, flexDuration, constraints,
                                    runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime,
                                    minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy,
                                    periodCount, generation, nextScheduleOverride, nextScheduleGeneration, stopReason,
                                    traceTag, backoffOnInterruptions));
                        }
                        // One WorkSpec per matching row in enqueue order, or an empty list when
                        // none qualify.
                        return result;
                    } finally {
                        cursor.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The surrounding throw only tells the compiler that this
            // branch ends here, and the caller receives the original throwable, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and vanishes at runtime, so the original throwable, checked
        // or not, is thrown as it is.
        throw (T) thrown;
    }
}
