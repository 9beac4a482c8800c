/*
 * Wraps a jn1 delegate, or hr2.j when the delegate is null, and forwards most queries and
 * operations to it while keeping its own observers. startBound is returned by e() and y(), and
 * endBound by i(). The constructor merges the given observers with the parent's read and write
 * observers, and C and u merge again with any new observer. With isCopy set, the merged observers
 * go straight to the delegate; otherwise the delegate gets no read observer and the result is
 * wrapped again. B, k, l, r and s call x21.m() and then throw.
 */
package unnamed;

public final class WrappedNode extends jn1 {
    public final jn1 delegate;
    public final boolean isCopy;
    public final boolean propagateCancel;
    public at0 startBound;
    public at0 endBound;
    public final long ticket;

    public WrappedNode(jn1 delegate, at0 start, at0 end, boolean isCopy, boolean propagateCancel) {
        // The read observer merges start with the parent's read observer, passing isCopy on; the
        // write observer merges end with the parent's write observer.
        super(0L,
              fr2.i,
              hr2.i(start, parentReadObserver(delegate), isCopy),
              hr2.j(end, parentWriteObserver(delegate)));
        this.delegate = delegate;
        this.isCopy = isCopy;
        this.propagateCancel = propagateCancel;
        // startBound and endBound are read back from the inherited e and f after super has run, so
        // they hold whatever super stored there.
        this.startBound = e;
        this.endBound = f;
        // ticket is taken once from e52.h() at construction.
        this.ticket = e52.h();
    }

    // Falls back to the global snapshot's observer when the parent is missing or has none.
    private static at0 parentReadObserver(jn1 parent) {
        at0 observer;
        if (parent == null || (observer = parent.y()) == null) {
            observer = hr2.j.e;
        }
        return observer;
    }

    /**
     * Same fallback as for the read observer, using hr2.j.f for the write observer.
     */
    private static at0 parentWriteObserver(jn1 parent) {
        at0 observer;
        if (parent == null || (observer = parent.i()) == null) {
            observer = hr2.j.f;
        }
        return observer;
    }

    @Override
    public final void B(fn1 fn1) {
        x21.m();
        throw null;
    }

    @Override // unnamed.jn1
    public final fr2 d() {
        return getDelegate().d();
    }

    @Override // unnamed.jn1
    public final at0 e() {
        return this.startBound;
    }

    @Override // unnamed.jn1
    public final boolean f() {
        return getDelegate().f();
    }

    @Override // unnamed.jn1
    public final fn1 x() {
        return getDelegate().x();
    }

    @Override // unnamed.jn1
    public final long g() {
        return getDelegate().g();
    }

    @Override // unnamed.jn1
    public final int h() {
        return getDelegate().h();
    }

    @Override // unnamed.jn1
    public final void k() {
        x21.m();
        throw null;
    }

    @Override // unnamed.jn1
    public final void l() {
        x21.m();
        throw null;
    }

    @Override // unnamed.jn1
    public final jn1 C(at0 readObserver, at0 writeObserver) {
        // With isCopy false, the delegate gets only the merged write observer. A new non-copy
        // WrappedNode with propagateCancel true then carries the merged read observer.
        at0 i = hr2.i(readObserver, this.startBound, true);
        at0 j = hr2.j(writeObserver, this.endBound);
        if (this.isCopy) {
            return getDelegate().C(i, j);
        }
        jn1 subRange = getDelegate().C(null, j);
        return new WrappedNode(subRange, i, j, false, true);
    }

    public final jn1 getDelegate() {
        jn1 snapshot = this.delegate;
        // A null delegate means hr2.j is used for every forwarded call.
        return snapshot == null ? hr2.j : snapshot;
    }

    @Override
    public final void c() {
        this.c = true;
        // The own flag c is always set. The cancel reaches the delegate only when propagateCancel
        // is set and the delegate is non-null, never the hr2.j fallback.
        if (this.propagateCancel) {
            jn1 snapshot = this.delegate;
            if (snapshot != null) {
                snapshot.c();
            }
        }
    }

    @Override // unnamed.jn1
    public final void m() {
        getDelegate().m();
    }

    @Override // unnamed.jn1
    public final void n(mt2 mt) {
        getDelegate().n(mt);
    }

    @Override // unnamed.jn1
    public final at0 i() {
        return this.endBound;
    }

    @Override // unnamed.jn1
    public final void r(fr2 fr) {
        x21.m();
        throw null;
    }

    @Override // unnamed.jn1
    public final void s(long l) {
        x21.m();
        throw null;
    }

    @Override // unnamed.jn1
    public final void t(int i) {
        getDelegate().t(i);
    }

    @Override // unnamed.jn1
    public final br2 u(at0 readObserver) {
        at0 i = hr2.i(readObserver, this.startBound, true);
        if (!this.isCopy) {
            // Without isCopy the delegate's u gets no read observer, and hr2.e applies the merged
            // one to its result.
            return hr2.e(getDelegate().u(null), i, true);
        }
        return getDelegate().u(i);
    }

    @Override // unnamed.jn1
    public final k42 w() {
        return getDelegate().w();
    }

    @Override // unnamed.jn1
    public final at0 y() {
        return this.startBound;
    }
}
