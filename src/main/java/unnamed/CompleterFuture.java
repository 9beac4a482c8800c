/*
 * Future whose description shows the completer's tag, read through the completer's reference each
 * time the description is requested.
 */
package unnamed;

public final class CompleterFuture extends FutureBase {
    public final CompleterRef completer;

    public CompleterFuture(CompleterRef completer) {
        this.completer = completer;
    }

    @Override
    public final String getDescription() {
        CompleterTag tag = this.completer.ref.get();

        // A null from get() selects the collected-object message; otherwise the tag's value
        // appears in brackets.
        return tag == null ? "Completer object has been garbage collected, future will fail soon" : "tag=[" + tag.value + "]";
    }
}
