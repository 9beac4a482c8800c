/*
 * Adapts an at0 computation to s83: a evaluates it for the given sx1 scope, two holders are equal
 * when y21.k accepts their computations, and the hash comes from the computation alone.
 */
package unnamed;

public final class ComputedValueHolder implements s83 {
    public final at0 computation;

    public ComputedValueHolder(at0 computation) {
        this.computation = computation;
    }

    @Override
    public final Object a(sx1 scope) {
        return computation.i(scope);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComputedValueHolder)) {
            return false;
        }
        ComputedValueHolder other = (ComputedValueHolder) obj;
        if (!y21.k(computation, other.computation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return computation.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + computation + ")";
    }
}
