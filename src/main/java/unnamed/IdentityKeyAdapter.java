package unnamed;

public final class IdentityKeyAdapter extends AbstractKeyHolder {
    public final KeyHolder source;

    public IdentityKeyAdapter(KeyHolder source) {
        this.source = source;
    }

    @Override
    public final KeyValue f() {
        return this.source.value;
    }

    @Override
    public final void g(KeyValue node) {
        // Only checks the node's type; the wrapped node is left as it is.
        KeyBinding binding = (KeyBinding) node;
    }

    @Override
    public final int hashCode() {
        // Hash comes from the source's value.
        return this.source.value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other != null && other == this;
    }
}
