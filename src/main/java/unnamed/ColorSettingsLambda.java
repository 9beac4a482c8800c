package unnamed;

import android.content.Context;

import com.calbenex.app.R;

import java.util.List;

/**
 * Settings cards for the configurable colours; {@code variant} selects which card is composed.
 */
public final class ColorSettingsLambda implements ComposableFunction {
    /**
     * Selects the card. 0 is input fill, 1 is input border, 2 is unread fill, border and width, 3
     * is trash fill, border and width, and 4 is the bubble colours. Any other value selects the
     * background colour.
     */
    public final byte variant;
    public final Context context;
    public final ColorPrefs prefs;

    /**
     * Both constructors store the same three fields; only the parameter order differs.
     */
    public ColorSettingsLambda(Context context, ColorPrefs prefs, byte variant) {
        this.variant = variant;
        this.context = context;
        this.prefs = prefs;
    }

    /**
     * Same state as the other constructor, with prefs taken before context.
     */
    public ColorSettingsLambda(ColorPrefs prefs, Context context, byte variant) {
        this.variant = variant;
        this.prefs = prefs;
        this.context = context;
    }

    /**
     * Composes one settings card chosen by variant. scopeArg must be a ColumnScope, composerArg a
     * Composer and changedArg a non-null Integer, or the casts and unboxing throw. The result is
     * always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        RestartScope updateScope = ColorScheme2.UPDATE_SCOPE;
        DefaultInstances defaultInstances = ComposerSentinels.EMPTY;
        Context context = this.context;
        ColorPrefs colorPrefs = this.prefs;
        switch (variant) {
            case 0:
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Throws NullPointerException when the scope is null; the scope is not used
                // otherwise.
                columnScope.getClass();
                // Reads the changed flags: the low bit is passed alone, and the 17 mask tests bits
                // 0 and 4 together. Example: 16 gives 16 & 17 == 16 with a low bit of 0, so both
                // arguments are false; 17 or 0 make the second one true. When this returns false,
                // nothing in the card is emitted and the rest of the group is skipped.
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    SettingsScreenKt.sectionTitle(CloseIcons.fillIcon(), StringResources.getString(R.string.settings_input_fill_color, new Object[0], composer), composer, 0);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.settings_input_fill_desc, new Object[0], composer), ModifierFactory.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 0.0f, 6.0f, 5), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(AppThemeLocal.LOCAL)).descriptionStyle, composer, 48, 0, 65532);
                    Color loadFillColor = ColorUtils.loadFillColor(context);
                    Modifier2 fullWidth = BorderKt.fillWidth(EmptyModifier.INSTANCE, 1.0f);
                    boolean changed = composer.changed(colorPrefs);
                    Object rememberedValue = composer.rememberedValue();
                    // The click action is rebuilt only when colorPrefs differs from the last
                    // composition or the slot still holds the EMPTY sentinel. Otherwise the stored
                    // instance is reused, so the clickable keeps the same callback object across
                    // recompositions.
                    if (changed || rememberedValue == defaultInstances) {
                        // The tag passed here is 4. Within this class each ResetStateAction tag
                        // from 0 to 6 belongs to exactly one row.
                        rememberedValue = new ResetStateAction(colorPrefs, (byte) 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier2 offset = ModifierFactory.offset(FlowBuilder.clickable(fullWidth, false, null, null, (ActionCallback) rememberedValue, 15), 0.0f, 8.0f, 1);
                    VerticalBias verticalBias = BackupExporter.ZERO_BIAS;
                    MeasurePolicy rowPolicy = RowLayout.rowPolicy(ComposeDefaults.INSTANCE, verticalBias, composer, 48);
                    // Folds the 64-bit key hash to an int as (int)(v ^ (v >>> 32)). For example,
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    ComposeLayout currentLayout = composer.currentLayout();
                    Modifier2 resolveModifierInGroup = ModifierResolver.resolveModifierInGroup(composer, offset);
                    NodeCompanionHolder.INSTANCE.getClass();
                    composer.endDefaults();
                    if (composer.inserting) {
                        composer.recordScope(updateScope);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer, rowPolicy);
                    ComposeNodeOps.set(BackupExporter.SET_LAYOUT, composer, currentLayout);
                    ComposeNodeOps.set(BackupExporter.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
                    // Every row sets the measure policy, layout and key hash, then calls
                    // createNode, then sets the modifier. The rows in this class all keep this
                    // order.
                    ComposeNodeOps.createNode(composer);
                    ComposeNodeOps.set(BackupExporter.SET_MODIFIER, composer, resolveModifierInGroup);
                    // With no saved fill colour, the swatch background is Color.UNSPECIFIED, and
                    // the "none" label is shown below.
                    long value = loadFillColor != null ? loadFillColor.value : Color.UNSPECIFIED;
                    ColorsHolder colorsHolder = SampleChipShapes.DEFAULT;
                    Modifier2 padding = ModifierFactory.padding(SearchIcons.withBorder(FlowBuilder.background(EmptyModifier.INSTANCE, value, colorsHolder), 1.5f, BorderColors.getBorderBrush(context), colorsHolder), 10.0f, 4.0f);
                    MeasureResult boxMeasurePolicy = EffectRunner.boxMeasurePolicy(BackupExporter.BOX_ALIGNMENT, false);
                    int hashCode2 = Long.hashCode(composer.compositeKeyHash);
                    ComposeLayout currentLayout2 = composer.currentLayout();
                    Modifier2 resolveModifierInGroup2 = ModifierResolver.resolveModifierInGroup(composer, padding);
                    composer.endDefaults();
                    if (composer.inserting) {
                        composer.recordScope(updateScope);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer, boxMeasurePolicy);
                    ComposeNodeOps.set(BackupExporter.SET_LAYOUT, composer, currentLayout2);
                    // The nested box passes its key hash through reconcileKeyHash instead of the
                    // plain set used for the enclosing row.
                    ComposeText.reconcileKeyHash(hashCode2, composer, BackupExporter.SET_KEY_HASH, composer);
                    ComposeNodeOps.set(BackupExporter.SET_MODIFIER, composer, resolveModifierInGroup2);
                    // The sample text uses the converted value from toColorValue, while the swatch
                    // background above uses the raw stored value.
                    Color color = loadFillColor != null ? new Color(ColorUtils.toColorValue(loadFillColor.value)) : null;
                    long sampleColor;
                    if (color == null) {
                        // Each branch opens a replace group with its own key, so the composer can
                        // tell the two shapes apart when the fill colour is set or cleared. Both
                        // groups are empty and close straight away.
                        composer.startReplaceGroup(833203149);
                        // Without a saved fill colour, the "Aa" sample is drawn in the theme's
                        // onSurface colour.
                        sampleColor = ((ColorScheme3) composer.consume(ColorSchemeLocal.LOCAL)).onSurface;
                        composer.endGroup(false);
                    } else {
                        // In this branch the group closes before the value is read; it wraps no
                        // calls.
                        composer.startReplaceGroup(833199088);
                        composer.endGroup(false);
                        sampleColor = color.value;
                    }
                    TextAndFontUtils.HighlightedText("Aa", null, sampleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(AppThemeLocal.LOCAL)).sampleStyle, composer, 6, 0, 65530);
                    // Closes the swatch box set up just above. The endGroup(true) further down
                    // closes the enclosing row; swapping them breaks the nesting.
                    composer.endGroup(true);
                    String string;
                    // Both branches open one replace group, and a single endGroup after the if
                    // closes whichever one was opened.
                    if (loadFillColor == null) {
                        composer.startReplaceGroup(1161096178);
                        string = StringResources.getString(R.string.settings_change_color_none, new Object[0], composer);
                    } else {
                        composer.startReplaceGroup(1161097643);
                        string = StringResources.getString(R.string.common_change_color, new Object[0], composer);
                    }
                    composer.endGroup(false);
                    TextAndFontUtils.HighlightedText(string, ComposeText.alignWith(1.0f, true, ModifierFactory.padding(EmptyModifier.INSTANCE, 12.0f, 0.0f, 0.0f, 0.0f, 14)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(AppThemeLocal.LOCAL)).labelStyle, composer, 0, 0, 65532);
                    composer.endGroup(true);
                }
                return unit;
            case 1:
                ColumnScope columnScope2 = (ColumnScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                columnScope2.getClass();
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    composer2.skipToGroupEnd();
                } else {
                    SettingsScreenKt.sectionTitle(LocationIcons.borderIcon(), StringResources.getString(R.string.settings_input_border_color, new Object[0], composer2), composer2, 0);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.settings_input_border_desc, new Object[0], composer2), ModifierFactory.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 0.0f, 6.0f, 5), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer2.consume(AppThemeLocal.LOCAL)).descriptionStyle, composer2, 48, 0, 65532);
                    Modifier2 fullWidth2 = BorderKt.fillWidth(EmptyModifier.INSTANCE, 1.0f);
                    boolean changed2 = composer2.changed(colorPrefs);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == defaultInstances) {
                        // Tag 1 belongs to the input border row.
                        rememberedValue2 = new ResetStateAction(colorPrefs, (byte) 1);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Modifier2 offset2 = ModifierFactory.offset(FlowBuilder.clickable(fullWidth2, false, null, null, (ActionCallback) rememberedValue2, 15), 0.0f, 8.0f, 1);
                    VerticalBias verticalBias2 = BackupExporter.ZERO_BIAS;
                    MeasurePolicy rowPolicy2 = RowLayout.rowPolicy(ComposeDefaults.INSTANCE, verticalBias2, composer2, 48);
                    int hashCode3 = Long.hashCode(composer2.compositeKeyHash);
                    ComposeLayout currentLayout3 = composer2.currentLayout();
                    Modifier2 resolveModifierInGroup3 = ModifierResolver.resolveModifierInGroup(composer2, offset2);
                    NodeCompanionHolder.INSTANCE.getClass();
                    composer2.endDefaults();
                    if (composer2.inserting) {
                        composer2.recordScope(updateScope);
                    } else {
                        composer2.skipCurrentGroup();
                    }
                    ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer2, rowPolicy2);
                    ComposeNodeOps.set(BackupExporter.SET_LAYOUT, composer2, currentLayout3);
                    ComposeNodeOps.set(BackupExporter.SET_KEY_HASH, composer2, Integer.valueOf(hashCode3));
                    ComposeNodeOps.createNode(composer2);
                    ComposeNodeOps.set(BackupExporter.SET_MODIFIER, composer2, resolveModifierInGroup3);
                    // The fill is Color.UNSPECIFIED, so this swatch shows only a border of width
                    // 2.0 painted with the input border brush.
                    EffectRunner.Box(SearchIcons.withBorder(FlowBuilder.background(BorderKt.size(EmptyModifier.INSTANCE, 24.0f), Color.UNSPECIFIED, FallbackColors.DEFAULT), 2.0f, BorderColors.getBorderBrush(context), FallbackColors.DEFAULT), composer2, 0);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.common_change_color, new Object[0], composer2), ComposeText.alignWith(1.0f, true, ModifierFactory.padding(EmptyModifier.INSTANCE, 12.0f, 0.0f, 0.0f, 0.0f, 14)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer2.consume(AppThemeLocal.LOCAL)).labelStyle, composer2, 0, 0, 65532);
                    composer2.endGroup(true);
                }
                return unit;
            case 2:
                ColumnScope columnScope3 = (ColumnScope) scopeArg;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                columnScope3.getClass();
                if (!composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    composer3.skipToGroupEnd();
                } else {
                    SettingsScreenKt.sectionTitle(CloseIcons.fillIcon(), StringResources.getString(R.string.settings_unread_fill_color, new Object[0], composer3), composer3, 0);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.settings_unread_fill_desc, new Object[0], composer3), ModifierFactory.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 0.0f, 6.0f, 5), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer3.consume(AppThemeLocal.LOCAL)).descriptionStyle, composer3, 48, 0, 65532);
                    Modifier2 fullWidth3 = BorderKt.fillWidth(EmptyModifier.INSTANCE, 1.0f);
                    boolean changed3 = composer3.changed(colorPrefs);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changed3 || rememberedValue3 == defaultInstances) {
                        // Tag 5 belongs to the unread fill row.
                        rememberedValue3 = new ResetStateAction(colorPrefs, (byte) 5);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    Modifier2 offset3 = ModifierFactory.offset(FlowBuilder.clickable(fullWidth3, false, null, null, (ActionCallback) rememberedValue3, 15), 0.0f, 8.0f, 1);
                    VerticalBias verticalBias3 = BackupExporter.ZERO_BIAS;
                    MeasurePolicy rowPolicy3 = RowLayout.rowPolicy(ComposeDefaults.INSTANCE, verticalBias3, composer3, 48);
                    int hashCode4 = Long.hashCode(composer3.compositeKeyHash);
                    ComposeLayout currentLayout4 = composer3.currentLayout();
                    Modifier2 resolveModifierInGroup4 = ModifierResolver.resolveModifierInGroup(composer3, offset3);
                    NodeCompanionHolder.INSTANCE.getClass();
                    composer3.endDefaults();
                    if (composer3.inserting) {
                        composer3.recordScope(updateScope);
                    } else {
                        composer3.skipCurrentGroup();
                    }
                    ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer3, rowPolicy3);
                    ComposeNodeOps.set(BackupExporter.SET_LAYOUT, composer3, currentLayout4);
                    ComposeNodeOps.set(BackupExporter.SET_KEY_HASH, composer3, Integer.valueOf(hashCode4));
                    ComposeNodeOps.createNode(composer3);
                    ComposeNodeOps.set(BackupExporter.SET_MODIFIER, composer3, resolveModifierInGroup4);
                    // Each fill swatch gets a faint outline of onSurface at alpha 0.2, with width
                    // 1.0. The border-colour swatches use width 2.0 instead.
                    EffectRunner.Box(SearchIcons.withBorder(FlowBuilder.background(BorderKt.size(EmptyModifier.INSTANCE, 24.0f), UnreadColors.getFillColorValue(context), FallbackColors.DEFAULT), 1.0f, Color.withAlpha(0.2f, ((ColorScheme3) composer3.consume(ColorSchemeLocal.LOCAL)).onSurface), FallbackColors.DEFAULT), composer3, 0);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.common_change_color, new Object[0], composer3), ComposeText.alignWith(1.0f, true, ModifierFactory.padding(EmptyModifier.INSTANCE, 12.0f, 0.0f, 0.0f, 0.0f, 14)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer3.consume(AppThemeLocal.LOCAL)).labelStyle, composer3, 0, 0, 65532);
                    composer3.endGroup(true);
                    // A second row in the same card edits the unread border colour. It has its own
                    // remembered action with tag 6.
                    Modifier2 fullWidth4 = BorderKt.fillWidth(EmptyModifier.INSTANCE, 1.0f);
                    boolean changed4 = composer3.changed(colorPrefs);
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (changed4 || rememberedValue4 == defaultInstances) {
                        rememberedValue4 = new ResetStateAction(colorPrefs, (byte) 6);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    Modifier2 offset4 = ModifierFactory.offset(FlowBuilder.clickable(fullWidth4, false, null, null, (ActionCallback) rememberedValue4, 15), 0.0f, 8.0f, 1);
                    MeasurePolicy rowPolicy4 = RowLayout.rowPolicy(ComposeDefaults.INSTANCE, verticalBias3, composer3, 48);
                    int hashCode5 = Long.hashCode(composer3.compositeKeyHash);
                    ComposeLayout currentLayout5 = composer3.currentLayout();
                    Modifier2 resolveModifierInGroup5 = ModifierResolver.resolveModifierInGroup(composer3, offset4);
                    composer3.endDefaults();
                    if (composer3.inserting) {
                        composer3.recordScope(updateScope);
                    } else {
                        composer3.skipCurrentGroup();
                    }
                    ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer3, rowPolicy4);
                    ComposeNodeOps.set(BackupExporter.SET_LAYOUT, composer3, currentLayout5);
                    ComposeText.reconcileKeyHash(hashCode5, composer3, BackupExporter.SET_KEY_HASH, composer3);
                    ComposeNodeOps.set(BackupExporter.SET_MODIFIER, composer3, resolveModifierInGroup5);
                    Modifier2 swatchSize = BorderKt.size(EmptyModifier.INSTANCE, 24.0f);
                    Color borderColor = UnreadColors.getBorderColor(context);
                    long borderColorValue;
                    // A null border colour makes the swatch fall back to the theme's surface
                    // colour.
                    if (borderColor == null) {
                        composer3.startReplaceGroup(-1594115052);
                        borderColorValue = ((ColorScheme3) composer3.consume(ColorSchemeLocal.LOCAL)).surface;
                        composer3.endGroup(false);
                    } else {
                        composer3.startReplaceGroup(-1594119020);
                        composer3.endGroup(false);
                        borderColorValue = borderColor.value;
                    }
                    EffectRunner.Box(SearchIcons.withBorder(swatchSize, 2.0f, borderColorValue, FallbackColors.DEFAULT), composer3, 0);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.settings_unread_border_color, new Object[0], composer3), ComposeText.alignWith(1.0f, true, ModifierFactory.padding(EmptyModifier.INSTANCE, 12.0f, 0.0f, 0.0f, 0.0f, 14)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer3.consume(AppThemeLocal.LOCAL)).labelStyle, composer3, 0, 0, 65532);
                    composer3.endGroup(true);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.settings_unread_border_width, new Object[0], composer3), ModifierFactory.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer3.consume(AppThemeLocal.LOCAL)).captionStyle, composer3, 48, 0, 65532);
                    // Runs after the border colour above has already been read, and before
                    // WIDTH_STATE.current() is read for the width preview.
                    UnreadColors.refresh(context);
                    // The cached preview is keyed separately for each card. This one uses
                    // -66558589, and the trash card uses -1510414484. ColorPreviewBox receives 0
                    // here and 1 in the trash card.
                    RecordCodec.ShowScaffold(null, new SpacedAlignedArrangement(8.0f, new ExhaustiveFallback((byte) 0)), null, null, 0, 0, UiHelpers.rememberCachedValue(-66558589, new ColorPreviewBox((byte) 0, UnreadColors.WIDTH_STATE.current(), context), composer3), composer3, 1572912, 61);
                }
                return unit;
            case 3:
                ColumnScope columnScope4 = (ColumnScope) scopeArg;
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                columnScope4.getClass();
                if (!composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    composer4.skipToGroupEnd();
                } else {
                    SettingsScreenKt.sectionTitle(CloseIcons.fillIcon(), StringResources.getString(R.string.settings_trash_new_fill_color, new Object[0], composer4), composer4, 0);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.settings_trash_new_fill_desc, new Object[0], composer4), ModifierFactory.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 0.0f, 6.0f, 5), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer4.consume(AppThemeLocal.LOCAL)).descriptionStyle, composer4, 48, 0, 65532);
                    Modifier2 fullWidth5 = BorderKt.fillWidth(EmptyModifier.INSTANCE, 1.0f);
                    boolean changed5 = composer4.changed(colorPrefs);
                    Object rememberedValue5 = composer4.rememberedValue();
                    if (changed5 || rememberedValue5 == defaultInstances) {
                        // Tag 2 belongs to the trash fill row.
                        rememberedValue5 = new ResetStateAction(colorPrefs, (byte) 2);
                        composer4.updateRememberedValue(rememberedValue5);
                    }
                    Modifier2 offset5 = ModifierFactory.offset(FlowBuilder.clickable(fullWidth5, false, null, null, (ActionCallback) rememberedValue5, 15), 0.0f, 8.0f, 1);
                    VerticalBias verticalBias4 = BackupExporter.ZERO_BIAS;
                    MeasurePolicy rowPolicy5 = RowLayout.rowPolicy(ComposeDefaults.INSTANCE, verticalBias4, composer4, 48);
                    int hashCode6 = Long.hashCode(composer4.compositeKeyHash);
                    ComposeLayout currentLayout6 = composer4.currentLayout();
                    Modifier2 resolveModifierInGroup6 = ModifierResolver.resolveModifierInGroup(composer4, offset5);
                    NodeCompanionHolder.INSTANCE.getClass();
                    composer4.endDefaults();
                    if (composer4.inserting) {
                        composer4.recordScope(updateScope);
                    } else {
                        composer4.skipCurrentGroup();
                    }
                    ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer4, rowPolicy5);
                    ComposeNodeOps.set(BackupExporter.SET_LAYOUT, composer4, currentLayout6);
                    ComposeNodeOps.set(BackupExporter.SET_KEY_HASH, composer4, Integer.valueOf(hashCode6));
                    ComposeNodeOps.createNode(composer4);
                    ComposeNodeOps.set(BackupExporter.SET_MODIFIER, composer4, resolveModifierInGroup6);
                    // The fill swatch shows the trash fill colour, outlined like the other fill
                    // swatches.
                    EffectRunner.Box(SearchIcons.withBorder(FlowBuilder.background(BorderKt.size(EmptyModifier.INSTANCE, 24.0f), TrashColors.getFillColor(context), FallbackColors.DEFAULT), 1.0f, Color.withAlpha(0.2f, ((ColorScheme3) composer4.consume(ColorSchemeLocal.LOCAL)).onSurface), FallbackColors.DEFAULT), composer4, 0);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.common_change_color, new Object[0], composer4), ComposeText.alignWith(1.0f, true, ModifierFactory.padding(EmptyModifier.INSTANCE, 12.0f, 0.0f, 0.0f, 0.0f, 14)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer4.consume(AppThemeLocal.LOCAL)).labelStyle, composer4, 0, 0, 65532);
                    composer4.endGroup(true);
                    // A second row in the trash card edits the border colour. It has its own
                    // remembered action with tag 3.
                    Modifier2 fullWidth6 = BorderKt.fillWidth(EmptyModifier.INSTANCE, 1.0f);
                    boolean changed6 = composer4.changed(colorPrefs);
                    Object rememberedValue6 = composer4.rememberedValue();
                    if (changed6 || rememberedValue6 == defaultInstances) {
                        rememberedValue6 = new ResetStateAction(colorPrefs, (byte) 3);
                        composer4.updateRememberedValue(rememberedValue6);
                    }
                    Modifier2 offset6 = ModifierFactory.offset(FlowBuilder.clickable(fullWidth6, false, null, null, (ActionCallback) rememberedValue6, 15), 0.0f, 8.0f, 1);
                    MeasurePolicy rowPolicy6 = RowLayout.rowPolicy(ComposeDefaults.INSTANCE, verticalBias4, composer4, 48);
                    int hashCode7 = Long.hashCode(composer4.compositeKeyHash);
                    ComposeLayout currentLayout7 = composer4.currentLayout();
                    Modifier2 resolveModifierInGroup7 = ModifierResolver.resolveModifierInGroup(composer4, offset6);
                    composer4.endDefaults();
                    if (composer4.inserting) {
                        composer4.recordScope(updateScope);
                    } else {
                        composer4.skipCurrentGroup();
                    }
                    ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer4, rowPolicy6);
                    ComposeNodeOps.set(BackupExporter.SET_LAYOUT, composer4, currentLayout7);
                    ComposeText.reconcileKeyHash(hashCode7, composer4, BackupExporter.SET_KEY_HASH, composer4);
                    ComposeNodeOps.set(BackupExporter.SET_MODIFIER, composer4, resolveModifierInGroup7);
                    Modifier2 swatchSize2 = BorderKt.size(EmptyModifier.INSTANCE, 24.0f);
                    // Refreshes before BORDER_STATE is read on the next line.
                    TrashColors.refresh(context);
                    // In dark mode the stored border colour is ignored entirely, and the swatch
                    // falls back to the surface colour below.
                    Color color2 = ThemeModeStore.isDarkMode(context) ? null : (Color) TrashColors.BORDER_STATE.getValue();
                    long borderColorValue2;
                    if (color2 == null) {
                        composer4.startReplaceGroup(221850877);
                        borderColorValue2 = ((ColorScheme3) composer4.consume(ColorSchemeLocal.LOCAL)).surface;
                        composer4.endGroup(false);
                    } else {
                        composer4.startReplaceGroup(221846971);
                        composer4.endGroup(false);
                        borderColorValue2 = color2.value;
                    }
                    EffectRunner.Box(SearchIcons.withBorder(swatchSize2, 2.0f, borderColorValue2, FallbackColors.DEFAULT), composer4, 0);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.settings_trash_new_border_color, new Object[0], composer4), ComposeText.alignWith(1.0f, true, ModifierFactory.padding(EmptyModifier.INSTANCE, 12.0f, 0.0f, 0.0f, 0.0f, 14)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer4.consume(AppThemeLocal.LOCAL)).labelStyle, composer4, 0, 0, 65532);
                    composer4.endGroup(true);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.settings_trash_new_border_width, new Object[0], composer4), ModifierFactory.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer4.consume(AppThemeLocal.LOCAL)).captionStyle, composer4, 48, 0, 65532);
                    // Refreshes again right before WIDTH_STATE.current() is read for the preview.
                    TrashColors.refresh(context);
                    RecordCodec.ShowScaffold(null, new SpacedAlignedArrangement(8.0f, new ExhaustiveFallback((byte) 0)), null, null, 0, 0, UiHelpers.rememberCachedValue(-1510414484, new ColorPreviewBox((byte) 1, TrashColors.WIDTH_STATE.current(), context), composer4), composer4, 1572912, 61);
                }
                return unit;
            case 4:
                ColumnScope columnScope5 = (ColumnScope) scopeArg;
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                columnScope5.getClass();
                if (!composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    composer5.skipToGroupEnd();
                } else {
                    SettingsScreenKt.sectionTitle(IconFactory.bubbleIcon(), StringResources.getString(R.string.settings_bubbles, new Object[0], composer5), composer5, 0);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.settings_bubbles_desc, new Object[0], composer5), ModifierFactory.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 0.0f, 6.0f, 5), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer5.consume(AppThemeLocal.LOCAL)).descriptionStyle, composer5, 48, 0, 65532);
                    // All four bubble colours are read once per composition, and one row is
                    // emitted per role in a fixed order: outgoing background, outgoing text,
                    // incoming background, incoming text. The list order decides both the
                    // on-screen order and which remembered slot each role uses.
                    for (KeyedValue keyedValue : (List<KeyedValue>) ListFactory.asList(new KeyedValue[]{new KeyedValue(BubbleRole.OUTGOING_BG, new Color(BubbleColors.getOutgoingBg(context))), new KeyedValue(BubbleRole.OUTGOING_TEXT, new Color(BubbleColors.getOutgoingText(context))), new KeyedValue(BubbleRole.INCOMING_BG, new Color(BubbleColors.getIncomingBg(context))), new KeyedValue(BubbleRole.INCOMING_TEXT, new Color(BubbleColors.getIncomingText(context)))})) {
                        BubbleRole bubbleRole = (BubbleRole) keyedValue.key;
                        long roleColor = ((Color) keyedValue.value).value;
                        Modifier2 fullWidth7 = BorderKt.fillWidth(EmptyModifier.INSTANCE, 1.0f);
                        // The role ordinal is part of the key because each pass of the loop fills
                        // its own remembered slot. A role reaching a slot that another role filled
                        // before must get a fresh callback. The non-short-circuit | makes the
                        // ordinal comparison run even when colorPrefs already changed.
                        boolean changed7 = composer5.changed(colorPrefs) | composer5.changed(bubbleRole.ordinal());
                        Object rememberedValue7 = composer5.rememberedValue();
                        if (changed7 || rememberedValue7 == defaultInstances) {
                            // Every role passes tag 15; only the bubbleRole argument tells the
                            // four callbacks apart.
                            rememberedValue7 = new TaskDispatcher2(colorPrefs, bubbleRole, (byte) 15);
                            composer5.updateRememberedValue(rememberedValue7);
                        }
                        Modifier2 offset7 = ModifierFactory.offset(FlowBuilder.clickable(fullWidth7, false, null, null, (ActionCallback) rememberedValue7, 15), 0.0f, 8.0f, 1);
                        VerticalBias verticalBias5 = BackupExporter.ZERO_BIAS;
                        MeasurePolicy rowPolicy7 = RowLayout.rowPolicy(ComposeDefaults.INSTANCE, verticalBias5, composer5, 48);
                        int hashCode8 = Long.hashCode(composer5.compositeKeyHash);
                        ComposeLayout currentLayout8 = composer5.currentLayout();
                        Modifier2 resolveModifierInGroup8 = ModifierResolver.resolveModifierInGroup(composer5, offset7);
                        NodeCompanionHolder.INSTANCE.getClass();
                        composer5.endDefaults();
                        if (composer5.inserting) {
                            composer5.recordScope(updateScope);
                        } else {
                            composer5.skipCurrentGroup();
                        }
                        ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer5, rowPolicy7);
                        ComposeNodeOps.set(BackupExporter.SET_LAYOUT, composer5, currentLayout8);
                        ComposeNodeOps.set(BackupExporter.SET_KEY_HASH, composer5, Integer.valueOf(hashCode8));
                        ComposeNodeOps.createNode(composer5);
                        ComposeNodeOps.set(BackupExporter.SET_MODIFIER, composer5, resolveModifierInGroup8);
                        // The swatch background is the role's stored colour. The outline matches
                        // the other fill swatches: onSurface at alpha 0.2.
                        EffectRunner.Box(SearchIcons.withBorder(FlowBuilder.background(BorderKt.size(EmptyModifier.INSTANCE, 24.0f), roleColor, FallbackColors.DEFAULT), 1.0f, Color.withAlpha(0.2f, ((ColorScheme3) composer5.consume(ColorSchemeLocal.LOCAL)).onSurface), FallbackColors.DEFAULT), composer5, 0);
                        TextAndFontUtils.HighlightedText(StringResources.getString(bubbleRole.getTitleRes(), new Object[0], composer5), ComposeText.alignWith(1.0f, true, ModifierFactory.padding(EmptyModifier.INSTANCE, 12.0f, 0.0f, 0.0f, 0.0f, 14)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer5.consume(AppThemeLocal.LOCAL)).labelStyle, composer5, 0, 0, 65532);
                        composer5.endGroup(true);
                    }
                }
                return unit;
            // Covers variant 5 and every other byte not matched above, including negative ones,
            // with the background-colour card.
            default:
                ColumnScope columnScope6 = (ColumnScope) scopeArg;
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                columnScope6.getClass();
                if (!composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    composer6.skipToGroupEnd();
                } else {
                    SettingsScreenKt.sectionTitle(CloseIcons.fillIcon(), StringResources.getString(R.string.settings_background_color, new Object[0], composer6), composer6, 0);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.settings_background_desc, new Object[0], composer6), ModifierFactory.padding(EmptyModifier.INSTANCE, 0.0f, 4.0f, 0.0f, 6.0f, 5), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer6.consume(AppThemeLocal.LOCAL)).descriptionStyle, composer6, 48, 0, 65532);
                    Modifier2 fullWidth8 = BorderKt.fillWidth(EmptyModifier.INSTANCE, 1.0f);
                    boolean changed8 = composer6.changed(colorPrefs);
                    Object rememberedValue8 = composer6.rememberedValue();
                    if (changed8 || rememberedValue8 == defaultInstances) {
                        // Tag 0 belongs to the background colour row.
                        rememberedValue8 = new ResetStateAction(colorPrefs, (byte) 0);
                        composer6.updateRememberedValue(rememberedValue8);
                    }
                    Modifier2 offset8 = ModifierFactory.offset(FlowBuilder.clickable(fullWidth8, false, null, null, (ActionCallback) rememberedValue8, 15), 0.0f, 8.0f, 1);
                    VerticalBias verticalBias6 = BackupExporter.ZERO_BIAS;
                    MeasurePolicy rowPolicy8 = RowLayout.rowPolicy(ComposeDefaults.INSTANCE, verticalBias6, composer6, 48);
                    int hashCode9 = Long.hashCode(composer6.compositeKeyHash);
                    ComposeLayout currentLayout9 = composer6.currentLayout();
                    Modifier2 resolveModifierInGroup9 = ModifierResolver.resolveModifierInGroup(composer6, offset8);
                    NodeCompanionHolder.INSTANCE.getClass();
                    composer6.endDefaults();
                    if (composer6.inserting) {
                        composer6.recordScope(updateScope);
                    } else {
                        composer6.skipCurrentGroup();
                    }
                    ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer6, rowPolicy8);
                    ComposeNodeOps.set(BackupExporter.SET_LAYOUT, composer6, currentLayout9);
                    ComposeNodeOps.set(BackupExporter.SET_KEY_HASH, composer6, Integer.valueOf(hashCode9));
                    ComposeNodeOps.createNode(composer6);
                    ComposeNodeOps.set(BackupExporter.SET_MODIFIER, composer6, resolveModifierInGroup9);
                    // The fill swatch shows the saved background colour, with the same faint
                    // onSurface outline.
                    EffectRunner.Box(SearchIcons.withBorder(FlowBuilder.background(BorderKt.size(EmptyModifier.INSTANCE, 24.0f), BackgroundColorPrefs.getBackgroundColor(context), FallbackColors.DEFAULT), 1.0f, Color.withAlpha(0.2f, ((ColorScheme3) composer6.consume(ColorSchemeLocal.LOCAL)).onSurface), FallbackColors.DEFAULT), composer6, 0);
                    TextAndFontUtils.HighlightedText(StringResources.getString(R.string.common_change_color, new Object[0], composer6), ComposeText.alignWith(1.0f, true, ModifierFactory.padding(EmptyModifier.INSTANCE, 12.0f, 0.0f, 0.0f, 0.0f, 14)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer6.consume(AppThemeLocal.LOCAL)).labelStyle, composer6, 0, 0, 65532);
                    composer6.endGroup(true);
                }
                return unit;
        }
    }
}
