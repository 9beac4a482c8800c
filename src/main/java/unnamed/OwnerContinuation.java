/*
 * Continuation that stores the resumed value, marks itself as resumed and calls
 * AppRepository.getLastMessageTime again with 0 and itself. That call continues from the stored
 * label and result.
 */
package unnamed;

public final class OwnerContinuation extends BaseNode {
    public int spilledInt;
    public Object result;
    public int label;
    public final AppRepository thisRepository;

    public OwnerContinuation(AppRepository appRepository, BaseNode completion) {
        super(completion);
        this.thisRepository = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark the call as resumed.
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets getLastMessageTime detect the marked label and resume
        // where it suspended.
        return this.thisRepository.getLastMessageTime(0, this);
    }
}
