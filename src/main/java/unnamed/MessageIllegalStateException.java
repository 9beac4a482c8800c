/*
 * IllegalStateException whose getMessage returns the string held in its own field; the superclass
 * constructor gets no message, so only this override reports it.
 */
package unnamed;

public final class MessageIllegalStateException extends IllegalStateException {
    public final String message;

    public MessageIllegalStateException(String str) {
        this.message = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
