package unnamed;

/**
 * Equality and hash code use reference identity only, so each place that uses this element
 * is treated as a different element.
 */
public final class IdentityNodeElement extends AbstractKeyHolder {
    /**
     * Shared instance. Under equals it matches only itself.
     */
    public static final IdentityNodeElement instance = new IdentityNodeElement();

    @Override
    public final KeyValue createNode() {
        return new IdentityNode();
    }

    /**
     * The node carries no settings, so there is nothing to copy into it.
     */
    @Override
    public final void updateNode(KeyValue rk) {
        IdentityNode node = (IdentityNode) rk;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }
}
