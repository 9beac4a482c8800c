/*
 * Passes key-down and key-up events to optional ActionBlock handlers, wrapping each event in a new
 * KeyEventWrapper, and returns the handler's Boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder extends KeyValue implements KeyCallbacks {
    public ActionBlock keyDownHandler;
    public ActionBlock keyUpHandler;

    @Override // unnamed.KeyCallbacks
    public final boolean onKeyDown(KeyEvent keyEvent) {
        ActionBlock actionBlock = this.keyDownHandler;
        if (actionBlock != null) {
            // The handler must return a Boolean. When no handler is set, the event is reported as
            // not handled (false).
            return ((Boolean) actionBlock.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }

    @Override // unnamed.KeyCallbacks
    public final boolean onKeyUp(KeyEvent keyEvent) {
        ActionBlock actionBlock = this.keyUpHandler;
        if (actionBlock != null) {
            return ((Boolean) actionBlock.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }
}
