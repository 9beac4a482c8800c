/*
 * Base for a singly linked chain node that carries a long value. Subclasses define link, and
 * createSibling returns a LongChainValue by default.
 */
package unnamed;

public abstract class ChainableValue {
    public ChainableValue next;
    public long value;

    public abstract void link(ChainableValue other);

    public ChainableValue(long value) {
        this.value = value;
    }

    public ChainableValue createSibling(long value) {
        return new LongChainValue(value);
    }
}
