/*
 * Supplies small pieces of menu and toolbar content. Each instance is built with a kind number,
 * and each call to invoke casts its two arguments to a UiComposer and an Integer, then draws the
 * one text label or icon that kind selects. Text cases pass a string resource to
 * TextRenderer.renderText with the same fixed argument list. Icon cases pass a VectorIcon and an
 * optional description to IconButtonContent.renderIcon. Two icons are built from path commands on
 * first use and kept in static fields, so later calls reuse them.
 */
package unnamed;

import com.calbenex.app.R;

public final class MenuItemContent2 implements ContentFunction {
    /**
     * Chooses the branch in invoke and is fixed at construction, so one instance always draws the
     * same item. Values 0 to 28 have their own case; any other byte, including negative ones,
     * falls to default.
     */
    public final byte kind;

    public MenuItemContent2(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ContentFunction
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        // Every case follows the same pattern: cast both arguments, test the Integer bits, then
        // either draw or call skipRemaining. Only the drawn item differs, so adding an item means
        // adding a case number and constructing with that byte.
        switch (b) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int number = (Integer) obj2;
                // The Integer's low bit, and whether its two low bits equal 2, are handed to
                // shouldExecute. For example, 3 gives (1, true), 2 gives (0, false), and 0 gives
                // (0, true). When shouldExecute returns false, nothing is drawn and the else
                // branch runs.
                if (composer.shouldExecute(number & 1, (number & 3) != 2)) {
                    // Text case: the string is resolved through this composer and drawn with null
                    // or zero for every other option. The same long argument list recurs unchanged
                    // in each text case.
                    TextRenderer.renderText(StringResources.getString(R.string.folder_backup, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                } else {
                    // This is the only call made on the path where shouldExecute says no; without
                    // it the composer receives no call at all for this item.
                    composer.skipRemaining();
                    break;
                }
            // Error icon with a null description. Icon calls that have no description pass 48 as
            // the sixth argument; those that have one pass 0.
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                int number2 = (Integer) obj2;
                if (composer2.shouldExecute(number2 & 1, (number2 & 3) != 2)) {
                    IconButtonContent.renderIcon(Errors.getErrorIcon(), null, null, 0L, composer2, 48, 12);
                    break;
                } else {
                    composer2.skipRemaining();
                    break;
                }
            // Label taken from R.string.settings_title.
            case 2:
                UiComposer composer3 = (UiComposer) obj;
                int number3 = (Integer) obj2;
                if (composer3.shouldExecute(number3 & 1, (number3 & 3) != 2)) {
                    TextRenderer.renderText(StringResources.getString(R.string.settings_title, new Object[0], composer3), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                    break;
                } else {
                    composer3.skipRemaining();
                    break;
                }
            // Menu icon with a description, drawn from a VectorIcon cached in a static field
            // rather than a shared getter.
            case 3:
                UiComposer composer4 = (UiComposer) obj;
                int number4 = (Integer) obj2;
                if (composer4.shouldExecute(number4 & 1, (number4 & 3) != 2)) {
                    // The static MessageUi.cachedSpareH is read first, and the path below is built
                    // only when it is null. Later calls therefore skip straight to renderIcon with
                    // the stored icon.
                    VectorIcon imageVector = MessageUi.cachedSpareH;
                    if (imageVector == null) {
                        // Builds the icon on a 24 by 24 canvas named Filled.Menu, filled with one
                        // solid paint of BaseColors.defaultColor.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Menu", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = ColorTint.value;
                        SolidPaint solidColor = new SolidPaint(BaseColors.defaultColor);
                        VectorPath pathBuilder = new VectorPath();
                        // First bar: from (3,18) right 18 to x 21, up 2, back to (3,16), then down
                        // 2, forming a closed 18 by 2 rectangle.
                        pathBuilder.moveTo(3.0f, 18.0f);
                        pathBuilder.horizontalLineToRelative(18.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.lineTo(3.0f, 16.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // Middle bar: ConvenienceUtils.applyTransform is given the builder with 3,
                        // 13, 18 and -2, and the following line to (3,11) and rise of 2 back to y
                        // 13 close it at the left edge.
                        ConvenienceUtils.applyTransform(pathBuilder, 3.0f, 13.0f, 18.0f, -2.0f);
                        pathBuilder.lineTo(3.0f, 11.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // Top bar: from (3,6) down to y 8, right 18 to x 21, then back along y 6
                        // to the start.
                        pathBuilder.moveTo(3.0f, 6.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(18.0f);
                        pathBuilder.lineTo(21.0f, 6.0f);
                        pathBuilder.lineTo(3.0f, 6.0f);
                        pathBuilder.close();
                        // The finished nodes of all three subpaths go into the builder as one path
                        // with the solid paint.
                        VectorIconBuilder.addPath(builder, pathBuilder.nodes, 0, solidColor, null, 1.0f, 0, 2, 14336);
                        imageVector = builder.build();
                        // Storing the built icon here is what makes every later call reuse it
                        // instead of rebuilding the path.
                        MessageUi.cachedSpareH = imageVector;
                    }
                    // The menu icon carries R.string.common_options as its description, so 0 is
                    // passed as the sixth argument.
                    IconButtonContent.renderIcon(imageVector, StringResources.getString(R.string.common_options, new Object[0], composer4), null, 0L, composer4, 0, 12);
                    break;
                } else {
                    composer4.skipRemaining();
                    break;
                }
            // Settings gear icon with no description, cached the same way as the menu icon in case
            // 3.
            case 4:
                UiComposer composer5 = (UiComposer) obj;
                int number5 = (Integer) obj2;
                if (composer5.shouldExecute(number5 & 1, (number5 & 3) != 2)) {
                    // IconCache.sharedInstance follows the same null-check rule as case 3: the
                    // path is built once, then reused.
                    VectorIcon imageVector2 = IconCache.sharedInstance;
                    if (imageVector2 == null) {
                        VectorIconBuilder builder2 = new VectorIconBuilder("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = ColorTint.value;
                        SolidPaint solidColor2 = new SolidPaint(BaseColors.defaultColor);
                        // The outer subpath starts at (19.14, 12.94) and returns to that same
                        // point before close, mixing relative and absolute commands. Changing one
                        // relative step moves every point after it until the next absolute
                        // command.
                        VectorPath pathBuilder2 = PathFactory.startPath(19.14f, 12.94f);
                        pathBuilder2.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        pathBuilder2.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        pathBuilder2.lineToRelative(2.03f, -1.58f);
                        pathBuilder2.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        pathBuilder2.lineToRelative(-1.92f, -3.32f);
                        pathBuilder2.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        pathBuilder2.lineToRelative(-2.39f, 0.96f);
                        pathBuilder2.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        pathBuilder2.lineTo(14.4f, 2.81f);
                        pathBuilder2.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        pathBuilder2.horizontalLineToRelative(-3.84f);
                        pathBuilder2.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        pathBuilder2.lineTo(9.25f, 5.35f);
                        pathBuilder2.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                        pathBuilder2.lineTo(5.24f, 5.33f);
                        pathBuilder2.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        pathBuilder2.lineTo(2.74f, 8.87f);
                        pathBuilder2.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                        pathBuilder2.lineToRelative(2.03f, 1.58f);
                        pathBuilder2.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                        pathBuilder2.quadToRelative(0.02f, 0.64f, 0.07f, 0.94f);
                        pathBuilder2.lineToRelative(-2.03f, 1.58f);
                        pathBuilder2.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        pathBuilder2.lineToRelative(1.92f, 3.32f);
                        pathBuilder2.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        pathBuilder2.lineToRelative(2.39f, -0.96f);
                        pathBuilder2.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        pathBuilder2.lineToRelative(0.36f, 2.54f);
                        pathBuilder2.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        pathBuilder2.horizontalLineToRelative(3.84f);
                        pathBuilder2.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        pathBuilder2.lineToRelative(0.36f, -2.54f);
                        pathBuilder2.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        pathBuilder2.lineToRelative(2.39f, 0.96f);
                        pathBuilder2.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        pathBuilder2.lineToRelative(1.92f, -3.32f);
                        pathBuilder2.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        pathBuilder2.lineTo(19.14f, 12.94f);
                        pathBuilder2.close();
                        // Second subpath: starting at (12, 15.6), it passes (8.4, 12), (12, 8.4)
                        // and (15.6, 12) and ends back at (12, 15.6), tracing a loop 3.6 units
                        // around (12, 12).
                        pathBuilder2.moveTo(12.0f, 15.6f);
                        pathBuilder2.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        pathBuilder2.quadToRelative(1.62f, -3.6f, 3.6f, -3.6f);
                        pathBuilder2.quadToRelative(3.6f, 1.62f, 3.6f, 3.6f);
                        pathBuilder2.quadTo(13.98f, 15.6f, 12.0f, 15.6f);
                        pathBuilder2.close();
                        VectorIconBuilder.addPath(builder2, pathBuilder2.nodes, 0, solidColor2, null, 1.0f, 0, 2, 14336);
                        imageVector2 = builder2.build();
                        // Written only after build, so a later call never sees a partly built icon
                        // in this field.
                        IconCache.sharedInstance = imageVector2;
                    }
                    // No description is given, so 48 is passed as the sixth argument, as in the
                    // other icon-only cases.
                    IconButtonContent.renderIcon(imageVector2, null, null, 0L, composer5, 48, 12);
                    break;
                } else {
                    composer5.skipRemaining();
                    break;
                }
            // Label taken from R.string.settings_section_about.
            case 5:
                UiComposer composer6 = (UiComposer) obj;
                int number6 = (Integer) obj2;
                if (composer6.shouldExecute(number6 & 1, (number6 & 3) != 2)) {
                    TextRenderer.renderText(StringResources.getString(R.string.settings_section_about, new Object[0], composer6), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                    break;
                } else {
                    composer6.skipRemaining();
                    break;
                }
            // Archive icon described by R.string.common_archive; case 22 draws the same icon with
            // no description.
            case 6:
                UiComposer composer7 = (UiComposer) obj;
                int number7 = (Integer) obj2;
                if (composer7.shouldExecute(number7 & 1, (number7 & 3) != 2)) {
                    IconButtonContent.renderIcon(UiComponents.getArchiveIcon(), StringResources.getString(R.string.common_archive, new Object[0], composer7), null, 0L, composer7, 0, 12);
                    break;
                } else {
                    composer7.skipRemaining();
                    break;
                }
            // Info icon from MessageUi.infoIcon, drawn with no description.
            case 7:
                UiComposer composer8 = (UiComposer) obj;
                int number8 = (Integer) obj2;
                if (composer8.shouldExecute(number8 & 1, (number8 & 3) != 2)) {
                    IconButtonContent.renderIcon(MessageUi.infoIcon(), null, null, 0L, composer8, 48, 12);
                    break;
                } else {
                    composer8.skipRemaining();
                    break;
                }
            // Block icon described by R.string.conv_block_desc.
            case 8:
                UiComposer composer9 = (UiComposer) obj;
                int number9 = (Integer) obj2;
                if (composer9.shouldExecute(number9 & 1, (number9 & 3) != 2)) {
                    IconButtonContent.renderIcon(FlowMerge.getBlockIcon(), StringResources.getString(R.string.conv_block_desc, new Object[0], composer9), null, 0L, composer9, 0, 12);
                    break;
                } else {
                    composer9.skipRemaining();
                    break;
                }
            // Delete icon described by R.string.common_delete.
            case 9:
                UiComposer composer10 = (UiComposer) obj;
                int number10 = (Integer) obj2;
                if (composer10.shouldExecute(number10 & 1, (number10 & 3) != 2)) {
                    IconButtonContent.renderIcon(ListFactory.getDeleteIcon(), StringResources.getString(R.string.common_delete, new Object[0], composer10), null, 0L, composer10, 0, 12);
                    break;
                } else {
                    composer10.skipRemaining();
                    break;
                }
            // Label taken from R.string.conv_search_hint.
            case 10:
                UiComposer composer11 = (UiComposer) obj;
                int number11 = (Integer) obj2;
                if (composer11.shouldExecute(number11 & 1, (number11 & 3) != 2)) {
                    TextRenderer.renderText(StringResources.getString(R.string.conv_search_hint, new Object[0], composer11), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 262142);
                    break;
                } else {
                    composer11.skipRemaining();
                    break;
                }
            // Search icon with no description; case 15 draws the same icon with
            // R.string.common_search.
            case 11:
                UiComposer composer12 = (UiComposer) obj;
                int number12 = (Integer) obj2;
                if (composer12.shouldExecute(number12 & 1, (number12 & 3) != 2)) {
                    IconButtonContent.renderIcon(StateFactory.getSearchIcon(), null, null, 0L, composer12, 48, 12);
                    break;
                } else {
                    composer12.skipRemaining();
                    break;
                }
            // Close icon described by R.string.common_clear_search. Case 13 draws the same icon,
            // so only the description tells the two apart.
            case 12:
                UiComposer composer13 = (UiComposer) obj;
                int number13 = (Integer) obj2;
                if (composer13.shouldExecute(number13 & 1, (number13 & 3) != 2)) {
                    IconButtonContent.renderIcon(CloseIcons.getCloseIcon(), StringResources.getString(R.string.common_clear_search, new Object[0], composer13), null, 0L, composer13, 0, 12);
                    break;
                } else {
                    composer13.skipRemaining();
                    break;
                }
            // Close icon described by R.string.conv_search_close instead of the clear-search text
            // used in case 12.
            case 13:
                UiComposer composer14 = (UiComposer) obj;
                int number14 = (Integer) obj2;
                if (composer14.shouldExecute(number14 & 1, (number14 & 3) != 2)) {
                    IconButtonContent.renderIcon(CloseIcons.getCloseIcon(), StringResources.getString(R.string.conv_search_close, new Object[0], composer14), null, 0L, composer14, 0, 12);
                    break;
                } else {
                    composer14.skipRemaining();
                    break;
                }
            // Label taken from R.string.sort_header.
            case 14:
                UiComposer composer15 = (UiComposer) obj;
                int number15 = (Integer) obj2;
                if (composer15.shouldExecute(number15 & 1, (number15 & 3) != 2)) {
                    TextRenderer.renderText(StringResources.getString(R.string.sort_header, new Object[0], composer15), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 262142);
                    break;
                } else {
                    composer15.skipRemaining();
                    break;
                }
            // Search icon described by R.string.common_search.
            case 15:
                UiComposer composer16 = (UiComposer) obj;
                int number16 = (Integer) obj2;
                if (composer16.shouldExecute(number16 & 1, (number16 & 3) != 2)) {
                    IconButtonContent.renderIcon(StateFactory.getSearchIcon(), StringResources.getString(R.string.common_search, new Object[0], composer16), null, 0L, composer16, 0, 12);
                    break;
                } else {
                    composer16.skipRemaining();
                    break;
                }
            // Swap-vertical icon from FontTypefaceLoader, drawn with no description.
            case 16:
                UiComposer composer17 = (UiComposer) obj;
                int number17 = (Integer) obj2;
                if (composer17.shouldExecute(number17 & 1, (number17 & 3) != 2)) {
                    IconButtonContent.renderIcon(FontTypefaceLoader.getSwapVertIcon(), null, null, 0L, composer17, 48, 12);
                    break;
                } else {
                    composer17.skipRemaining();
                    break;
                }
            // Label taken from R.string.menu_mark_all_read.
            case 17:
                UiComposer composer18 = (UiComposer) obj;
                int number18 = (Integer) obj2;
                if (composer18.shouldExecute(number18 & 1, (number18 & 3) != 2)) {
                    TextRenderer.renderText(StringResources.getString(R.string.menu_mark_all_read, new Object[0], composer18), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                    break;
                } else {
                    composer18.skipRemaining();
                    break;
                }
            // Done-all icon from DeleteIcons, drawn with no description.
            case 18:
                UiComposer composer19 = (UiComposer) obj;
                int number19 = (Integer) obj2;
                if (composer19.shouldExecute(number19 & 1, (number19 & 3) != 2)) {
                    IconButtonContent.renderIcon(DeleteIcons.getDoneAllIcon(), null, null, 0L, composer19, 48, 12);
                    break;
                } else {
                    composer19.skipRemaining();
                    break;
                }
            // Label taken from R.string.menu_select_conversations.
            case 19:
                UiComposer composer20 = (UiComposer) obj;
                int number20 = (Integer) obj2;
                if (composer20.shouldExecute(number20 & 1, (number20 & 3) != 2)) {
                    TextRenderer.renderText(StringResources.getString(R.string.menu_select_conversations, new Object[0], composer20), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 262142);
                    break;
                } else {
                    composer20.skipRemaining();
                    break;
                }
            // Select icon from DeleteIcons, drawn with no description.
            case 20:
                UiComposer composer21 = (UiComposer) obj;
                int number21 = (Integer) obj2;
                if (composer21.shouldExecute(number21 & 1, (number21 & 3) != 2)) {
                    IconButtonContent.renderIcon(DeleteIcons.getSelectIcon(), null, null, 0L, composer21, 48, 12);
                    break;
                } else {
                    composer21.skipRemaining();
                    break;
                }
            // Label taken from R.string.folder_archive.
            case 21:
                UiComposer composer22 = (UiComposer) obj;
                int number22 = (Integer) obj2;
                if (composer22.shouldExecute(number22 & 1, (number22 & 3) != 2)) {
                    TextRenderer.renderText(StringResources.getString(R.string.folder_archive, new Object[0], composer22), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 262142);
                    break;
                } else {
                    composer22.skipRemaining();
                    break;
                }
            // Archive icon with no description, the same icon that case 6 describes.
            case 22:
                UiComposer composer23 = (UiComposer) obj;
                int number23 = (Integer) obj2;
                if (composer23.shouldExecute(number23 & 1, (number23 & 3) != 2)) {
                    IconButtonContent.renderIcon(UiComponents.getArchiveIcon(), null, null, 0L, composer23, 48, 12);
                    break;
                } else {
                    composer23.skipRemaining();
                    break;
                }
            // Label taken from R.string.mycat_delete_title.
            case 23:
                UiComposer composer24 = (UiComposer) obj;
                int number24 = (Integer) obj2;
                if (composer24.shouldExecute(number24 & 1, (number24 & 3) != 2)) {
                    TextRenderer.renderText(StringResources.getString(R.string.mycat_delete_title, new Object[0], composer24), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                    break;
                } else {
                    composer24.skipRemaining();
                    break;
                }
            // Label taken from R.string.mycat_name.
            case 24:
                UiComposer composer25 = (UiComposer) obj;
                int number25 = (Integer) obj2;
                if (composer25.shouldExecute(number25 & 1, (number25 & 3) != 2)) {
                    TextRenderer.renderText(StringResources.getString(R.string.mycat_name, new Object[0], composer25), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 262142);
                    break;
                } else {
                    composer25.skipRemaining();
                    break;
                }
            // Label taken from R.string.mycat_name_hint.
            case 25:
                UiComposer composer26 = (UiComposer) obj;
                int number26 = (Integer) obj2;
                if (composer26.shouldExecute(number26 & 1, (number26 & 3) != 2)) {
                    TextRenderer.renderText(StringResources.getString(R.string.mycat_name_hint, new Object[0], composer26), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 262142);
                    break;
                } else {
                    composer26.skipRemaining();
                    break;
                }
            // Label taken from R.string.mycat_keywords_label.
            case 26:
                UiComposer composer27 = (UiComposer) obj;
                int number27 = (Integer) obj2;
                if (composer27.shouldExecute(number27 & 1, (number27 & 3) != 2)) {
                    TextRenderer.renderText(StringResources.getString(R.string.mycat_keywords_label, new Object[0], composer27), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 262142);
                    break;
                } else {
                    composer27.skipRemaining();
                    break;
                }
            // Label taken from R.string.mycat_keywords_hint.
            case 27:
                UiComposer composer28 = (UiComposer) obj;
                int number28 = (Integer) obj2;
                if (composer28.shouldExecute(number28 & 1, (number28 & 3) != 2)) {
                    TextRenderer.renderText(StringResources.getString(R.string.mycat_keywords_hint, new Object[0], composer28), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 262142);
                    break;
                } else {
                    composer28.skipRemaining();
                    break;
                }
            // Label taken from R.string.kvkk_title.
            case 28:
                UiComposer composer29 = (UiComposer) obj;
                int number29 = (Integer) obj2;
                if (composer29.shouldExecute(number29 & 1, (number29 & 3) != 2)) {
                    TextRenderer.renderText(StringResources.getString(R.string.kvkk_title, new Object[0], composer29), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 262142);
                    break;
                } else {
                    composer29.skipRemaining();
                    break;
                }
            // Catches every kind without its own case, negative bytes included, and draws the back
            // icon described by R.string.common_back.
            default:
                UiComposer composer30 = (UiComposer) obj;
                int number30 = (Integer) obj2;
                if (composer30.shouldExecute(number30 & 1, (number30 & 3) != 2)) {
                    IconButtonContent.renderIcon(ComposeDefaults.getBackIcon(), StringResources.getString(R.string.common_back, new Object[0], composer30), null, 0L, composer30, 0, 12);
                    break;
                } else {
                    composer30.skipRemaining();
                    break;
                }
        }
        // Returned on every path, whether the item was drawn or skipped.
        return unit;
    }
}
