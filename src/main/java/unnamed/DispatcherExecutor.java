/*
 * Adapts a Dispatcher to java.util.concurrent.Executor: execute hands each command to the
 * dispatcher with DispatchKind.DEFAULT when needsDispatch returns true, and otherwise runs it at
 * once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherExecutor implements Executor {
    public final Dispatcher dispatcher;

    public DispatcherExecutor(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable command) {
        Dispatcher dispatcher = this.dispatcher;
        DispatchKind dispatchKind = DispatchKind.DEFAULT;
        if (dispatcher.needsDispatch(dispatchKind)) {
            dispatcher.dispatch(dispatchKind, command);
        } else {
            command.run();
        }
    }

    @Override
    public final String toString() {
        return this.dispatcher.toString();
    }
}
