/*
 * Value wrapper around a packed int of keyboard modifier state. Equality, hashing and the text
 * form depend only on packedValue.
 */
package unnamed;

    public final class PointerKeyboardModifiers {
        public final int packedValue;

        public PointerKeyboardModifiers(int packedValue) {
            this.packedValue = packedValue;
        }

        @Override
        public final boolean equals(Object other) {
            // The instanceof check also makes a comparison with null return false.
            if (!(other instanceof PointerKeyboardModifiers)) {
                return false;
            } else {
                return this.packedValue == ((PointerKeyboardModifiers)other).packedValue;
            }
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.packedValue);
        }

        @Override
        public final String toString() {
            return ConvenienceUtils.concatWithInt("PointerKeyboardModifiers(packedValue=", this.packedValue, ")");
        }
    }
