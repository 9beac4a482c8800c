/*
 * Holds the arguments for MessageUi.hostComposeView and, when invoked with a composer, forwards
 * them unchanged together with changed flags derived from the stored flags, then returns Unit.
 */
package unnamed;

/** Composable lambda that forwards its captured arguments to hostComposeView. */
public final class ShowSheetWithTargetCallback implements ContentFunction {

    public final ActionCallback visible;
    public final long onDismiss;
    public final InheritedStyleMarker itemContent;
    public final ColorState composable;
    public final ComposableLambda contentPadding;
    public final int flags;

    public ShowSheetWithTargetCallback(ActionCallback visible, long onDismiss, InheritedStyleMarker itemContent, ColorState composable, ComposableLambda contentPadding, int flags) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.itemContent = itemContent;
        this.composable = composable;
        this.contentPadding = contentPadding;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass(); // null check
        // The lowest bit is always set before mixing; for example, stored flags 6 become 7 and
        // flags already odd stay the same. The int argument is only unboxed to fail on null and
        // does not affect the result.
        int changedFlags = TextAndFontUtils.mixBits(this.flags | 1);
        MessageUi.hostComposeView(
                this.visible,
                this.onDismiss,
                this.itemContent,
                this.composable,
                this.contentPadding,
                composer,
                changedFlags
        );
        return Unit.INSTANCE;
    }
}
