/*
 * Content function that, when invoked with a composer and an Integer, renders scope, owner and
 * factory through SourceContent.render, using the mode captured at construction.
 */
package unnamed;

public final class WorkerAction implements ContentFunction {
    public final Modifier2 scope;
    public final ItemSource owner;
    public final ActionBlock factory;
    public final byte mode;

    public WorkerAction(Modifier2 scope, ItemSource owner, ActionBlock action, int i, int mode) {
        this.scope = scope;
        this.owner = owner;
        this.factory = action;
        // mode is narrowed to a byte, so 256 becomes 0 and 300 becomes 44.
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // mixBits always gets the constant 1 here, so the flags passed to render never depend on
        // the second argument.
        int bitCount = TextAndFontUtils.mixBits(1);
        Modifier2 scope = this.scope;
        SourceContent.render(scope, this.owner, this.factory, composer, bitCount, this.mode);
        return VoidResult.INSTANCE;
    }
}
