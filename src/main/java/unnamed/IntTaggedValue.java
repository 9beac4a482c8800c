/*
 * Holds one immutable int as a TaggedValue variant.
 */
package unnamed;

public final class IntTaggedValue extends TaggedValue {
   public final int value;

   public IntTaggedValue(int value) {
      this.value = value;
   }
}
