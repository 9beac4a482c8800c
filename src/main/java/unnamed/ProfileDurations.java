/*
 * Holds ten long durations as an immutable value and picks one of four of them by two boolean
 * flags. Equality compares all ten fields, and hashing combines all ten in turn. The constructor's
 * parameter order is not the field declaration order, so callers must follow the parameter order.
 */
package unnamed;

public final class ProfileDurations {
    /**
     * Every field is public final and set only in the constructor. Values are stored as given,
     * with no range check, so zero or negative values are kept.
     */
    public final long activeDuration;
    public final long cooldown;
    public final long idleInterval;
    public final long inactiveDuration;
    public final long lowerBound;
    public final long maxWait;
    public final long offDuration;
    public final long offOffDuration;
    public final long pollInterval;
    public final long retryInterval;

    /**
     * Parameters map in this order: lowerBound, activeDuration, pollInterval, inactiveDuration,
     * retryInterval, idleInterval, offDuration, maxWait, offOffDuration, cooldown. This is not the
     * alphabetical order of the field declarations, so swapping two arguments of the same type
     * compiles silently.
     */
    public ProfileDurations(
            long j,
            long j2,
            long j3,
            long j4,
            long j5,
            long j6,
            long j7,
            long j8,
            long j9,
            long j10) {
        this.lowerBound = j;
        this.activeDuration = j2;
        this.pollInterval = j3;
        this.inactiveDuration = j4;
        this.retryInterval = j5;
        this.idleInterval = j6;
        this.offDuration = j7;
        this.maxWait = j8;
        this.offOffDuration = j9;
        this.cooldown = j10;
    }

    /**
     * Flag combinations: (true, true) gives activeDuration; (true, false) gives inactiveDuration;
     * (false, true) gives offDuration; (false, false) gives offOffDuration. The other six
     * durations are never returned here.
     */
    public final long select(boolean z, boolean z2) {
        if (z) {
            if (z2) {
                return this.activeDuration;
            }
            return this.inactiveDuration;
        }
        if (z2) {
            return this.offDuration;
        }
        return this.offOffDuration;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or foreign type is unequal; identity has already returned true above.
        if (obj == null || !(obj instanceof ProfileDurations)) {
            return false;
        }
        ProfileDurations profileDurations = (ProfileDurations) obj;
        long j = this.lowerBound;
        long j2 = profileDurations.lowerBound;
        int i = ColorValues.unspecified;
        // Fields are compared in constructor order through LongUtils.areEqual, and the method
        // returns false at the first mismatch. Each of the ten fields must match for a true
        // result.
        if (!LongUtils.areEqual(j, j2)) {
            return false;
        }
        if (!LongUtils.areEqual(this.activeDuration, profileDurations.activeDuration)) {
            return false;
        }
        if (!LongUtils.areEqual(this.pollInterval, profileDurations.pollInterval)) {
            return false;
        }
        if (!LongUtils.areEqual(this.inactiveDuration, profileDurations.inactiveDuration)) {
            return false;
        }
        if (!LongUtils.areEqual(this.retryInterval, profileDurations.retryInterval)) {
            return false;
        }
        if (!LongUtils.areEqual(this.idleInterval, profileDurations.idleInterval)) {
            return false;
        }
        if (!LongUtils.areEqual(this.offDuration, profileDurations.offDuration)) {
            return false;
        }
        if (!LongUtils.areEqual(this.maxWait, profileDurations.maxWait)) {
            return false;
        }
        return LongUtils.areEqual(this.offOffDuration, profileDurations.offOffDuration)
                && LongUtils.areEqual(this.cooldown, profileDurations.cooldown);
    }

    @Override 
    public final int hashCode() {
        int i = ColorValues.unspecified;
        // Starts from lowerBound's hash times 31 and then folds activeDuration through
        // offOffDuration in constructor order through ComposeText.combineHash with factor 31. It
        // adds cooldown's hash last, so each of the ten fields that equals compares feeds the
        // result.
        return Long.hashCode(this.cooldown)
                + ComposeText.combineHash(
                        ComposeText.combineHash(
                                ComposeText.combineHash(
                                        ComposeText.combineHash(
                                                ComposeText.combineHash(
                                                        ComposeText.combineHash(
                                                                ComposeText.combineHash(
                                                                        ComposeText.combineHash(
                                                                                Long.hashCode(this.lowerBound)
                                                                                        * 31,
                                                                                31,
                                                                                this.activeDuration),
                                                                        31,
                                                                        this.pollInterval),
                                                                31,
                                                                this.inactiveDuration),
                                                        31,
                                                        this.retryInterval),
                                                31,
                                                this.idleInterval),
                                        31,
                                        this.offDuration),
                                31,
                                this.maxWait),
                        31,
                        this.offOffDuration);
    }
}
