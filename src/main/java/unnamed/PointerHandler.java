/*
 * Pointer input handler that starts tap detection through GestureDetectors.detectTaps, with a
 * TapAction around the callback. Mode 0 tags that action 5 and any other mode tags it 10; the
 * remaining arguments are identical.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public final byte mode;
    public final ActionCallback action;

    public PointerHandler(ActionCallback action, byte mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(PendingAction pendingAction, a70 continuation) {
        byte mode = this.mode;
        a83 unit = a83.a;
        ActionCallback action = this.action;
        switch (mode) {
            case 0:
                Object result = GestureDetectors.detectTaps(pendingAction, null, null, new TapAction(action, (byte) 5), continuation, 7);
                // The suspension marker is passed up unchanged so the caller suspends; any other
                // result completes with a83.a.
                if (result == s90.COROUTINE_SUSPENDED) {
                    return result;
                }
                return unit;
            default:
                Object result2 = GestureDetectors.detectTaps(pendingAction, null, null, new TapAction(action, (byte) 10), continuation, 7);
                if (result2 == s90.COROUTINE_SUSPENDED) {
                    return result2;
                }
                return unit;
        }
    }
}
