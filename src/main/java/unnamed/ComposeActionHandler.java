/*
 * Implements one content function in which the processingState byte picks one of many small
 * composable bodies, each called with a Composer and a boxed Integer changed mask and each
 * returning Unit. Every case first calls shouldExecute with the mask's low bit and whether its low
 * two bits differ from 2, and otherwise calls skipToGroupEnd. Most cases render an icon button
 * with a vector and an optional localized description, or pass a string resource to x13.b. Three
 * cases build a filled vector icon on first use and keep it in a static field. One case lays out a
 * row holding an undo message and a scaffold.
 */
package unnamed;

import com.calbenex.app.R;

public final class ComposeActionHandler implements ContentFunction {
    /**
     * Chooses the branch in invoke. Values 0 through 28 have their own bodies; any other byte
     * value, including negative ones, falls to the default case, which shows the bulk_hint string.
     */
    public final byte processingState;

    public ComposeActionHandler(byte processingState) {
        this.processingState = processingState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte processingState = this.processingState;

        // Every branch returns this same Unit instance, whether or not its content was rendered,
        // so callers always get a non-null result.
        Unit unit = Unit.INSTANCE;

        switch (processingState) {
            case 0: {
                Composer composer = (Composer) object;
                // object2 must be a boxed Integer: another type throws ClassCastException, and
                // null throws NullPointerException on unboxing.
                int threshold = (Integer) object2;
                // Worked values: for threshold 3, the first argument is 1 and the second is true
                // because 3 & 3 is 3; for threshold 2, the second argument is false. When
                // shouldExecute returns false, the else branch skips to the group end instead of
                // rendering.
                if (composer.shouldExecute(threshold & 1, !((threshold & 3) == 2))) {
                    // Back icon with the common_back description. The description string is
                    // resolved through the composer each time this body runs, and cases 7 and 28
                    // repeat this same body.
                    IconButtonContent.render(ComposeDefaults.getBackIcon(), StringResources.getString(R.string.common_back, new Object[0], composer), null, 0L, composer, 0, 12);
                } else
                    composer.skipToGroupEnd();

                return unit;
            }

            case 1: {
                Composer composer2 = (Composer) object;
                int threshold2 = (Integer) object2;
                // Same gate as case 0. The filled more-vert icon is paired with the common_options
                // description, and case 11 repeats this body exactly.
                if (composer2.shouldExecute(threshold2 & 1, !((threshold2 & 3) == 2))) {
                    IconButtonContent.render(RecordCodec.getFilledMoreVert(), StringResources.getString(R.string.common_options, new Object[0], composer2), null, 0L, composer2, 0, 12);
                }else
                    composer2.skipToGroupEnd();
                return unit;
            }

            case 2: {
                Composer composer = (Composer) object;
                int threshold = (Integer) object2;
                if (composer.shouldExecute(threshold & 1, !((threshold & 3) == 2))) {
                    // Only the settings_collapse_all string changes here; every other x13.b
                    // argument matches the other plain string cases, ending with 262142.
                    x13.b(StringResources.getString(R.string.settings_collapse_all, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }else
                    composer.skipToGroupEnd();
                return unit;
            }

            case 3: {
                Composer composer2 = (Composer) object;
                int changed = (Integer) object2;
                if (composer2.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // The UnfoldLess vector is built only while MessageUiUtils.cachedIconOne is
                    // still null and is then stored there, so later compositions reuse the built
                    // icon instead of replaying the path commands.
                    ImageVector cachedIconOne = MessageUiUtils.cachedIconOne;
                    if (cachedIconOne == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder(
                                "Filled.UnfoldLess", 24.0f, 24.0f, 24.0f, 24.0f,
                                0L, 0, false, 96);
                        int defaultTint2 = ColorTint.defaultTint;
                        SolidColor solidColor = new SolidColor(sz.b);
                        // Two closed subpaths in the 24 by 24 viewport set on the builder: the
                        // first spans y 14 to 20, and the second spans y 4 to 10 (for example,
                        // 5.41 minus 1.41 gives the 4.0 endpoint).
                        PathBuilder pathB = new PathBuilder();
                        pathB.moveTo(7.41f, 18.59f);
                        pathB.lineTo(8.83f, 20.0f);
                        pathB.lineTo(12.0f, 16.83f);
                        pathB.lineTo(15.17f, 20.0f);
                        pathB.lineToRelative(1.41f, -1.41f);
                        pathB.lineTo(12.0f, 14.0f);
                        pathB.lineToRelative(-4.59f, 4.59f);
                        pathB.close();
                        pathB.moveTo(16.59f, 5.41f);
                        pathB.lineTo(15.17f, 4.0f);
                        pathB.lineTo(12.0f, 7.17f);
                        pathB.lineTo(8.83f, 4.0f);
                        pathB.lineTo(7.41f, 5.41f);
                        pathB.lineTo(12.0f, 10.0f);
                        pathB.lineToRelative(4.59f, -4.59f);
                        pathB.close();
                        ImageVectorBuilder.addPath$default(builder, pathB.nodes, 0, solidColor,
                                null, 1.0f, 0, 2, 14336);
                        // build() turns the builder, now holding the path nodes and the solid
                        // color, into the ImageVector that is cached and rendered.
                        cachedIconOne = builder.build();
                        MessageUiUtils.cachedIconOne = cachedIconOne;
                    }
                    // No description string is passed here, unlike cases 0 and 1, and the flags
                    // value is 48 rather than 0.
                    IconButtonContent.render(cachedIconOne, null, null, 0L, composer2, 48, 12);
                }else
                    composer2.skipToGroupEnd();
                return unit;
            }

            case 4: {
                Composer composer3 = (Composer) object;
                int changed = (Integer) object2;
                if (composer3.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Search icon with the backup_search_cd description; case 22 renders the same
                    // icon with no description and flags 48.
                    IconButtonContent.render(StateFactory.getSearchIcon(),
                            StringResources.getString(R.string.backup_search_cd, new Object[0], composer3),
                            null, 0L, composer3, 0, 12);
                } else
                    composer3.skipToGroupEnd();
                return unit;
            }
            case 5: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Same argument shape as case 2, with the sort_date_old_new string.
                    x13.b(StringResources.getString(R.string.sort_date_old_new, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }else
                    composer.skipToGroupEnd();
                return unit;
            }
            case 6: {
                Composer composer2 = (Composer) object;
                int changed = (Integer) object2;
                if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Close icon with the common_cancel_selection description; case 23 reuses this
                    // icon with common_clear_search instead.
                    IconButtonContent.render(CloseIcons.getCloseIcon(),
                            StringResources.getString(R.string.common_cancel_selection,
                                    new Object[0], composer2), null, 0L, composer2, 0, 12);
                }else
                    composer2.skipToGroupEnd();
                return unit;
            }

            case 7: {
                Composer composer5 = (Composer) object;
                int changed = (Integer) object2;
                if (composer5.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Identical in output to case 0: the back icon with the common_back
                    // description.
                    IconButtonContent.render(ComposeDefaults.getBackIcon(),
                            StringResources.getString(R.string.common_back, new Object[0],
                                    composer5), null, 0L, composer5, 0, 12);
                } else
                    composer5.skipToGroupEnd();
                return unit;
            }

            case 8: {
                Composer composer4 = (Composer) object;
                int changed = (Integer) object2;
                if (composer4.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same argument shape as the other plain string cases, with the
                    // black_remove_selected_title string.
                    x13.b(StringResources.getString(
                            R.string.black_remove_selected_title, new Object[0], composer4),
                            null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer4, 0, 0, 262142);
                } else
                    composer4.skipToGroupEnd();
                return unit;
            }

            case 9: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Same argument shape as the other plain string cases, with the
                    // black_remove_all_title string.
                    x13.b(StringResources.getString(R.string.black_remove_all_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }else
                    composer.skipToGroupEnd();
                return unit;
            }

            case 10: {
                Composer composer2 = (Composer) object;
                int threshold2 = (Integer) object2;
                if (composer2.shouldExecute(threshold2 & 1, !((threshold2 & 3) == 2))) {
                    // Swap-vert icon from FontTypefaceLoader with the sort_header description.
                    IconButtonContent.render(FontTypefaceLoader.getSwapVertIcon(), StringResources.getString(R.string.sort_header, new Object[0], composer2), null, 0L, composer2, 0, 12);
                } else
                    composer2.skipToGroupEnd();
                return unit;
            }

            case 11: {
                Composer composer = (Composer) object;
                int threshold = (Integer) object2;
                if (composer.shouldExecute(threshold & 1, !((threshold & 3) == 2))) {
                    // Repeats case 1: more-vert icon with the common_options description.
                    IconButtonContent.render(RecordCodec.getFilledMoreVert(), StringResources.getString(R.string.common_options, new Object[0], composer), null, 0L, composer, 0, 12);
                } else
                    composer.skipToGroupEnd();
                return unit;
            }

            case 12: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Same argument shape as the other plain string cases, with the
                    // backup_bl_export string; case 15 pairs with it using backup_bl_import.
                    x13.b(StringResources.getString(R.string.backup_bl_export, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }else
                    composer.skipToGroupEnd();
                return unit;
            }

            case 13: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // The FileUpload vector has its own static cache, ComposeUiUtils.iconCacheB,
                    // so it is built on its own first use, independently of the other two cached
                    // icons.
                    ImageVector iconCacheB = ComposeUiUtils.iconCacheB;
                    if (iconCacheB == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder(
                                "Filled.FileUpload", 24.0f, 24.0f, 24.0f, 24.0f,
                                0L, 0, false, 96);
                        int defaultTint = ColorTint.defaultTint;
                        SolidColor solidColor = new SolidColor(sz.b);
                        PathBuilder pathB = new PathBuilder();
                        // Traced from (9,16), the relative steps reach (15,16), (15,10), (19,10),
                        // (12,3), (5,10) and (9,10), and close then returns to the start.
                        pathB.moveTo(9.0f, 16.0f);
                        pathB.horizontalLineToRelative(6.0f);
                        pathB.verticalLineToRelative(-6.0f);
                        pathB.horizontalLineToRelative(4.0f);
                        pathB.lineToRelative(-7.0f, -7.0f);
                        pathB.lineToRelative(-7.0f, 7.0f);
                        pathB.horizontalLineToRelative(4.0f);
                        pathB.close();
                        // The second subpath is started by the ConvenienceUtils.applyTransform
                        // call and is completed with a line to (5,20) and a close.
                        ConvenienceUtils.applyTransform(pathB, 5.0f, 18.0f, 14.0f, 2.0f);
                        pathB.lineTo(5.0f, 20.0f);
                        pathB.close();
                        ImageVectorBuilder.addPath$default(builder, pathB.nodes, 0, solidColor,
                                null, 1.0f, 0, 2, 14336);
                        iconCacheB = builder.build();
                        ComposeUiUtils.iconCacheB = iconCacheB;
                    }
                    IconButtonContent.render(iconCacheB, null, null, 0L, composer, 48, 12);
                }else
                    composer.skipToGroupEnd();
                return unit;
            }

            case 14: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Same argument shape as the other plain string cases, with the
                    // black_remove_all_words string.
                    x13.b(StringResources.getString(R.string.black_remove_all_words, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }else
                    composer.skipToGroupEnd();
                return unit;
            }

            case 15: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Same argument shape as the other plain string cases, with the
                    // backup_bl_import string.
                    x13.b(StringResources.getString(R.string.backup_bl_import, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }else
                    composer.skipToGroupEnd();
                return unit;
            }

            case 16: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // The FileDownload vector is built only while IconFactory.cachedIcon is null
                    // and is then stored for reuse.
                    ImageVector cachedIcon = IconFactory.cachedIcon;
                    if (cachedIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder(
                                "Filled.FileDownload", 24.0f, 24.0f, 24.0f, 24.0f,
                                0L, 0, false, 96);
                        int defaultTint = ColorTint.defaultTint;
                        SolidColor solidColor = new SolidColor(sz.b);
                        PathBuilder pathB = new PathBuilder();
                        // Traced: (19,9) goes to (15,9), (15,3), (9,3), (9,9), (5,9), then (12,16)
                        // and back to (19,9). The second subpath from (5,18) forms a 14 by 2
                        // rectangle ending at (5,18).
                        pathB.moveTo(19.0f, 9.0f);
                        pathB.horizontalLineToRelative(-4.0f);
                        pathB.verticalLineTo(3.0f);
                        pathB.horizontalLineTo(9.0f);
                        pathB.verticalLineToRelative(6.0f);
                        pathB.horizontalLineTo(5.0f);
                        pathB.lineToRelative(7.0f, 7.0f);
                        pathB.lineToRelative(7.0f, -7.0f);
                        pathB.close();
                        pathB.moveTo(5.0f, 18.0f);
                        pathB.verticalLineToRelative(2.0f);
                        pathB.horizontalLineToRelative(14.0f);
                        pathB.verticalLineToRelative(-2.0f);
                        pathB.horizontalLineTo(5.0f);
                        pathB.close();
                        ImageVectorBuilder.addPath$default(builder, pathB.nodes, 0, solidColor,
                                null, 1.0f, 0, 2, 14336);
                        cachedIcon = builder.build();
                        IconFactory.cachedIcon = cachedIcon;
                    }
                    // Rendered without a description and with flags 48, like the other cached
                    // icons.
                    IconButtonContent.render(cachedIcon, null, null, 0L, composer, 48, 12);
                }else
                    composer.skipToGroupEnd();
                return unit;
            }

            case 17: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Same argument shape as the other plain string cases, with the common_select
                    // string.
                    x13.b(StringResources.getString(R.string.common_select, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }else
                    composer.skipToGroupEnd();
                return unit;
            }

            case 18: {
                Composer composer5 = (Composer) object;
                int changed = (Integer) object2;
                if (composer5.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Delete icon with no description and flags 48.
                    IconButtonContent.render(DeleteIcons.getDeleteIcon(), null, null, 0L, composer5, 48, 12);
                }else
                    composer5.skipToGroupEnd();
                return unit;
            }

            case 19: {
                Composer composer2 = (Composer) object;
                int changed = (Integer) object2;
                if (composer2.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Delete-sweep icon from MessageUi, with no description and flags 48.
                    IconButtonContent.render(MessageUi.deleteSweepIcon(), null, null, 0L, composer2, 48, 12);
                }else
                    composer2.skipToGroupEnd();
                return unit;
            }

            case 20: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Same argument shape as the other plain string cases, with the
                    // black_content_hint string.
                    x13.b(StringResources.getString(R.string.black_content_hint, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }else
                    composer.skipToGroupEnd();
                return unit;
            }

            case 21: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Same argument shape as the other plain string cases, with the
                    // black_search_hint string.
                    x13.b(StringResources.getString(R.string.black_search_hint, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }else
                    composer.skipToGroupEnd();
                return unit;
            }

            case 22: {
                Composer composer5 = (Composer) object;
                int changed = (Integer) object2;
                if (composer5.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Same icon as case 4, but with no description.
                    IconButtonContent.render(StateFactory.getSearchIcon(), null, null, 0L, composer5, 48, 12);
                }else
                    composer5.skipToGroupEnd();
                return unit;
            }

            case 23: {
                Composer composer2 = (Composer) object;
                int changed = (Integer) object2;
                if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Close icon again, this time described by common_clear_search.
                    IconButtonContent.render(CloseIcons.getCloseIcon(),
                            StringResources.getString(R.string.common_clear_search,
                                    new Object[0], composer2), null, 0L, composer2, 0, 12);
                }else
                    composer2.skipToGroupEnd();
                return unit;
            }

            case 24: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The only icon case that passes a modifier, built by ml2.l from EmptyModifier
                    // and 20.0f; it passes the values 384 and 8 where the others pass 0 and 12.
                    IconButtonContent.render(ListFactory.getRemoveIcon(),
                            StringResources.getString(R.string.black_remove_cd,
                                    new Object[0], composer), ml2.l(EmptyModifier.INSTANCE,
                                    20.0f), 0L, composer, 384, 8);
                } else
                    composer.skipToGroupEnd();
                return unit;
            }

            case 25: {
                Composer composer2 = (Composer) object;
                int changed = (Integer) object2;
                if (composer2.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Builds a row layout by hand: the node is created or reused, its measure
                    // policy, composition locals, key hash and modifier are set, and then the
                    // message text and scaffold are emitted inside it.
                    VerticalBias verticalBias = BackupExporter.ZERO_BIAS;
                    Modifier2 padding = ModifierFactory.padding(
                            EmptyModifier.INSTANCE,
                            22.0f, 0.0f, 8.0f, 0.0f, 10);
                    u72 measurePolicy = RowLayout.rowLayout(
                            ComposeDefaults.defaultParams, verticalBias, composer2, 48);

                    // Long.hashCode XORs the high and low 32 bits, so a key hash of 0x1_00000002
                    // becomes 3.
                    int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    ComposeLayout currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier2 materializedModifier = SmsComposeUtils.resolveModifierInGroup(composer2, padding);

                    ComposerHolder composerHolder = ComposerHolder.instance;
                    // getClass is called only so that a null ComposerHolder.instance throws
                    // NullPointerException here.
                    composerHolder.getClass();

                    composer2.startReusableNode();
                    // While the composer is inserting, a new node comes from the default node
                    // factory; otherwise the existing node is reused. The setters below apply to
                    // whichever node results.
                    if (composer2.inserting) {
                        composer2.createNode(ColorScheme2.defaultNodeFactory);
                    } else {
                        composer2.useNode();
                    }

                    ComposeNodeOps.set(BackupExporter.setMeasurePolicy, composer2, measurePolicy);
                    ComposeNodeOps.set(BackupExporter.setLayoutNode, composer2, currentCompositionLocalMap);

                    ComposeNodeOps.set(BackupExporter.setCompositeKeyHash, composer2, hashCode);
                    // update runs after the key hash is set and before the materialized modifier
                    // is applied.
                    ComposeNodeOps.update(composer2);

                    ComposeNodeOps.set(BackupExporter.byteTypeZero, composer2, materializedModifier);
                    // The undo text is formatted with UndoBlocker.undoDelay's current value, read
                    // during composition.
                    String string = StringResources.getString(R.string.block_undo_text,
                            new Object[]{UndoBlocker.undoDelay.getValue()}, composer2);

                    Modifier2 weighted = ModifierFactory.weighted(
                            new WeightSpec(1.0f, false),
                            0.0f
                            , 14.0f, 1);

                    // This value from fromInt(15) is the fourth x13.b argument, where the plain
                    // string cases pass 0L.
                    long j = UiComposables.fromInt(15);

                    x13.b(
                            string, weighted,
                            0L,
                            j
                            , null,
                            0L, null, null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null, composer2,
                            24576,
                            0, 262124);

                    // The ActionHandler with state 2 is created only when the slot still holds the
                    // default marker. It is then remembered, so recompositions hand the same
                    // instance to ShowScaffold.
                    Object rememberedValue = composer2.rememberedValue();
                    if (rememberedValue == DefaultInstances.defaultInstance) {
                        rememberedValue = new ActionHandler((byte) 2);
                        composer2.updateRememberedValue(rememberedValue);
                    }

                    AppUtilsKt.ShowScaffold(
                            (ActionCallback) rememberedValue, null,
                            false, null, null, null, ComposeDefaults.defaultCallback, composer2, 805306374, 510);

                    composer2.p(true);
                }else
                    composer2.skipToGroupEnd();
                return unit;
            }

            case 26: {
                Composer composer3 = (Composer) object;
                int changed = (Integer) object2;
                if (composer3.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Same argument shape as the other plain string cases, with the
                    // bulk_delete_all_title string.
                    x13.b(StringResources.getString(R.string.bulk_delete_all_title, new Object[0], composer3), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                }else
                    composer3.skipToGroupEnd();
                return unit;
            }

            case 27: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Same argument shape as the other plain string cases, with the
                    // menu_bulk_delete_by_category string.
                    x13.b(StringResources.getString(R.string.menu_bulk_delete_by_category, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }else
                    composer.skipToGroupEnd();
                return unit;
            }

            case 28: {
                Composer composer5 = (Composer) object;
                int changed = (Integer) object2;
                if (composer5.shouldExecute(changed & 1, (changed & 3) == 2
                        ? false : true)) {
                    // Third copy of the back button body from cases 0 and 7.
                    IconButtonContent.render(ComposeDefaults.getBackIcon(), StringResources.getString(R.string.common_back, new Object[0], composer5), null, 0L, composer5, 0, 12);
                }else
                    composer5.skipToGroupEnd();
                return unit;
            }

            // Reached for every processingState outside 0 to 28, and shows the bulk_hint string.
            default: {
                Composer composer4 = (Composer) object;
                int changed = (Integer) object2;
                if (composer4.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    x13.b(StringResources.getString(R.string.bulk_hint,
                            new Object[0], composer4), null, 0L, 0L, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                } else
                    composer4.skipToGroupEnd();
                return unit;
            }
        }
    }
}
