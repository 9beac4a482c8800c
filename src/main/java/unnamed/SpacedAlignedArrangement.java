/*
 * Computes child positions along one axis with a fixed gap between children, then shifts all of
 * them by an alignment offset when space is left over. dispatchScroll does the work for either
 * layout direction: it fills outPositions from the start for left-to-right and from the end for
 * right-to-left, and arrange is the left-to-right entry point. The spacing is converted to pixels
 * through the PixelDensity on each call.
 */
package unnamed;

public final class SpacedAlignedArrangement implements NestedScrollHandler, VerticalArrangement {
    public final float spacing;
    public final GroupAlignment alignment;
    /**
     * Always equal to spacing; it is returned by getVelocityScale and left out of equals and
     * hashCode.
     */
    public final float spacingValue;

    public SpacedAlignedArrangement(float f, GroupAlignment alignment) {
        spacing = f;
        this.alignment = alignment;
        spacingValue = f;
    }

    @Override
    public final float getVelocityScale() {
        return spacingValue;
    }

    @Override
    public final void dispatchScroll(PixelDensity density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Nothing is written for an empty sizes array.
        if (sizes.length != 0) {
            int space = density.toPixels(this.spacing);
            boolean reversed = layoutDirection == LayoutDirection.Rtl;
            int remaining;
            if (reversed) {
                // positions are taken from the end of the available size
                int length = sizes.length;
                // Right-to-left trace with totalSize 100, sizes {20, 30} and 10 px spacing: the
                // positions are 80 and 40, and positions never go below 0. Each gap is capped by
                // the position before it, and adding back the last gap leaves remaining at 30 + 10
                // = 40.
                int sizeIndex = 0;
                int lastSpace = 0;
                int outIndex = 0;
                while (sizeIndex < length) {
                    lastSpace = Math.min(space, outPositions[outIndex] = Math.max(0, totalSize - sizes[sizeIndex]));
                    totalSize = outPositions[outIndex] - lastSpace;
                    sizeIndex++;
                    outIndex++;
                }
                remaining = totalSize + lastSpace;
            } else {
                // Left-to-right trace with the same input: the positions are 0 and 30, and the
                // last gap of 10 is dropped, so remaining is 100 - 60 = 40. Each position is
                // capped at totalSize minus the child's size, and each gap shrinks to whatever
                // room is left.
                int occupied = 0;
                int lastSpace = 0;
                int outIndex = 0;
                for (int size : sizes) {
                    lastSpace = Math.min(space, totalSize - (outPositions[outIndex] = Math.min(occupied, totalSize - size)) - size);
                    occupied = outPositions[outIndex] + size + lastSpace;
                    outIndex++;
                }
                remaining = totalSize - (occupied - lastSpace);
            }
            // Content that overflows or fits exactly is left unshifted.
            if (remaining > 0) {
                byte kind = this.alignment.kind;
                float f = -1.0F;
                LayoutDirection ltr = LayoutDirection.Ltr;
                int round;
                // With remaining 40, kind 0 ends at a shift of 0 in both directions, because
                // right-to-left gives 40 and then subtracts remaining. Any other kind gives 20
                // left-to-right (positions 20 and 50) and 20 - 40 = -20 right-to-left (positions
                // 60 and 20), which centres the 60 px of content.
                switch (kind) {
                    case 0:
                        // bias -1, mirrored for right-to-left
                        round = Math.round((1.0F + (layoutDirection != ltr ? 1.0F : f)) * (remaining / 2.0F));
                        break;
                    default:
                        // bias 0
                        round = Math.round((1.0F + (layoutDirection != ltr ? 0.0F * -1.0F : 0.0F)) * ((remaining + 0) / 2.0F));
                        break;
                }
                if (reversed) {
                    round -= remaining;
                }
                if (round != 0) {
                    int length = outPositions.length;
                    for (int i = 0; i < length; i++) {
                        outPositions[i] = outPositions[i] + round;
                    }
                }
            }
        }
    }

    @Override
    public final void arrange(PixelDensity density, int totalSize, int[] sizes, int[] outPositions) {
        dispatchScroll(density, totalSize, sizes, LayoutDirection.Ltr, outPositions);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpacedAlignedArrangement)) {
            return false;
        }
        SpacedAlignedArrangement spacedAlignedArrangement = (SpacedAlignedArrangement) obj;
        return Dp.floatEquals(this.spacing, spacedAlignedArrangement.spacing) && this.alignment.equals(spacedAlignedArrangement.alignment);
    }

    @Override
    public final int hashCode() {
        return this.alignment.hashCode() + ConvenienceUtils.hashBoolean(Float.hashCode(this.spacing) * 31, 31, true);
    }

    @Override
    public final String toString() {
        // For example, spacing 8 prints as "Arrangement#spacedAligned(8.0.dp, " followed by the
        // alignment's text and a closing parenthesis.
        return "Arrangement#spacedAligned(" + Dp.format(this.spacing) + ", " + this.alignment + ')';
    }
}
