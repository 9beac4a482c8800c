/*
 * Sizes a child to its own intrinsic width. The mode field picks min or max intrinsic width,
 * measureWidth turns that width into exact-width constraints, and both intrinsic-width queries
 * report the same chosen value. isEnabled simply exposes the enabled flag.
 */
package unnamed;

public final class IntrinsicSizeMeasurePolicy extends IntrinsicMeasureModifier {
    public boolean enabled;
    public IntrinsicMinMax mode;

    @Override
    public final long measureWidth(IntrinsicMeasurable measurable, long constraints) {
        // Asks for the width at the incoming maximum height, and clamps a negative answer to 0.
        int width = this.mode == IntrinsicMinMax.Min ? measurable.minIntrinsicWidth(ConstraintBounds.getMaxHeight(constraints)) : measurable.maxIntrinsicWidth(ConstraintBounds.getMaxHeight(constraints));
        if (width < 0) {
            width = 0;
        }
        // Cannot hold after the clamp above.
        if (width < 0) {
            ErrorHelper.throwIllegalArgument("width must be >= 0");
        }
        // Fixes the width to the measured value and leaves the height open from 0 to
        // Integer.MAX_VALUE; for example, an intrinsic width of 120 yields a width of exactly 120.
        return ConstraintsFactory.createConstraints(width, width, 0, Integer.MAX_VALUE);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        return this.mode == IntrinsicMinMax.Min ? intrinsicMeasurable.minIntrinsicWidth(height) : intrinsicMeasurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int height) {
        return this.mode == IntrinsicMinMax.Min ? intrinsicMeasurable.minIntrinsicWidth(height) : intrinsicMeasurable.maxIntrinsicWidth(height);
    }
}
