/*
 * Wraps a ContextHolder as a context element identified by the shared ElementKey; get, minusKey
 * and plus delegate to DeleteIcons helpers, while fold calls the operation once with the initial
 * value and this element.
 */
package unnamed;

public final class CoroutineContextElement implements ContextElement {
    public final ContextHolder holder;
    /**
     * Single key instance shared by every element of this class, so getKey always returns the same
     * object.
     */
    public static final ProfileSmsHandler ElementKey = new ProfileSmsHandler((byte) 9);

    public CoroutineContextElement(ContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return DeleteIcons.getImpl(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return ElementKey;
    }

    @Override
    public final StateScope minusKey(ContextKey key) {
        return DeleteIcons.minusKeyImpl(this, key);
    }

    @Override
    public final Object fold(ContentFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final StateScope plus(StateScope context) {
        return DeleteIcons.plusImpl(this, context);
    }
}
