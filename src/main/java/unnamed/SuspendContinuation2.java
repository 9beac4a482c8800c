/*
 * Resumes an n43 suspend call: r stores the incoming value, sets the sign bit of label, then
 * re-enters owner.c with this frame.
 */
package unnamed;

public final class SuspendContinuation2 extends b70 {
    public Object value;
    public int label;
    public final n43 owner;

    public SuspendContinuation2(n43 owner, b70 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, null, this);
    }
}
