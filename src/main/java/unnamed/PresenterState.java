/*
 * Carries a presenter's index, height, extras map and two at0 values for the tg1 interface.
 * emitState pushes one value taken from the host's node into output. The getters return the
 * constructor values unchanged.
 */
package unnamed;

import java.util.Map;

public final class PresenterState implements tg1 {
    public final int index;
    public final int height;
    public final Map extras;
    public final at0 flow;
    public final m61 owner;
    public final s61 host;
    public final at0 output;

    public PresenterState(int index, int height, Map extras, at0 flow, m61 owner, s61 host, at0 output) {
        this.index = index;
        this.height = height;
        this.extras = extras;
        this.flow = flow;
        this.owner = owner;
        this.host = host;
        this.output = output;
    }

    @Override // unnamed.tg1
    public final Map getExtras() {
        return this.extras;
    }

    @Override // unnamed.tg1
    public final void emitState() {
        ke1 lookahead;
        s61 host = this.host;
        ColorScheme2 node = host.e;
        boolean s = this.owner.s();
        at0 output = this.output;
        // When owner.s() is true and the node has a non-null g0, that entry's t is emitted.
        // Otherwise, including whenever owner.s() is false, the node's own t is used.
        if (s && (lookahead = node.J.c.g0) != null) {
            output.i(lookahead.t);
            return;
        }
        output.i(node.J.c.t);
    }

    @Override // unnamed.tg1
    public final int getHeight() {
        return this.height;
    }

    @Override // unnamed.tg1
    public final at0 getFlow() {
        return this.flow;
    }

    @Override // unnamed.tg1
    public final int getIndex() {
        return this.index;
    }
}
