/*
 * Wraps an Android KeyEvent so equality, hashing and printing all follow the wrapped event.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent keyEvent) {
        this.nativeKeyEvent = keyEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof KeyEventWrapper) && ComposeDefaults.areEqual(this.nativeKeyEvent, ((KeyEventWrapper) obj).nativeKeyEvent);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the wrapper was built with a null event.
        return this.nativeKeyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
    }
}
