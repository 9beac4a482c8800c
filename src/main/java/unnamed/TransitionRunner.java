/*
 * Captures every argument of TransitionHost.render so the call can run later as a two-argument
 * content function. invoke treats its first argument as the Composer and unboxes its second as an
 * Integer. It then calls render with the stored values and a bit value derived from flags.
 */
package unnamed;

public final class TransitionRunner implements ContentFunction {
    public final TransitionHost owner;
    public final TransitionParams spec;
    public final Modifier2 animator;
    public final boolean reverse;
    public final ProfileDurations layout;
    public final ContentFunction next;
    public final ComposableFunction interpolator;
    public final float startValue;
    public final float endValue;
    public final int flags;

    public TransitionRunner(TransitionHost owner, TransitionParams spec, Modifier2 animator, boolean reverse, ProfileDurations layout, ContentFunction next, ComposableFunction interpolator, float startValue, float endValue, int flags) {
        this.owner = owner;
        this.spec = spec;
        this.animator = animator;
        this.reverse = reverse;
        this.layout = layout;
        this.next = next;
        this.interpolator = interpolator;
        this.startValue = startValue;
        this.endValue = endValue;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composable = (Composer) a;
        int intValue = ((Integer) b).intValue();
        // The lowest bit of flags is set before mixing, so flags of 4 and 5 both reach mixBits as
        // 5.
        int mixBits = TextAndFontUtils.mixBits(this.flags | 1);
        this.owner.render(this.spec, this.animator, this.reverse, this.layout, this.next, this.interpolator, this.startValue, this.endValue, composable, mixBits);
        return Unit.INSTANCE;
    }
}
