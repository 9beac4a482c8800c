/*
 * Continuation that records the value it is resumed with, sets the top bit of label, and re-enters
 * the owner's performFling with itself.
 */
package unnamed;

public final class ResumeContinuation2 extends BaseNode {

    public final FlingHandler owner;
    public Object result;
    public int label;

    public ResumeContinuation2(FlingHandler handler, BaseNode baseNode) {
        super(baseNode);
        this.owner = handler;
    }

    @Override
    public final Object invokeStep(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.performFling(null, 0.0f, null, this);
    }
}
