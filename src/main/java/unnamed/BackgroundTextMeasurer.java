/*
 * Builds an i9 from the stored text, options, callback and flag, plus a value from k42.v(node,
 * constraints), and calls d() then a() on it inside a trace section named
 * BackgroundTextMeasurement. That work runs against a jn1 derived from the current br2, and the
 * previous br2 is restored afterwards.
 */
package unnamed;

import android.os.Trace;

public final class BackgroundTextMeasurer implements Runnable {
    public final u23 node;
    public final o51 constraints;
    public final String text;
    public final xd0 options;
    public final pq0 callback;
    public final boolean forceLayout;

    public BackgroundTextMeasurer(u23 node, o51 constraints, String text, xd0 options, pq0 callback, boolean forceLayout) {
        this.node = node;
        this.constraints = constraints;
        this.text = text;
        this.options = options;
        this.callback = callback;
        this.forceLayout = forceLayout;
    }

    @Override
    public final void run() {
        u23 node = this.node;
        o51 constraints = this.constraints;
        String text = this.text;
        xd0 options = this.options;
        pq0 callback = this.callback;
        boolean forceLayout = this.forceLayout;
        // The section is closed in the outer finally, so it ends even when deriving the jn1 or
        // building the i9 throws.
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            br2 current = hr2.h();
            jn1 parent = current instanceof jn1 ? (jn1) current : null;
            jn1 snapshot = parent == null ? null : parent.C(null, null);
            // Reached when hr2.h() returns something other than a jn1, or when C(null, null) gives
            // null; no i9 is built then.
            if (snapshot == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                br2 previous = snapshot.j();
                try {
                    i9 paragraph = new i9(text, k42.v(node, constraints), ek0.e, ek0.e, callback, options, forceLayout);
                    paragraph.d();
                    paragraph.a();
                } finally {
                    br2.q(previous);
                }
            } catch (Throwable t) {
                // On failure c() is called and the throwable rethrown without reaching w().o();
                // the success path calls w().o() before c().
                snapshot.c();
                throw t;
            }
            snapshot.w().o();
            snapshot.c();
        } finally {
            Trace.endSection();
        }
    }
}
