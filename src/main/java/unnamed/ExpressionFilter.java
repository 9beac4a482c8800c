/*
 * Default fold and predicate for a modifier: accept passes initial and this to operation, and test
 * unboxes the Boolean that the predicate returns.
 */
package unnamed;

public interface ExpressionFilter extends Modifier2 {
    @Override 
    default Object accept(ContentFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override 
    default boolean test(ActionBlock predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }
}
