/*
 * Supplies small composable bodies for menu and button slots. A single invoke, chosen by the byte
 * stored at construction, casts its two arguments to a Composer and an int of change flags, then
 * emits either one localized Text or one rendered icon. Every branch has the same shape: ask the
 * composer whether to run, draw if so, and otherwise skip to the group end. The one return hands
 * back Unit. The location icon in one branch is built lazily and kept in a static field of
 * ContactsIcons, so later invocations reuse the same vector.
 */
package unnamed;

import com.calbenex.app.R;

/**
 * Holds no state besides the kind, so two instances with the same kind produce identical output
 * for the same composer and flags.
 */
public final class MenuItemContent implements ContentFunction {

    /**
     * Selects the branch in invoke. Values 0 to 28 pick specific content, and any other byte,
     * negatives included, falls to the default placeholder icon. From 0 to 9 text and icon
     * alternate, starting with text at 0; after that the pattern is irregular.
     */
    public final byte kind;

    public MenuItemContent(byte kind) {
        this.kind = kind;
    }

    /**
     * Expects obj to be a Composer and obj2 a Number; other types throw ClassCastException before
     * anything is drawn. Only the int value of obj2 is read, and the same casts are repeated in
     * each branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result is fixed before the switch and never replaced, so callers rely only on what
        // the branch emits into the composer.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Change flags from the caller: only the two lowest bits are inspected in this
                // method.
                int flags = ((Number) obj2).intValue();
                // The low bit and whether the two low bits differ from 2 go to shouldExecute. For
                // flags 3 that is (1, true), so the body runs; for flags 2 it is (0, false),
                // letting the composer skip when nothing needs redrawing.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The string is resolved through the composer during composition. Every other
                    // Text argument is zero or null, and the same trailing constants appear in
                    // every text branch, so all text kinds share one styling.
                    ButtonKt.Text(StringResources.stringResource(R.string.attach_image_video, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    // Not running the body still has to close the group, so the composer jumps to
                    // its end and keeps the output it recorded last time.
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Icon branches pass a null content description and the same trailing
                    // constants (48, 12); only the icon getter differs between them.
                    IconButtonContent.render(RecordCodec.getFilledImage(), null, null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                int flags3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 3) != 2)) {
                    ButtonKt.Text(StringResources.stringResource(R.string.attach_take_photo, new Object[0], composer3), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer4.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    IconButtonContent.render(ComposeUiUtils.createPhotoCameraIcon(), null, null, 0L, composer4, 48, 12);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                int flags5 = ((Number) obj2).intValue();
                if (composer5.shouldExecute(flags5 & 1, (flags5 & 3) != 2)) {
                    ButtonKt.Text(StringResources.stringResource(R.string.attach_record_voice, new Object[0], composer5), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer6.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    IconButtonContent.render(UiHelpers.getMicIcon(), null, null, 0L, composer6, 48, 12);
                } else {
                    composer6.skipToGroupEnd();
                }
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                int flags7 = ((Number) obj2).intValue();
                if (composer7.shouldExecute(flags7 & 1, (flags7 & 3) != 2)) {
                    ButtonKt.Text(StringResources.stringResource(R.string.attach_audio_file, new Object[0], composer7), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (composer8.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Kind 25 renders this same search icon, so the two kinds draw identical
                    // content.
                    IconButtonContent.render(SearchIcons.getSearchIcon(), null, null, 0L, composer8, 48, 12);
                } else {
                    composer8.skipToGroupEnd();
                }
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                int flags9 = ((Number) obj2).intValue();
                if (composer9.shouldExecute(flags9 & 1, (flags9 & 3) != 2)) {
                    ButtonKt.Text(StringResources.stringResource(R.string.contact_search_hint, new Object[0], composer9), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                break;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if (composer10.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    IconButtonContent.render(StateFactory.getIcon(), null, null, 0L, composer10, 48, 12);
                } else {
                    composer10.skipToGroupEnd();
                }
                break;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if (composer11.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // Unlike the other icon branches, this one passes a localized content
                    // description and 0 instead of 48 as the first trailing constant.
                    IconButtonContent.render(CloseIcons.getCloseIcon(), StringResources.stringResource(R.string.common_clear_search, new Object[0], composer11), null, 0L, composer11, 0, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                break;
            case 11:
                Composer composer12 = (Composer) obj;
                int flags12 = ((Number) obj2).intValue();
                if (composer12.shouldExecute(flags12 & 1, (flags12 & 3) != 2)) {
                    ButtonKt.Text(StringResources.stringResource(R.string.bulk_confirm_title, new Object[0], composer12), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                break;
            case 12:
                Composer composer13 = (Composer) obj;
                int flags13 = ((Number) obj2).intValue();
                if (composer13.shouldExecute(flags13 & 1, (flags13 & 3) != 2)) {
                    ButtonKt.Text(StringResources.stringResource(R.string.msg_menu_copy, new Object[0], composer13), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                break;
            case 13:
                Composer composer14 = (Composer) obj;
                int flags14 = ((Number) obj2).intValue();
                if (composer14.shouldExecute(flags14 & 1, (flags14 & 3) != 2)) {
                    ButtonKt.Text(StringResources.stringResource(R.string.common_select, new Object[0], composer14), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                break;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if (composer15.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    IconButtonContent.render(DeleteIcons.getDeleteIcon(), null, null, 0L, composer15, 48, 12);
                } else {
                    composer15.skipToGroupEnd();
                }
                break;
            case 15:
                Composer composer16 = (Composer) obj;
                int flags16 = ((Number) obj2).intValue();
                if (composer16.shouldExecute(flags16 & 1, (flags16 & 3) != 2)) {
                    ButtonKt.Text(StringResources.stringResource(R.string.common_delete, new Object[0], composer16), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                break;
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if (composer17.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    IconButtonContent.render(ListFactory.getListIcon(), null, null, 0L, composer17, 48, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                break;
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if (composer18.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    IconButtonContent.render(DeleteIcons.getDeleteForeverIcon(), null, null, 0L, composer18, 48, 12);
                } else {
                    composer18.skipToGroupEnd();
                }
                break;
            case 18:
                Composer composer19 = (Composer) obj;
                int flags19 = ((Number) obj2).intValue();
                if (composer19.shouldExecute(flags19 & 1, (flags19 & 3) != 2)) {
                    ButtonKt.Text(StringResources.stringResource(R.string.common_share, new Object[0], composer19), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                break;
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if (composer20.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    IconButtonContent.render(ComposeNodeOps.getIcon(), null, null, 0L, composer20, 48, 12);
                } else {
                    composer20.skipToGroupEnd();
                }
                break;
            case 20:
                Composer composer21 = (Composer) obj;
                int flags21 = ((Number) obj2).intValue();
                if (composer21.shouldExecute(flags21 & 1, (flags21 & 3) != 2)) {
                    ButtonKt.Text(StringResources.stringResource(R.string.msg_why_fix, new Object[0], composer21), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                break;
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                if (composer22.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    // Kind 23 renders this same info icon with identical arguments.
                    IconButtonContent.render(MessageUi.infoIcon(), null, null, 0L, composer22, 48, 12);
                } else {
                    composer22.skipToGroupEnd();
                }
                break;
            case 22:
                Composer composer23 = (Composer) obj;
                int flags23 = ((Number) obj2).intValue();
                if (composer23.shouldExecute(flags23 & 1, (flags23 & 3) != 2)) {
                    ButtonKt.Text(StringResources.stringResource(R.string.msg_details, new Object[0], composer23), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                break;
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                if (composer24.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    IconButtonContent.render(MessageUi.infoIcon(), null, null, 0L, composer24, 48, 12);
                } else {
                    composer24.skipToGroupEnd();
                }
                break;
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue13 = ((Number) obj2).intValue();
                if (composer25.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    // Passes a content description and an explicit tint read from
                    // LocalContentColor through the composer, with 4 instead of 12 as the last
                    // constant, so this icon takes the surrounding content color.
                    IconButtonContent.render(LocationIcons.getLocationIcon(), StringResources.stringResource(R.string.attach_cd, new Object[0], composer25), null, ((Color) composer25.consume(ColorSchemeKt.LocalContentColor)).value, composer25, 0, 4);
                } else {
                    composer25.skipToGroupEnd();
                }
                break;
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue14 = ((Number) obj2).intValue();
                if (composer26.shouldExecute(intValue14 & 1, (intValue14 & 3) != 2)) {
                    IconButtonContent.render(SearchIcons.getSearchIcon(), null, null, 0L, composer26, 48, 12);
                } else {
                    composer26.skipToGroupEnd();
                }
                break;
            case 26:
                Composer composer27 = (Composer) obj;
                int flags27 = ((Number) obj2).intValue();
                if (composer27.shouldExecute(flags27 & 1, (flags27 & 3) != 2)) {
                    ButtonKt.Text(StringResources.stringResource(R.string.attach_location, new Object[0], composer27), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                break;
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue15 = ((Number) obj2).intValue();
                if (composer28.shouldExecute(intValue15 & 1, (intValue15 & 3) != 2)) {
                    // The location icon is built once and cached.
                    ImageVector imageVector = ContactsIcons.cachedLocationIcon;
                    // A null field means no earlier invocation has built the icon yet; once set,
                    // this block is bypassed.
                    if (imageVector == null) {
                        // Named vector with a 24 by 24 default size and a 24 by 24 viewport, so
                        // path coordinates below map one to one onto the icon box.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.LocationOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        Solid solid = new Solid(ColorPalette.Black);
                        // The outer outline starts at (12, 2), curves left and down to (5, 9),
                        // down to the tip at (12, 22), back up to (19, 9) and closes at (12, 2).
                        // After close the current point is (12, 2), so the relative move lands at
                        // (12, 11.5). The inner loop then passes (9.5, 9), (12, 6.5) and (14.5, 9)
                        // back to (12, 11.5), a ring of radius 2.5 around (12, 9).
                        PathBuilder old = ComposeText.moveTo(12.0f, 2.0f);
                        old.curveTo(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f);
                        old.curveToRelative(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f);
                        old.quadToRelative(7.0f, -7.75f, 7.0f, -13.0f);
                        old.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f);
                        old.close();
                        old.moveToRelative(0.0f, 9.5f);
                        old.curveToRelative(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f);
                        old.quadToRelative(1.12f, -2.5f, 2.5f, -2.5f);
                        old.quadToRelative(2.5f, 1.12f, 2.5f, 2.5f);
                        old.quadToRelative(-1.12f, 2.5f, -2.5f, 2.5f);
                        old.close();
                        // Both subpaths go in as one path filled with solid black at full alpha.
                        ImageVectorBuilder.addPath$default(imageVectorBuilder, old.nodes, 0, solid, null, 1.0f, 0, 2, 14336);
                        ImageVector build = imageVectorBuilder.build();
                        // Stored before rendering so that the next invocation of any instance with
                        // this kind finds the built vector.
                        ContactsIcons.cachedLocationIcon = build;
                        imageVector = build;
                    }
                    IconButtonContent.render(imageVector, null, null, 0L, composer28, 48, 12);
                } else {
                    composer28.skipToGroupEnd();
                }
                break;
            case 28:
                Composer composer29 = (Composer) obj;
                int flags29 = ((Number) obj2).intValue();
                if (composer29.shouldExecute(flags29 & 1, (flags29 & 3) != 2)) {
                    ButtonKt.Text(StringResources.stringResource(R.string.quick_replies_menu, new Object[0], composer29), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                break;
            // Catches every kind outside 0 to 28, so an unexpected byte renders a placeholder icon
            // instead of failing.
            default:
                Composer composer30 = (Composer) obj;
                int intValue16 = ((Number) obj2).intValue();
                if (composer30.shouldExecute(intValue16 & 1, (intValue16 & 3) != 2)) {
                    IconButtonContent.render(IconFactory.getPlaceholderIcon(), null, null, 0L, composer30, 48, 12);
                } else {
                    composer30.skipToGroupEnd();
                }
                break;
        }
        // Reached after every branch, including the skipped ones.
        return unit;
    }
}
