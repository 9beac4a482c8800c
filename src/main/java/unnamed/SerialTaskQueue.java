package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Holds a lock object, a pending list and a running flag. The constructor throws
 * NullPointerException when executor is null.
 */
public final class SerialTaskQueue {
    public final java.lang.Object lock;
    public final ArrayList pending;
    public boolean running;

    public SerialTaskQueue(Executor executor, TaskCallback exceptionCallback) {
        super();
        executor.getClass();
        this.lock = new java.lang.Object();
        this.pending = new ArrayList();
    }
}
