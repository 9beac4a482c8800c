/*
 * Captures fifteen arguments for a later call to LayoutComposables.layout. invoke takes the
 * Composer from its first argument and forwards every stored value unchanged, except the two int
 * words it reworks first. The second argument must be a non-null Integer, since getClass on null
 * throws NullPointerException; its value is not otherwise used.
 */
package unnamed;

public final class LayoutAction implements ContentFunction {
    public final boolean enabled;
    public final Modifier2 state;
    public final ActionCallback provider;
    public final boolean visible;
    public final ComposableLambda modifier;
    public final TextStyle style;
    public final ContentFunction content;
    public final LayoutConfig layout;
    public final MeasureConfig measure;
    public final PlacementConfig placement;
    public final ScopeConfig scope;
    public final float weight;
    public final FloatRange shape;
    public final int flags;
    public final int extra;

    public LayoutAction(boolean enabled, Modifier2 state, ActionCallback provider, boolean visible, ComposableLambda modifier, TextStyle style, ContentFunction content, LayoutConfig layout, MeasureConfig measure, PlacementConfig placement, ScopeConfig scope, float weight, FloatRange shape, int flags, int extra) {
        this.enabled = enabled;
        this.state = state;
        this.provider = provider;
        this.visible = visible;
        this.modifier = modifier;
        this.style = style;
        this.content = content;
        this.layout = layout;
        this.measure = measure;
        this.placement = placement;
        this.scope = scope;
        this.weight = weight;
        this.shape = shape;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of flags is forced on before TextAndFontUtils.mixBits runs, while extra goes
        // through mixBits as stored; for example, flags 6 is passed as mixBits(7).
        int updatedFlags = TextAndFontUtils.mixBits(this.flags | 1);
        int updatedExtra = TextAndFontUtils.mixBits(this.extra);
        LayoutComposables.layout(this.enabled, this.state, this.provider, this.visible, this.modifier, this.style, this.content, this.layout, this.measure, this.placement, this.scope, this.weight, this.shape, composer, updatedFlags, updatedExtra);
        return Unit.INSTANCE;
    }
}
