/*
 * Wraps an upstream source collector in a BufferedFlow and decides how to collect it. When
 * capacity is -3, collect joins the caller's context with this flow's own context. If the result
 * equals the caller's context, collect runs runStep in place. If the two contexts differ but share
 * one interceptor, the step runs undispatched in the new context. Every other case goes to
 * BufferedFlow.collect, and emit adapts a SendScope into a collector for the same step.
 */
package unnamed;

public abstract class ChainedFlow extends BufferedFlow {
    public final SuspendCollector source;

    public ChainedFlow(SuspendCollector source, StateScope stateScope, int capacity, OverflowPolicy overflow) {
        super(stateScope, capacity, overflow);
        this.source = source;
    }

    @Override
    public final Object collect(ValueTransform collector, a70 continuation) {
        StateScope newContext;
        // -3 marks a flow whose context may be switched before collecting
        if (this.capacity == -3) {
            StateScope collectContext = continuation.f();
            StateScope ownContext = this.context;
            Boolean initial = Boolean.FALSE;
            ComposeSetterKey key = new ComposeSetterKey((byte) 6);
            // Folding the own context with this key, starting from FALSE, selects the join: a
            // false result allows a plain combine, otherwise ListFactory.mergeContexts is used.
            if (!((Boolean) ownContext.reduce(key, initial)).booleanValue()) {
                newContext = collectContext.combine(ownContext);
            } else {
                newContext = ListFactory.mergeContexts(collectContext, ownContext, false);
            }
            if (CoroutineLauncher.isEqual(newContext, collectContext)) {
                Object result = runStep(collector, continuation);
                if (result == s90.COROUTINE_SUSPENDED) {
                    return result;
                }
                return a83.a;
            }
            BackupExporter interceptorKey = BackupExporter.interceptorKey;
            // When the interceptor lookups are equal, the step can run in newContext without a
            // dispatch. When they differ, control falls through to BufferedFlow.collect.
            if (CoroutineLauncher.isEqual(newContext.lookup(interceptorKey), collectContext.lookup(interceptorKey))) {
                StateScope collectorContext = continuation.f();
                ValueTransform target;
                // CollectorAdapter and iq1 collectors are passed through as they are; any other
                // collector is wrapped in a SuspendWorker bound to the caller's context.
                if ((collector instanceof CollectorAdapter) || (collector instanceof iq1)) {
                    target = collector;
                } else {
                    target = new SuspendWorker(collector, collectorContext);
                }
                Object result = ContactsIcons.runUndispatched(newContext, target, ComposeDefaults.contextElementCount(newContext), new ChainedFlowRunner(this, null, (byte) 11), continuation);
                if (result == s90.COROUTINE_SUSPENDED) {
                    return result;
                }
                return a83.a;
            }
        }
        Object result = super.collect(collector, continuation);
        if (result == s90.COROUTINE_SUSPENDED) {
            return result;
        }
        return a83.a;
    }

    @Override
    public final Object emit(SendScope scope, a70 continuation) {
        Object result = runStep(new CollectorAdapter(scope), continuation);
        if (result == s90.COROUTINE_SUSPENDED) {
            return result;
        }
        return a83.a;
    }

    /**
     * Default step that forwards to the source; collect and emit both route through it, so an
     * override changes both paths.
     */
    public Object runStep(ValueTransform collector, a70 continuation) {
        Object result = this.source.collect(collector, continuation);
        if (result == s90.COROUTINE_SUSPENDED) {
            return result;
        }
        return a83.a;
    }

    @Override
    public final String toString() {
        return this.source + " -> " + super.toString();
    }
}
