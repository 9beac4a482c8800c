/*
 * Wraps a color space's transfer functions as a one-argument callback chosen by kind. Kind 0
 * clamps the input to the owner's min and max before applying transfer, and any other kind applies
 * inverseTransfer first and clamps its result. For example, with a range of 0 to 1, kind 0 turns
 * 1.5 into transfer(1.0).
 */
package unnamed;

public final class DoubleTransform extends ArityLambda implements ActionBlock {
    public final byte kind;
    public final RgbColorSpace owner;

    public DoubleTransform(RgbColorSpace owner, byte kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        RgbColorSpace owner = this.owner;
        switch (kind) {
            case 0:
            {
                double d = ((Number) obj).doubleValue();
                return owner.transfer.transform(RecordCodec.coerceInDouble(d, owner.min, owner.max));
            }
            default:
            {
                double d2 = ((Number) obj).doubleValue();
                return RecordCodec.coerceInDouble(owner.inverseTransfer.transform(d2), owner.min, owner.max);
            }
        }
    }
}
