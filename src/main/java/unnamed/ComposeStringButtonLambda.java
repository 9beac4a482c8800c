/*
 * Supplies many small composable bodies through one class. The byte kind chosen at construction
 * picks a branch in invoke, which casts its first argument to a Composer and its second to the
 * Integer change flags. Every branch first asks the composer whether to run. If not, it calls
 * skipToGroupEnd; otherwise it emits one element: a divider, a text label from a string resource,
 * or an icon button. Case 27 also builds a vector icon on first use and keeps it in the static
 * SenderListKt.sharedIcon, which later calls share.
 */
package unnamed;

import com.calbenex.app.R;

public final class ComposeStringButtonLambda implements ContentFunction {
    /**
     * Selects which branch invoke runs. Values 0 through 28 have their own case, and any other
     * byte, negative ones included, takes the default branch, which draws the same back button as
     * case 16.
     */
    public final byte kind;

    /**
     * Stores the selector unchanged with no range check, so an out-of-range byte only shows up
     * later as the default branch.
     */
    public ComposeStringButtonLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        byte kind = this.kind;
        // Each branch, skipped or not, ends by returning this same Unit instance.
        Unit unit = Unit.INSTANCE;
        // Holds false for the whole call. The branches written as cond ? true : alwaysFalse
        // therefore pass exactly the same value as the plain comparison used by the other
        // branches.
        boolean alwaysFalse = false;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Only the low two bits of changed matter. Bit 0 goes in as the first argument,
                // and the second is whether those two bits differ from 2. For changed = 2 it
                // passes (0, false), for changed = 3 it passes (1, true), and changed = 6 masks
                // down to 2, so it behaves like changed = 2.
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    // On the skip path the branch emits nothing and goes straight to the shared
                    // return.
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Emits only a divider through CommonUi.RenderDivider with 0 as its first
                    // argument; no string resource is read.
                    CommonUi.RenderDivider(0, composer);
                    break;
                }
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Resolves senders_add_block_menu through StringResources.stringResource with
                    // no format arguments and shows it with TextLabels.Text. The remaining
                    // optional parameters are all null, zero or false, followed by the trailing
                    // integers shared by every Text call here.
                    TextLabels.Text(StringResources.stringResource(R.string.senders_add_block_menu, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                }
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Same Text call as case 1, for black_sender_hint.
                    TextLabels.Text(StringResources.stringResource(R.string.black_sender_hint, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                }
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Same Text call as case 1, for myfs_block.
                    TextLabels.Text(StringResources.stringResource(R.string.myfs_block, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                }
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Cases 1 to 4 are the only ones using TextLabels.Text; this one shows
                    // conv_delete_selected_title.
                    TextLabels.Text(StringResources.stringResource(R.string.conv_delete_selected_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                }
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Cases 5, 8, 10 to 15, 17, 20, 21, 23, 25 and 26 use
                    // TextAndFontUtils.HighlightedText instead of Text. Its parameter list is one
                    // null shorter and ends in a different trailing integer, so copying a Text
                    // call here needs both adjusted. This one shows mycat_delete_selected_title.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.mycat_delete_selected_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Icon button with the close icon from CloseIcons, paired with the resolved
                    // common_cancel_selection string.
                    IconButtonContent.IconButton(CloseIcons.getClose(), StringResources.stringResource(R.string.common_cancel_selection, new Object[0], composer), null, 0L, composer, 0, 12);
                    break;
                }
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Icon button with the icon from FontTypefaceLoader.getSwapVertIcon, paired
                    // with the sort_header string.
                    IconButtonContent.IconButton(FontTypefaceLoader.getSwapVertIcon(), StringResources.stringResource(R.string.sort_header, new Object[0], composer), null, 0L, composer, 0, 12);
                    break;
                }
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // HighlightedText for mycat_search_hint.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.mycat_search_hint, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2 ? true : alwaysFalse)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Icon button with the StateFactory.emptyIcon image and a null string instead
                    // of a resolved resource, passing 48 rather than 0 in the first integer after
                    // the composer. Cases 18 and 24 repeat this exact call.
                    IconButtonContent.IconButton(StateFactory.emptyIcon(), null, null, 0L, composer, 48, 12);
                    break;
                }
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // HighlightedText for settings_home_country.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.settings_home_country, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // HighlightedText for settings_signature_hint.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.settings_signature_hint, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // HighlightedText for auto_del_custom_hint.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.auto_del_custom_hint, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // HighlightedText for settings_auto_delete_confirm_title.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.settings_auto_delete_confirm_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // HighlightedText for settings_block_undo_label.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.settings_block_undo_label, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // HighlightedText for preset_confirm.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.preset_confirm, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Back icon from ComposeDefaults with the common_back string; the default
                    // branch repeats this call.
                    IconButtonContent.IconButton(ComposeDefaults.getBackIcon(), StringResources.stringResource(R.string.common_back, new Object[0], composer), null, 0L, composer, 0, 12);
                    break;
                }
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // HighlightedText for settings_search_hint.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.settings_search_hint, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2 ? true : alwaysFalse)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Identical to case 9: empty icon with no string.
                    IconButtonContent.IconButton(StateFactory.emptyIcon(), null, null, 0L, composer, 48, 12);
                    break;
                }
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Same close icon as case 6, but paired with common_clear_search.
                    IconButtonContent.IconButton(CloseIcons.getClose(), StringResources.stringResource(R.string.common_clear_search, new Object[0], composer), null, 0L, composer, 0, 12);
                    break;
                }
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Unlike the other HighlightedText calls, this one passes 1 as the eleventh
                    // argument and 3072 and 122878 as its last two integers, so it cannot be
                    // merged with them unchanged.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.settings_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878);
                    break;
                }
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // HighlightedText for settings_learned_add_hint.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.settings_learned_add_hint, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Add icon from ComposeDefaults paired with settings_learned_add_cd.
                    IconButtonContent.IconButton(ComposeDefaults.getAddIcon(), StringResources.stringResource(R.string.settings_learned_add_cd, new Object[0], composer), null, 0L, composer, 0, 12);
                    break;
                }
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // HighlightedText for settings_learned_search.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.settings_learned_search, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2 ? true : alwaysFalse)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Identical to cases 9 and 18.
                    IconButtonContent.IconButton(StateFactory.emptyIcon(), null, null, 0L, composer, 48, 12);
                    break;
                }
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // HighlightedText for settings_own_label.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.settings_own_label, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // HighlightedText for settings_stale_days.
                    TextAndFontUtils.HighlightedText(StringResources.stringResource(R.string.settings_stale_days, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2 ? true : alwaysFalse)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Builds the SIM card icon once and caches it.
                    ImageVector icon = SenderListKt.sharedIcon;
                    // A non-null cached value skips all path building, so after the first build
                    // every later composition reuses the same ImageVector object.
                    if (icon == null) {
                        // Passes the name Filled.SimCard and 24 for each of the four size
                        // arguments.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SimCard", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = ComposeText.ZERO;
                        // One solid black brush fills every sub-path added below.
                        SolidColor brush = new SolidColor(Color.Black);
                        // Relative commands after this start move from the current point, so
                        // reordering any call shifts every point drawn after it.
                        PathBuilder path = PathFactory.startPath(19.99f, 4.0f);
                        path.curveToRelative(0.0f, -1.1f, -0.89f, -2.0f, -1.99f, -2.0f);
                        path.horizontalLineToRelative(-8.0f);
                        path.lineToRelative(4.0f, 8.0f);
                        path.verticalLineToRelative(12.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(12.01f);
                        path.curveToRelative(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f);
                        path.moveToRelative(-0.01f, -16.0f);
                        path.close();
                        // Each moveTo starts a new sub-path at an absolute point, and close ends
                        // it before the next one begins.
                        path.moveTo(9.0f, 19.0f);
                        path.lineToRelative(7.0f, 19.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        // Traced from (17, 19): left 2 to (15, 19), up 2 to (15, 17), right 2 to
                        // (17, 17), down 2 back to (17, 19), then close.
                        path.moveTo(17.0f, 19.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(9.0f, 15.0f);
                        path.lineToRelative(7.0f, 15.0f);
                        path.verticalLineToRelative(-4.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(4.0f);
                        path.close();
                        path.moveTo(13.0f, 19.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(-4.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(4.0f);
                        path.close();
                        ConvenienceUtils.applyTransform(path, 13.0f, 13.0f, -2.0f, -2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(17.0f, 15.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(-4.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(4.0f);
                        path.close();
                        // All accumulated nodes go in as a single path, so every sub-path shares
                        // the black brush.
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, brush, null, 1.0f, 0, 2, 14336);
                        icon = builder.build();
                        // Stored before use so that the next call on this or any other instance
                        // takes the cached branch.
                        SenderListKt.sharedIcon = icon;
                    }
                    // Both the first build and later cached calls end here, with a null string and
                    // 48 like the empty-icon cases.
                    IconButtonContent.IconButton(icon, null, null, 0L, composer, 48, 12);
                    break;
                }
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Reads the current AppTheme from the LocalAppTheme composition local and
                    // passes its textStyle, together with UiComposables.fromInt(15), to
                    // FontTypefaceLoader.styledText for the single_title string.
                    FontTypefaceLoader.styledText(StringResources.stringResource(R.string.single_title, new Object[0], composer), null, 0L, null, ((AppTheme) composer.consume(AppThemeLocal.LocalAppTheme)).textStyle, UiComposables.fromInt(15), composer, 196608, 14);
                    break;
                }
            }
            default: {
                Composer composer = (Composer) composerArg;
                if (!composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Reached by any kind outside 0 to 28; draws the same back button as case 16.
                    IconButtonContent.IconButton(ComposeDefaults.getBackIcon(), StringResources.stringResource(R.string.common_back, new Object[0], composer), null, 0L, composer, 0, 12);
                    break;
                }
            }
        }
        // Callers get no signal about which branch ran or whether it was skipped.
        return unit;
    }
}
