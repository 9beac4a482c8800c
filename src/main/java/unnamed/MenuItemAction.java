/*
 * Renders one fixed menu or toolbar piece, chosen by the kind byte, as a composable content
 * function. invoke casts its first argument to the Composer and reads change flags from the
 * second; when the composer agrees to run, the chosen case emits an icon button, a text label, a
 * moderation screen or nothing, and otherwise it calls skipToGroupEnd. Labels all use the same
 * argument list to TextLabel.label and differ only in the string resource. Every path returns
 * Unit.INSTANCE.
 */
package unnamed;

import com.calbenex.app.R;

public final class MenuItemAction implements ContentFunction {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case.
     */
    public final byte kind;

    /**
     * Any byte is accepted; no range check is done here.
     */
    public MenuItemAction(byte b) {
        this.kind = b;
    }

    // Each kind renders one menu item's icon or label.
    @Override // unnamed.ContentFunction
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts obj to Composer and obj2 to Number; other argument types fail with
        // ClassCastException.
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                // Both flag tests come from the low bits of obj2: for 2 they give 0 and false, for
                // 3 they give 1 and true, and for 0 they give 0 and true.
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Icon buttons with a description string, as here, pass 0 in the sixth
                    // argument; those with a null string pass 48.
                    IconButtonContent.iconButtonContent(ComposeNodeOps.getShareIcon(), StringResources.stringResource(R.string.common_share, new Object[0], composer), null, 0L, composer, 0, 12);
                    return Unit.INSTANCE;
                }
                // When the composer declines to run, nothing is emitted and the group is skipped
                // to its end.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Only the string resource varies among label cases; every other argument,
                    // including 262142 and the composer position, is shared.
                    TextLabel.label(StringResources.stringResource(R.string.common_archive, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Archive icon with no description string, hence 48 rather than 0.
                    IconButtonContent.iconButtonContent(UiComponents.getArchiveIcon(), null, null, 0L, composer, 48, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextLabel.label(StringResources.stringResource(R.string.sender_actions_menu, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 4:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Unlike the other cases, this one emits a whole moderation queue screen,
                    // passing 0 as its first argument.
                    ModerationScreens.moderationQueueScreen(0, composer);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 5:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextLabel.label(StringResources.stringResource(R.string.chat_select_messages, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 6:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Delete icon from DeleteIcons with no description string; case 17 takes its
                    // delete-forever icon from the same source.
                    IconButtonContent.iconButtonContent(DeleteIcons.getDeleteIcon(), null, null, 0L, composer, 48, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 7:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextLabel.label(StringResources.stringResource(R.string.chat_delete_all_messages, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 8:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Case 18 shows the unlock label the same way.
                    TextLabel.label(StringResources.stringResource(R.string.menu_lock, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 9:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Delete-sweep icon from ComposeUtils, shown without a description string.
                    IconButtonContent.iconButtonContent(ComposeUtils.getDeleteSweepIcon(), null, null, 0L, composer, 48, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 10:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Same icon and string as case 26, but with the default color argument and 12
                    // as the last value instead of 4.
                    IconButtonContent.iconButtonContent(ListFactory.getDeleteIcon(), StringResources.stringResource(R.string.common_delete, new Object[0], composer), null, 0L, composer, 0, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 11:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Overflow icon described by the common more-actions string.
                    IconButtonContent.iconButtonContent(ViewWithSubject.getFilledMoreVert(), StringResources.stringResource(R.string.common_more_actions, new Object[0], composer), null, 0L, composer, 0, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 12:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextLabel.label(StringResources.stringResource(R.string.change_category, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 13:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Folder icon with no description, so the value 48 again.
                    IconButtonContent.iconButtonContent(ModifierFactory.getFolderIcon(), null, null, 0L, composer, 48, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 14:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Message details label; case 15 draws the info icon without a description.
                    TextLabel.label(StringResources.stringResource(R.string.msg_details, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 15:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    IconButtonContent.iconButtonContent(ComposeUtils.getInfoIcon(), null, null, 0L, composer, 48, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 16:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextLabel.label(StringResources.stringResource(R.string.chat_backup_selected, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 17:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    IconButtonContent.iconButtonContent(DeleteIcons.getDeleteForeverIcon(), null, null, 0L, composer, 48, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 18:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextLabel.label(StringResources.stringResource(R.string.menu_unlock, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 19:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    IconButtonContent.iconButtonContent(ListFactory.getDoneIcon(), null, null, 0L, composer, 48, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 20:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // The chat search hint appears as a plain label here; case 21 shows the search
                    // icon and case 22 the clear-search button.
                    TextLabel.label(StringResources.stringResource(R.string.chat_search_hint, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 21:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    IconButtonContent.iconButtonContent(StateFactory.getSearchIcon(), null, null, 0L, composer, 48, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 22:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Cases 22 and 23 draw the same close icon and differ only in the description
                    // string.
                    IconButtonContent.iconButtonContent(CloseIcons.getCloseIcon(), StringResources.stringResource(R.string.common_clear_search, new Object[0], composer), null, 0L, composer, 0, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 23:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    IconButtonContent.iconButtonContent(CloseIcons.getCloseIcon(), StringResources.stringResource(R.string.conv_search_close, new Object[0], composer), null, 0L, composer, 0, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 24:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Group icon described by the group messages string.
                    IconButtonContent.iconButtonContent(IconFactory.getGroupIcon(), StringResources.stringResource(R.string.groups_messages, new Object[0], composer), null, 0L, composer, 0, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 25:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Build the edit icon once and cache it.
                    ImageVector imageVector = ContactsIcons.cachedEdit;
                    // The cache is a static field on ContactsIcons, so the vector built on the
                    // first run is shared by every later call from any instance.
                    if (imageVector == null) {
                        // 24 by 24 size with a 24 by 24 viewport, so path coordinates map one to
                        // one onto the icon.
                        final ImageVector.Builder builder = new ImageVector.Builder("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final int defaultFillType = VectorDefaults.defaultFillType;
                        // Paths are filled with solid black.
                        final SolidColor solidColor = new SolidColor(Color.Black);
                        final PathBuilder pathBuilder = new PathBuilder();
                        // First closed subpath: from (3, 17.25) down to y 21, across to x 6.75,
                        // then to (17.81, 9.94); the relative step of -3.75 on each axis lands at
                        // (14.06, 6.19) before returning to the start.
                        pathBuilder.moveTo(3.0f, 17.25f);
                        pathBuilder.verticalLineTo(21.0f);
                        pathBuilder.horizontalLineTo(6.75f);
                        pathBuilder.lineTo(17.81f, 9.94f);
                        pathBuilder.relativeLineTo(-3.75f, -3.75f);
                        pathBuilder.lineTo(3.0f, 17.25f);
                        pathBuilder.close();
                        // Second closed subpath ends exactly where it began: from (20.71, 7.04)
                        // the steps reach (20.71, 5.63), (18.37, 3.29), (16.96, 3.29), (15.13,
                        // 5.12), (18.88, 8.87), and the last +1.83, -1.83 step returns to (20.71,
                        // 7.04).
                        pathBuilder.moveTo(20.71f, 7.04f);
                        pathBuilder.relativeCurveTo(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        pathBuilder.relativeLineTo(-2.34f, -2.34f);
                        pathBuilder.relativeCurveTo(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        pathBuilder.relativeLineTo(-1.83f, 1.83f);
                        pathBuilder.relativeLineTo(3.75f, 3.75f);
                        pathBuilder.relativeLineTo(1.83f, -1.83f);
                        pathBuilder.close();
                        // Both subpaths go in as one path filled with solidColor.
                        ImageVector.Builder.addPath$default(builder, pathBuilder.nodes, 0, solidColor, null, 1.0f, 0, 2, 14336);
                        imageVector = builder.build();
                        // Stored only after a full build, so later calls skip straight to the icon
                        // button.
                        ContactsIcons.cachedEdit = imageVector;
                    }
                    IconButtonContent.iconButtonContent(imageVector, StringResources.stringResource(R.string.groups_rename, new Object[0], composer), null, 0L, composer, 0, 12);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 26:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Reads the current content color from LocalContentColor and passes it
                    // explicitly; the last value is 4 rather than the 12 used by the other icon
                    // buttons.
                    IconButtonContent.iconButtonContent(ListFactory.getDeleteIcon(), StringResources.stringResource(R.string.common_delete, new Object[0], composer), null, ((ColorPalette) composer.consume(LocalContentColor.local)).contentColor, composer, 0, 4);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 27:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // This kind emits nothing in either branch; it still calls skipToGroupEnd when
                    // the composer declines to run.
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 28:
                composer = (Composer) obj;
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextLabel.label(StringResources.stringResource(R.string.groups_delete_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                // Any kind without its own case, 29 and negative byte values included, shows the
                // group name hint label.
                if (composer.shouldExecute(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    TextLabel.label(StringResources.stringResource(R.string.groups_name_hint, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
