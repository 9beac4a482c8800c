/*
 * Carries fields for a resumable call into owner.e. invokeSuspend stores the delivered result and
 * then calls owner.e again, passing this object.
 */
package unnamed;

public final class ResumableCall extends BaseNode {
    public o02 state;
    public String key;
    public String[] names;
    public int index;
    public int count;
    public Object lastResult;
    public int label;
    public final o63 owner;

    public ResumableCall(o63 owner, BaseNode completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.BaseNode
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Sets the top bit of label while keeping its low bits, so owner.e receives this object on
        // re-entry with that bit raised.
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(null, 0, this);
    }
}
