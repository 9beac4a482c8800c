/*
 * Holds a value computed once from its ActionCallback. A sentinel marks the not-yet-computed
 * state, and the first computation runs while locked on the object itself.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements Lazy, Serializable {

    public ActionCallback initializer;
    public volatile Object value;
    public final Object lock;

    public LazyValue(ActionCallback initializer) {
        this.initializer = initializer;
        this.value = NotificationHelper.UNINITIALIZED;
        this.lock = this;
    }

    @Override
    public Object getValue() {
        Object current = this.value;
        NotificationHelper uninitializedSentinel = NotificationHelper.UNINITIALIZED;

        // Fast path: once set, the volatile value is returned without taking the lock.
        if (current != uninitializedSentinel) {
            return current;
        }

        Object result;

        synchronized (this.lock) {
            result = this.value;
            // Rechecked under the lock so that concurrent callers run the initializer only once.
            // If the initializer throws, value keeps the sentinel and a later call tries again.
            if (result == uninitializedSentinel) {
                ActionCallback initializer = this.initializer;
                initializer.getClass();
                result = initializer.invoke();
                this.value = result;
                this.initializer = null;
            }
        }
        return result;
    }

    @Override
    public String toString() {

        return this.value != NotificationHelper.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
