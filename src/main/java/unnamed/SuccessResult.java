/*
 * Result carrying a count and compared by value: two instances are equal, and hash alike, exactly
 * when their counts match, and toString prints, for example, Success(count=3).
 */
package unnamed;

public final class SuccessResult extends OperationResult {
    public final int count;

    public SuccessResult(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        return this.count == successResult.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return ConvenienceUtils.concatWithInt("Success(count=", this.count, ")");
    }
}
