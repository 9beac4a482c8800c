/*
 * Keeps one enabled flag in sync: setEnabledState stores it on the state list, recomputes each
 * entry, then passes it to the scheduler.
 */
package unnamed;

import java.util.ArrayList;

public final class VisibilityController {
    public ActionCallback callback;
    public final EitherTask state = new EitherTask(this);
    public final DismissTask scheduler;

    public VisibilityController(BackHandlerInfo backHandlerInfo) {
        scheduler = new DismissTask(this, backHandlerInfo);
    }

    public final void setEnabledState(boolean enabled) {
        StateList list = state;
        list.enabled = enabled;
        ArrayList arrayList = list.entries;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object item = arrayList.get(i);
            i++;
            StateEntry stateEntry = (StateEntry) item;
            // An entry is active only when its own flag and the controller flag are both true.
            stateEntry.setActive(stateEntry.enabled && enabled);
        }
        scheduler.setEnabled(enabled);
    }
}
