/*
 * Places a dropdown menu popup next to its anchor inside the window. The constructor converts the
 * packed content offset and a 48 dp margin to pixels and builds the horizontal and vertical
 * candidates once. calculatePosition tries the horizontal candidates and then the vertical ones,
 * in list order. On each axis it keeps the first result that fits, otherwise the last one. It
 * reports the resulting rectangle to the callback and returns x and y packed into one long.
 * Equality and hashing cover only the constructor inputs.
 */
package unnamed;

import java.util.List;

public final class DropdownMenuPositionProvider implements PositionProvider {
    public final long contentOffset;
    public final Density density;
    public final int verticalMargin;
    public final PositionCallback onPositionCalculated;
    public final HorizontalMenuPositionProvider xAnchorStart;
    public final HorizontalMenuPositionProvider xAnchorEnd;
    public final AnchorAlignment yAnchorTop;
    public final AnchorAlignment yAnchorBottom;
    public final AlignmentOffset xMenuStart;
    public final AlignmentOffset xMenuEnd;
    public final AlignmentOffset xMenuCenter;
    public final MenuAlignment yMenuTop;
    public final MenuAlignment yMenuBottom;

    public DropdownMenuPositionProvider(long contentOffset, Density density, PositionCallback onPositionCalculated) {
        // The vertical margin is 48 dp in pixels. At density 2.0 it is 96 px, and a chosen y must
        // keep that gap from the top and bottom window edges.
        int margin = density.roundToPx(48.0F);
        this.contentOffset = contentOffset;
        this.density = density;
        this.verticalMargin = margin;
        this.onPositionCalculated = onPositionCalculated;
        // The offset packs x in the high 32 bits and y in the low 32 bits, each as float bits.
        int offsetX = density.roundToPx(Float.intBitsToFloat((int) (contentOffset >> 32)));
        HorizontalAlign start = BackupExporter.startAlignment;
        // The start and end candidates both shift by the horizontal content offset in pixels.
        this.xAnchorStart = new HorizontalMenuPositionProvider(start, start, offsetX);
        HorizontalAlign end = BackupExporter.endAlignment;
        this.xAnchorEnd = new HorizontalMenuPositionProvider(end, end, offsetX);
        this.yAnchorTop = new AnchorAlignment(AnchorDefaults.top);
        this.yAnchorBottom = new AnchorAlignment(AnchorDefaults.bottom);
        // Masking with 0xFFFFFFFF keeps the low 32 bits, which hold the y offset as float bits.
        int offsetY = density.roundToPx(Float.intBitsToFloat((int) (contentOffset & 4294967295L)));
        VerticalAlign top = BackupExporter.topAlignment;
        VerticalAlign bottom = BackupExporter.bottomAlignment;
        // The vertical candidates share the y content offset, and the first two swap the top and
        // bottom alignments.
        this.xMenuStart = new AlignmentOffset(top, bottom, offsetY);
        this.xMenuEnd = new AlignmentOffset(bottom, top, offsetY);
        this.xMenuCenter = new AlignmentOffset(BackupExporter.centerAlignment, top, offsetY);
        // These margin-based candidates take the vertical margin instead of the content offset.
        this.yMenuTop = new MenuAlignment(top, this.verticalMargin);
        this.yMenuBottom = new MenuAlignment(bottom, this.verticalMargin);
    }

