/*
 * Stores one immutable sample of five values, all fixed by the constructor; toString shows four of
 * them, formats position and panOffset through ColorValue.formatOffset, and leaves eventTime out.
 */
package unnamed;

/**
 * A timestamped sample holding a position, a scale factor and a pan offset.
 */

public final class HistoricalChange {

    public final long uptimeMillis;
    public final long position;

    public final float scaleFactor;

    public final long panOffset;

    public final long eventTime;

    @Override
    public final String toString() {
        return "HistoricalChange(" +
                "uptimeMillis=" +
                uptimeMillis +
                ", position=" +
                ColorValue.formatOffset(position) +
                ", scaleFactor=" +
                scaleFactor +
                ", panOffset=" +
                ColorValue.formatOffset(panOffset) +
                ")";
    }

    /**
     * Arguments map in order to uptimeMillis, position, scaleFactor, panOffset and eventTime, with
     * no checks.
     */
    public HistoricalChange(long j, long j2, float f, long j3, long j4) {
        this.uptimeMillis = j;
        this.position = j2;
        this.scaleFactor = f;
        this.panOffset = j3;
        this.eventTime = j4;
    }
}
