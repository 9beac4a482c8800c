/*
 * Callback over two kn1 holders, selection and result, whose mode picks the values they get; it
 * returns unit. Modes 2 to 7 set selection to false and result to true or to the empty value
 * jk0.e. Mode 0 sets selection empty and result false. Mode 1 toggles selection and sets result to
 * an empty string when turning it off. The default passes the selection set to lz.f1 and stores
 * the outcome in result.
 */
package unnamed;

import java.util.Set;

public final class StateResetAction implements ps0 {
   public final byte mode;
   public final kn1 result;
   public final kn1 selection;

   public StateResetAction(kn1 selection, kn1 result, byte mode) {
      this.mode = mode;
      this.selection = selection;
      this.result = result;
   }

   @Override
   public final Object a() {
      byte mode = this.mode;
      Object empty = jk0.e;
      a83 unit = a83.a;
      kn1 result = this.result;
      kn1 selection = this.selection;
      return switch (mode) {
         case 0 -> {
            selection.setValue(empty);
            result.setValue(Boolean.FALSE);
            yield unit;
         }
         case 1 -> {
            // Here selection must hold a Boolean, or the cast fails; the default mode instead
            // expects a Set.
            if ((Boolean) selection.getValue()) {
               selection.setValue(Boolean.FALSE);
               result.setValue("");
            } else {
               selection.setValue(Boolean.TRUE);
            }

            yield unit;
         }
         case 2 -> {
            selection.setValue(Boolean.FALSE);
            result.setValue(empty);
            yield unit;
         }
         case 3 -> {
            selection.setValue(Boolean.FALSE);
            result.setValue(Boolean.TRUE);
            yield unit;
         }
         case 4 -> {
            selection.setValue(Boolean.FALSE);
            result.setValue(Boolean.TRUE);
            yield unit;
         }
         case 5 -> {
            selection.setValue(Boolean.FALSE);
            result.setValue(Boolean.TRUE);
            yield unit;
         }
         case 6 -> {
            selection.setValue(Boolean.FALSE);
            result.setValue(empty);
            yield unit;
         }
         case 7 -> {
            selection.setValue(Boolean.FALSE);
            result.setValue(empty);
            yield unit;
         }
         default -> {
            // result receives whatever lz.f1 returns for the current selection set.
            result.setValue(lz.f1((Iterable) (Set) selection.getValue()));
            yield unit;
         }
      };
   }
}
