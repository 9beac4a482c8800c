/*
 * Forwards getValue and setValue to the wrapped kn1, and i() returns the i90 scope fixed at
 * construction, so one object serves as both kn1 and r90.
 */
package unnamed;

public final class DelegatingState implements kn1, r90 {
    public final kn1 delegate;
    public final i90 scope;

    public DelegatingState(kn1 delegate, i90 scope) {
        this.delegate = delegate;
        this.scope = scope;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final i90 i() {
        return this.scope;
    }

    @Override
    public final void setValue(Object value) {
        this.delegate.setValue(value);
    }
}
