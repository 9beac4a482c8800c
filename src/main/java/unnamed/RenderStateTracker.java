/*
 * Tracks the last seen end time, duration, value array and packed int pair for a drawing, and
 * reports whether any of them changed. applyIfNewer runs a DrawRequest only when given a stamp
 * newer than the request's own.
 */
package unnamed;

public final class RenderStateTracker {
    public final ValueBuffer buffer;
    public long lastEndTime;
    public long lastDuration;
    public long lastKey;
    public float[] values;
    public DrawRequest pendingDraw;
    public long lastStartTime;

    public RenderStateTracker() {
        ValueBuffer valueDefaults = ValueDefaults.buffer;
        this.buffer = new ValueBuffer();
        this.lastStartTime = -1L;
        this.lastEndTime = 0L;
        this.lastDuration = 0L;
    }

    public final void applyIfNewer(DrawRequest drawRequest, long i, long j, float[] fArr, long j2) {
        long j4 = drawRequest.stamp;
        // Comparing by subtraction keeps the order correct across long wraparound, and
        // Long.MIN_VALUE counts as never stamped. For example, stamp 5 with j2 7 draws and sets
        // the stamp to 7; calling again with j2 5 does nothing.
        if (j2 - j4 > 0 || j4 == Long.MIN_VALUE) {
            drawRequest.stamp = j2;
            drawRequest.draw(drawRequest.drawId, drawRequest.drawKey, i, j, fArr);
        }
    }

    public final boolean updateState(long j, long j2, float[] fArr, int i, int i2) {
        long j3 = j;
        boolean z = false;
        if (!LongComparisons.areEqual(j2, this.lastEndTime)) {
            this.lastEndTime = j2;
            z = true;
        }
        if (!LongComparisons.areEqual(j3, this.lastDuration)) {
            this.lastDuration = j3;
            z = true;
        }
        // Any non-null array counts as a change, even when the same array is passed again.
        if (fArr != null) {
            this.values = fArr;
            z = true;
        }
        // i fills the upper 32 bits and i2 the lower 32, so i=1 and i2=2 give 0x0000000100000002.
        // A new key returns true immediately, without consulting z.
        long j4 = i2 & 4294967295L;
        long j5 = (((long) i) << 32) | j4;
        long j6 = this.lastKey;
        if (j5 != j6) {
            this.lastKey = (j4 & 4294967295L) | ((i & 4294967295L) << 32);
            return true;
        }
        return z;
    }
}
