/*
 * Continuation for a suspended queryFilteredMessages call on the repository. invokeSuspend stores
 * the incoming result and sets the sign bit of resultState as a resume marker. It then re-enters
 * queryFilteredMessages with null arguments and itself, returning that call's result.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class SuspendResultContinuation extends BaseNode {
    public String savedText;
    public List savedList;
    public Set savedSet;
    public int savedCount;
    public Object result;
    public int resultState;
    public final SmsRepository repository;

    public SuspendResultContinuation(SmsRepository repository, BaseNode completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultState |= Integer.MIN_VALUE;
        Object objQueryFilteredMessages = this.repository.queryFilteredMessages(null, null, this);
        return objQueryFilteredMessages;
    }
}
