/*
 * Holds two SpamMatcher pools built with the same byte argument. It also wraps callbacks in
 * DerivedValue with a null second argument.
 */
package unnamed;

public abstract class ComposeCacheUtil {
    public static final SpamMatcher defaultPool;
    public static final SpamMatcher localPool;

    public static final DerivedValue wrapComposable(ActionCallback actionCallback) {
        return new DerivedValue(actionCallback, null);
    }

    public static final GrowableObjectArray getCachedState() {
        SpamMatcher spamMatcher = localPool;
        GrowableObjectArray cached = (GrowableObjectArray) spamMatcher.get();
        // Lazily creates an empty array on the first call and stores it in localPool, so later
        // calls see that stored instance.
        if (cached == null) {
            cached = new GrowableObjectArray(new TrackedItem[0]);
            spamMatcher.set(cached);
        }
        return cached;
    }

    static {
        defaultPool = new SpamMatcher((byte) 18);
        localPool = new SpamMatcher((byte) 18);
    }
}
