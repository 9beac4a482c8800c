/*
 * A frame whose invokeSuspend stores the incoming result and re-enters DeleteIcons.resume with
 * itself as the last argument.
 */
package unnamed;

public final class SuspendResultCollector extends BaseNode {
    public ActionCallback scope;
    public Object result;
    public int label;

    public SuspendResultCollector(SuspendFrame continuation) {
        super(continuation);
    }

    @Override // unnamed.BaseNode
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return DeleteIcons.resume(null, null, this);
    }
}
