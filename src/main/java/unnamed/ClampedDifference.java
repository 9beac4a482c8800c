/*
 * Computes each of the four edge values of an edge measure as one measure's value minus another's,
 * clamped so the result is never below zero. Each edge method asks the minuend and the subtrahend
 * for the same edge with the same context and direction. Equality, hashing and text all depend on
 * the two operands and their order.
 */
package unnamed;

/** Difference of two edge measures, never below zero. */
public final class ClampedDifference implements EdgeMeasure {
    /**
     * Measure subtracted from; it is queried first for every edge.
     */
    public final EdgeMeasure minuend;
    /**
     * Measure taken away from the minuend; it is queried with the same arguments.
     */
    public final EdgeMeasure subtrahend;

    public ClampedDifference(EdgeMeasure minuend,
            EdgeMeasure subtrahend) {
        this.minuend = minuend;
        this.subtrahend = subtrahend;
    }

    @Override
    public final int fixedLeading(SizeContext sizeContext) {
        // Example: minuend gives 8 and subtrahend gives 12, so the difference is -4 and 0 is
        // returned; with 12 and 8 the result is 4.
        int fixedLeading = this.minuend.fixedLeading(sizeContext)
                - this.subtrahend.fixedLeading(sizeContext);
        if (fixedLeading < 0) {
            return 0;
        }
        return fixedLeading;
    }

    @Override
    public final int fixedTrailing(SizeContext sizeContext) {
        int fixedTrailing = this.minuend.fixedTrailing(sizeContext)
                - this.subtrahend.fixedTrailing(sizeContext);
        if (fixedTrailing < 0) {
            return 0;
        }
        return fixedTrailing;
    }

    @Override
    public final int directedLeading(SizeContext sizeContext, SideDirection direction) {
        int directedLeading = this.minuend.directedLeading(sizeContext, direction)
                - this.subtrahend.directedLeading(sizeContext, direction);
        if (directedLeading < 0) {
            return 0;
        }
        return directedLeading;
    }

    @Override
    public final int directedTrailing(SizeContext sizeContext, SideDirection direction) {
        int directedTrailing = this.minuend.directedTrailing(sizeContext, direction)
                - this.subtrahend.directedTrailing(sizeContext, direction);
        if (directedTrailing < 0) {
            return 0;
        }
        return directedTrailing;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClampedDifference)) {
            return false;
        }
        ClampedDifference clampedDifference = (ClampedDifference) obj;
        // Operands are compared position by position, so (a - b) never equals (b - a) unless a
        // equals b.
        return ComposeDefaults.areEqual(clampedDifference.minuend, this.minuend)
                && ComposeDefaults.areEqual(clampedDifference.subtrahend, this.subtrahend);
    }

    @Override 
    public final int hashCode() {
        // Combines minuend * 31 + subtrahend, so swapping the operands usually changes the hash.
        return this.subtrahend.hashCode() + (this.minuend.hashCode() * 31);
    }

    @Override 
    public final String toString() {
        // Renders as "(minuend - subtrahend)" using each operand's own toString.
        return "(" + this.minuend + " - " + this.subtrahend + ")";
    }
}
