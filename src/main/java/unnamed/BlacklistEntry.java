package unnamed;

public final class BlacklistEntry {
    public final long addedAt;
    public final long id;
    public final String type;
    public final String value;

    /**
     * Only bit 8 of i is consulted. When it is set, addedAt becomes the current time and j is
     * ignored; for example, i = 8 gives now and i = 0 gives j. The id is always 0.
     */
    public BlacklistEntry(String str, String str2, long j, int i) {
        this(0L, str, str2, (i & 8) != 0 ? System.currentTimeMillis() : j);
    }

    public BlacklistEntry(long j, String str, String str2, long j2) {
        // Null type or value throws NullPointerException before any field is assigned.
        str.getClass();
        str2.getClass();
        this.id = j;
        this.type = str;
        this.value = str2;
        this.addedAt = j2;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlacklistEntry)) {
            return false;
        }
        BlacklistEntry blacklistEntry = (BlacklistEntry) obj;
        // Equality includes id and addedAt, so entries with the same type and value but different
        // ids or times are not equal.
        if (this.id != blacklistEntry.id) {
            return false;
        }
        if (!ComposeDefaults.areEqual(this.type, blacklistEntry.type)) {
            return false;
        }
        return ComposeDefaults.areEqual(this.value, blacklistEntry.value)
                && this.addedAt == blacklistEntry.addedAt;
    }

    @Override 
    public final int hashCode() {
        return Long.hashCode(this.addedAt)
                + ConvenienceUtils.hashString(
                        this.value,
                        ConvenienceUtils.hashString(this.type, Long.hashCode(this.id) * 31, 31),
                        31);
    }

    @Override 
    public final String toString() {
        return "BlacklistEntry(id="
                + this.id
                + ", type="
                + this.type
                + ", value="
                + this.value
                + ", addedAt="
                + this.addedAt
                + ")";
    }
}
