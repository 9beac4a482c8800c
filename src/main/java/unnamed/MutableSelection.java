/*
 * Mutable holder of shape, colors, text style, alignment and a value, with an observable flag.
 * update sets that flag to true whenever it replaces the styling fields.
 */
package unnamed;

public final class MutableSelection {


    public o51 shape;
    public xd0 colors;
    public TextStyleSpec textStyle;
    public u23 alignment;
    public Object value;
    /**
     * Starts as true, so a newly created selection already counts as changed.
     */
    public final yv1 changed;
    /**
     * Starts at 0.
     */
    public long version;

    public MutableSelection(o51 shape, xd0 colors, TextStyleSpec textStyle, u23 alignment, Object value ) {
        this.shape = shape;
        this.colors = colors;
        this.textStyle = textStyle;
        this.alignment = alignment;
        this.value = value;

        this.changed = StateFactory.stateOf(true);
        this.version = 0L;

    }

    /**
     * Flag bits 1, 2 and 8 keep the current shape, colors and alignment in place of the arguments
     * passed in. The text style is always kept.
     */
    public static void update( MutableSelection selection, o51 shape, xd0 colors, u23 alignment, int flags) {
        if ((flags & 1) != 0) {
            shape = selection.shape;
        }
        if ((flags & 2) != 0) {
            colors = selection.colors;
        }

        TextStyleSpec textStyle = selection.textStyle;
        if ((flags & 8) != 0) {
            alignment = selection.alignment;
        }

        var value = selection.value;
        var oldSelection = selection.shape;
        var changedFlag = selection.changed;
        // Shape is compared by reference, and the other fields with ComposeDefaults.sameValue.
        boolean isSame = (shape == oldSelection) && ComposeDefaults.sameValue(colors, selection.colors) && ComposeDefaults.sameValue(textStyle, selection.textStyle) && ComposeDefaults.sameValue(alignment, selection.alignment);

        if (isSame) {
            if (!ComposeDefaults.sameValue(value, selection.value)) {
                selection.value = value;
                changedFlag.setValue(true);
            }
        } else {
            // Any difference replaces all four styling fields together and raises the flag. The
            // value is left as it was.
            selection.shape = shape;
            selection.colors = colors;
            selection.textStyle = textStyle;
            selection.alignment = alignment;
            changedFlag.setValue(true);
        }
    }
}
