/*
 * Replaces the current composition, or the selection if there is none, with the given text, marks
 * the inserted text as the new composition, and then moves the cursor relative to it. Equality and
 * hashing use the text and cursor position together.
 */
package unnamed;

public final class SetComposingTextCommand implements EditCommand {
   public final ListModel buffer;
   public final int newCursorPosition;

   public SetComposingTextCommand(String text, int newCursorPosition) {
      this.buffer = new ListModel(text);
      this.newCursorPosition = newCursorPosition;
   }

   @Override
   public final void apply(TextEditBuffer buffer) {
      String textToCommit = this.buffer.text;
      int composingStart = buffer.compositionStart;
      // A compositionStart of -1 means there is no composition, so the selection range is replaced
      // instead.
      if (composingStart != -1) {
         buffer.replace(textToCommit, composingStart, buffer.compositionEnd);
         if (textToCommit.length() > 0) {
            buffer.setComposition(composingStart, textToCommit.length() + composingStart);
         }
      } else {
         int insertionPoint = buffer.selectionStart;
         buffer.replace(textToCommit, insertionPoint, buffer.selectionEnd);
         if (textToCommit.length() > 0) {
            buffer.setComposition(insertionPoint, insertionPoint + textToCommit.length());
         }
      }

      int existingTextStart = buffer.selectionStart;
      int existingTextEnd = buffer.selectionEnd;
      // A selection that is not collapsed gives -1 as the base, and the clamp below brings the
      // result back into range.
      int fixedCursor = existingTextStart == existingTextEnd ? existingTextEnd : -1;
      int cursorOffset = this.newCursorPosition;
      // Positive values count from the end of the text and others from its start. For a collapsed
      // cursor at 8 after inserting 3 characters, 1 gives 8, 2 gives 9 and 0 gives 5; the result
      // is then clamped to the buffer length.
      int newCursorPosition = cursorOffset > 0 ? fixedCursor + cursorOffset - 1 : fixedCursor + cursorOffset - textToCommit.length();
      cursorOffset = RecordCodec.coerceInInt(newCursorPosition, 0, buffer.content.length());
      buffer.setSelection(cursorOffset, cursorOffset);
   }

   @Override
   public final String toString() {
      return "SetComposingTextCommand(text='" + this.buffer.text + "', newCursorPosition=" + this.newCursorPosition + ")";
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SetComposingTextCommand) {
            String text = this.buffer.text;
            SetComposingTextCommand command = (SetComposingTextCommand)other;
            if (CoroutineLauncher.areEqual(text, command.buffer.text) && this.newCursorPosition == command.newCursorPosition) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.buffer.text.hashCode() * 31 + Integer.hashCode(this.newCursorPosition);
   }
}
