/*
 * Draws a progress bar and then hands the same scope to the next drawing block. The filled part
 * runs from 0 to the current progress in realProgressColor, and after a gap the track runs on to 1
 * in trackColor. Progress is read from the progress callback on every draw, as a fraction up to 1.
 */
package unnamed;

public final class ProgressBarDrawer implements ActionBlock {
    public final boolean isVertical;
    public final ActionBlock next;
    public final ActionCallback progress;
    public final long realProgressColor;
    public final float separatorLength;
    public final long trackColor;

    public ProgressBarDrawer(int isVertical, float separatorLength, ActionCallback progress, long realProgressColor, long trackColor, ActionBlock next) {
        // Any nonzero int means vertical.
        this.isVertical = isVertical != 0;
        this.separatorLength = separatorLength;
        this.progress = progress;
        this.realProgressColor = realProgressColor;
        this.trackColor = trackColor;
        this.next = next;
    }

    @Override
    public Object invoke(Object receiver) {
        DrawingScope scope = (DrawingScope) receiver;
        // The size is packed as two floats: width in the high 32 bits, height in the low 32 bits.
        float track = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
        int vertical = this.isVertical ? 1 : 0;
        float rawThickness = this.separatorLength;
        // The gap is separatorLength divided by the pixel width. When the bar is vertical and its
        // height is not above its width, the pixel height is added first.
        float thickness = (vertical != 0
                && !(Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) > Float.intBitsToFloat((int) (scope.getSize() >> 32)))
                ? rawThickness + scope.toPx(track) : rawThickness) / scope.toPx(Float.intBitsToFloat((int) (scope.getSize() >> 32)));
        float lastProgress = ((Number) this.progress.get()).floatValue();
        // The gap never exceeds the progress itself. With progress 0.3 and gap 0.05 the track
        // starts at 0.35; with progress 0.02 it starts at 0.04. Once that start passes 1, the
        // track is not drawn.
        float remainingProgress = Math.min(lastProgress, thickness);
        float nextProgress = remainingProgress + lastProgress;
        if (nextProgress <= 1.0f) {
            ProgressBarHelper.drawSegment(scope, nextProgress, 1.0f, this.trackColor, track, vertical);
        }
        ProgressBarHelper.drawSegment(scope, 0.0f, lastProgress, this.realProgressColor, track, vertical);
        this.next.invoke(scope);
        return Unit.INSTANCE;
    }
}
