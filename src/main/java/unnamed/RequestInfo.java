/*
 * Pairs bounds with a continuation and builds a readable description of the pair in toString.
 */
package unnamed;

public final class RequestInfo {
    public final hp bounds;
    public final qs continuation;

    public RequestInfo(hp bounds, qs continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        String name;
        qs continuation = this.continuation;
        // The bracketed label appears only when the continuation's context holds an element under
        // n90.f.
        if ((n90) continuation.i.p(n90.f) != null) {
            name = "Room Invalidation Tracker Refresh";
        } else {
            name = null;
        }
        int hashCode = hashCode();
        ListFactory.m(16);
        String hex = Integer.toString(hashCode, 16);
        hex.getClass();
        // Example: a hash code of 255 gives "Request@ff[Room Invalidation Tracker
        // Refresh](currentBounds()=..., continuation=...)", or "Request@ff(" followed by the same
        // fields when there is no label.
        return "Request@" + hex + (name != null ? ComposeText.l("[", name, "](") : "(") + "currentBounds()=" + this.bounds.a() + ", continuation=" + continuation + ")";
    }
}
