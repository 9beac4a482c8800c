/*
 * Draws one line of dialog text for a backup entry. Mode 0 shows the restore prompt and any other
 * mode shows the delete prompt, each formatted with the entry's name. The two branches differ only
 * in the string resource, and both return the shared unit value.
 */
package unnamed;

import com.calbenex.app.R;

public final class BackupDialogContent implements et0 {
   public final byte mode;
   public final BackupEntry dialogState;

   public BackupDialogContent(BackupEntry dialogState, byte mode) {
      this.mode = mode;
      this.dialogState = dialogState;
   }

   @Override
   public final Object g(Object o, Object o1) {
      byte mode = this.mode;
      a83 unit = a83.a;
      BackupEntry entry = this.dialogState;
      switch (mode) {
         case 0: {
            xt0 composer = (xt0) o;
            int changed = (Integer) o1;
            // Bit 0 of changed goes to R, along with whether the low two bits differ from 2. The
            // text is drawn only when R returns true; otherwise U is called instead.
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               // The composer is passed both to a33.b, which formats the string with the name as
               // its only argument, and to x13.b.
               x13.b(a33.b(R.string.backup_restore_text, new Object[]{entry.name}, composer), null, 0L, 0L, null, 0L,
                     null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
               composer.U();
            }

            return unit;
         }
         default: {
            xt0 composer = (xt0) o;
            int changed = (Integer) o1;
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               x13.b(a33.b(R.string.backup_delete_text, new Object[]{entry.name}, composer), null, 0L, 0L, null, 0L,
                     null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            } else {
               composer.U();
            }

            return unit;
         }
      }
   }
}
