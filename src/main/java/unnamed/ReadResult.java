/*
 * Immutable value pairing a ReadStatus with two lists; the one-argument constructor fills both
 * lists with ek0.e. equals compares the lists through ComposeDefaults.listEquals, and both equals
 * and hashCode use all three fields.
 */
package unnamed;

import java.util.List;

/**
 * Result of reading SMS: a status together with the read numbers and the new numbers.
 */
public final class ReadResult {

    public final ReadStatus status;
    public final List numbers;
    public final List newNumbers;

    public ReadResult(ReadStatus status) {
        this(status, ek0.e, ek0.e);
    }

    public ReadResult(ReadStatus status, List numbers, List newNumbers) {
        this.status = status;
        this.numbers = numbers;
        this.newNumbers = newNumbers;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReadResult)) return false;
        ReadResult that = (ReadResult) other;
        // Statuses are compared by reference, not with equals.
        if (this.status != that.status) return false;
        if (!ComposeDefaults.listEquals(this.numbers, that.numbers)) return false;
        if (!ComposeDefaults.listEquals(this.newNumbers, that.newNumbers)) return false;
        return true;
    }

    public final int hashCode() {
        // The status hash times 31 seeds the mix with numbers; the newNumbers hash is added last
        // without another multiplier.
        int result = status.hashCode() * 31;
        result = HashUtils.combine(numbers, result, 31);
        return newNumbers.hashCode() + result;
    }

    public final String toString() {
        return "ReadResult(status=" + status
                + ", numbers=" + numbers
                + ", newNumbers=" + newNumbers
                + ")";
    }
}
