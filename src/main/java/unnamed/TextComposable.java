/*
 * Holds the arguments of one styled-text call and replays them to UiComponents.styledText when
 * composed. The int stored as fontWeight supplies the changed flags, and the last int is kept as a
 * byte of flags.
 */
package unnamed;

public final class TextComposable implements ContentFunction {
    public final String text;
    public final String fontFamily;
    public final IconAsset color;
    public final boolean underline;
    public final ActionCallback onClick;
    public final float fontSize;
    public final int fontWeight;
    public final byte flags;

    public TextComposable(String str, String str2, IconAsset icon, boolean z, ActionCallback actionCallback, float f, int i, int i2) {
        this.text = str;
        this.fontFamily = str2;
        this.color = icon;
        this.underline = z;
        this.onClick = actionCallback;
        this.fontSize = f;
        this.fontWeight = i;
        // Only the low 8 bits are kept, so 300 becomes 44.
        this.flags = (byte) i2;
    }

    @Override
    public final Object compose(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        // The value stored in fontWeight, with bit 1 set, goes through forceChanged and is passed
        // as the changed flags, not as a weight.
        int changedFlags = ComposeFlags.forceChanged(this.fontWeight | 1);
        UiComponents.styledText(this.text, this.fontFamily, this.color, this.underline, this.onClick, this.fontSize, composer, changedFlags, this.flags);
        return NoResult.INSTANCE;
    }
}
