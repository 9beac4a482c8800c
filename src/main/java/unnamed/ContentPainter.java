/*
 * Holds every argument for one ContentRenderer.render call and replays them when invoked with a
 * UiComposer, so the render can be passed around as a ContentFunction. The second invoke argument
 * is ignored, and the result is always UnitValue.INSTANCE.
 */
package unnamed;

public final class ContentPainter implements ContentFunction {
    public final ActionCallback scope;
    public final ComposableBlock density;
    public final Modifier2 layoutDirection;
    public final ContentFunction firstContent;
    public final ContentFunction secondContent;
    public final ContentFunction thirdContent;
    public final ShapeSpec shape;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final TextStyleSpec textStyle;
    public final int minWidth;
    public final int minHeight;

    public ContentPainter(ActionCallback scope, ComposableBlock density, Modifier2 layoutDirection, ContentFunction firstContent, ContentFunction secondContent, ContentFunction thirdContent, ShapeSpec shape, long backgroundColor, long contentColor, long borderColor, long disabledColor, TextStyleSpec textStyle, int minWidth, int minHeight) {
        this.scope = scope;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.textStyle = textStyle;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    @Override // unnamed.ContentFunction
    public final Object invoke(Object obj, Object obj2) {
        int i;
        int i2;
        // The first argument must be a UiComposer; any other type fails here with a
        // ClassCastException.
        UiComposer composer = (UiComposer) obj;
        i = this.minWidth;
        // minWidth has its lowest bit forced on before it goes through TextAndFontUtils.mixBits,
        // while minHeight is mixed unchanged. For minWidth 6 the mixed input is 7, and 7 stays 7.
        // The two mixed ints become the last two render arguments.
        int bits = TextAndFontUtils.mixBits(i | 1);
        i2 = this.minHeight;
        ContentRenderer.render(this.scope, this.density, this.layoutDirection, this.firstContent, this.secondContent, this.thirdContent, this.shape, this.backgroundColor, this.contentColor, this.borderColor, this.disabledColor, this.textStyle, composer, bits, TextAndFontUtils.mixBits(i2));
        return UnitValue.INSTANCE;
    }
}
