package unnamed;

public final class StringPair {
    public final String key;
    public final String value;

    /**
     * key must be non-null, which getClass() checks; value may be null.
     */
    public StringPair(String key, String value) {
        key.getClass();
        this.key = key;
        this.value = value;
    }
}
