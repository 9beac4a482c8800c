/*
 * Emits one category's settings card into comp from the values captured at construction. The card
 * is a full-width outer node. In order it holds a header row with a pointer-input handler, colour
 * dot, title and keyword summary; a style row with a label, an outline/filled button pair and a
 * preview pill; a show-in-list row; optional behaviour switches; an optional keyword button row;
 * an optional settings preview; and an optional text colour row. Click and toggle handlers are
 * cached through comp.O and comp.j0 and rebuilt from the current fields when one of their checked
 * inputs changes. Node and group calls on comp are paired and nested, so each section has to be
 * edited as a whole block.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.calbenex.app.R;

public final class StyleSettingsContent implements ComposableFunction {

    /**
     * Picks the header background (theme colour or sz.g) and gives the keyword panel switch its
     * state; it is also a change key for both handlers that capture it.
     */
    public final boolean isEnabled;
    /**
     * Supplies the category key, title, enabled flag and showBehaviors flag read during invoke,
     * and is captured by most of the handlers built there.
     */
    public final SettingsState settingsState;
    /**
     * May be null; when it is null the keyword summary, the keyword panel switch and the keyword
     * button row are all skipped.
     */
    public final CategoryRequest keywordsState;
    /**
     * Captured by the header DragGestureHandler and the text colour row's TaskDispatcher2, and a
     * change key for both.
     */
    public final ColorPrefs styleState;
    /**
     * Passed to CategoryColors, PreferenceStore and the handlers that read or write per-category
     * preferences.
     */
    public final Context context;
    /**
     * Used only as an argument to ResultsKt.settingsPreview, and only for enabled categories.
     */
    public final CalbeNexViewModel typography;
    /**
     * Swaps the colouring of the outline and filled buttons, decides whether the preview pill is
     * filled or bordered, and adds the text colour row at the end.
     */
    public final boolean isOutlineMode;
    /**
     * Its getValue() is cast to Boolean. True shows the keyword panel switch in the header; false
     * shows the keyword button row instead. It is also converted with ResultsKt.toBoolean into a
     * pointer-input key.
     */
    public final kn1 onStyleChange;
    /**
     * Handed to the header DragGestureHandler and to the KeywordsPanelHandler.
     */
    public final kn1 onKeywordChange;

    /**
     * Stores all nine arguments as given; of these fields, invoke tests only keywordsState for
     * null.
     */
    public StyleSettingsContent(boolean isEnabled, SettingsState settingsState,
            CategoryRequest keywordsState, ColorPrefs styleState,
            Context context, CalbeNexViewModel typography, boolean isOutlineMode,
            kn1 onStyleChange, kn1 onKeywordChange) {
        this.isEnabled = isEnabled;
        this.settingsState = settingsState;
        this.keywordsState = keywordsState;
        this.styleState = styleState;
        this.context = context;
        this.typography = typography;
        this.isOutlineMode = isOutlineMode;
        this.onStyleChange = onStyleChange;
        this.onKeywordChange = onKeywordChange;
    }

    /**
     * Casts its arguments to m00, xt and Integer. Another type throws ClassCastException, and a
     * null changed throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object parentScope, Object m, Object changed) {
        m00 parent = (m00) parentScope;
        xt comp = (xt) m;
        int flags = (Integer) changed;
        // Throws NullPointerException when parentScope is null; parent is not used otherwise.
        parent.getClass();

        // The first argument is flags & 1. The second is false only when bits 0 and 4 of flags are
        // exactly 0 and 1. For example, flags 16 gives 16 & 0x11 = 16, so false, while flags 17
        // and flags 0 both give true. When comp.R returns false, only comp.U() runs.
        if (comp.R(flags & 1, (flags & 0x11) != 16)) {
            // Every modifier chain in this method starts from this same EmptyModifier.INSTANCE.
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier2 fillModifier = SizeModifiers.fillMaxWidth(base, 1.0F);

            EdgeArrangement hArrangement = ComposeDefaults.edgeArrangement;
            MeasurePolicyKey hAlignment = BackupExporter.LEFT_SCALE;
            // Outer full-width node, measured with edgeArrangement and LEFT_SCALE; it holds every
            // section of the card.
            MeasurePolicyResult rowPolicy = LocalDefaults.rememberStyle(hArrangement, hAlignment, comp, 0);

            // Long.hashCode folds the long into an int as (int)(v ^ (v >>> 32)); for example,
            // 0x1_0000_0002 becomes 3. The same read is repeated before each node below, so each
            // node gets the value current at its own start.
            int rowCompositeKey = Long.hashCode(comp.T);
            ComposeLayout rowDensity = comp.l();
            Modifier2 rowModifier = SmsComposeUtils.resolveModifierInGroup(comp, fillModifier);
            UiNodeDefaults.companion.getClass();

            // This node pattern repeats throughout: comp.d0(), then comp.k(nodeFactory) if comp.S
            // is true or comp.m0() otherwise, then the measure policy, density, hash and resolved
            // modifier are set. Each comp.d0() in this method is matched later by exactly one
            // comp.p(true); this outer one is matched by the last comp.p(true) of the true branch.
            comp.d0();
            // This one ColorScheme2.constructor factory is reused for every node the method
            // begins.
            KeywordListSupplier nodeFactory = ColorScheme2.constructor;
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.m0();
            }
            ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, comp, rowPolicy);
            ComposeNodeOps.set(BackupExporter.SET_DENSITY, comp, rowDensity);
            ComposeNodeOps.set(BackupExporter.SET_COMPOSITE_HASH, comp, rowCompositeKey);
            ComposeNodeOps.endNode(comp);

            ComposeNodeOps.set(BackupExporter.byteTypeZero, comp, rowModifier);

            Modifier2 swatchModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            // Header background: the color field of the ColorScheme3 returned by comp.j(c00.a)
            // when isEnabled is true, otherwise the constant sz.g. Both branches pass their own
            // key to comp.a0 and end with comp.p(false), so the calls pair up on either path.
            long swatchBgColor;
            if (this.isEnabled) {
                comp.a0(2035025212);
                ColorScheme3 scheme = (ColorScheme3) comp.j(c00.a);
                swatchBgColor = scheme.color;
                comp.p(false);
            } else {
                comp.a0(2035026103);
                comp.p(false);
                swatchBgColor = sz.g;
            }
            Modifier2 swatchWithBg = FlowBuilder.background(swatchModifier, swatchBgColor, q72.a(10.0F));

            // These values are read once and reused. categoryName keys the colours, hidden flags,
            // behaviour settings and previews. isCategoryEnabled gates the behaviour switches and
            // the settings preview.
            SettingsState state = this.settingsState;
            String categoryName = state.key;
            boolean isCategoryEnabled = state.enabled;
            // showStyling and categoryName go to pointerInput as keys, alongside the handler.
            Boolean showStyling = ResultsKt.toBoolean(this.onStyleChange);
            CategoryRequest keywords = this.keywordsState;

            // The checks are combined with the non-short-circuit | operator, so every comp.h and
            // comp.g call runs on each pass, whatever the earlier checks returned.
            boolean keywordsChanged = comp.h(keywords);
            boolean enabledChanged = comp.g(this.isEnabled);
            boolean colorPrefsChanged = comp.h(this.styleState);
            boolean categoryStateChanged = comp.h(state);
            boolean anyChanged = keywordsChanged | enabledChanged | colorPrefsChanged | categoryStateChanged;

            // The stored handler is reused unless a checked value changed or comp.O() returns
            // DefaultInstances.defaultInstance. In that case a DragGestureHandler is built from
            // the current fields and handed to comp.j0. Each handler below follows the same rule
            // with its own list of checked values.
            Object clickHandler = comp.O();
            AlignmentKey emptyState = DefaultInstances.defaultInstance;
            if (anyChanged || clickHandler == emptyState) {
                clickHandler = new DragGestureHandler(
                        this.settingsState, this.keywordsState, this.onStyleChange,
                        this.onKeywordChange, this.styleState, this.isEnabled);
                comp.j0(clickHandler);
            }

            // The header's pointer input is attached to the full-width background chain, before
            // the vertical offset padding is added.
            Modifier2 withClick = PointerInputs.pointerInput(swatchWithBg, categoryName, showStyling,
                    (PointerInputEventHandler) clickHandler);
            Modifier2 swatchContentModifier = ModifierFactory.offsetPadding(withClick, 0.0F, 8.0F, 1);

            VerticalBias vAlignment = BackupExporter.ZERO_BIAS;
            xf vArrangement = ComposeDefaults.rowArrangement;
            // Inner header row holding the panel switch, colour dot and text column; it is closed
            // by the second of the two comp.p(true) calls that follow the keyword text.
            RowPolicyResult rowPolicy2 = RowLayout.measure(vArrangement, vAlignment, comp, 48);

            int rowCompositeKey2 = Long.hashCode(comp.T);
            ComposeLayout rowDensity2 = comp.l();

            Modifier2 rowModifier2 = SmsComposeUtils.resolveModifierInGroup(comp, swatchContentModifier);
            comp.d0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.m0();
            }
            ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, comp, rowPolicy2);
            ComposeNodeOps.set(BackupExporter.SET_DENSITY, comp, rowDensity2);
            ComposeText.updateCompositeHash(rowCompositeKey2, comp, BackupExporter.SET_COMPOSITE_HASH, comp);

            ComposeNodeOps.set(BackupExporter.byteTypeZero, comp, rowModifier2);

            boolean hasKeywords = keywords != null;

            // The panel switch appears only when onStyleChange holds true and keywordsState is
            // non-null. The keyword button row further down uses the opposite onStyleChange value,
            // so for a given value at most one of the two is emitted.
            if (((Boolean) this.onStyleChange.getValue()).booleanValue() && hasKeywords) {
                comp.a0(1434958475);
                boolean panelKeywordsChanged = comp.h(keywords);
                boolean panelEnabledChanged = comp.g(this.isEnabled);
                Object handler = comp.O();
                if (panelKeywordsChanged | panelEnabledChanged || handler == emptyState) {
                    // The KeywordsPanelHandler captures keywords, isEnabled and onKeywordChange;
                    // only keywords and isEnabled are checked for changes.
                    handler = new KeywordsPanelHandler(keywords, this.isEnabled, this.onKeywordChange);
                    comp.j0(handler);
                }

                boolean finalEnabled = this.isEnabled;

                // The switch shows isEnabled and uses the cached KeywordsPanelHandler as its
                // action.
                ComposeLibrary.showSwitch(finalEnabled, (ActionBlock) handler,
                        null, false, null, comp, 0, 60);
                comp.p(false);
            } else {
                comp.a0(1435095898);
                comp.p(false);
            }

            // Colour dot of size 24, filled with CloseIcons.textColor for the category.
            Modifier2 dotModifier = SizeModifiers.size(base, 24.0F);
            long textColor = CloseIcons.textColor(categoryName, comp);
            Modifier2 colorDot = FlowBuilder.background(dotModifier, textColor, q72.a);

            EffectRunner.drawBox(colorDot, comp, 0);

            // Column for the title and keyword summary, weighted 1.0 inside the header row.
            Modifier2 textModifier = ModifierFactory.paddingAll(base, 12.0F, 0.0F, 0.0F, 0.0F, 14);
            Modifier2 columnModifier = ComposeText.weight(1.0F, true, textModifier);
            EdgeArrangement cArrangement = ComposeDefaults.edgeArrangement;
            MeasurePolicyKey cAlignment = BackupExporter.LEFT_SCALE;
            MeasurePolicyResult colPolicy = LocalDefaults.rememberStyle(cArrangement, cAlignment, comp, 0);

            int colCompositeKey = Long.hashCode(comp.T);
            ComposeLayout colDensity = comp.l();
            Modifier2 colModifier = SmsComposeUtils.resolveModifierInGroup(comp, columnModifier);

            comp.d0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.m0();
            }
            ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, comp, colPolicy);
            ComposeNodeOps.set(BackupExporter.SET_DENSITY, comp, colDensity);
            ComposeText.updateCompositeHash(colCompositeKey, comp, BackupExporter.SET_COMPOSITE_HASH, comp);

            ComposeNodeOps.set(BackupExporter.byteTypeZero, comp, colModifier);

            // The title comes from settingsState.title in the titleText style of the current
            // typography.
            TextAndFontUtils.HighlightedText(state.title, null, 0L, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, null, BackupExporter.getTypography(comp).titleText, comp, 0, 0, 65534);

            // Keyword summary. An empty keyword list shows mycat_no_keywords. Otherwise the list
            // joined with ", " by ListUtils.joinToString is the single format argument of
            // mycat_keywords.
            if (keywords != null) {
                comp.a0(103093218);
                String keywordText;
                if (keywords.keywords().isEmpty()) {
                    comp.a0(418969553);
                    keywordText = StringResources.getString(R.string.mycat_no_keywords,
                            new Object[0], comp);
                    comp.p(false);
                } else {
                    comp.a0(418971800);
                    String joined = ListUtils.joinToString(keywords.keywords(), ", ",
                            null, null, null, 62);
                    keywordText = StringResources.getString(R.string.mycat_keywords,
                            new Object[]{joined}, comp);
                    comp.p(false);
                }
                u23 smallStyle = BackupExporter.getTypography(comp).smallText;
                long grayColor = sz.c(0.6F, BackupExporter.getColors(comp).onSurfaceVariant);
                TextAndFontUtils.HighlightedText(keywordText, null, grayColor, 0L, null, 0L,
                        null, 0L, 0, false, 2, 0, null, smallStyle, comp, 0, 3072, 57338);
                comp.p(false);
            } else {
                comp.a0(103562992);
                comp.p(false);
            }

            // Closes the text column and then the header row, in that order. The comp.a0 that
            // follows opens a group that is matched by the comp.p(false) after the style row's
            // nodes are closed.
            comp.p(true);
            comp.p(true);
            comp.a0(2035102033);

            // The reference colour is the category's CloseIcons.textColor. The active text colour
            // is the custom value from CategoryColors.getTextColor when it is non-null, otherwise
            // contrastingColor of the reference. The text colour row at the end repeats this same
            // choice.
            long outlineReferenceColor = CloseIcons.textColor(categoryName, comp);
            long outlineActiveColor;
            Context ctx = this.context;
            sz customColor = CategoryColors.getTextColor(ctx, categoryName);
            if (customColor != null) {
                outlineActiveColor = customColor.a;
            } else {
                outlineActiveColor = CategoryColors.contrastingColor(outlineReferenceColor);
            }

            // Style row holding the style label, the bordered pair of mode buttons and the preview
            // pill.
            Modifier2 outlinePreviewBase = SizeModifiers.fillMaxWidth(base, 1.0F);
            Modifier2 outlinePreviewPadded = ModifierFactory.paddingAll(outlinePreviewBase, 36.0F, 0.0F, 0.0F, 6.0F, 6);
            MeasurePolicyResult outlineRowPolicy = LocalDefaults.rememberStyle(
                    ComposeDefaults.edgeArrangement, BackupExporter.LEFT_SCALE, comp, 0);

            int outlineRowCompositeKey = Long.hashCode(comp.T);
            ComposeLayout outlineRowDensity = comp.l();
            Modifier2 outlineRowModifier = SmsComposeUtils.resolveModifierInGroup(comp, outlinePreviewPadded);

            comp.d0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.m0();
            }
            ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, comp, outlineRowPolicy);
            ComposeNodeOps.set(BackupExporter.SET_DENSITY, comp, outlineRowDensity);
            ComposeText.updateCompositeHash(outlineRowCompositeKey, comp, BackupExporter.SET_COMPOSITE_HASH, comp);

            ComposeNodeOps.set(BackupExporter.byteTypeZero, comp, outlineRowModifier);

            // The style label uses labelText, with onSurfaceVariant passed through sz.c with 0.7.
            String styleLabel = StringResources.getString(R.string.settings_style_label, new Object[0], comp);
            u23 labelSmallStyle = BackupExporter.getTypography(comp).labelText;

            long outlineLabelColor = sz.c(0.7F, BackupExporter.getColors(comp).onSurfaceVariant);
            TextAndFontUtils.HighlightedText(styleLabel, null, outlineLabelColor, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, labelSmallStyle, comp, 0, 0, 65530);

            // Bordered container for the two mode buttons; the comp.p(true) after the filled
            // button closes it.
            Modifier2 togglePaddingMod = ModifierFactory.paddingAll(base, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            Modifier2 toggleWithPadding = RecordCodec.withPadding(togglePaddingMod, q72.a(8.0F));

            long faintOutline = sz.c(0.2F, BackupExporter.getColors(comp).onSurfaceVariant);
            Modifier2 toggleBorderMod = SearchIcons.border(toggleWithPadding, 1.0F, faintOutline, q72.a(8.0F));

            VerticalBias toggleRowPolicyArg = BackupExporter.LEFT_FACTOR;
            RowPolicyResult togglePolicy = RowLayout.measure(vArrangement, toggleRowPolicyArg, comp, 0);

            int toggleRowKey = Long.hashCode(comp.T);
            ComposeLayout toggleRowDensity = comp.l();
            Modifier2 toggleRowModifier = SmsComposeUtils.resolveModifierInGroup(comp, toggleBorderMod);

            comp.d0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.m0();
            }
            ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, comp, togglePolicy);
            ComposeNodeOps.set(BackupExporter.SET_DENSITY, comp, toggleRowDensity);
            ComposeText.updateCompositeHash(toggleRowKey, comp, BackupExporter.SET_COMPOSITE_HASH, comp);

            ComposeNodeOps.set(BackupExporter.byteTypeZero, comp, toggleRowModifier);

            String outlineLabel = StringResources.getString(R.string.settings_style_outline, new Object[0], comp);
            u23 buttonTextStyle = BackupExporter.getTypography(comp).buttonText;
            // outlineModeActive decides both buttons' colours. While it is false, the outline
            // button gets primary text on sz.c(0.12F, primary) and the filled button gets
            // sz.c(0.6F, onSurfaceVariant) text on sz.g. While it is true, the two buttons swap.
            boolean outlineModeActive = this.isOutlineMode;

            long outlineBtnTextColor;
            if (!outlineModeActive) {
                comp.a0(-1428290307);
                outlineBtnTextColor = BackupExporter.getColors(comp).primary;
                comp.p(false);
            } else {
                comp.a0(-1428288728);
                outlineBtnTextColor = sz.c(0.6F, BackupExporter.getColors(comp).onSurfaceVariant);
                comp.p(false);
            }

            // Both mode buttons cache a CategoryColorTask checked against context and
            // settingsState. The two differ only in the byte passed: 1 for the outline button, 0
            // for the filled one.
            boolean ctxChanged = comp.h(ctx);
            boolean stateChanged = comp.h(this.settingsState);
            Object outlineClickHandler = comp.O();
            if (ctxChanged | stateChanged || outlineClickHandler == emptyState) {
                outlineClickHandler = new CategoryColorTask(this.context, this.settingsState, (byte) 1);
                comp.j0(outlineClickHandler);
            }
            Modifier2 outlineClickModifier = FlowBuilder.clickable(base, false, null, null,
                    (ActionCallback) outlineClickHandler, 15);

            long outlineBtnBgColor;
            if (!outlineModeActive) {
                comp.a0(-1428279607);
                outlineBtnBgColor = sz.c(0.12F, BackupExporter.getColors(comp).primary);
                comp.p(false);
            } else {
                comp.a0(-1428278623);
                comp.p(false);
                outlineBtnBgColor = sz.g;
            }

            uw0 defaultShape = ComposeDefaults.defaultShape;
            Modifier2 outlineBtnWithBg = FlowBuilder.background(outlineClickModifier, outlineBtnBgColor, defaultShape);
            Modifier2 outlineBtnPadded = ModifierFactory.paddingSymmetric(outlineBtnWithBg, 12.0F, 6.0F);
            TextAndFontUtils.HighlightedText(outlineLabel, outlineBtnPadded,
                    outlineBtnTextColor, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, null, buttonTextStyle, comp, 0, 0, 65528);

            // The filled button is built the same way as the outline button, with the mode test
            // reversed.
            String filledLabel = StringResources.getString(R.string.settings_style_filled, new Object[0], comp);
            u23 filledBtnTextStyle = BackupExporter.getTypography(comp).buttonText;

            // Here both branches leave their group to the single comp.p(false) after the if, which
            // keeps the a0/p pairing.
            long filledBtnTextColor;
            if (outlineModeActive) {
                comp.a0(-1428266275);
                filledBtnTextColor = BackupExporter.getColors(comp).primary;
            } else {
                comp.a0(-1428264696);
                filledBtnTextColor = sz.c(0.6F, BackupExporter.getColors(comp).onSurfaceVariant);
            }
            comp.p(false);

            boolean ctxChanged2 = comp.h(ctx);
            boolean stateChanged2 = comp.h(this.settingsState);
            Object filledClickHandler = comp.O();
            if (ctxChanged2 | stateChanged2 || filledClickHandler == emptyState) {
                filledClickHandler = new CategoryColorTask(this.context, this.settingsState, (byte) 0);
                comp.j0(filledClickHandler);
            }
            Modifier2 filledClickModifier = FlowBuilder.clickable(base, false, null, null,
                    (ActionCallback) filledClickHandler, 15);

            long filledBtnBgColor;
            if (outlineModeActive) {
                comp.a0(-1428255639);
                filledBtnBgColor = sz.c(0.12F, BackupExporter.getColors(comp).primary);
                comp.p(false);
            } else {
                comp.a0(-1428254655);
                comp.p(false);
                filledBtnBgColor = sz.g;
            }

            Modifier2 filledBtnWithBg = FlowBuilder.background(filledClickModifier, filledBtnBgColor, defaultShape);
            Modifier2 filledBtnPadded = ModifierFactory.paddingSymmetric(filledBtnWithBg, 12.0F, 6.0F);
            TextAndFontUtils.HighlightedText(filledLabel, filledBtnPadded,
                    filledBtnTextColor, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, null, filledBtnTextStyle, comp, 0, 0, 65528);

            comp.p(true);

            // Pill chain: a ColorsHolder with RoundedCornerSize(50) on all four sides is applied
            // through RecordCodec.withPadding. The mode-specific visual from the branch below is
            // then appended with then().
            Modifier2 previewSwatchBase = ModifierFactory.paddingAll(base, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            RoundedCornerSize chipShape = new RoundedCornerSize(50.0F);
            ColorsHolder pillSpacing = new ColorsHolder(chipShape, chipShape, chipShape, chipShape);
            Modifier2 previewSwatch = RecordCodec.withPadding(previewSwatchBase, pillSpacing);

            Modifier2 swatchVisualModifier;
            // In outline mode the pill is filled with the reference colour; otherwise it gets a
            // 1.5 border in that colour with its own 50-size corners.
            if (outlineModeActive) {
                swatchVisualModifier = FlowBuilder.background(base, outlineReferenceColor, defaultShape);
            } else {
                RoundedCornerSize pillShape = new RoundedCornerSize(50.0F);
                ColorsHolder pillSpacing2 = new ColorsHolder(pillShape, pillShape, pillShape, pillShape);
                swatchVisualModifier = SearchIcons.border(base, 1.5F, outlineReferenceColor, pillSpacing2);
            }

            Modifier2 previewSwatchWithVisual = previewSwatch.then(swatchVisualModifier);
            Modifier2 previewSwatchPadded = ModifierFactory.paddingSymmetric(previewSwatchWithVisual, 12.0F, 3.0F);

            gm swatchAlignment = BackupExporter.topStart;
            // Box policy with topStart alignment and false as its second argument; the pill title
            // is its single child.
            sg1 swatchBoxPolicy = EffectRunner.boxPolicy(swatchAlignment, false);

            int swatchCompositeKey = Long.hashCode(comp.T);
            ComposeLayout swatchDensity = comp.l();
            Modifier2 swatchLayoutModifier = SmsComposeUtils.resolveModifierInGroup(comp, previewSwatchPadded);

            comp.d0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.m0();
            }
            ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, comp, swatchBoxPolicy);
            ComposeNodeOps.set(BackupExporter.SET_DENSITY, comp, swatchDensity);
            ComposeText.updateCompositeHash(swatchCompositeKey, comp, BackupExporter.SET_COMPOSITE_HASH, comp);

            ComposeNodeOps.set(BackupExporter.byteTypeZero, comp, swatchLayoutModifier);

            String swatchTitle = state.title;
            u23 swatchTextStyle = BackupExporter.getTypography(comp).buttonText;

            // Pill title colour: in outline mode, the active text colour chosen earlier. Otherwise
            // it is ComposeNodeOps.resolveColor of the reference colour, which overwrites
            // outlineActiveColor from this point on.
            long swatchTextColor;
            if (outlineModeActive) {
                comp.a0(-1149345406);
            } else {
                comp.a0(-1149344048);
                outlineActiveColor = ComposeNodeOps.resolveColor(outlineReferenceColor, comp);
            }
            comp.p(false);
            swatchTextColor = outlineActiveColor;

            TextAndFontUtils.HighlightedText(swatchTitle, null, swatchTextColor, 0L,
                    null, 0L, null, 0L, 0, false, 1, 0, null, swatchTextStyle, comp, 0, 3072, 57338);

            // Closes the pill box and then the style row; the comp.p(false) closes the group
            // opened after the header.
            comp.p(true);
            comp.p(true);
            comp.p(false);

            // Preferences are loaded before hiddenFlags is read. A category with no entry counts
            // as not hidden, so its show-in-list switch starts checked.
            CategoryColors.loadPreferences(ctx);
            Boolean hiddenVal = (Boolean) CategoryColors.hiddenFlags.get(categoryName);
            boolean isCategoryInGlobalHidden = hiddenVal != null ? hiddenVal.booleanValue() : false;

            Modifier2 itemModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            // The hidden flag is checked along with context and settingsState because
            // ShowInListHandler captures its current value.
            boolean itemChanged = comp.h(ctx);
            itemChanged |= comp.h(this.settingsState);
            itemChanged |= comp.g(isCategoryInGlobalHidden);
            Object itemClickHandler = comp.O();

            if (itemChanged || itemClickHandler == emptyState) {
                itemClickHandler = new ShowInListHandler(
                        this.context, this.settingsState, isCategoryInGlobalHidden, (byte) 6);
                comp.j0(itemClickHandler);
            }
            ActionCallback itemClickAction = (ActionCallback) itemClickHandler;

            // The whole row is clickable through ShowInListHandler, while the switch inside has
            // its own CounterAction. Taps on the row and taps on the switch therefore go through
            // different handlers.
            Modifier2 clickBase = FlowBuilder.clickable(itemModifier, false, null, null, itemClickAction, 15);
            Modifier2 itemModifierOuter = ModifierFactory.paddingAll(clickBase, 36.0F, 0.0F, 0.0F, 4.0F, 6);

            RowPolicyResult itemOuterRowPolicy = RowLayout.measure(
                    vArrangement, vAlignment, comp, 48);

            int itemRowKey1 = Long.hashCode(comp.T);
            ComposeLayout itemRowDensity1 = comp.l();
            Modifier2 itemRowModifier = SmsComposeUtils.resolveModifierInGroup(comp, itemModifierOuter);

            comp.d0();
            if (comp.S) {
                comp.k(nodeFactory);
            } else {
                comp.m0();
            }
            ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, comp, itemOuterRowPolicy);
            ComposeNodeOps.set(BackupExporter.SET_DENSITY, comp, itemRowDensity1);
            ComposeText.updateCompositeHash(itemRowKey1, comp, BackupExporter.SET_COMPOSITE_HASH, comp);

            ComposeNodeOps.set(BackupExporter.byteTypeZero, comp, itemRowModifier);

            // Row label from settings_category_show_in_list, in labelText with onSurfaceVariant
            // passed through sz.c with 0.7.
            String showInListLabel = StringResources.getString(R.string.settings_category_show_in_list,
                    new Object[0], comp);
            u23 labelBodyStyle = BackupExporter.getTypography(comp).labelText;

            long showInListLabelColor = sz.c(0.7F, BackupExporter.getColors(comp).onSurfaceVariant);
            FontWeightOption boldOption = new FontWeightOption(1.0F, true);
            TextAndFontUtils.HighlightedText(showInListLabel, boldOption, showInListLabelColor,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelBodyStyle, comp, 0, 0, 65528);

            // The stored flag marks hidden categories, so the "show in list" switch is its inverse.
            boolean toggleCheckedState = !isCategoryInGlobalHidden;
            // CounterAction with byte 22 is built from context and settingsState, and only those
            // two are checked.
            boolean toggleChanged = comp.h(ctx);
            toggleChanged |= comp.h(this.settingsState);
            Object toggleActionHandler = comp.O();

            if (toggleChanged || toggleActionHandler == emptyState) {
                toggleActionHandler = new CounterAction(ctx, this.settingsState, (byte) 22);
                comp.j0(toggleActionHandler);
            }
            ActionBlock toggleAction = (ActionBlock) toggleActionHandler;
            SwitchItem.toggle(toggleCheckedState, toggleAction, null, false, null, comp, 0, 124);

            // Closes the show-in-list row.
            comp.p(true);

            // Behaviour switches appear when the category is enabled or
            // settingsState.showBehaviors is set; otherwise an empty keyed group is emitted.
            if (isCategoryEnabled || this.settingsState.showBehaviors) {
                comp.a0(-1331357120);

                PreferenceStore prefStore = PreferenceStore.INSTANCE;

                // PreferenceStore is initialised from this context on first use; after that its
                // cache is read directly.
                if (!PreferenceStore.loaded) {
                    prefStore.init(ctx);
                }

                // A category with no cached entry gets new settings from
                // OutageSettingsFactory.create; this method does not store them in the cache.
                Object outageState = PreferenceStore.cache.get(categoryName);
                OutageSettings outageSettings;
                if (outageState != null) {
                    outageSettings = (OutageSettings) outageState;
                } else {
                    outageSettings = OutageSettingsFactory.create(categoryName);
                }

                String outageLabel = StringResources.getString(R.string.settings_behavior_outage,
                        new Object[0], comp);
                boolean outageChecked = outageSettings.outage;

                // The outage, promo and bill switches follow one pattern. Each switch's checked
                // state is the matching OutageSettings field. Each OutageHandler shares context,
                // settingsState and the same OutageSettings, and differs only in its byte (0, 1 or
                // 2). outageSettings is a change key, so a different settings object rebuilds all
                // three handlers.
                boolean outageChanged = comp.h(ctx);
                outageChanged |= comp.h(this.settingsState);
                outageChanged |= comp.h(outageSettings);
                Object outageAction = comp.O();

                if (outageChanged || outageAction == emptyState) {
                    outageAction = new OutageHandler(ctx, this.settingsState, outageSettings, (byte) 0);
                    comp.j0(outageAction);
                }
                // The switch gets its label, its checked state from outageSettings.outage, and the
                // cached OutageHandler as its action.
                ResultsKt.settingsSwitch(outageLabel, outageChecked, (ActionBlock) outageAction, comp, 0);

                String promoLabel = StringResources.getString(R.string.settings_behavior_promo,
                        new Object[0], comp);
                boolean promoChecked = outageSettings.promo;

                boolean promoChanged = comp.h(ctx);
                promoChanged |= comp.h(this.settingsState);
                promoChanged |= comp.h(outageSettings);
                Object promoAction = comp.O();

                if (promoChanged || promoAction == emptyState) {
                    promoAction = new OutageHandler(ctx, this.settingsState, outageSettings, (byte) 1);
                    comp.j0(promoAction);
                }
                ResultsKt.settingsSwitch(promoLabel, promoChecked, (ActionBlock) promoAction, comp, 0);

                String billLabel = StringResources.getString(R.string.settings_behavior_bill,
                        new Object[0], comp);
                boolean billChecked = outageSettings.bill;

                boolean billChanged = comp.h(ctx);
                billChanged |= comp.h(this.settingsState);
                billChanged |= comp.h(outageSettings);
                Object billAction = comp.O();

                if (billChanged || billAction == emptyState) {
                    billAction = new OutageHandler(ctx, this.settingsState, outageSettings, (byte) 2);
                    comp.j0(billAction);
                }
                ResultsKt.settingsSwitch(billLabel, billChecked, (ActionBlock) billAction, comp, 0);

                comp.p(false);
            } else {
                comp.a0(-1330567178);
                comp.p(false);
            }

            // Keyword button row, shown only when keywordsState is non-null and onStyleChange
            // holds false.
            if (keywords != null && !((Boolean) this.onStyleChange.getValue()).booleanValue()) {
                comp.a0(-1330491941);

                Modifier2 kwRowMod = SizeModifiers.fillMaxWidth(base, 1.0F);
                Modifier2 kwRowPadded = ModifierFactory.paddingAll(kwRowMod, 30.0F, 0.0F, 0.0F, 0.0F, 14);

                VerticalBias kwVAlignment = BackupExporter.LEFT_FACTOR;
                RowPolicyResult kwRowPolicy = RowLayout.measure(ComposeDefaults.buttonRowArrangement, kwVAlignment,
                        comp, 6);

                int kwRowKey = Long.hashCode(comp.T);
                ComposeLayout kwRowDensity = comp.l();
                Modifier2 kwRowLayoutModifier = SmsComposeUtils.resolveModifierInGroup(comp, kwRowPadded);

                comp.d0();
                if (comp.S) {
                    comp.k(nodeFactory);
                } else {
                    comp.m0();
                }
                ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, comp, kwRowPolicy);
                ComposeNodeOps.set(BackupExporter.SET_DENSITY, comp, kwRowDensity);
                ComposeText.updateCompositeHash(kwRowKey, comp, BackupExporter.SET_COMPOSITE_HASH, comp);

                ComposeNodeOps.set(BackupExporter.byteTypeZero, comp, kwRowLayoutModifier);

                // Two ShowScaffold buttons, each with a ThemeModeUpdater on keywords: byte 0 with
                // ModifierFactory.spacing comes first, byte 1 with ModifierFactory.spacingEnd
                // comes second.
                boolean addKwChanged = comp.h(keywords);
                Object addKwClickHandler = comp.O();
                if (addKwChanged || addKwClickHandler == emptyState) {
                    addKwClickHandler = new ThemeModeUpdater(keywords, (byte) 0);
                    comp.j0(addKwClickHandler);
                }
                ActionCallback addKwClickAction = (ActionCallback) addKwClickHandler;

                AppUtilsKt.ShowScaffold(addKwClickAction, null, false, null, null, null, ModifierFactory.spacing, comp,
                        805306368, 510);

                boolean removeKwChanged = comp.h(keywords);
                Object removeKwClickHandler = comp.O();
                if (removeKwChanged || removeKwClickHandler == emptyState) {
                    removeKwClickHandler = new ThemeModeUpdater(keywords, (byte) 1);
                    comp.j0(removeKwClickHandler);
                }
                ActionCallback removeKwClickAction = (ActionCallback) removeKwClickHandler;

                AppUtilsKt.ShowScaffold(removeKwClickAction, null, false, null, null, null, ModifierFactory.spacingEnd,
                        comp, 805306368, 510);

                // Closes the keyword row node; the next comp.p(false) closes its group.
                comp.p(true);

                comp.p(false);
            } else {
                comp.a0(-1329943210);
                comp.p(false);
            }

            // The settings preview is shown only for enabled categories and is built from
            // categoryName and typography.
            if (isCategoryEnabled) {
                comp.a0(2035309943);
                ResultsKt.settingsPreview(categoryName, this.typography, comp, 64);
                comp.p(false);
            } else {
                comp.a0(-1329859882);
                comp.p(false);
            }

            // Text colour row, shown only in outline mode. It is a clickable row with a
            // TaskDispatcher2 (byte 18) that shows an "Aa" sample in the chosen text colour on the
            // category colour, followed by the settings_text_color label.
            if (outlineModeActive) {
                comp.a0(-1329784521);

                // Same colour choice as the style section: the custom text colour if one is
                // stored, otherwise contrastingColor of CloseIcons.textColor.
                long previewColor = CloseIcons.textColor(categoryName, comp);
                long previewTextColor;
                sz customPreviewColor = CategoryColors.getTextColor(ctx, categoryName);
                if (customPreviewColor != null) {
                    previewTextColor = customPreviewColor.a;
                } else {
                    previewTextColor = CategoryColors.contrastingColor(previewColor);
                }

                Modifier2 previewRowBase = SizeModifiers.fillMaxWidth(base, 1.0F);

                // The row handler captures styleState and settingsState, and both are checked for
                // changes.
                boolean previewChanged = comp.h(this.styleState);
                previewChanged |= comp.h(this.settingsState);
                Object previewClickHandler = comp.O();

                if (previewChanged || previewClickHandler == emptyState) {
                    previewClickHandler = new TaskDispatcher2(
                            this.styleState, this.settingsState, (byte) 18);
                    comp.j0(previewClickHandler);
                }
                Modifier2 previewWithClick = FlowBuilder.clickable(previewRowBase, false, null, null,
                        (ActionCallback) previewClickHandler, 15);

                Modifier2 previewRowWithPadding = ModifierFactory.paddingAll(previewWithClick, 36.0F, 0.0F, 0.0F, 8.0F, 6);

                RowPolicyResult previewRowPolicy = RowLayout.measure(vArrangement, vAlignment, comp, 48);

                int previewRowKey = Long.hashCode(comp.T);
                ComposeLayout previewRowDensity = comp.l();
                Modifier2 previewRowLayoutModifier = SmsComposeUtils.resolveModifierInGroup(comp, previewRowWithPadding);

                comp.d0();
                if (comp.S) {
                    comp.k(nodeFactory);
                } else {
                    comp.m0();
                }
                ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, comp, previewRowPolicy);
                ComposeNodeOps.set(BackupExporter.SET_DENSITY, comp, previewRowDensity);
                ComposeText.updateCompositeHash(previewRowKey, comp, BackupExporter.SET_COMPOSITE_HASH, comp);

                ComposeNodeOps.set(BackupExporter.byteTypeZero, comp, previewRowLayoutModifier);

                // Sample box: background in the category colour, then symmetric padding of 8 and
                // 2.
                Modifier2 previewBoxBase = ModifierFactory.paddingSymmetric(
                        FlowBuilder.background(base, previewColor, q72.a(6.0F)), 8.0F, 2.0F);
                gm previewBoxAlignment = BackupExporter.topStart;
                sg1 previewBoxPolicy = EffectRunner.boxPolicy(previewBoxAlignment, false);

                int previewBoxKey = Long.hashCode(comp.T);
                ComposeLayout previewBoxDensity = comp.l();
                Modifier2 previewBoxLayoutModifier = SmsComposeUtils.resolveModifierInGroup(comp, previewBoxBase);

                comp.d0();
                if (comp.S) {
                    comp.k(nodeFactory);
                } else {
                    comp.m0();
                }
                ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, comp, previewBoxPolicy);
                ComposeNodeOps.set(BackupExporter.SET_DENSITY, comp, previewBoxDensity);
                ComposeText.updateCompositeHash(previewBoxKey, comp, BackupExporter.SET_COMPOSITE_HASH, comp);

                ComposeNodeOps.set(BackupExporter.byteTypeZero, comp, previewBoxLayoutModifier);

                String previewSampleText = "Aa";

                TextAndFontUtils.HighlightedText(previewSampleText, null, previewTextColor, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, BackupExporter.getTypography(comp).buttonText,
                        comp, 6, 0, 65530);
                // Closes the sample box; the next comp.p(true) closes the row and comp.p(false)
                // closes its group.
                comp.p(true);

                String textColorLabel = StringResources.getString(R.string.settings_text_color,
                        new Object[0], comp);
                u23 previewLabelStyle = BackupExporter.getTypography(comp).labelText;

                long previewLabelColor = sz.c(0.7F, BackupExporter.getColors(comp).onSurfaceVariant);
                Modifier2 labelWithPadding = ModifierFactory.paddingAll(base, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                TextAndFontUtils.HighlightedText(textColorLabel, labelWithPadding, previewLabelColor, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, previewLabelStyle, comp, 48, 0, 65528);

                comp.p(true);
                comp.p(false);
            } else {
                comp.a0(-1328401642);
                comp.p(false);
            }

            // Closes the outer node begun at the top of the true branch.
            comp.p(true);
        } else {
            // No node or group was begun on this path, so comp.U() is the only call.
            comp.U();
        }

        // Returns a83.a on both paths.
        return a83.a;
    }
}
