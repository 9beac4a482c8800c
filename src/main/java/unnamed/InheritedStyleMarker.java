package unnamed;

// Stateless: all instances are equal and share one hash code.
public final class InheritedStyleMarker {

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InheritedStyleMarker)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A constant built from fixed inputs, so it agrees with equals for every instance.
        return Boolean.hashCode(true) + ConvenienceUtils.hashBoolean(InheritMode.Inherit.hashCode() * 31, 29791, true);
    }
}
