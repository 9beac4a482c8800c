/*
 * Computes the x position of a menu next to an anchor: the point aligned within the anchor's
 * width, minus the matching point aligned within the menu's width, plus a fixed offset whose sign
 * flips for any direction other than Ltr. Equality covers both alignments and the offset.
 */
package unnamed;

public final class HorizontalMenuPositionProvider implements DataReader {
    public final MeasurePolicyKey menuAlignment;
    public final MeasurePolicyKey anchorAlignment;
    public final int offset;

    public HorizontalMenuPositionProvider(MeasurePolicyKey measurePolicyKey, MeasurePolicyKey measurePolicyKey2, int offset) {
        menuAlignment = measurePolicyKey;
        anchorAlignment = measurePolicyKey2;
        this.offset = offset;
    }

    @Override
    // DataReader
    public final int read(MenuBounds menuBounds, long windowSize, int menuWidth, LayoutDirection layoutDirection) {
        int anchorWidth = menuBounds.getWidth();
        int anchorOffset = anchorAlignment.align(0, anchorWidth, layoutDirection);
        int menuOffset = -menuAlignment.align(0, menuWidth, layoutDirection);
        int layoutOffset = offset;
        // Any direction other than Ltr negates the offset, so it moves the menu the opposite way.
        if (layoutDirection != LayoutDirection.Ltr) {
            layoutOffset = -layoutOffset;
        }
        // Example: anchor left 100, anchor alignment giving 200, menu alignment giving 40 and
        // offset 8 in Ltr yield 100 + 200 - 40 + 8 = 268; in any other direction the result is
        // 252.
        return menuBounds.left + anchorOffset + menuOffset + layoutOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalMenuPositionProvider)) {
            return false;
        }
        HorizontalMenuPositionProvider menuPositionProvider = (HorizontalMenuPositionProvider) obj;
        return menuAlignment.equals(menuPositionProvider.menuAlignment) && anchorAlignment.equals(menuPositionProvider.anchorAlignment) && offset == menuPositionProvider.offset;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(offset) + ComposeText.mixHash(anchorAlignment.bias, Float.hashCode(menuAlignment.bias) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Horizontal(menuAlignment=" + menuAlignment + ", anchorAlignment=" + anchorAlignment + ", offset=" + offset + ")";
    }
}
