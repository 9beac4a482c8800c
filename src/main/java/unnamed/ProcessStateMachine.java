/*
 * Keeps the values ch0.a needs across suspension, such as scope, channel, job, a count and an
 * offset; r stores the result, sets label's top bit and calls ch0.a again with itself.
 */
package unnamed;

public final class ProcessStateMachine extends b70 {
    public tv2 scope;
    public wz1 change;
    public r42 channel;
    public j43 job;
    public int count;
    public float offset;
    public Object result;
    public int label;

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ch0.a(null, null, null, this);
    }

    public ProcessStateMachine(a70 continuation) {
        super(continuation);
    }
}
