/*
 * Runs one of three unrelated tasks on a posted Runnable, picked by the kind byte, against the
 * object held in target. Kind 0 re-sends the last stored motion event to a view with a converted
 * action. Kind 1 delivers a pending value to observers on the main thread. Any other kind removes
 * a registry entry under two nested locks.
 */
package unnamed;

import android.os.Looper;
import android.view.MotionEvent;

public final class DispatchRunnable implements Runnable {
    // Selects which of the merged tasks run() performs.
    public final byte kind;
    public final Object target;

    public DispatchRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 2, so run() takes its default branch with owner as the target.
     */
    public DispatchRunnable(ig3 owner, final zx extra) {
        this.kind = (byte) 2;
        this.target = owner;
    }

    @Override
    public final void run() {
        Object pending;
        switch (this.kind) {
            case 0:
                o6 view = (o6) this.target;
                // Removes any other posted copies of this runnable first, so a queued duplicate
                // does not re-send the same event.
                view.removeCallbacks(this);
                MotionEvent motionEvent = view.r0;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // Does nothing for ACTION_HOVER_EXIT (10) or ACTION_UP (1). Otherwise it maps
                    // HOVER_MOVE (7) to 7, SCROLL (8) to HOVER_ENTER (9), HOVER_ENTER (9) to
                    // HOVER_MOVE (7), and every other action to ACTION_MOVE (2).
                    if (actionMasked != 10 && actionMasked != 1) {
                        int action = 7;
                        if (actionMasked != 7) {
                            action = 9;
                            if (actionMasked != 8) {
                                action = actionMasked == 9 ? 7 : 2;
                            }
                        }
                        view.K(motionEvent, action, view.s0, false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Takes the pending value out and resets d to nm1.h under lock a, so a later post
                // starts from that reset state.
                synchronized (((nm1) this.target).a) {
                    pending = ((nm1) this.target).d;
                    ((nm1) this.target).d = nm1.h;
                }
                nm1 holder = (nm1) this.target;
                se.H().getClass();
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    holder.c = pending;
                    // If e is already set, a delivery loop is running further up the stack.
                    // Raising f makes that loop run another pass instead of nesting a second one.
                    if (holder.e) {
                        holder.f = true;
                        return;
                    }
                    holder.e = true;
                    do {
                        holder.f = false;
                        h82 observers = holder.b;
                        observers.getClass();
                        g82 iterator = new g82(observers);
                        observers.e.put(iterator, Boolean.FALSE);
                        iterator.hasNext();
                    } while (holder.f);
                    holder.e = false;
                    return;
                }
                // Off the main thread no value is stored, and Assertions.r is given the error
                // message.
                Assertions.r("Cannot invoke setValue on a background thread");
                return;
            default:
                // Locks ig3.c and then registry.f, always in that order. The entry is removed from
                // registry.e while both locks are held.
                synchronized (((ig3) this.target).c) {
                    TaggedWrapper taggedWrapper = (TaggedWrapper) ((ig3) this.target).d;
                    sg3 registry = (sg3) taggedWrapper.primary;
                    hy2 entry = (hy2) taggedWrapper.secondary;
                    synchronized (registry.f) {
                        registry.e.remove(entry);
                    }
                }
                return;
        }
    }
}
