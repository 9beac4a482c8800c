/*
 * Maps a double through one of two functions of an RGB color space and keeps it within [e, f].
 * Kind 0 maps first and then clamps. Any other kind clamps first and then maps.
 */
package unnamed;

public final class ScaledMapper implements DoubleMapper {
    // 0 clamps after mapping, otherwise clamps before mapping.
    public final byte kind;
    public final RgbColorSpace colorSpace;

    public ScaledMapper(RgbColorSpace colorSpace, byte kind) {
        this.kind = kind;
        this.colorSpace = colorSpace;
    }

    @Override // unnamed.DoubleMapper
    public final double apply(double value) {
        switch (this.kind) {
            case 0:
                // Example: with bounds [0, 1], an input that k maps to 1.3 returns 1.0.
                return RecordCodec.coerceInDouble(this.colorSpace.k.d(value), this.colorSpace.e, this.colorSpace.f);
            default:
                // The input is clamped before n is applied, so n's result itself is not bounded
                // here.
                return this.colorSpace.n.d(RecordCodec.coerceInDouble(value, this.colorSpace.e, this.colorSpace.f));
        }
    }
}
