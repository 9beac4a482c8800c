/*
 * Neutral Modifier: a returns the initial value, b is true for any predicate, and c returns the
 * other modifier, so chaining it adds nothing.
 */
package unnamed;

public final class EmptyModifier implements Modifier {
    /**
     * Shared single instance; the class holds no state.
     */
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public final Object a(Function2 operation, Object initial) {
        return initial;
    }

    @Override
    public final boolean b(Function1 predicate) {
        return true;
    }

    @Override
    public final Modifier c(Modifier other) {
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
