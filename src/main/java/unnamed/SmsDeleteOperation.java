/*
 * Runs a one-argument operation chosen by kind. Kind 0 draws into a vr scope through an fa built
 * from the action, half of the float in the high 32 bits of e.d(), the timestamp and the flag. Any
 * other kind soft-deletes SMS rows for one address on a y72 connection and returns the value of
 * q32.u.
 */
package unnamed;

public final class SmsDeleteOperation implements at0
{
    public final byte kind;
    public final long timestamp;
    public final Object payload;
    public final boolean flag;
    
    public SmsDeleteOperation(final long timestamp, final Object payload, final boolean flag, final byte kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.payload = payload;
        this.flag = flag;
    }
    
    @Override
    public final Object i(final Object o) {
        try {
            switch (this.kind) {
                case 0: {
                    final ps0 action = (ps0)this.payload;
                    final vr drawScope = (vr)o;
                    return drawScope.a(new fa((byte)0, action, d7.p(drawScope, Float.intBitsToFloat((int)(drawScope.e.d() >> 32)) / 2.0f), new on(5, this.timestamp), this.flag));
                }
                default: {
                    final String address = (String)this.payload;
                    // 1 also trashes messages in the protected categories
                    final int includeProtected = this.flag ? 1 : 0;
                    final y72 connection = (y72)o;
                    // Only rows for the address that are neither locked nor already deleted
                    // change. Each gets is_deleted 1, deleted_at set to the timestamp and
                    // auto_trashed 0. With 0 in the third parameter, rows in OTP_2FA, BANK and
                    // OFFICIAL_CRITICAL stay untouched.
                    final a82 statement = connection.C("UPDATE sms_messages SET is_deleted = 1, deleted_at = ?, auto_trashed = 0 WHERE address = ? AND is_locked = 0 AND is_deleted = 0 AND (? = 1 OR category NOT IN ('OTP_2FA', 'BANK', 'OFFICIAL_CRITICAL'))");
                    int changedRows;
                    try {
                        // Parameters bind by their 1-based position among the three ? markers. c
                        // takes the index first, and g takes the value first.
                        statement.c(1, this.timestamp);
                        statement.g(address, 2);
                        statement.c(3, includeProtected);
                        statement.y();
                        changedRows = q32.u(connection);
                    }
                    finally {
                        // The statement is closed even when binding or executing throws.
                        statement.close();
                    }
                    return changedRows;
                }
            }
        }
        catch (final Throwable thrown) {
            // Any Throwable leaves a() as it was thrown, without being wrapped.
            throw rethrow(thrown);
        }
    }
    
    // Rethrows checked exceptions (e.g. from close()) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
