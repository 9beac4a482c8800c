/*
 * Renders a list as composable content. Types 0 and 1 both use UiHelpers.renderStringList, and any
 * other type uses AppUtilsKt.mmsAttachmentList. Each passes the scope and the flags, with bit 0
 * set, through mixBits.
 */
package unnamed;

import java.util.List;

public final class ConfirmDialogLambda implements ContentFunction {
   public final byte type;
   public final List list;
   public final ActionBlock scope;
   public final int flags;

   public ConfirmDialogLambda(List list, ActionBlock scope, int flags, byte type) {
      this.type = type;
      this.list = list;
      this.scope = scope;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      byte type = this.type;
      Unit unit = Unit.INSTANCE;
      int flags = this.flags;
      ActionBlock scope = this.scope;
      List list = this.list;
      Composer composer = (Composer)p1;
      ((Integer)p2).intValue();
      switch (type) {
         case 0:
            // flags | 1 always sets bit 0 before mixing; for example, flags 6 becomes 7.
            UiHelpers.renderStringList(list, scope, composer, TextAndFontUtils.mixBits(flags | 1));
            break;
         case 1:
            UiHelpers.renderStringList(list, scope, composer, TextAndFontUtils.mixBits(flags | 1));
            break;
         default:
            AppUtilsKt.mmsAttachmentList(list, scope, composer, TextAndFontUtils.mixBits(flags | 1));
      }

      return unit;
   }
}
