/*
 * Holds an immutable pair of int indices, start and end, with value-based equality, hashing and a
 * readable string form.
 */
package unnamed;

public final class Interval {
    public final int end;
    public final int start;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        // The fields are assigned before the checks. A start of 0, or an end equal to start,
        // passes both checks.
        if (start < 0) {
            Preconditions.checkArgument("negative start index");
        }
        if (end < start) {
            Preconditions.checkArgument("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) other;
        return this.start == interval.start && this.end == interval.end;
    }

    @Override
    public final int hashCode() {
        // Combines the two as 31 * start + end; for (2, 5) that gives 67.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return NewsletterSubscribeVerifySerializer.concatWithInts("Interval(start=", this.start, ", end=", this.end, ")");
    }
}
