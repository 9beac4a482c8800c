/*
 * Measure delegate that forwards each intrinsic-size query and each measurement of a
 * ModifierCoordinator to that coordinator's layoutModifier. It passes itself, plus the wrapped
 * coordinator's delegate as the child to measure. Every method re-reads source.layoutModifier and
 * source.wrapped when called, so a coordinator changed between calls is picked up. The getClass
 * calls throw NullPointerException if wrapped or its delegate is null, before the behavior runs.
 */
package unnamed;

public final class ForwardingLayout extends MeasureDelegate {
    public final ModifierCoordinator source;

    public ForwardingLayout(ModifierCoordinator source) {
        super(source);
        this.source = source;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        ModifierCoordinator source = this.source;
        LayoutBehavior behavior = source.layoutModifier;
        Coordinator wrapped = source.wrapped;
        wrapped.getClass();
        MeasureDelegate delegate = wrapped.getDelegate();
        delegate.getClass();
        return behavior.minIntrinsicWidth(this, delegate, height);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        ModifierCoordinator source = this.source;
        LayoutBehavior behavior = source.layoutModifier;
        Coordinator wrapped = source.wrapped;
        wrapped.getClass();
        MeasureDelegate delegate = wrapped.getDelegate();
        delegate.getClass();
        return behavior.maxIntrinsicWidth(this, delegate, i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        ModifierCoordinator source = this.source;
        LayoutBehavior behavior = source.layoutModifier;
        Coordinator wrapped = source.wrapped;
        wrapped.getClass();
        MeasureDelegate delegate = wrapped.getDelegate();
        delegate.getClass();
        return behavior.minIntrinsicHeight(this, delegate, i);
    }

    @Override
    public final PlaceableResult measure(long j) {
        // Constraints are stored before the behavior measures; the behavior's result is then
        // stored, and this delegate itself is returned as the placeable.
        setConstraints(j);
        new ConstraintsValue(j);
        ModifierCoordinator source = this.source;
        LayoutBehavior behavior = source.layoutModifier;
        Coordinator wrapped = source.wrapped;
        wrapped.getClass();
        MeasureDelegate delegate = wrapped.getDelegate();
        delegate.getClass();
        setMeasureResult(behavior.measure(this, delegate, j));
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        ModifierCoordinator source = this.source;
        LayoutBehavior behavior = source.layoutModifier;
        Coordinator wrapped = source.wrapped;
        wrapped.getClass();
        MeasureDelegate delegate = wrapped.getDelegate();
        delegate.getClass();
        return behavior.maxIntrinsicHeight(this, delegate, i);
    }

    @Override
    public final int calculateAlignmentLine(AlignmentKey alignmentKey) {
        // The position from AlignmentUtils is recorded in alignmentCache under its key before
        // being returned, so the caller and the cache see the same value.
        int p = AlignmentUtils.calculate(this, alignmentKey);
        alignmentCache.record(p, alignmentKey);
        return p;
    }
}
