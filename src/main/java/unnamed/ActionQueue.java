/*
 * Holds a queue of ig3 actions, created on first use and guarded by the lock object; enqueue adds
 * under that lock, and drain runs the actions one at a time against a zx target. The draining flag
 * lets only one drain loop run at a time. The second constructor stores a v01 event in the queue
 * field and a ge1 source as the lock, which isFlaggedAt depends on.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;

public final class ActionQueue {
    public Object queue;
    public final Object lock;
    public boolean draining;

    public ActionQueue() {
        this.lock = new Object();
    }

    public ActionQueue(ge1 source, v01 event) {
        this.lock = source;
        this.queue = event;
    }

    /**
     * Returns h of the first change in the event's list whose a matches id under wt.s; no match,
     * including an empty list, gives false. Needs queue to hold a v01.
     */
    public boolean isFlaggedAt(long id) {
        Object found;
        ArrayList changes = (ArrayList) ((v01) this.queue).e;
        int size = changes.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                found = null;
                break;
            }
            Object candidate = changes.get(i);
            if (wt.s(((e02) candidate).a, id)) {
                found = candidate;
                break;
            }
            i++;
        }
        e02 change = (e02) found;
        if (change != null) {
            return change.h;
        }
        return false;
    }

    public void enqueue(ig3 action) {
        Queue<ig3> queue;
        synchronized (this.lock) {
            queue = (ArrayDeque<ig3>) this.queue;
            if (queue == null) {
                ArrayDeque<ig3> created = new ArrayDeque<>();
                this.queue = created;
                queue = created;
            }
            queue.add(action);
        }
    }

    public void drain(zx target) {
        synchronized (this.lock) {
            // A null queue means nothing was ever enqueued; a set draining flag means another call
            // is already running the actions, so this one leaves them to it.
            if (this.queue == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        // Actions are taken under the lock but run outside it.
        while (true) {
            ig3 action;
            synchronized (this.lock) {
                action = ((ArrayDeque<ig3>) this.queue).poll();
                // Clearing draining under the same lock that enqueue takes means an action added
                // after this empty poll is left for the next drain call.
                if (action == null) {
                    this.draining = false;
                    return;
                }
            }
            // Running without the lock lets an action enqueue further actions, which this same
            // loop then polls.
            action.a(target);
        }
    }
}
