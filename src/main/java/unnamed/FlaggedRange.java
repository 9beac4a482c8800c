/*
 * An immutable pair of long bounds with a flag; merge combines two of them into a new range.
 */
package unnamed;

public final class FlaggedRange {
    public final long start;
    public final long end;
    public final boolean inclusive;

    public FlaggedRange(long j, long j2, boolean z) {
        this.start = j;
        this.end = j2;
        this.inclusive = z;
    }

    public final FlaggedRange merge(FlaggedRange flaggedRange) {
        // Takes ColorValue.minOf of the starts, the larger end, and the OR of the flags. For
        // example, (5,10,false) merged with (3,8,true) gives end 10 and flag true. Neither input
        // is changed.
        return new FlaggedRange(ColorValue.minOf(this.start, flaggedRange.start), Math.max(this.end, flaggedRange.end), this.inclusive || flaggedRange.inclusive);
    }
}
