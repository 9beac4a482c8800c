/*
 * Value type for a path command holding one y, passing 3 to PathCommand. Equality uses
 * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which matches Float.hashCode.
 */
package unnamed;

public final class VerticalTo extends PathCommand {
    public final float y;

    public VerticalTo(float y) {
        super(3);
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalTo)) {
            return false;
        }
        VerticalTo verticalTo = (VerticalTo) obj;
        return Float.compare(this.y, verticalTo.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return "VerticalTo(y=" + this.y + ")";
    }
}
