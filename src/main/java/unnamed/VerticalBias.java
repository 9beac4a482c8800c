/*
 * Immutable bias value that computes an offset of an item of some size inside a larger extent.
 */
package unnamed;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    /**
     * Offset is round((1 + bias) * (extent - size) / 2); with size 20 and extent 100, bias -1
     * gives 0, bias 0 gives 40 and bias 1 gives 80.
     */
    public final int align(int size, int extent) {
        int difference = extent - size;
        float ratio = 1.0F;
        return Math.round((ratio + this.bias) * (difference / 2.0F));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VerticalBias)) {
            return false;
        } else {
            return Float.compare(this.bias, ((VerticalBias) other).bias) == 0;
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Vertical(bias=" + this.bias + ')';
    }
}
