/*
 * Supplies one float read from a SizeHolder's sizes, chosen by kind. Kind 0 gives the start, kind
 * 1 the end, and any other kind the span of max minus min.
 */
package unnamed;

public final class DimensionSupplier implements ActionCallback {
    public final byte kind;
    public final SizeHolder sizes;

    public DimensionSupplier(
            SizeHolder sizeHolder,
            byte kind) {
        this.kind = kind;
        this.sizes = sizeHolder;
    }

    @Override
    public final Object invoke() {
        final byte kind2 = this.kind;
        SizeHolder holder = this.sizes;
        switch (kind2) {
            case 0:
                return holder.sizes.getStart();
            case 1:
                return holder.sizes.getEnd();
            default:
                // The subtraction happens before the cast. For example, max 10 and min 4 give 6.0.
                return (float) (holder.sizes.getMax() - holder.sizes.getMin());
        }
    }
}
