/*
 * Captures every argument of a dropDownMenu call and, when invoked with a Composer and an int of
 * changed flags, either emits that menu or skips the group. The eight fields are set once in the
 * constructor. They are passed through unchanged in declaration order, followed by the composer
 * and the fixed value 384.
 */
package unnamed;

public final class ContentWrapper2 implements ContentFunction {
    public final Modifier2 value;
    public final StyleHolder spacing;
    public final MutableState elevation;
    public final StringState content;
    public final TypographySpec typography;
    public final long colors;
    public final float shape;
    public final ComposableLambda menuContent;

    public ContentWrapper2(
                           final Modifier2 value,
                           final StyleHolder spacing,
                           final MutableState elevation,
                           final StringState content,
                           final TypographySpec typography,
                           final long colors,
                           final float shape,
                           final ComposableLambda menuContent) {
        this.value = value;
        this.spacing = spacing;
        this.elevation = elevation;
        this.content = content;
        this.typography = typography;
        this.colors = colors;
        this.shape = shape;
        this.menuContent = menuContent;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        final Composer composer2 = (Composer) composer;
        final int i3 = ((Number) o2).intValue();
        // The first argument is the lowest flag bit. The second is false only when the two low
        // bits equal exactly 2. For example, flags 2 give false, while 0, 1 or 3 give true. The
        // menu runs only when shouldExecute returns true; otherwise the composer is told to skip
        // to the group end.
        if (composer2.shouldExecute(i3 & 1, (i3 &
                3) != 2)) {
            // menuContent is copied into a local first and then passed in the same position as the
            // field order.
            ComposableLambda menuContent = this.menuContent;
            SmsComposeUtils.dropDownMenu(this.value, this.spacing, this.elevation,
                    this.content, this.typography, this.colors, this.shape,
                    menuContent, composer2, 384);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
