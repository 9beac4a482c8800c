/*
 * Holds one measured item of a lazy layout (its placeables, key and sizes) together with a packed
 * position, and later places its placeables there. The constructor sets size to the largest f
 * among the placeables and packs crossAxisSize and size into packedOffset. setPosition, or place
 * which calls it, records a position and packs the cross and main offsets into offset. placeItems
 * must come after that: while lastPosition still holds Integer.MIN_VALUE it reports an error
 * through Preconditions.a.
 */
package unnamed;

import java.util.List;

public final class LazyLayoutItem implements MeasuredLazyItem {
    /**
     * Set to true only by release().
     */
    public boolean placed;
    public final Object contentType;
    public final Object key;
    public final g81 lanes;
    public final List placeables;
    public final o51 layoutDirection;
    public final long packedOffset;
    /**
     * Packs the cross-axis offset in the high 32 bits and the main-axis offset in the low 32 bits.
     */
    public long offset;
    public final int index;
    public final int crossAxisSize;
    public int rowIndex;
    public int columnIndex;
    public final int span;
    public final int mainAxisSize;
    /**
     * Integer.MIN_VALUE means no position has been set yet.
     */
    public int lastPosition;
    public final int spacing;
    public final int size;
    public final int maxSize;
    public final long scrollOffset;

    public LazyLayoutItem(int index, Object key, int crossAxisSize, int spacing, o51 layoutDirection, int paddingBefore, int paddingAfter, List placeables, long scrollOffset, Object contentType, g81 lanes, long constraints, int mainAxisSize, int span) {
        this.index = index;
        this.key = key;
        this.crossAxisSize = crossAxisSize;
        this.layoutDirection = layoutDirection;
        this.placeables = placeables;
        this.scrollOffset = scrollOffset;
        this.contentType = contentType;
        this.lanes = lanes;
        this.mainAxisSize = mainAxisSize;
        this.span = span;
        this.lastPosition = Integer.MIN_VALUE;
        // With an empty placeables list, size and maxSize both stay 0.
        int count = placeables.size();
        int largest = 0;
        for (int i = 0; i < count; i++) {
            largest = Math.max(largest, ((qy1) placeables.get(i)).f);
        }
        this.maxSize = largest;
        this.spacing = spacing;
        this.size = largest;
        // Example: crossAxisSize 3 and size 5 pack to (3 << 32) | 5 = 12884901893. The mask stops
        // a negative size from filling the high half.
        this.packedOffset = ((long) this.crossAxisSize << 32) | (this.size & 4294967295L);
        this.offset = 0L;
        this.rowIndex = -1;
        this.columnIndex = -1;
    }

    @Override // unnamed.MeasuredLazyItem
    public final void place(int mainAxisOffset, int layoutWidth, int position) {
        // Uses cross-axis offset 0 and marks row and column as -1.
        setPosition(mainAxisOffset, 0, layoutWidth, position, -1, -1);
    }

    @Override // unnamed.MeasuredLazyItem
    public final long getItemOffset(int slot) {
        // The slot argument does not affect the result; every slot gets the same offset.
        return this.offset;
    }

    @Override // unnamed.MeasuredLazyItem
    public final int getChildCount() {
        return this.span;
    }

    @Override // unnamed.MeasuredLazyItem
    public final int getMainAxisSize() {
        return this.mainAxisSize;
    }

    @Override // unnamed.MeasuredLazyItem
    public final int getCrossAxisSize() {
        // Returns size, the largest placeable f, not the crossAxisSize given to the constructor.
        return this.size;
    }

    @Override // unnamed.MeasuredLazyItem
    public final void release() {
        this.placed = true;
    }

    @Override // unnamed.MeasuredLazyItem
    public final List getPlaceables() {
        return this.placeables;
    }

    @Override // unnamed.MeasuredLazyItem
    public final int getIndex() {
        return this.index;
    }

    @Override // unnamed.MeasuredLazyItem
    public final Object getKey() {
        return this.key;
    }

    @Override // unnamed.MeasuredLazyItem
    public final int getLane() {
        // Returns the spacing value given to the constructor.
        return this.spacing;
    }

    public final int getEndOffset() {
        // Example: size 120 with spacing 8 gives 128.
        return this.size + this.spacing;
    }

    public final void placeItems(Placer placer) {
        if (this.lastPosition == Integer.MIN_VALUE) {
            Preconditions.a("position() should be called first");
        }
        List list = this.placeables;
        int count = list.size();
        int i = 0;
        while (i < count) {
            qy1 placeable = (qy1) list.get(i);
            int placeableSize = placeable.f;
            long itemOffset = this.offset;
            // lanes.a receives each placeable's index and the item key before that placeable is
            // placed.
            this.lanes.a(i, this.key);
            // Every placeable goes to the same spot, the stored offset combined with scrollOffset
            // through u11.c.
            Placer.n(placer, placeable, u11.c(itemOffset, this.scrollOffset));
            i++;
        }
    }

    public final void setPosition(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int position, int row, int column) {
        this.lastPosition = position;
        int crossOffset = crossAxisOffset;
        // Mirror the cross-axis offset for right-to-left layouts.
        if (this.layoutDirection == o51.Rtl) {
            // Example: layoutWidth 1080, crossAxisOffset 100 and crossAxisSize 200 give 1080 - 100
            // - 200 = 780.
            crossOffset = (layoutWidth - crossAxisOffset) - this.crossAxisSize;
        }
        // Masking the main offset keeps a negative value from overwriting the cross offset in the
        // high half. For example, main 50 and cross 780 pack to (780 << 32) | 50.
        this.offset = (mainAxisOffset & 4294967295L) | ((long) crossOffset << 32);
        this.rowIndex = row;
        this.columnIndex = column;
    }
}
