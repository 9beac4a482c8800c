/*
 * Stores every argument of a themed text field call so the call can be replayed later as a content
 * function. Each invoke passes the stored fields to UiComposables.ThemedTextField along with the
 * composer it receives. Only readOnly changes form: it arrives as an int, is kept as a boolean and
 * is passed on again as 1 or 0.
 */
package unnamed;

public final class TextFieldLambda implements ContentFunction {

    public final String label;
    public final ActionBlock colors;
    public final Modifier2 shape;
    public final boolean enabled;
    public final u23 interactionSource;
    public final ContentFunction leadingIcon;
    public final ContentFunction trailingIcon;
    public final ContentFunction placeholder;
    public final wa3 visualTransformation;
    public final o41 keyboardOptions;
    public final m41 keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final boolean readOnly;
    public final TextFieldStyle textStyle;
    public final ColorSpec contentPadding;
    /**
     * The caller's change mask. Each invoke forces its lowest bit on before mixing it.
     */
    public final int flags;
    /**
     * Passed to ThemedTextField as it is on every invoke.
     */
    public final int extraFlags;


    /**
     * Each argument is stored unchanged except readOnly, which is turned from an int into a
     * boolean.
     */
    public TextFieldLambda(
            String label,
            ActionBlock colors,
            Modifier2 shape,
            boolean enabled,
            u23 interactionSource,
            ContentFunction leadingIcon,
            ContentFunction trailingIcon,
            ContentFunction placeholder,
            wa3 visualTransformation,
            o41 keyboardOptions,
            m41 keyboardActions,
            boolean singleLine,
            int maxLines,
            int readOnly,
            TextFieldStyle textStyle,
            ColorSpec contentPadding,
            int flags,
            int extraFlags
    )
    {
        this.label = label;
        this.colors = colors;
        this.shape = shape;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.placeholder = placeholder;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        // Any nonzero value means read-only. Example: 2 becomes true and is passed on again as 1.
        this.readOnly = readOnly != 0;
        this.textStyle = textStyle;
        this.contentPadding = contentPadding;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object _changed) {
        xt0 composer2 = (xt0)composer;
        ((Integer) _changed).getClass();
        // The changed argument handed to invoke is only cast and null-checked. The mask comes from
        // the stored flags with bit 0 set, and is then passed through TextAndFontUtils.mixBits.
        int changed = flags | 1;
        int mixedFlags = TextAndFontUtils.mixBits(changed);

        // The arguments go in the same order the constructor received them, followed by the
        // composer and both masks.
        UiComposables.ThemedTextField(
                this.label,
                this.colors,
                this.shape,
                this.enabled,
                this.interactionSource,
                this.leadingIcon,
                this.trailingIcon,
                this.placeholder,
                this.visualTransformation,
                this.keyboardOptions,
                this.keyboardActions,
                this.singleLine, this.maxLines, this.readOnly ? 1 : 0,
                this.textStyle,
                this.contentPadding,
                composer2,
                mixedFlags,
                extraFlags
        );
        // Returns the shared a83.a result object, as the other content functions do.
        return a83.a;
    }
}
