/*
 * Adapts a td0 to Iterable; each iterator() call returns a new sd0 over it.
 */
package unnamed;

import java.util.Iterator;

public final class DelegatingIterable implements Iterable, z31 {
    public final td0 source;

    public DelegatingIterable(td0 source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new sd0(this.source);
    }
}
