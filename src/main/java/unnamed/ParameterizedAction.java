/*
 * Content function that captures a section's inputs at construction. When invoked with a composer
 * and an Integer, it hands all of them to MessageUi.renderSection together with mixed flag bits.
 */
package unnamed;

public final class ParameterizedAction implements ContentFunction {
    public final Modifier2 scope;
    public final PageStateHolder owner;
    public final FloatBounds state;
    public final ContentHandler handler;
    public final ContentConfig config;
    public final ContentSource source;
    public final boolean flag;
    public final ContentRenderer renderer;
    public final ActionBlock factory;
    public final short width;
    public final short height;

    public ParameterizedAction(int width, int height, ContentConfig config, ContentRenderer renderer, ContentHandler handler, ContentSource source, ActionBlock action, PageStateHolder owner, Modifier2 scope, FloatBounds state, boolean flag) {
        this.scope = scope;
        this.owner = owner;
        this.state = state;
        this.handler = handler;
        this.config = config;
        this.source = source;
        this.flag = flag;
        this.renderer = renderer;
        this.factory = action;
        // width and height are narrowed to short, so values outside -32768..32767 wrap; for
        // example 40000 becomes 40000 - 65536 = -25536.
        this.width = (short) width;
        this.height = (short) height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // width | 1 sets the lowest bit before mixing, so an even width such as 4 is passed on as
        // 5.
        int bitCount = TextAndFontUtils.mixBits(width | 1);
        short sectionHeight = height;
        ContentConfig sectionConfig = config;
        ContentRenderer sectionRenderer = renderer;
        ContentHandler sectionHandler = handler;
        MessageUi.renderSection(bitCount, sectionHeight, sectionConfig, sectionRenderer, sectionHandler, source, factory, composer, owner, scope, state, flag);
        return VoidResult.INSTANCE;
    }
}
