/*
 * Replays a ShowScaffold call with the arguments captured at construction, when invoked with a
 * composer and an Integer. The Integer is only checked, never used. RecordCodec.ShowScaffold
 * receives changed | 1 after TextAndFontUtils.mixBits, and the call returns a83.a.
 */
package unnamed;

public final class ValueEffect implements ContentFunction {
    public final Modifier2 modifier;
    public final NestedScrollHandler nestedScroll;
    public final cg scaffoldState;
    public final VerticalBias verticalBias;
    public final int padding;
    public final int flags;
    public final x10 content;
    public final int changed;
    public final byte mask;

    public ValueEffect(Modifier2 modifier, NestedScrollHandler nestedScroll, cg scaffoldState, VerticalBias verticalBias, int padding, int flags, x10 content, int changed, int mask) {
        this.modifier = modifier;
        this.nestedScroll = nestedScroll;
        this.scaffoldState = scaffoldState;
        this.verticalBias = verticalBias;
        this.padding = padding;
        this.flags = flags;
        this.content = content;
        this.changed = changed;
        // mask is narrowed to a byte, so only its low eight bits survive: 300 becomes 44.
        this.mask = (byte) mask;
    }

    @Override // unnamed.ContentFunction
    public final Object invoke(Object obj, Object obj2) {
        xt0 composer = (xt0) obj;
        ((Integer) obj2).getClass();
        RecordCodec.ShowScaffold(this.modifier, this.nestedScroll, this.scaffoldState, this.verticalBias, this.padding, this.flags, this.content, composer, TextAndFontUtils.mixBits(this.changed | 1), this.mask);
        return a83.a;
    }
}
