/*
 * Each call to e unboxes the changed flags, casts the second argument to xt0 and runs the single
 * branch chosen by classId. Every branch first asks the composer's R method whether to emit, and
 * calls U instead of drawing anything when R says no. Most branches resolve one string resource
 * through a33.b and hand it to x13.b. A few also pass a modifier built with yf3, a color that
 * depends on DarkThemeLocal or on field w read via c00.a, or a text style read via n73.a. Cases 11
 * and 12 delegate to FlowBuilder instead of x13.b, and the method returns a83.a whichever branch
 * runs.
 */
package unnamed;

import com.calbenex.app.R;

// Composable content lambdas for the backup and block-list screens; classId selects which body runs.
public final class BackupDialogContent2 implements ft0 {
    /**
     * Fixed at construction: values 0 to 28 each pick a dedicated branch of e, and any other byte,
     * negative ones included, falls to the default branch.
     */
    public final byte classId;

    /**
     * Runs exactly one branch per call and returns a83.a in every case, so callers get the same
     * value whether text was drawn or skipped.
     */
    @Override
    public final Object e(Object scope, Object composerArg, Object changedArg) {
        // The flags arrive boxed as an Integer, so unboxing fails here, before any branch runs,
        // when the third argument is null or of another type.
        int changed = (Integer) changedArg;
        switch (this.classId) {
            case 0:
                xt0 composer = (xt0) composerArg;
                // R receives bit 0 of changed and whether changed & 17 differs from 16; for
                // changed = 16 that is (0, false), while for 0 or 17 the second argument is true.
                // The same test guards every branch below.
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    // a33.b turns the resource into text with an empty argument array; x13.b gets
                    // only that text and a ny2 built from 3, leaving the other slots null, zero or
                    // false. Every call that sets just these two uses the trailing int 261118.
                    x13.b(a33.b(R.string.backup_bl_export, new Object[0], composer), null, 0L, 0L, null, 0L, null, new ny2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261118);
                } else {
                    // When R returns false, U is called and this call emits no text.
                    composer.U();
                }
                break;
            case 1:
                xt0 composer2 = (xt0) composerArg;
                if (composer2.R(changed & 1, (changed & 17) != 16)) {
                    // Import label: same arguments as the export label above, only the resource
                    // differs.
                    x13.b(a33.b(R.string.backup_bl_import, new Object[0], composer2), null, 0L, 0L, null, 0L, null, new ny2(3), 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 261118);
                } else {
                    composer2.U();
                }
                break;
            case 2:
                xt0 composer3 = (xt0) composerArg;
                if (composer3.R(changed & 1, (changed & 17) != 16)) {
                    // Header variant: unlike the plain labels, it passes a modifier, a color
                    // chosen by DarkThemeLocal and a text style.
                    String listHeader = a33.b(R.string.backup_bl_list_header, new Object[0], composer3);
                    // Gray in the light theme, lighter blue-gray in the dark theme.
                    long listHeaderColor = uu.e(!((Boolean) composer3.j(DarkThemeLocal.LOCAL)).booleanValue() ? 4285229931L : 4289311940L);
                    // yf3.x gets pk1.a, the values 12, 10, 0 and 2, and the int 4; the style is
                    // field i of the l73 read via n73.a. The int after the composer is 48, as in
                    // every call here that passes a modifier.
                    x13.b(listHeader, yf3.x(pk1.a, 12.0f, 10.0f, 0.0f, 2.0f, 4), listHeaderColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l73) composer3.j(n73.a)).i, composer3, 48, 0, 131064);
                } else {
                    composer3.U();
                }
                break;
            case 3:
                xt0 composer4 = (xt0) composerArg;
                if (composer4.R(changed & 1, (changed & 17) != 16)) {
                    // Empty-folder message: same color rule as the list header, but the modifier
                    // is ml2.d(pk1.a, 1.0f) wrapped by yf3.t with 24.0f.
                    String noneText = a33.b(R.string.backup_bl_none_in_folder, new Object[0], composer4);
                    long noneColor = uu.e(!((Boolean) composer4.j(DarkThemeLocal.LOCAL)).booleanValue() ? 4285229931L : 4289311940L);
                    // Adds ny2(3) and uses style field k instead of i, which gives the trailing
                    // int 130040.
                    x13.b(noneText, yf3.t(ml2.d(pk1.a, 1.0f), 24.0f), noneColor, 0L, null, 0L, null, new ny2(3), 0L, 0, false, 0, 0, null, ((l73) composer4.j(n73.a)).k, composer4, 48, 0, 130040);
                } else {
                    composer4.U();
                }
                break;
            case 4:
                xt0 composer5 = (xt0) composerArg;
                if (composer5.R(changed & 1, (changed & 17) != 16)) {
                    // Plain label: only the text is set, with trailing int 262142, the value every
                    // text-only call here uses.
                    x13.b(a33.b(R.string.backup_restore, new Object[0], composer5), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
                } else {
                    composer5.U();
                }
                break;
            case 5:
                xt0 composer6 = (xt0) composerArg;
                if (composer6.R(changed & 1, (changed & 17) != 16)) {
                    // Same cancel label, with identical arguments, as cases 7, 14, 16, 21, 23, 24
                    // and 27.
                    x13.b(a33.b(R.string.common_cancel, new Object[0], composer6), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                } else {
                    composer6.U();
                }
                break;
            case 6:
                xt0 composer7 = (xt0) composerArg;
                if (composer7.R(changed & 1, (changed & 17) != 16)) {
                    // Same plain delete label as case 22; case 20 draws this string with a color.
                    x13.b(a33.b(R.string.common_delete, new Object[0], composer7), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 262142);
                } else {
                    composer7.U();
                }
                break;
            case 7:
                xt0 composer8 = (xt0) composerArg;
                if (composer8.R(changed & 1, (changed & 17) != 16)) {
                    x13.b(a33.b(R.string.common_cancel, new Object[0], composer8), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 262142);
                } else {
                    composer8.U();
                }
                break;
            case 8:
                xt0 composer9 = (xt0) composerArg;
                if (composer9.R(changed & 1, (changed & 17) != 16)) {
                    // The icon from MessageUi.folderOpenIcon() is emitted through mx0.a before the
                    // label, so it comes first.
                    mx0.a(MessageUi.folderOpenIcon(), null, null, 0L, composer9, 48, 12);
                    // The label's modifier passes 8.0f and three zeros to yf3.x with the int 14,
                    // unlike the 12, 10, 0, 2 with 4 used by the headers.
                    x13.b(a33.b(R.string.backup_pick_folder, new Object[0], composer9), yf3.x(pk1.a, 8.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 48, 0, 262140);
                } else {
                    composer9.U();
                }
                break;
            case 9:
                xt0 composer10 = (xt0) composerArg;
                if (composer10.R(changed & 1, (changed & 17) != 16)) {
                    // Change-folder and new-backup labels (cases 9 and 10) follow cases 0 and 1:
                    // text plus ny2(3), trailing int 261118.
                    x13.b(a33.b(R.string.backup_change_folder, new Object[0], composer10), null, 0L, 0L, null, 0L, null, new ny2(3), 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 261118);
                } else {
                    composer10.U();
                }
                break;
            case 10:
                xt0 composer11 = (xt0) composerArg;
                if (composer11.R(changed & 1, (changed & 17) != 16)) {
                    x13.b(a33.b(R.string.backup_new, new Object[0], composer11), null, 0L, 0L, null, 0L, null, new ny2(3), 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 261118);
                } else {
                    composer11.U();
                }
                break;
            case 11:
                xt0 composer12 = (xt0) composerArg;
                if (composer12.R(changed & 1, (changed & 17) != 16)) {
                    // No text here: the whole body is FlowBuilder.animatedContent with 0 and the
                    // composer.
                    FlowBuilder.animatedContent(0, composer12);
                } else {
                    composer12.U();
                }
                break;
            case 12:
                xt0 composer13 = (xt0) composerArg;
                if (composer13.R(changed & 1, (changed & 17) != 16)) {
                    // Passes the shared ComposableLambdas.listItemContent to FlowBuilder.listItem
                    // together with the int 6.
                    FlowBuilder.listItem(ComposableLambdas.listItemContent, composer13, 6);
                } else {
                    composer13.U();
                }
                break;
            case 13:
                xt0 composer14 = (xt0) composerArg;
                if (composer14.R(changed & 1, (changed & 17) != 16)) {
                    // Backup list header: the layout, color rule and style field i of case 2, with
                    // a different resource.
                    String backupHeader = a33.b(R.string.backup_list_header, new Object[0], composer14);
                    long backupHeaderColor = uu.e(!((Boolean) composer14.j(DarkThemeLocal.LOCAL)).booleanValue() ? 4285229931L : 4289311940L);
                    x13.b(backupHeader, yf3.x(pk1.a, 12.0f, 10.0f, 0.0f, 2.0f, 4), backupHeaderColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((l73) composer14.j(n73.a)).i, composer14, 48, 0, 131064);
                } else {
                    composer14.U();
                }
                break;
            case 14:
                xt0 composer15 = (xt0) composerArg;
                if (composer15.R(changed & 1, (changed & 17) != 16)) {
                    x13.b(a33.b(R.string.common_cancel, new Object[0], composer15), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 262142);
                } else {
                    composer15.U();
                }
                break;
            case 15:
                xt0 composer16 = (xt0) composerArg;
                if (composer16.R(changed & 1, (changed & 17) != 16)) {
                    // Remove label colored with field w of the zz read via c00.a, so the color
                    // comes from the composer; case 18 is identical.
                    x13.b(a33.b(R.string.black_remove, new Object[0], composer16), null, ((zz) composer16.j(c00.a)).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262138);
                } else {
                    composer16.U();
                }
                break;
            case 16:
                xt0 composer17 = (xt0) composerArg;
                if (composer17.R(changed & 1, (changed & 17) != 16)) {
                    x13.b(a33.b(R.string.common_cancel, new Object[0], composer17), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 262142);
                } else {
                    composer17.U();
                }
                break;
            case 17:
                xt0 composer18 = (xt0) composerArg;
                if (composer18.R(changed & 1, (changed & 17) != 16)) {
                    // No-match message: the modifier and color of case 3, but ny2(3) and no text
                    // style, giving trailing int 261112.
                    String noMatchText = a33.b(R.string.black_none_match, new Object[0], composer18);
                    long noMatchColor = uu.e(!((Boolean) composer18.j(DarkThemeLocal.LOCAL)).booleanValue() ? 4285229931L : 4289311940L);
                    x13.b(noMatchText, yf3.t(ml2.d(pk1.a, 1.0f), 24.0f), noMatchColor, 0L, null, 0L, null, new ny2(3), 0L, 0, false, 0, 0, null, null, composer18, 48, 0, 261112);
                } else {
                    composer18.U();
                }
                break;
            case 18:
                xt0 composer19 = (xt0) composerArg;
                if (composer19.R(changed & 1, (changed & 17) != 16)) {
                    x13.b(a33.b(R.string.black_remove, new Object[0], composer19), null, ((zz) composer19.j(c00.a)).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 262138);
                } else {
                    composer19.U();
                }
                break;
            case 19:
                xt0 composer20 = (xt0) composerArg;
                if (composer20.R(changed & 1, (changed & 17) != 16)) {
                    // Undo label colored through uu.e from a fixed constant, with no
                    // DarkThemeLocal lookup; the int after the composer is 384 instead of 0.
                    x13.b(a33.b(R.string.dec_undo, new Object[0], composer20), null, uu.e(4294956367L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 384, 0, 262138);
                } else {
                    composer20.U();
                }
                break;
            case 20:
                xt0 composer21 = (xt0) composerArg;
                if (composer21.R(changed & 1, (changed & 17) != 16)) {
                    // Delete label with color field w, the colored form of cases 6 and 22.
                    x13.b(a33.b(R.string.common_delete, new Object[0], composer21), null, ((zz) composer21.j(c00.a)).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 262138);
                } else {
                    composer21.U();
                }
                break;
            case 21:
                xt0 composer22 = (xt0) composerArg;
                if (composer22.R(changed & 1, (changed & 17) != 16)) {
                    x13.b(a33.b(R.string.common_cancel, new Object[0], composer22), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 262142);
                } else {
                    composer22.U();
                }
                break;
            case 22:
                xt0 composer23 = (xt0) composerArg;
                if (composer23.R(changed & 1, (changed & 17) != 16)) {
                    x13.b(a33.b(R.string.common_delete, new Object[0], composer23), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 262142);
                } else {
                    composer23.U();
                }
                break;
            case 23:
                xt0 composer24 = (xt0) composerArg;
                if (composer24.R(changed & 1, (changed & 17) != 16)) {
                    x13.b(a33.b(R.string.common_cancel, new Object[0], composer24), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                } else {
                    composer24.U();
                }
                break;
            case 24:
                xt0 composer25 = (xt0) composerArg;
                if (composer25.R(changed & 1, (changed & 17) != 16)) {
                    x13.b(a33.b(R.string.common_cancel, new Object[0], composer25), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 262142);
                } else {
                    composer25.U();
                }
                break;
            case 25:
                xt0 composer26 = (xt0) composerArg;
                if (composer26.R(changed & 1, (changed & 17) != 16)) {
                    // OK label, the same text and arguments as the default branch.
                    x13.b(a33.b(R.string.common_ok, new Object[0], composer26), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 262142);
                } else {
                    composer26.U();
                }
                break;
            case 26:
                xt0 composer27 = (xt0) composerArg;
                if (composer27.R(changed & 1, (changed & 17) != 16)) {
                    // Bulk start is a plain label, while bulk stop in case 28 is colored with
                    // field w.
                    x13.b(a33.b(R.string.bulk_start, new Object[0], composer27), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 262142);
                } else {
                    composer27.U();
                }
                break;
            case 27:
                xt0 composer28 = (xt0) composerArg;
                if (composer28.R(changed & 1, (changed & 17) != 16)) {
                    x13.b(a33.b(R.string.common_cancel, new Object[0], composer28), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 262142);
                } else {
                    composer28.U();
                }
                break;
            case 28:
                xt0 composer29 = (xt0) composerArg;
                if (composer29.R(changed & 1, (changed & 17) != 16)) {
                    x13.b(a33.b(R.string.bulk_stop, new Object[0], composer29), null, ((zz) composer29.j(c00.a)).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 262138);
                } else {
                    composer29.U();
                }
                break;
            // Reached for classId 29 to 127 and for any negative byte, so an unmatched id still
            // draws the OK label instead of failing.
            default:
                xt0 composer30 = (xt0) composerArg;
                if (composer30.R(changed & 1, (changed & 17) != 16)) {
                    x13.b(a33.b(R.string.common_ok, new Object[0], composer30), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer30, 0, 0, 262142);
                } else {
                    composer30.U();
                }
                break;
        }
        // Returned after every branch, including those where R returned false.
        return a83.a;
    }

    /**
     * The byte is stored without a range check; ids outside 0 to 28 are taken by the default
     * branch.
     */
    public BackupDialogContent2(byte b) {
        this.classId = b;
    }
}
