/*
 * Three ordered levels, NONE, YELLOW and RED, whose values are wrapped once by gg1.L and exposed
 * through getEntries.
 */
package unnamed;

public enum Severity {
    NONE,
    YELLOW,
    RED;

    private static final gl0 $ENTRIES = gg1.L(values());

    public static gl0 getEntries() {
        return $ENTRIES;
    }
}