    @Override // unnamed.PositionProvider
    public final long calculatePosition(AnchorBounds anchorBounds, long j, LayoutDirection layoutDirection, long j2) {
        int iA = (int) (anchorBounds.getCenter() >> 32);
        int i = (int) (j >> 32);
        // The high 32 bits of the anchor center and of the window size j are x values. For
        // example, a center of 300 in a 1000 px wide window gives 300 < 500 and picks yAnchorTop
        // as the third horizontal candidate.
        AnchorAlignment yAnchor = iA < i / 2 ? this.yAnchorTop : this.yAnchorBottom;
        List xCandidates = ListFactory.listOf(new DataReader[]{this.xAnchorStart, this.xAnchorEnd, yAnchor});
        int size = xCandidates.size();
        int index = 0;
        int x;
        // Take the first candidate that fits in the window, else the last one.
        while (true) {
            if (index >= size) {
                x = 0;
                break;
            }
            DataReader reader = (DataReader) xCandidates.get(index);
            // The popup width is the high 32 bits of the popup size j2.
            int popupWidth = (int) (j2 >> 32);
            x = reader.read(anchorBounds, j, popupWidth, layoutDirection);
            // A candidate fits when the popup lies fully inside the window width. With width 200
            // in a 1000 px window, x = 850 fails because 1050 > 1000, while x = 650 fits. The last
            // candidate is taken without this check.
            if (index == xCandidates.size() - 1 || x >= 0 && popupWidth + x <= i) {
                break;
            }
            index++;
        }
        int iA2 = (int) (anchorBounds.getCenter() & 4294967295L);
        int i2 = (int) (j & 4294967295L);
        // The same half-window test on the y axis chooses which margin-based candidate ends the
        // vertical list.
        MenuAlignment yMenu = iA2 < i2 / 2 ? this.yMenuTop : this.yMenuBottom;
        List yCandidates = ListFactory.listOf(new VerticalDataReader[]{this.xMenuStart, this.xMenuEnd, this.xMenuCenter, yMenu});
        int size2 = yCandidates.size();
        int index2 = 0;
        int y;
        while (true) {
            if (index2 >= size2) {
                y = 0;
                break;
            }
            VerticalDataReader reader2 = (VerticalDataReader) yCandidates.get(index2);
            int popupHeight = (int) (j2 & 4294967295L);
            y = reader2.read(anchorBounds, j, popupHeight);
            // The last vertical candidate is accepted as is, even if it crosses the margins.
            if (index2 == yCandidates.size() - 1) {
                break;
            }
            int i4 = this.verticalMargin;
            // A vertical fit must also leave the margin at both edges. With margin 48, window
            // height 800 and popup height 300, y must lie between 48 and 452.
            if (y >= i4 && popupHeight + y <= i2 - i4) {
                break;
            }
            index2++;
        }
        // x goes in the high 32 bits and y in the low 32. Masking y stops a negative y from
        // sign-extending over x.
        long jDrawRouteLine = ((long) x << 32) | (y & 4294967295L);
        // Before the position is returned, the callback receives the anchor bounds and the popup
        // rectangle built from the chosen position and the popup size.
        this.onPositionCalculated.invoke(anchorBounds, UiHelpers.createIntRectFromPair(jDrawRouteLine, j2));
        return jDrawRouteLine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The callback is compared by reference while density goes through
        // ComposeDefaults.areEqual, so equal instances share the same callback object.
        return (obj instanceof DropdownMenuPositionProvider) && this.contentOffset == ((DropdownMenuPositionProvider) obj).contentOffset && ComposeDefaults.areEqual(this.density, ((DropdownMenuPositionProvider) obj).density) && this.verticalMargin == ((DropdownMenuPositionProvider) obj).verticalMargin && this.onPositionCalculated == ((DropdownMenuPositionProvider) obj).onPositionCalculated;
    }

    @Override
    public final int hashCode() {
        // Folds offset, density, margin and callback together with the multiply-by-31 pattern,
        // covering the same fields that equals compares.
        return this.onPositionCalculated.hashCode() + ComposeText.hashInt(this.verticalMargin, (this.density.hashCode() + (Long.hashCode(this.contentOffset) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DropdownMenuPositionProvider(contentOffset=");
        // The packed offset is printed through OffsetFormatter rather than as a raw long.
        sb.append((Object) OffsetFormatter.format(this.contentOffset));
        sb.append(", density=");
        sb.append(this.density);
        sb.append(", verticalMargin=");
        sb.append(this.verticalMargin);
        sb.append(", onPositionCalculated=");
        sb.append(this.onPositionCalculated);
        sb.append(')');
        return sb.toString();
    }
}
