/*
 * Composable content that emits either an empty group or the search icons, depending on a state
 * flag and the hidden field.
 */
package unnamed;

// Shows the search icons unless hidden or the state flag is set.
public final class ContentLambda2 implements ContentFunction {
    public final boolean hidden;
    public final int resId;
    /**
     * The three callbacks are passed in this order to SearchIcons.render.
     */
    public final ActionCallback slot1;
    public final ActionCallback slot2;
    public final ActionCallback slot3;
    public final StateSource state;

    public ContentLambda2(boolean hidden, int resId, ActionCallback slot1, ActionCallback slot2, ActionCallback slot3, MutableStateSource state) {
        this.hidden = hidden;
        this.resId = resId;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Object result = Unit.INSTANCE;
        int changedFlags = ((Integer) changed).intValue();
        // When shouldRender returns false the whole group is skipped and nothing inside is
        // emitted.
        if (((UiComposer) composer).shouldRender(changedFlags & 1, (changedFlags & 3) != 2)) {
            // The state is read on every pass; each branch uses its own group key so the composer
            // keeps the empty and rendered forms apart.
            if (ComposeUiUtils.readBooleanValue(state) || hidden) {
                ((UiComposer) composer).startGroup(280324593);
                ((UiComposer) composer).endGroup(false);
            } else {
                ((UiComposer) composer).startGroup(280061279);
                SearchIcons.render(resId, slot1, slot2, slot3, (UiComposer) composer, 0);
                ((UiComposer) composer).endGroup(false);
            }
        } else {
            ((UiComposer) composer).skipGroup();
        }
        return result;
    }
}
