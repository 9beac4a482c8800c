/*
 * Tracks a bottom sheet's position among values such as Hidden, PartiallyExpanded and Expanded by
 * wrapping an AnchoredState, and moves it by animating that state toward a target value. Each move
 * method first asks confirmValueChange whether the target is allowed and does nothing if the
 * answer is false; otherwise it goes through animateTo. The moves follow the coroutine convention
 * of returning COROUTINE_SUSPENDED while suspended and Unit once finished or skipped.
 */
package unnamed;

/**
 * State of a bottom sheet: its anchored drag state and the animation targets
 * used to move between sheet values.
 */
public final class SheetState {

    /**
     * When true, PartiallyExpanded is refused both as the initial value and as the target of
     * partialExpand.
     */
    public final boolean skipPartiallyExpanded;

    /**
     * Called with the proposed SheetValue. Its Boolean result gates every move method, and it is
     * also handed to the AnchoredState.
     */
    public final ActionBlock confirmValueChange;

    public final AnchoredState anchoredState;

    public AnimationBlock currentTarget;

    public AnimationBlock expandedTarget;

    public AnimationBlock partiallyExpandedTarget;

    public SheetState(boolean skipPartiallyExpanded, ActionCallback positionalThreshold, ActionCallback velocityThreshold, SheetValue initialValue, ActionBlock confirmValueChange) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.confirmValueChange = confirmValueChange;
        // Checked before any state is built, so a rejected configuration never creates an
        // AnchoredState.
        if (skipPartiallyExpanded && initialValue == SheetValue.PartiallyExpanded) {
            Errors.fail(
                    "The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true."
            );
            throw null; // fail always throws
        }
        // currentTarget starts at the shared default, while the expanded and partially expanded
        // targets below start empty.
        this.currentTarget = SheetDefaults.DefaultTarget;
        this.anchoredState = new AnchoredState(
                initialValue,
                new PositionalThreshold(positionalThreshold, (byte) 16),
                velocityThreshold,
                new AnchorChangeHandler(this, (byte) 17),
                confirmValueChange
        );
        this.expandedTarget = FlowBuilder.empty();
        this.partiallyExpandedTarget = FlowBuilder.empty();
    }

    public static Object animateTo(SheetState sheetState, SheetValue sheetValue, AnimationBlock animationBlock, KindedNode kindedNode) {
        // The offset is captured before animate runs and handed to FloatAnimationCoroutine
        // together with the chosen animation block.
        float currentOffset = sheetState.anchoredState.anchors.currentOffset();
        AnchoredState anchoredState = sheetState.anchoredState;
        FloatAnimationCoroutine floatAnimationCoroutine = new FloatAnimationCoroutine(sheetState, currentOffset, animationBlock, null);
        Object obj = anchoredState.animate(sheetValue, MutatePriority.Default, floatAnimationCoroutine, kindedNode);
        // Any result other than COROUTINE_SUSPENDED means the animation completed without
        // suspending, so Unit is returned in its place.
        return obj != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj;
    }

    public final Object expand(KindedNode kindedNode) {
        Object objAnimateTo;
        if (((Boolean) this.confirmValueChange.invoke(SheetValue.Expanded)).booleanValue() && (objAnimateTo = animateTo(this, SheetValue.Expanded, this.expandedTarget, kindedNode)) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objAnimateTo;
        }
        return Unit.INSTANCE;
    }

    public final Object hide(KindedNode kindedNode) {
        Object objAnimateTo;
        if (((Boolean) this.confirmValueChange.invoke(SheetValue.Hidden)).booleanValue() && (objAnimateTo = animateTo(this, SheetValue.Hidden, this.partiallyExpandedTarget, kindedNode)) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objAnimateTo;
        }
        return Unit.INSTANCE;
    }

    public final boolean isVisible() {
        // Any value other than Hidden counts as visible, including PartiallyExpanded.
        return this.anchoredState.currentValue.getValue() != SheetValue.Hidden;
    }

    public final Object partialExpand(KindedNode kindedNode) {
        if (this.skipPartiallyExpanded) {
            Errors.unsupported(
                    "Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function."
            );
            return null;
        }
        if (((Boolean) this.confirmValueChange.invoke(SheetValue.PartiallyExpanded)).booleanValue()) {
            Object objAnimateTo = animateTo(this, SheetValue.PartiallyExpanded, this.partiallyExpandedTarget, kindedNode);
            if (objAnimateTo == CoroutineSingletons.COROUTINE_SUSPENDED) return objAnimateTo;
        }
        return Unit.INSTANCE;
    }

    public final Object show(KindedNode kindedNode) {
        // Targets PartiallyExpanded only when the current anchors contain it; for example, anchors
        // of Hidden and Expanded yield Expanded.
        SheetValue sheetValue = this.anchoredState.getState().values.containsKey(SheetValue.PartiallyExpanded)
                ? SheetValue.PartiallyExpanded
                : SheetValue.Expanded;
        Object objAnimateTo;
        if (((Boolean) this.confirmValueChange.invoke(sheetValue)).booleanValue() && (objAnimateTo = animateTo(this, sheetValue, this.expandedTarget, kindedNode)) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objAnimateTo;
        }
        return Unit.INSTANCE;
    }
}
