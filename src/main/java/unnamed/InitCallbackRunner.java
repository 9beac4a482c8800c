/*
 * Walks a private copy of a list of PermissionScopeMarker callbacks once, in list order. In mode 1
 * it marks each one as ready. In any other mode it clears each holder to BatteryStatus.NONE and
 * leaves the state untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbackRunner implements Runnable {
    public final ArrayList callbacks;
    public final byte mode;

    public InitCallbackRunner(List list, int i, Throwable th) {
        // A null list is rejected with this message before anything is copied.
        RecordCodec.requireNotNullArg(list, "initCallbacks cannot be null");
        // Copying means later changes to the caller's list do not change which markers run sees.
        this.callbacks = new ArrayList(list);
        this.mode = (byte) i;
    }

    // Mode 1 marks every callback as ready; any other mode resets them.
    @Override // java.lang.Runnable
    public void run() {
        ArrayList arrayList = this.callbacks;
        int size = arrayList.size();
        int i = 0;
        if (this.mode != 1) {
            while (i < size) {
                PermissionScopeMarker permissionScopeMarker = (PermissionScopeMarker) arrayList.get(i);
                permissionScopeMarker.holder.value = BatteryStatus.NONE;
                i++;
            }
            return;
        }
        while (i < size) {
            PermissionScopeMarker marker = (PermissionScopeMarker) arrayList.get(i);
            // The observable state is set to true before the holder gets its ReadyState.
            marker.state.setValue(Boolean.TRUE);
            marker.holder.value = new ReadyState(true);
            i++;
        }
    }
}
