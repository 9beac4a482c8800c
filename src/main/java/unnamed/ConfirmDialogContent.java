/*
 * Renders the text of a confirmation dialog for a ReadResult, with two variants picked by
 * caseIndex. Case 0 shows a single sysbl_all_present message formatted with the size of numbers.
 * Any other value shows sysbl_confirm formatted with the sizes of numbers and newNumbers, followed
 * by a preview of the new numbers. Both variants emit only when composer.R accepts the flags and
 * pass the final string to ButtonKt.b; otherwise they call composer.U.
 */
package unnamed;

import com.calbenex.app.R;

import java.util.List;

public final class ConfirmDialogContent implements ContentFunction {
    public final byte caseIndex;

    // ReadResult
    public final ReadResult selection;

    public ConfirmDialogContent(ReadResult readResult, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.selection = readResult;
    }

    // --- Main dispatcher ---

    @Override
    public final Object invoke(Object composerAny, Object flags) {
        // Only 0 selects the all-present text; every other byte falls through to the confirm text
        // with its preview.
        switch (this.caseIndex) {
            case 0:
                return handleBlock1_confirmSystemBlockContent(composerAny, flags);
            default:
                return handleBlock0_confirmDialogContent(composerAny, flags);
        }
    }

    private Object handleBlock0_confirmDialogContent(Object composerAny, Object flagsAny) {
        Composer composer = (Composer) composerAny;
        int flags = (int) flagsAny;

        ReadResult selection = this.selection;

        if (composer.R(flags & 1, (flags & 3) != 2)) {
            String message = StringResources.getString(
                    R.string.sysbl_confirm,
                    new Object[]{
                            selection.numbers.size(),
                            selection.newNumbers.size()
                    },
                    composer
            );

            // The preview lists at most five new numbers, one per line. With seven new numbers the
            // first five are shown and the suffix below adds a line of three dots; with exactly
            // five, no suffix is added.
            String numbersPreview = ListUtils.joinToString(
                    ListUtils.take(selection.newNumbers, 5),
                    "\n",
                    null,
                    null,
                    null,
                    62
            );

            String suffix = selection.newNumbers.size() > 5 ? "\n..." : "";

            // The message, a blank line, then the preview: for example, message M with new numbers
            // a and b gives "M\n\na\nb".
            ButtonKt.b(
                    message + "\n\n" + numbersPreview + suffix,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142
            );
        } else {
            composer.U();
        }

        return Unit.INSTANCE;
    }

    private Object handleBlock1_confirmSystemBlockContent(Object composerAny, Object flagsAny) {
        Composer composer = (Composer) composerAny;
        int flags = (int) flagsAny;

        ReadResult selection = this.selection;

        if (composer.R(flags & 1, (flags & 3) != 2)) {
            String confirmText = StringResources.getString(
                    R.string.sysbl_all_present,
                    new Object[]{selection.numbers.size()},
                    composer
            );

            ButtonKt.b(
                    confirmText,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142
            );
        } else {
            composer.U();
        }

        return Unit.INSTANCE;
    }

}
