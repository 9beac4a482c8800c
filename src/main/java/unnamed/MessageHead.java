/*
 * Immutable value holding a message's id, address, category, timestamp and read flag, with
 * equality, hashing and text form built over all five fields.
 */
package unnamed;

public final class MessageHead {
    public final String address;
    public final String category;
    public final long id;
    public final boolean isRead;
    public final long timestamp;

    public MessageHead(long id, String address, String category, long timestamp, boolean isRead) {
        // getClass throws NullPointerException on null, so address and category are always
        // non-null.
        address.getClass();
        category.getClass();
        this.id = id;
        this.address = address;
        this.category = category;
        this.timestamp = timestamp;
        this.isRead = isRead;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageHead)) {
            return false;
        }
        MessageHead that = (MessageHead) other;
        if (this.id != that.id) {
            return false;
        }
        // Strings are compared by value through areEqual, while the longs and the flag are
        // compared with ==.
        if (!ComposeDefaults.areEqual(this.address, that.address)) {
            return false;
        }
        if (!ComposeDefaults.areEqual(this.category, that.category)) {
            return false;
        }
        if (this.timestamp != that.timestamp) {
            return false;
        }
        return this.isRead == that.isRead;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31; the read flag's hash is added
        // last without multiplying.
        int result = Long.hashCode(this.id) * 31;
        result = ConvenienceUtils.hashString(this.address, result, 31);
        result = ComposeText.hashLong(ConvenienceUtils.hashString(this.category, result, 31), 31, this.timestamp);
        return Boolean.hashCode(this.isRead) + result;
    }

    @Override
    public final String toString() {
        return "MessageHead(id=" + this.id + ", address=" + this.address + ", category=" + this.category + ", timestamp=" + this.timestamp + ", isRead=" + this.isRead + ')';
    }
}
