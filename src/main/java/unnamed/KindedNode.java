/*
 * Node holding a kind narrowed to a byte, which getCount returns, so 300 reads back as 44.
 * toString uses the superclass form only when completion is set.
 */
package unnamed;

public abstract class KindedNode extends BaseNode implements Countable {
    public final byte kind;

    public KindedNode(int kind, Resumable completion) {
        super(completion);
        this.kind = (byte) kind;
    }

    @Override // unnamed.Countable
    public final int getCount() {
        return this.kind;
    }

    @Override
    public final String toString() {
        if (this.completion != null) {
            return super.toString();
        }
        return Describer.describe(this);
    }
}
