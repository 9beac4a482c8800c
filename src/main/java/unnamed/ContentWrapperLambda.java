/*
 * Captures the arguments of one u3.a call and replays it: g hands every captured field, in
 * declaration order, to u3.a along with the composer it receives, then returns unit.
 */
package unnamed;

public final class ContentWrapperLambda implements et0 {
    public final x10 $contentDescription;
    public final sk1 $modifier;
    public final et0 $content;
    public final et0 $placeholder;
    public final uj2 $contentAlignment;
    /**
     * The five long values are passed to u3.a by position, so their order here must match its
     * parameters.
     */
    public final long $placeholderColor;
    public final long $secondColor;
    public final long $thirdColor;
    public final long $fourthColor;
    public final long $fifthColor;

    public ContentWrapperLambda(x10 contentDescription, sk1 modifier, et0 content, et0 placeholder, uj2 contentAlignment, long placeholderColor, long secondColor, long thirdColor, long fourthColor, long fifthColor, int changed) {
        this.$contentDescription = contentDescription;
        this.$modifier = modifier;
        this.$content = content;
        this.$placeholder = placeholder;
        this.$contentAlignment = contentAlignment;
        this.$placeholderColor = placeholderColor;
        this.$secondColor = secondColor;
        this.$thirdColor = thirdColor;
        this.$fourthColor = fourthColor;
        this.$fifthColor = fifthColor;
    }

    @Override
    public final Object g(Object composerObject, Object changedObject) {
        xt0 composer = (xt0) composerObject;
        ((Integer) changedObject).getClass();
        u3.a(this.$contentDescription, this.$modifier, this.$content, this.$placeholder, this.$contentAlignment, this.$placeholderColor, this.$secondColor, this.$thirdColor, this.$fourthColor, this.$fifthColor, composer, v32.D(7));
        return a83.a;
    }
}
