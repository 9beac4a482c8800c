/*
 * Continuation that, when resumed, stores the result in value, sets the sign bit of state and
 * calls owner.getMessageCount again with itself.
 */
package unnamed;

public final class ResumeContinuation3 extends BaseNode {
    public Object value;
    public int state;
    public final SmsRepository owner;

    public ResumeContinuation3(SmsRepository owner, BaseNode baseNode) {
        super(baseNode);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.getMessageCount(this);
    }
}
