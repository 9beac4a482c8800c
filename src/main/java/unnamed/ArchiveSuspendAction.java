/*
 * Runs one suspendable step whose argument types depend on kind: 0 takes an r90 receiver and an
 * ar1 value, 1 an r90 receiver and a Number, and any other kind a v12 receiver and an ar1 value.
 * Calling e makes a fresh instance of the same kind bound to the passed continuation, runs its r
 * with a83.a, and returns a83.a; r hands its result to q32.D and returns a83.a.
 */
package unnamed;

public final class ArchiveSuspendAction extends nv2 implements ft0 {
    public final byte kind;

    public ArchiveSuspendAction(int arity, a70 continuation, byte kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object e(Object receiver, Object value, Object continuation) {
        byte kind = this.kind;
        a83 unit = a83.a;
        switch (kind) {
            case 0:
                {
                    // The casts act as type checks: a receiver or value of the wrong class throws
                    // ClassCastException before anything else runs.
                    r90 scope = (r90) receiver;
                    long offset = ((ar1) value).a;
                    a70 completion = (a70) continuation;
                    new ArchiveSuspendAction(3, completion, (byte) 0).r(unit);
                    return unit;
                }
            case 1:
                {
                    r90 scope = (r90) receiver;
                    ((Number) value).floatValue();
                    a70 completion = (a70) continuation;
                    new ArchiveSuspendAction(3, completion, (byte) 1).r(unit);
                    return unit;
                }
            default:
                {
                    v12 scope = (v12) receiver;
                    long offset = ((ar1) value).a;
                    a70 completion = (a70) continuation;
                    new ArchiveSuspendAction(3, completion, (byte) 2).r(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object r(Object result) {
        byte kind = this.kind;
        a83 unit = a83.a;
        switch (kind) {
            case 0:
                q32.D(result);
                return unit;
            case 1:
                q32.D(result);
                return unit;
            default:
                q32.D(result);
                return unit;
        }
    }
}
