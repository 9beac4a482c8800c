/*
 * Adds nothing to BaseNode and passes both arguments straight to it.
 */
package unnamed;

public final class ViewLayoutHelper extends BaseNode {
    public ViewLayoutHelper(Continuation continuation, StateScope stateScope) {
        super(continuation, stateScope);
    }
}
