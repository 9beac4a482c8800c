/*
 * A continuation for SuspendingRunner.run: on resume it stores the result, sets the sign bit of
 * label and calls run again with itself and two null arguments.
 */
package unnamed;

public final class SuspendingContinuation extends BaseNode {

    public String text;
    public ActionBlock sink;

    public Object result;
    public int label;

    public final SuspendingRunner owner;

    public SuspendingContinuation(SuspendingRunner owner, BaseNode completion) {

        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
