/*
 * Resumes lg1.n: r saves the incoming result, sets the top bit of stateLabel, then calls lg1.n
 * again with this frame as its last argument.
 */
package unnamed;

public final class SuspendFrame extends b70 {
    public float scale;
    public p42 state;
    public Object result;
    public int stateLabel;

    public SuspendFrame(a70 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        return lg1.n(null, null, 0.0f, null, null, this);
    }
}
