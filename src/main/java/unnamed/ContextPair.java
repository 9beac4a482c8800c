/*
 * Holds a BaseFlow and an n22 together as one immutable value with no behaviour of its own.
 */
package unnamed;

public final class ContextPair {
    public final BaseFlow provider;
    public final n22 context;

    public ContextPair(BaseFlow provider, n22 context) {
        this.provider = provider;
        this.context = context;
    }
}
