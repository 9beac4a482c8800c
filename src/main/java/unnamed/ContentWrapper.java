/*
 * Two-argument lambda that calls ContentRenderer.render with the stored state and callback, using
 * the stored flags with the low bit set. The incoming changed argument is ignored.
 */
package unnamed;

public final class ContentWrapper extends Lambda implements Function2 {
    public final StateSourceHolder state;
    public final Function0 content;
    public final int no;

    public ContentWrapper(StateSourceHolder stateSourceHolder, Function0 actionCallback, int changedFlags) {
        super(2);
        this.state = stateSourceHolder;
        this.content = actionCallback;
        this.no = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        int changed = v32.D(this.no | 1);
        ContentRenderer.render(this.state, this.content, (xt0) composerArg, changed);
        return Unit.INSTANCE;
    }
}
