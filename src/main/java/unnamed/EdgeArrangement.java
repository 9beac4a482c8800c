/*
 * Writes each child's start offset along one axis into an output array, packed either from the
 * start or against the end of the available space, as chosen by a kind byte.
 */
package unnamed;

public final class EdgeArrangement implements cg {
    public final byte kind;

    public EdgeArrangement() {
        // The only constructor fixes kind at 1, so toString and e both take their default
        // branches.
        this.kind = 1;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "Arrangement#Bottom";
            default:
                return "Arrangement#Top";
        }
    }

    @Override
    public final void e(xd0 density, int totalSize, int[] sizes, int[] outPositions) {
        byte kind = this.kind;
        int i = 0;
        switch (kind) {
            case 0:
                int consumedSize = 0;
                for (int sizeValue : sizes) {
                    consumedSize += sizeValue;
                }
                int size = sizes.length;
                // Children start after the leftover space. For example, totalSize 100 with sizes
                // 20 and 30 gives positions 50 and 70.
                int currentOffset = totalSize - consumedSize;
                int outIndex = 0;
                while (i < size) {
                    int childSize = sizes[i];
                    outPositions[outIndex] = currentOffset;
                    currentOffset += childSize;
                    i++;
                    outIndex++;
                }
                return;
            default:
                int count = sizes.length;
                // The offsets pack from zero, so sizes 20 and 30 give 0 and 20, and totalSize is
                // ignored.
                int offset = 0;
                int index = 0;
                while (i < count) {
                    int childSize = sizes[i];
                    outPositions[index] = offset;
                    offset += childSize;
                    i++;
                    index++;
                }
                return;
        }
    }

}
