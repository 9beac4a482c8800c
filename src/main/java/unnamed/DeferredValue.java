/*
 * Keeps a value holder in step with the current transition segment. evaluate maps the segment's
 * target state through valueFactory and the segment itself through keyFactory into a
 * TransitionSpec, then pushes both into the holder. getValue runs evaluate on the current segment
 * before reading the holder's state, so each read reflects the latest segment.
 */
package unnamed;

public final class DeferredValue implements StateSource {
    public final DeferredContext context;
    public final ValueDelegate holder;
    public ActionBlock keyFactory;
    public ActionBlock valueFactory;

    public DeferredValue(DeferredContext ctx, ValueDelegate holder, ActionBlock factory, ActionBlock valueFactory) {
        this.context = ctx;
        this.holder = holder;
        this.keyFactory = factory;
        this.valueFactory = valueFactory;
    }

    public final void evaluate(TransitionSegment key, Object index, CallbackHandle callback) {
        Object keyValue = valueFactory.invoke(key.targetState);
        boolean isFast = context.transition.isSeeking();
        ValueDelegate holder = this.holder;
        // While seeking, the initial state is mapped too, so the holder gets both ends in one
        // call; otherwise only the target is updated, and index and callback are passed through.
        if (isFast) {
            holder.updateInitialAndTarget(valueFactory.invoke(key.initialState), keyValue, (TransitionSpec) keyFactory.invoke(key));
        } else {
            holder.updateTarget(keyValue, (TransitionSpec) keyFactory.invoke(key), index, callback);
        }
    }

    @Override
    public final Object getValue() {
        evaluate(context.transition.currentSegment(), null, null);
        return holder.valueState.getValue();
    }
}
