/*
 * Paints a painter into the g61 scope passed to invoke and picks one of three paths from the
 * values fixed at construction. With useFullRect set it paints at offset. When the first half of
 * offset is below threshold it paints clipped to an inset rectangle. Otherwise it paints with
 * width, height, shape and SearchIcons.lerp(threshold, offset). Every path returns a83.a.
 */
package unnamed;

public final class ContentDrawOp implements ActionBlock {
    public final boolean useFullRect;
    public final sp painter;
    public final long offset;
    public final float threshold;
    public final float inset;
    public final long width;
    public final long height;
    public final OutlineShape shape;

    public ContentDrawOp(boolean useFullRect, cs2 painter, long offset, float threshold, float inset, long width, long height, OutlineShape shape) {
        this.useFullRect = useFullRect;
        this.painter = painter;
        this.offset = offset;
        this.threshold = threshold;
        this.inset = inset;
        this.width = width;
        this.height = height;
        this.shape = shape;
    }

    @Override // unnamed.ActionBlock
    public final Object invoke(Object obj) {
        g61 drawScope = (g61) obj;
        drawScope.a();
        ws drawContext = drawScope.e;
        if (this.useFullRect) {
            PainterHelper.paint(drawScope, this.painter, 0L, 0L, this.offset, null, 246);
        } else {
            // offset packs two floats as raw bits, and the high 32 bits hold the first one.
            float offsetX = Float.intBitsToFloat((int) (this.offset >> 32));
            float threshold = this.threshold;
            if (offsetX < threshold) {
                // d() packs the canvas size the same way, with width in the high half and height
                // in the low half; for a 100 by 50 size with inset 4 the clip runs from 4,4 to
                // 96,46.
                float right = Float.intBitsToFloat((int) (drawContext.d() >> 32)) - this.inset;
                float fullHeight = Float.intBitsToFloat((int) (drawContext.d() & 4294967295L));
                float inset = this.inset;
                float bottom = fullHeight - inset;
                SpamMatcher spamMatcher = drawContext.f;
                // The state saved here is handed to st1.v in the finally block, which runs even if
                // painting throws.
                long savedState = spamMatcher.saveState();
                spamMatcher.getCanvas().l();
                try {
                    // Draw inside a clip inset on every side.
                    ((SpamMatcher) ((AccessibilityHelper) spamMatcher.target).inner).getCanvas().f(inset, inset, right, bottom, 0);
                    PainterHelper.paint(drawScope, this.painter, 0L, 0L, this.offset, null, 246);
                } finally {
                    st1.v(spamMatcher, savedState);
                }
            } else {
                PainterHelper.paint(drawScope, this.painter, this.width, this.height, SearchIcons.lerp(threshold, this.offset), this.shape, 208);
            }
        }
        return a83.a;
    }
}
