/*
 * Continuation object for owner.saveOutgoingMms, holding that call's working values in its public
 * fields between suspensions. invokeSuspend resumes the call by storing the incoming result,
 * flagging label and calling the method again with this object.
 */
package unnamed;

import com.calbenex.app.CalbeNexApplication;

public final class AppSuspendContinuation extends BaseNode {
    public CalbeNexApplication application;
    public String text;
    public OutgoingMessage message;
    public long firstValue;
    public long secondValue;
    public int index;
    public Object result;
    /**
     * Resume position for the resumed call; invokeSuspend sets its sign bit before every re-entry.
     */
    public int label;
    public final CalbeNexViewModel owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption
        label |= 0x80000000;
        return owner.saveOutgoingMms(null, null, null, this);
    }

    public AppSuspendContinuation(CalbeNexViewModel calbeNexViewModel, BaseNode completion) {
        super(completion);
        this.owner = calbeNexViewModel;
    }
}
