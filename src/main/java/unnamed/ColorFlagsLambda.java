/*
 * Calls LocationIcons.f with the two int values, the enabled flag, the passed composer and the
 * stored flags with the lowest bit forced on, then returns a83.a.
 */
package unnamed;

public final class ColorFlagsLambda implements ContentFunction {
    public final int valueA;
    public final int valueB;
    public final boolean enabled;
    public final short flags;

    public ColorFlagsLambda(int valueA, int valueB, int flags, boolean enabled) {
        this.valueA = valueA;
        this.valueB = valueB;
        this.enabled = enabled;
        // The cast keeps only the low 16 bits, so 65537 is stored as 1.
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        xt0 composer = (xt0) composerArg;
        int updatedFlags = TextAndFontUtils.mixBits(this.flags | 1);
        LocationIcons.f(this.valueA, this.valueB, this.enabled, composer, updatedFlags);
        return a83.a;
    }
}
