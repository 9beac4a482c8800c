/*
 * Immutable pair of an owner object and a long key, with value equality over both fields and a
 * readable toString.
 */
package unnamed;

public final class BackHandlerInfo extends hv {
    public final Object owner;
    public final long compositeKey;

    public BackHandlerInfo(long compositeKey, Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BackHandlerInfo)) return false;
        BackHandlerInfo other = (BackHandlerInfo) o;
        // owner must be non-null, because equals and hashCode call its methods directly.
        return owner.equals(other.owner) && compositeKey == other.compositeKey;
    }

    @Override
    public final int hashCode() {
        // For example, compositeKey 5 with an owner hash of 2 gives 5 + 2 * 31 = 67.
        return Long.hashCode(compositeKey) + owner.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "BackHandlerInfo(owner=" + owner + ", compositeKey=" + compositeKey + ")";
    }
}
