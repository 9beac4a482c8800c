/*
 * Wraps a Set to satisfy r60, storing it as passed without making a copy.
 */
package unnamed;

import java.util.Set;

public final class ValueSet implements r60 {
    public final Set entries;

    public ValueSet(Set set) {
        this.entries = set;
    }
}
