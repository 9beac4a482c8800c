/*
 * Keeps AutoCloseables by key in an na3 whose map b and list c are guarded by its lock a. a()
 * hands a new value straight to na3.a when d is set; otherwise it stores the value and hands the
 * one it replaced to na3.a. b() sets d once, hands every map value and list entry to na3.a, and
 * then empties the list.
 */
package unnamed;

import java.util.Iterator;

public abstract class ma3
{
    public final na3 a;
    
    public ma3() {
        this.a = new na3();
    }
    
    public final void a(final String key, final AutoCloseable autoCloseable) {
        final na3 closeables = this.a;
        if (closeables.d) {
            na3.a(autoCloseable);
            return;
        }
        final AutoCloseable previous;
        synchronized (closeables.a) {
            previous = (AutoCloseable)closeables.b.put(key, autoCloseable);
        }
        na3.a(previous);
    }
    
    public final AutoCloseable c(final String key) {
        final na3 closeables = this.a;
        final AutoCloseable value;
        synchronized (closeables.a) {
            value = (AutoCloseable)closeables.b.get(key);
        }
        return value;
    }
    
    public final void b() {
        final na3 closeables = this.a;
        if (!closeables.d) {
            closeables.d = true;
            synchronized (closeables.a) {
                final Iterator iterator = closeables.b.values().iterator();
                while (iterator.hasNext()) {
                    na3.a((AutoCloseable)iterator.next());
                }
                final Iterator iterator2 = closeables.c.iterator();
                while (iterator2.hasNext()) {
                    na3.a((AutoCloseable)iterator2.next());
                }
                closeables.c.clear();
            }
        }
        // d() runs on every call to b(), even after the first call has set d, so the hook can run
        // more than once.
        this.d();
    }
    
    public void d() {
    }
}
