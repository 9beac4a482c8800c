/*
 * Callback that changes one field of a ColorPrefs state, chosen by mode, and returns unit. Modes 0
 * to 6 set the picker, palette and info, help, reset, import and export dialogs visible. Modes 7
 * to 9 clear the preview, selected and custom colors. Modes 10 to 15 and the default set the
 * visible flags back to false.
 */
package unnamed;

public final class ResetStateAction implements ps0 {
   public final byte mode;
   public final ColorPrefs state;

   public ResetStateAction(ColorPrefs state, byte mode) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object a() {
      byte mode = this.mode;
      a83 unit = a83.a;
      ColorPrefs state = this.state;
      // The hide modes do not follow the order of the show modes. 10 and 11 match 0 and 1, but 12
      // to 15 go export, import, help, info. The reset dialog is hidden by the default branch, so
      // a mode of 16 or more also hides it. Keep callers' mode numbers in step with this table
      // when adding cases.
      return switch (mode) {
         case 0 -> {
            state.pickerVisible.setValue(Boolean.TRUE);
            yield unit;
         }
         case 1 -> {
            state.paletteVisible.setValue(Boolean.TRUE);
            yield unit;
         }
         case 2 -> {
            state.infoDialogVisible.setValue(Boolean.TRUE);
            yield unit;
         }
         case 3 -> {
            state.helpDialogVisible.setValue(Boolean.TRUE);
            yield unit;
         }
         case 4 -> {
            state.resetDialogVisible.setValue(Boolean.TRUE);
            yield unit;
         }
         case 5 -> {
            state.importDialogVisible.setValue(Boolean.TRUE);
            yield unit;
         }
         case 6 -> {
            state.exportDialogVisible.setValue(Boolean.TRUE);
            yield unit;
         }
         case 7 -> {
            state.previewColor.setValue(null);
            yield unit;
         }
         case 8 -> {
            state.selectedColor.setValue(null);
            yield unit;
         }
         case 9 -> {
            state.customColor.setValue(null);
            yield unit;
         }
         case 10 -> {
            state.pickerVisible.setValue(Boolean.FALSE);
            yield unit;
         }
         case 11 -> {
            state.paletteVisible.setValue(Boolean.FALSE);
            yield unit;
         }
         case 12 -> {
            state.exportDialogVisible.setValue(Boolean.FALSE);
            yield unit;
         }
         case 13 -> {
            state.importDialogVisible.setValue(Boolean.FALSE);
            yield unit;
         }
         case 14 -> {
            state.helpDialogVisible.setValue(Boolean.FALSE);
            yield unit;
         }
         case 15 -> {
            state.infoDialogVisible.setValue(Boolean.FALSE);
            yield unit;
         }
         default -> {
            state.resetDialogVisible.setValue(Boolean.FALSE);
            yield unit;
         }
      };
   }
}
