/*
 * Renders one section of a settings screen into a column scope, chosen by the byte kind given at
 * construction: invoke draws kinds 0 to 2 and the default case inline and passes kinds 3 to 15 to
 * private render methods. On its first pass, each section loads its stored values into remembered
 * state, mostly from the calbenex_prefs SharedPreferences. It then draws a header or title, a
 * description and one or more controls (switches, radio lists, a slider, text fields, buttons or a
 * dialog). Each control gets a remembered callback object that holds the context and the state it
 * reads. Rows, columns and boxes are emitted by hand: start a reusable node, create or reuse it,
 * set its measure policy, locals, key hash and modifier, emit children, then end the group.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.calbenex.app.R;

import java.util.Iterator;
import java.util.List;

/**
 * Composable content for the settings screen; {@code kind} selects which section is rendered.
 */
public final class SettingsSectionLambda implements ComposableFunction {
    /**
     * Picks the section that invoke draws. Values 0 to 15 each have their own case, and every
     * other byte, negative values included, falls to the default auto-delete section.
     */
    public final byte kind;
    /**
     * Used for every SharedPreferences read and captured by every callback object built here. Most
     * callbacks are rebuilt when composer.changedInstance reports a different context, so handing
     * in a new instance refreshes those handlers on the next pass.
     */
    public final Context context;

    /**
     * Stores both arguments as given. No range check is made on kind, so an unexpected value
     * quietly selects the default branch of invoke rather than failing.
     */
    public SettingsSectionLambda(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Draws two switch rows, one for the cards setting and one for always-search. Each row is a
     * Row node that holds a weighted Column of title and dimmed description, followed by a switch.
     * Each switch value is read once from PrefsValues into a remembered state. Its handler is
     * remembered in a separate slot and rebuilt only when the context changes. NoResult is
     * returned whether the body ran or was skipped.
     */
    private final Object renderCardsSection(Object scopeArg, Object composerArg, Object flagsArg) {
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        // getClass on a null reference throws NullPointerException, so this line works as a
        // non-null check on the scope, even though this section never uses the scope afterwards.
        scope.getClass();
        // The first argument is bit 0 of flags. The second is false only when bit 4 is set and bit
        // 0 is clear, that is when flags & 0x11 equals 16. When the composer answers false, the
        // else branch calls skipToGroupEnd and nothing below is emitted.
        if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
            // rememberedValue takes no key, so each call is matched to a stored slot only by its
            // position in the sequence of calls. The reads in this method must keep the same order
            // and count on every pass, or later slots would return the wrong objects.
            Object rememberedValue = composer.rememberedValue();
            Context context = this.context;
            EmptySentinel empty = RememberDefaults.EMPTY;
            // The EMPTY sentinel means nothing has been stored in this slot yet. The preference is
            // therefore read only on the first pass, and later passes reuse the same state object.
            if (rememberedValue == empty) {
                // The cards preference is wrapped in a mutable state. The switch below reads this
                // same object, and its handler is built around it.
                rememberedValue = StateFactory.create(PrefsValues.cardsEnabled(context));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue cardsState = (MutableValue) rememberedValue;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The row is given the full available width, with a fraction of 1.0, before it is
            // resolved and attached to the node.
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            HorizontalArrangement startArrangement = LayoutKit.START;
            // Row children are placed from the start and centered vertically. The trailing 48 is
            // passed to the policy factory unchanged, as it is for every row built this way in the
            // class.
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            // The composer's long compound key is folded to an int with Long.hashCode. That int is
            // then stored on the node through SET_COMPOSITE_KEY_HASH.
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap rowLocals = composer.currentCompositionLocalMap();
            UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
            UiNodeDefaults.INSTANCE.getClass();
            // Every node in this class follows this pattern. Call startReusableNode, then
            // createNode when the composer is inserting new content, or useNode when it is
            // revisiting existing content. Then set the measure policy, composition locals, key
            // hash and modifier. The node stays open until a matching endGroup(true).
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            // The setters run in a fixed order: measure policy, locals, key hash, then the
            // modifier. endUpdate is called between the key hash and the modifier on this outer
            // row.
            ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
            ComposeNodeOps.set(setLocals, composer, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            ComposeNodeOps.set(setKeyHash, composer, rowKeyHashValue);
            ComposeNodeOps.endUpdate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            // weightedModifier is handed the row's resolved modifier and the modifier setter. It
            // returns a weight of 1.0 with fill set, and that weight becomes the modifier of the
            // inner column. The text column therefore takes the space in the row, with the switch
            // placed after it.
            WeightModifier textWeight = NodeHelpers.weightedModifier(composer, rowResolved, setModifier, 1.0F, true);
            VerticalArrangement topArrangement = LayoutKit.TOP;
            HorizontalAlignment startAlignment = LayoutConstants.START;
            // The inner column stacks the title and description from the top and aligns them to
            // the start edge.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnResolved = SmsComposeUtils.resolveModifierInGroup(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeOps.set(setLocals, composer, columnLocals);
            // applyCompositeKey receives the column's key hash together with the key-hash setter.
            // It does the same job as the boxed set call used on the outer row.
            NodeHelpers.applyCompositeKey(columnKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, columnResolved);
            String title = StringResources.stringResource(R.string.settings_list_cards, new Object[0], composer);
            CompositionLocalKey typographyLocal = TypographyLocal.LOCAL;
            // The title uses the bodyLarge style taken from the typography composition local.
            // Every other text parameter is left at the value this call passes elsewhere in the
            // class.
            TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((AppTypography) composer.consume(typographyLocal)).bodyLarge, composer, 0, 0, 65534);
            String description = StringResources.stringResource(R.string.settings_list_cards_desc, new Object[0], composer);
            TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(typographyLocal)).bodySmall;
            CompositionLocalKey colorsLocal = ColorSchemeLocal.LOCAL;
            // The description color is the color scheme's onSurface at 70% alpha, so it reads
            // dimmer than the title above it.
            TextComposables.text(description, null, ColorOps.withAlpha(0.7F, ((AppColors) composer.consume(colorsLocal)).onSurface),
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530);
            // Closes the text Column node. The switch that follows therefore becomes a sibling of
            // the column inside the Row, not a child of the column.
            composer.endGroup(true);
            // The switch value is read from the state on every pass. The handler object, by
            // contrast, is rebuilt only when the context instance differs from the previous pass
            // or its slot is still empty.
            boolean cardsEnabled = (Boolean) cardsState.getValue();
            boolean contextChanged = composer.changedInstance(context);
            Object cardsToggle = composer.rememberedValue();
            if (contextChanged || cardsToggle == empty) {
                // The handler is tagged 3 and built from the context and cardsState, the same
                // state object that supplies the switch's checked value.
                cardsToggle = new SettingChangeHandler(context, cardsState, (byte) 3);
                composer.updateRememberedValue(cardsToggle);
            }
            SwitchItem.render(cardsEnabled, (ValueCallback) cardsToggle, null, false, null, composer, 0, 124);
            // Closes the cards Row. The always-search row below starts as a new sibling in the
            // caller's column.
            composer.endGroup(true);
            // This is the third slot read in this method, after the cards state and its handler.
            // The always-search state is created from PrefsValues only when the slot is empty.
            Object searchRemembered = composer.rememberedValue();
            if (searchRemembered == empty) {
                searchRemembered = StateFactory.create(PrefsValues.alwaysSearchEnabled(context));
                composer.updateRememberedValue(searchRemembered);
            }
            MutableValue searchState = (MutableValue) searchRemembered;
            // The second row spans the full width and gets 8 of padding from the padding helper,
            // with the other three sides passed as 0.
            UiModifier searchRowModifier = ModifierFactory.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            RowMeasurePolicy searchRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int searchRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap searchRowLocals = composer.currentCompositionLocalMap();
            UiModifier searchRowResolved = SmsComposeUtils.resolveModifierInGroup(composer, searchRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, searchRowPolicy);
            ComposeNodeOps.set(setLocals, composer, searchRowLocals);
            NodeHelpers.applyCompositeKey(searchRowKeyHash, composer, setKeyHash, composer);
            // This row gets its key hash through applyCompositeKey before the weight is requested.
            // The weighted modifier then sizes the always-search text column, as it did for the
            // first row.
            WeightModifier searchTextWeight = NodeHelpers.weightedModifier(composer, searchRowResolved, setModifier, 1.0F, true);
            ColumnMeasurePolicy searchColumnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int searchColumnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap searchColumnLocals = composer.currentCompositionLocalMap();
            UiModifier searchColumnResolved = SmsComposeUtils.resolveModifierInGroup(composer, searchTextWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, searchColumnPolicy);
            ComposeNodeOps.set(setLocals, composer, searchColumnLocals);
            NodeHelpers.applyCompositeKey(searchColumnKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, searchColumnResolved);
            TextComposables.text(StringResources.stringResource(R.string.settings_always_search, new Object[0], composer), null, 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTypography) composer.consume(typographyLocal)).bodyLarge, composer, 0,
                    0, 65534);
            String searchDescription = StringResources.stringResource(R.string.settings_always_search_desc, new Object[0], composer);
            TextStyleSpec searchDescriptionStyle = ((AppTypography) composer.consume(typographyLocal)).bodySmall;
            // The always-search description reuses the 70% onSurface color and the bodySmall
            // style, so both rows look alike.
            TextComposables.text(searchDescription, null, ColorOps.withAlpha(0.7F, ((AppColors) composer.consume(colorsLocal)).onSurface),
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, searchDescriptionStyle, composer, 0, 0, 65530);
            // Closes the always-search text column, so the switch is placed beside it inside the
            // same row.
            composer.endGroup(true);
            boolean searchEnabled = (Boolean) searchState.getValue();
            boolean searchContextChanged = composer.changedInstance(context);
            Object searchToggle = composer.rememberedValue();
            if (searchContextChanged || searchToggle == empty) {
                // This handler is tagged 4 and bound to searchState. It is rebuilt on the same
                // context-change rule as the cards handler.
                searchToggle = new SettingChangeHandler(context, searchState, (byte) 4);
                composer.updateRememberedValue(searchToggle);
            }
            SwitchItem.render(searchEnabled, (ValueCallback) searchToggle, null, false, null, composer, 0, 124);
            // Closes the always-search Row. That ends all of the nodes this method opened.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The shared NoResult instance is returned on both paths, because the return value only
        // satisfies the ComposableFunction signature.
        return NoResult.INSTANCE;
    }

    /**
     * Draws a single switch row for OTP auto-copy. The row contains a weighted column that holds a
     * section header with the OTP icon and a description, followed by the switch. The value comes
     * straight from SharedPreferences rather than a PrefsValues helper.
     */
    private final Object renderOtpAutoCopy(Object scopeArg, Object composerArg, Object flagsArg) {
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
            Object rememberedValue = composer.rememberedValue();
            Context context = this.context;
            EmptySentinel empty = RememberDefaults.EMPTY;
            if (rememberedValue == empty) {
                context.getClass();
                // Mode 0 is Context.MODE_PRIVATE. getBoolean returns true when otp_auto_copy has
                // never been written, so auto-copy shows as on by default.
                rememberedValue = StateFactory.create(context.getSharedPreferences("calbenex_prefs", 0).getBoolean("otp_auto_copy", true));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue autoCopyState = (MutableValue) rememberedValue;
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutKit.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap rowLocals = composer.currentCompositionLocalMap();
            UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
            UiNodeDefaults.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
            ComposeNodeOps.set(setLocals, composer, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            ComposeNodeOps.set(setKeyHash, composer, rowKeyHashValue);
            ComposeNodeOps.endUpdate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            // The row's weighted modifier is wrapped in the padding helper with 12 as its one
            // non-zero value. The padded result becomes the text column's modifier.
            UiModifier columnModifier = ModifierFactory.padding(
                    NodeHelpers.weightedModifier(composer, rowResolved, setModifier, 1.0F, true), 0.0F, 0.0F, 12.0F, 0.0F, 11);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutKit.TOP, LayoutConstants.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnResolved = SmsComposeUtils.resolveModifierInGroup(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeOps.set(setLocals, composer, columnLocals);
            NodeHelpers.applyCompositeKey(columnKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, columnResolved);
            // sectionHeader takes the icon and the resolved title string and draws them inside the
            // text column, in place of the plain bodyLarge title used by the cards section.
            SettingsRows.sectionHeader(MessageIcons.otpIcon(), StringResources.stringResource(R.string.settings_otp_copy, new Object[0], composer),
                    composer, 0);
            String description = StringResources.stringResource(R.string.settings_otp_copy_desc, new Object[0], composer);
            TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
            // The description here uses 65% alpha on onSurface, slightly dimmer than the 70% used
            // in the cards and font sections.
            TextComposables.text(description, null, ColorOps.withAlpha(0.65F, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).onSurface),
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530);
            // Closes the text column, so the switch that follows sits beside it in the row.
            composer.endGroup(true);
            boolean autoCopy = (Boolean) autoCopyState.getValue();
            boolean contextChanged = composer.changedInstance(context);
            Object toggle = composer.rememberedValue();
            if (contextChanged || toggle == empty) {
                // The handler is tagged 14 and bound to autoCopyState. It is recreated whenever
                // changedInstance reports a new context.
                toggle = new SettingChangeHandler(context, autoCopyState, (byte) 14);
                composer.updateRememberedValue(toggle);
            }
            SwitchItem.render(autoCopy, (ValueCallback) toggle, null, false, null, composer, 0, 124);
            // Closes the row node opened at the start of the body.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }

    /**
     * Draws one switch row for removing accents from outgoing text. The value comes from
     * strip_accents_outgoing, which defaults to false. Unlike the OTP rows, the description has no
     * color override and gets 4 of padding from the padding helper.
     */
    private final Object renderStripAccents(Object scopeArg, Object composerArg, Object flagsArg) {
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
            Object rememberedValue = composer.rememberedValue();
            Context context = this.context;
            EmptySentinel empty = RememberDefaults.EMPTY;
            if (rememberedValue == empty) {
                context.getClass();
                rememberedValue = StateFactory.create(
                        context.getSharedPreferences("calbenex_prefs", 0).getBoolean("strip_accents_outgoing", false));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue stripState = (MutableValue) rememberedValue;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutKit.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap rowLocals = composer.currentCompositionLocalMap();
            UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
            UiNodeDefaults.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
            ComposeNodeOps.set(setLocals, composer, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            ComposeNodeOps.set(setKeyHash, composer, rowKeyHashValue);
            ComposeNodeOps.endUpdate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            WeightModifier textWeight = NodeHelpers.weightedModifier(composer, rowResolved, setModifier, 1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutKit.TOP, LayoutConstants.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnResolved = SmsComposeUtils.resolveModifierInGroup(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeOps.set(setLocals, composer, columnLocals);
            NodeHelpers.applyCompositeKey(columnKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, columnResolved);
            SettingsRows.sectionHeader(AccentIcons.stripAccentsIcon(),
                    StringResources.stringResource(R.string.settings_strip_accents, new Object[0], composer), composer, 0);
            String description = StringResources.stringResource(R.string.settings_strip_accents_desc, new Object[0], composer);
            TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
            // The description gets 4 of padding from the padding helper and keeps the default text
            // color, because 0L is passed for the color argument.
            TextComposables.text(description, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532);
            // Closes the text column before the switch is emitted inside the same row.
            composer.endGroup(true);
            boolean stripEnabled = (Boolean) stripState.getValue();
            boolean contextChanged = composer.changedInstance(context);
            Object toggle = composer.rememberedValue();
            if (contextChanged || toggle == empty) {
                // The handler is tagged 12 and bound to stripState. It is rebuilt when the context
                // instance changes.
                toggle = new SettingChangeHandler(context, stripState, (byte) 12);
                composer.updateRememberedValue(toggle);
            }
            SwitchItem.render(stripEnabled, (ValueCallback) toggle, null, false, null, composer, 0, 124);
            // Closes the strip-accents row.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }

    /**
     * Draws one switch row for the delete-suggestions setting. It follows the same row, column and
     * switch structure as the strip-accents row, but reads delete_suggestions, which defaults to
     * true.
     */
    private final Object renderDeleteSuggestions(Object scopeArg, Object composerArg, Object flagsArg) {
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
            Object rememberedValue = composer.rememberedValue();
            Context context = this.context;
            EmptySentinel empty = RememberDefaults.EMPTY;
            if (rememberedValue == empty) {
                context.getClass();
                rememberedValue = StateFactory.create(
                        context.getSharedPreferences("calbenex_prefs", 0).getBoolean("delete_suggestions", true));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue suggestState = (MutableValue) rememberedValue;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutKit.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap rowLocals = composer.currentCompositionLocalMap();
            UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
            UiNodeDefaults.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
            ComposeNodeOps.set(setLocals, composer, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            ComposeNodeOps.set(setKeyHash, composer, rowKeyHashValue);
            ComposeNodeOps.endUpdate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            WeightModifier textWeight = NodeHelpers.weightedModifier(composer, rowResolved, setModifier, 1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutKit.TOP, LayoutConstants.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnResolved = SmsComposeUtils.resolveModifierInGroup(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeOps.set(setLocals, composer, columnLocals);
            NodeHelpers.applyCompositeKey(columnKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, columnResolved);
            // The header uses the delete-sweep icon, which the OTP auto-delete and auto-delete-old
            // sections use as well.
            SettingsRows.sectionHeader(ActionIcons.deleteSweepIcon(),
                    StringResources.stringResource(R.string.settings_delete_suggest, new Object[0], composer), composer, 0);
            String description = StringResources.stringResource(R.string.settings_delete_suggest_desc, new Object[0], composer);
            TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
            TextComposables.text(description, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532);
            // Closes the text column, so the switch lands beside it inside the row.
            composer.endGroup(true);
            boolean suggestEnabled = (Boolean) suggestState.getValue();
            boolean contextChanged = composer.changedInstance(context);
            Object toggle = composer.rememberedValue();
            if (contextChanged || toggle == empty) {
                // The handler is tagged 8 and holds suggestState. It is rebuilt when the context
                // changes.
                toggle = new SettingChangeHandler(context, suggestState, (byte) 8);
                composer.updateRememberedValue(toggle);
            }
            SwitchItem.render(suggestEnabled, (ValueCallback) toggle, null, false, null, composer, 0, 124);
            // Closes the delete-suggestions row.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }

    /**
     * Draws one switch row for sending long SMS as MMS. It reads long_sms_as_mms, which defaults
     * to false, and otherwise repeats the row, column and switch structure of the sections above.
     */
    private final Object renderLongSmsAsMms(Object scopeArg, Object composerArg, Object flagsArg) {
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
            Object rememberedValue = composer.rememberedValue();
            Context context = this.context;
            EmptySentinel empty = RememberDefaults.EMPTY;
            if (rememberedValue == empty) {
                context.getClass();
                rememberedValue = StateFactory.create(
                        context.getSharedPreferences("calbenex_prefs", 0).getBoolean("long_sms_as_mms", false));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue mmsState = (MutableValue) rememberedValue;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutKit.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap rowLocals = composer.currentCompositionLocalMap();
            UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
            UiNodeDefaults.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
            ComposeNodeOps.set(setLocals, composer, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            ComposeNodeOps.set(setKeyHash, composer, rowKeyHashValue);
            ComposeNodeOps.endUpdate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            WeightModifier textWeight = NodeHelpers.weightedModifier(composer, rowResolved, setModifier, 1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutKit.TOP, LayoutConstants.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnResolved = SmsComposeUtils.resolveModifierInGroup(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeOps.set(setLocals, composer, columnLocals);
            NodeHelpers.applyCompositeKey(columnKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, columnResolved);
            SettingsRows.sectionHeader(MiscUtils.mmsIcon(),
                    StringResources.stringResource(R.string.settings_long_as_mms, new Object[0], composer), composer, 0);
            String description = StringResources.stringResource(R.string.settings_long_as_mms_desc, new Object[0], composer);
            TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
            TextComposables.text(description, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532);
            // Closes the text column, which places the switch after it in the row.
            composer.endGroup(true);
            boolean mmsEnabled = (Boolean) mmsState.getValue();
            boolean contextChanged = composer.changedInstance(context);
            Object toggle = composer.rememberedValue();
            if (contextChanged || toggle == empty) {
                // The handler is tagged 11 and bound to mmsState, with the usual context-change
                // rebuild rule.
                toggle = new SettingChangeHandler(context, mmsState, (byte) 11);
                composer.updateRememberedValue(toggle);
            }
            SwitchItem.render(mmsEnabled, (ValueCallback) toggle, null, false, null, composer, 0, 124);
            // Closes the MMS row.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }

    /**
     * Draws the send-delay section: a header, a description, then one clickable row per delay
     * option. Each row holds a radio button and a label. The stored delay lives in an int holder
     * (CounterHolder), and a row's radio is selected when the holder value equals that row's
     * seconds.
     */
    private final Object renderSendDelay(Object scopeArg, Object composerArg, Object flagsArg) {
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
            Object rememberedValue = composer.rememberedValue();
            Context context = this.context;
            EmptySentinel empty = RememberDefaults.EMPTY;
            if (rememberedValue == empty) {
                context.getClass();
                // getInt returns 0 when send_delay_seconds is unset. 0 is also the first option,
                // so a fresh install shows the off option selected.
                rememberedValue = IntStateFactory.createRemembered(
                        context.getSharedPreferences("calbenex_prefs", 0).getInt("send_delay_seconds", 0), composer);
            }
            CounterHolder delayState = (CounterHolder) rememberedValue;
            SettingsRows.sectionHeader(TextHelpers.scheduleIcon(),
                    StringResources.stringResource(R.string.settings_send_delay, new Object[0], composer), composer, 0);
            String description = StringResources.stringResource(R.string.settings_send_delay_desc, new Object[0], composer);
            TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            TextComposables.text(description, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532);
            // The options, in display order, are 0, 3, 5 and 10 seconds. A stored value outside
            // this list leaves every radio unselected.
            Iterator iterator = CollectionIndexUtils.listOf(new Integer[]{0, 3, 5, 10}).iterator();
            while (iterator.hasNext()) {
                int seconds = ((Number) iterator.next()).intValue();
                // The bitwise | operator makes both changed calls run on every pass, even when the
                // first one returns true. The click object is rebuilt if either the option's
                // seconds or the context differs from the last pass.
                boolean changed = composer.changedInt(seconds) | composer.changedInstance(context);
                Object optionClick = composer.rememberedValue();
                if (changed || optionClick == empty) {
                    // The click object is built from the option's seconds, the shared delay holder
                    // and the context. The row and its radio both use this same object.
                    optionClick = new SendDelayOptionClick(seconds, delayState, context);
                    composer.updateRememberedValue(optionClick);
                }
                ActionCallback onClick = (ActionCallback) optionClick;
                // The whole row is made clickable with the same onClick, so tapping the label does
                // what tapping the radio does.
                UiModifier rowModifier = FlowBuilder.clickable(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), false, null, null, onClick, 15);
                VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutKit.START, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap rowLocals = composer.currentCompositionLocalMap();
                UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
                UiNodeDefaults.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy);
                ComposeNodeOps.set(LayoutConstants.SET_COMPOSITION_LOCALS, composer, rowLocals);
                Integer rowKeyHashValue = rowKeyHash;
                ComposeNodeOps.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, rowKeyHashValue);
                ComposeNodeOps.endUpdate(composer);
                ComposeNodeOps.set(LayoutConstants.SET_MODIFIER, composer, rowResolved);
                // Only the row whose seconds equal the holder value is drawn as selected. For
                // example, a holder value of 5 selects the third row.
                RadioItem.render(delayState.getValue() == seconds, onClick, null, false, null, composer, 0, 60);
                String label;
                // The two label branches open groups with different keys, so the off label and the
                // seconds label are kept as distinct content.
                if (seconds == 0) {
                    composer.startReplaceableGroup(-1455097186);
                    label = StringResources.stringResource(R.string.settings_send_delay_off, new Object[0], composer);
                } else {
                    composer.startReplaceableGroup(-1455095805);
                    // For non-zero options, the seconds value is passed as the format argument.
                    // For example, the 10-second option formats settings_send_delay_sec with 10.
                    label = StringResources.stringResource(R.string.settings_send_delay_sec, new Object[]{seconds}, composer);
                }
                composer.endGroup(false);
                TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodyLarge, composer, 0, 0, 65534);
                // Closes this option's row node before the loop moves on to the next option.
                composer.endGroup(true);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }

    /**
     * Draws the block-undo section: a header, a description, and a full-width outlined text field
     * holding the undo window in seconds as text. The stored int is turned into a string once.
     * Edits go through a SettingChangeHandler built from the text state and the context.
     */
    private final Object renderBlockUndo(Object scopeArg, Object composerArg, Object flagsArg) {
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
            Object rememberedValue = composer.rememberedValue();
            Context context = this.context;
            EmptySentinel empty = RememberDefaults.EMPTY;
            if (rememberedValue == empty) {
                context.getClass();
                Object storedSeconds;
                try {
                    // getInt returns 10 when block_undo_seconds is unset. If the key holds a
                    // different type, getInt throws ClassCastException.
                    storedSeconds = context.getSharedPreferences("calbenex_prefs", 0).getInt("block_undo_seconds", 10);
                } catch (Throwable error) {
                    // Any Throwable thrown by the read is captured as a FailureResult instead of
                    // being propagated, and the fallback below replaces it.
                    storedSeconds = new FailureResult(error);
                }
                // Examples: a stored 90 becomes "60", a stored -5 becomes "0", and a failed read
                // gives "10". The state holds the text form because the field edits a string.
                Integer fallbackSeconds = 10;
                // Falls back to 10 seconds when the stored value cannot be read, then clamps to 0..60.
                rememberedValue = StateFactory.create(String.valueOf(MiscUtils.coerceIn(
                        ((Number) (storedSeconds instanceof FailureResult ? fallbackSeconds : storedSeconds)).intValue(), 0, 60)));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue secondsText = (MutableValue) rememberedValue;
            SettingsRows.sectionHeader(TextHelpers.scheduleIcon(),
                    StringResources.stringResource(R.string.settings_block_undo, new Object[0], composer), composer, 0);
            String description = StringResources.stringResource(R.string.settings_block_undo_desc, new Object[0], composer);
            TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            TextComposables.text(description, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532);
            // The field shows whatever string the state holds now, which may differ from the
            // stored preference while the user is typing.
            String value = (String) secondsText.getValue();
            TextFieldSpec fieldSpec = new TextFieldSpec(3, 123);
            UiModifier fieldModifier = ModifierFactory.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            boolean contextChanged = composer.changedInstance(context);
            Object onValueChange = composer.rememberedValue();
            if (contextChanged || onValueChange == empty) {
                // This uses the two-argument constructor, with the text state first and the
                // context second. It is rebuilt when the context instance changes.
                onValueChange = new SettingChangeHandler(secondsText, context);
                composer.updateRememberedValue(onValueChange);
            }
            // BLOCK_UNDO_FIELD_SLOT is passed in one of the field's slot positions, and fieldSpec
            // is passed further along.
            TextFields.outlinedField(value, (ValueCallback) onValueChange, fieldModifier, false, null, SettingsComposables.BLOCK_UNDO_FIELD_SLOT,
                    null, null, null, null, false, null, fieldSpec, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8224696);
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }

    /**
     * Draws the swipe-actions section: a header and description, then two radio lists over the
     * same five actions, one for the right swipe and one for the left. Each list has its own
     * remembered string state and writes through OptionSelectAction with a different tag. The swap
     * icon is built once and cached in IconCache for later passes.
     */
    private final Object renderSwipeActions(Object scopeArg, Object composerArg, Object flagsArg) {
        // The node setters and the layout constants are read once at the top of the method because
        // both option loops reuse them.
        NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
        NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
        NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        HorizontalArrangement startArrangement = LayoutKit.START;
        VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
        scope.getClass();
        if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
            // The icon is built only while IconCache.swapHorizIcon is null. After the first build,
            // every later pass reuses the cached instance.
            VectorIcon swapIcon = IconCache.swapHorizIcon;
            if (swapIcon == null) {
                // The builder is given 24 for each of its four size arguments, and the path
                // coordinates below are written in that 24 by 24 space.
                VectorIconBuilder builder = new VectorIconBuilder("Filled.SwapHoriz", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
                SolidColorBrush fill = new SolidColorBrush(ColorOps.BLACK);
                PathBuilder path = new PathBuilder();
                // Two closed subpaths follow, each begun with moveTo and finished with close. They
                // are filled with the solid black brush.
                path.moveTo(6.99F, 11.0F);
                path.lineTo(3.0F, 15.0F);
                path.lineToRelative(3.99F, 4.0F);
                path.verticalLineToRelative(-3.0F);
                path.horizontalLineTo(14.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineTo(6.99F);
                path.verticalLineToRelative(-3.0F);
                path.close();
                path.moveTo(21.0F, 9.0F);
                path.lineToRelative(-3.99F, -4.0F);
                path.verticalLineToRelative(3.0F);
                path.horizontalLineTo(10.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(7.01F);
                path.verticalLineToRelative(3.0F);
                path.lineTo(21.0F, 9.0F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 14336);
                swapIcon = builder.build();
                // The built icon is written back to the shared cache, so it is built at most once
                // for as long as that field keeps the instance.
                IconCache.swapHorizIcon = swapIcon;
            }
            SettingsRows.sectionHeader(swapIcon, StringResources.stringResource(R.string.settings_swipe, new Object[0], composer), composer, 0);
            String description = StringResources.stringResource(R.string.settings_swipe_desc, new Object[0], composer);
            CompositionLocalKey typographyLocal = TypographyLocal.LOCAL;
            TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(typographyLocal)).bodySmall;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            TextComposables.text(description, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532);
            // Each option pairs the string key that is compared with the stored preference with
            // the string resource for its label. The same list drives both radio lists.
            KeyedValue[] options = new KeyedValue[5];
            Integer noneLabel = R.string.swipe_none;
            options[0] = new KeyedValue("none", noneLabel);
            Integer archiveLabel = R.string.swipe_archive;
            String archiveKey = "archive";
            options[1] = new KeyedValue("archive", archiveLabel);
            Integer deleteLabel = R.string.swipe_delete;
            String deleteKey = "delete";
            options[2] = new KeyedValue("delete", deleteLabel);
            Integer pinLabel = R.string.swipe_pin;
            options[3] = new KeyedValue("pin", pinLabel);
            Integer unreadLabel = R.string.swipe_unread;
            options[4] = new KeyedValue("unread", unreadLabel);
            Iterable optionList = CollectionIndexUtils.listOf(options);
            Object rightRemembered = composer.rememberedValue();
            Context context = this.context;
            EmptySentinel empty = RememberDefaults.EMPTY;
            if (rightRemembered == empty) {
                context.getClass();
                // getString falls back to "archive" when swipe_right_action is unset. The null
                // check keeps the state non-null whatever getString returns.
                String stored = context.getSharedPreferences("calbenex_prefs", 0).getString("swipe_right_action", "archive");
                rightRemembered = StateFactory.create(stored != null ? stored : archiveKey);
                composer.updateRememberedValue(rightRemembered);
            }
            MutableValue rightAction = (MutableValue) rightRemembered;
            Object leftRemembered = composer.rememberedValue();
            if (leftRemembered == empty) {
                context.getClass();
                // The left swipe defaults to "delete" in the same way, with the same null guard.
                String stored = context.getSharedPreferences("calbenex_prefs", 0).getString("swipe_left_action", "delete");
                leftRemembered = StateFactory.create(stored != null ? stored : deleteKey);
                composer.updateRememberedValue(leftRemembered);
            }
            MutableValue leftAction = (MutableValue) leftRemembered;
            String rightTitle = StringResources.stringResource(R.string.swipe_right_title, new Object[0], composer);
            TextStyleSpec rightTitleStyle = ((AppTypography) composer.consume(typographyLocal)).titleSmall;
            // The right-swipe heading uses titleSmall and gets 8 of padding from the padding
            // helper, separating it from the description.
            TextComposables.text(rightTitle, ModifierFactory.padding(emptyModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, rightTitleStyle, composer, 48, 0, 65532);
            // The right-swipe rows are wrapped in a replaceable group, which is closed after the
            // loop with endGroup(false).
            composer.startReplaceableGroup(1511980678);
            Iterator iterator = optionList.iterator();
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            while (iterator.hasNext()) {
                KeyedValue option = (KeyedValue) iterator.next();
                String actionKey = (String) option.key;
                int labelRes = ((Number) option.value).intValue();
                // changed(actionKey) and changedInstance(context) are combined with a
                // non-short-circuit |, so both run on every iteration. Either one can force a new
                // click object.
                boolean changed = composer.changed(actionKey) | composer.changedInstance(context);
                Object optionClick = composer.rememberedValue();
                if (changed || optionClick == empty) {
                    // The click object is tagged 4 and bound to rightAction, so picking a row here
                    // affects only the right-swipe state.
                    optionClick = new OptionSelectAction(actionKey, context, rightAction, (byte) 4);
                    composer.updateRememberedValue(optionClick);
                }
                ActionCallback onClick = (ActionCallback) optionClick;
                // The full-width row is clickable with the same callback as its radio.
                UiModifier rowModifier = FlowBuilder.clickable(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), false, null, null, onClick, 15);
                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap rowLocals = composer.currentCompositionLocalMap();
                UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
                UiNodeDefaults.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                ComposeNodeOps.set(setLocals, composer, rowLocals);
                ComposeNodeOps.set(setKeyHash, composer, rowKeyHash);
                ComposeNodeOps.endUpdate(composer);
                ComposeNodeOps.set(setModifier, composer, rowResolved);
                // The radio is selected when LayoutKit.same reports that the stored right-swipe
                // key equals this option's key. For example, the default "archive" selects the
                // second row.
                RadioItem.render(LayoutKit.same((String) rightAction.getValue(), actionKey), onClick, null, false, null, composer, 0, 60);
                TextComposables.text(StringResources.stringResource(labelRes, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodyLarge, composer, 0, 0, 65534);
                // Closes the option row.
                composer.endGroup(true);
            }
            // Closes the replaceable group that wraps the right-swipe rows.
            composer.endGroup(false);
            String leftTitle = StringResources.stringResource(R.string.swipe_left_title, new Object[0], composer);
            TextStyleSpec leftTitleStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).titleSmall;
            TextComposables.text(leftTitle, ModifierFactory.padding(emptyModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, leftTitleStyle, composer, 48, 0, 65532);
            // The left-swipe loop walks the same five options. Its selection reads leftAction, and
            // its click objects carry tag 5.
            for (KeyedValue option : (Iterable<KeyedValue>) optionList) {
                String actionKey = (String) option.key;
                int labelRes = ((Number) option.value).intValue();
                boolean changed = composer.changed(actionKey) | composer.changedInstance(context);
                Object optionClick = composer.rememberedValue();
                if (changed || optionClick == empty) {
                    // Tag 5 and leftAction keep the left-swipe choice separate from the
                    // right-swipe choice, even though the option keys are shared.
                    optionClick = new OptionSelectAction(actionKey, context, leftAction, (byte) 5);
                    composer.updateRememberedValue(optionClick);
                }
                ActionCallback onClick = (ActionCallback) optionClick;
                UiModifier rowModifier = FlowBuilder.clickable(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), false, null, null, onClick, 15);
                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap rowLocals = composer.currentCompositionLocalMap();
                UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
                UiNodeDefaults.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                ComposeNodeOps.set(setLocals, composer, rowLocals);
                ComposeNodeOps.set(setKeyHash, composer, rowKeyHash);
                ComposeNodeOps.endUpdate(composer);
                ComposeNodeOps.set(setModifier, composer, rowResolved);
                RadioItem.render(LayoutKit.same((String) leftAction.getValue(), actionKey), onClick, null, false, null, composer, 0, 60);
                String label = StringResources.stringResource(labelRes, new Object[0], composer);
                TextStyleSpec labelStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodyLarge;
                TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65534);
                // Closes the left option row. Nothing else remains open when the loop ends.
                composer.endGroup(true);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }

    /**
     * Draws one switch row for hiding OTP content on the lock screen. It has the OTP icon header,
     * a description at 65% alpha, and a padded weighted column, as in the auto-copy row.
     */
    private final Object renderOtpLockScreen(Object scopeArg, Object composerArg, Object flagsArg) {
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
            Object rememberedValue = composer.rememberedValue();
            Context context = this.context;
            EmptySentinel empty = RememberDefaults.EMPTY;
            if (rememberedValue == empty) {
                context.getClass();
                rememberedValue = StateFactory.create(
                        context.getSharedPreferences("calbenex_prefs", 0).getBoolean("otp_hide_lockscreen", false));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue hideState = (MutableValue) rememberedValue;
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutKit.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap rowLocals = composer.currentCompositionLocalMap();
            UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
            UiNodeDefaults.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
            ComposeNodeOps.set(setLocals, composer, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            ComposeNodeOps.set(setKeyHash, composer, rowKeyHashValue);
            ComposeNodeOps.endUpdate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            // The text column again receives the row's weighted modifier wrapped with 12 of
            // padding from the padding helper.
            UiModifier columnModifier = ModifierFactory.padding(
                    NodeHelpers.weightedModifier(composer, rowResolved, setModifier, 1.0F, true), 0.0F, 0.0F, 12.0F, 0.0F, 11);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutKit.TOP, LayoutConstants.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnResolved = SmsComposeUtils.resolveModifierInGroup(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeOps.set(setLocals, composer, columnLocals);
            NodeHelpers.applyCompositeKey(columnKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, columnResolved);
            SettingsRows.sectionHeader(MessageIcons.otpIcon(), StringResources.stringResource(R.string.settings_otp_lock, new Object[0], composer),
                    composer, 0);
            String description = StringResources.stringResource(R.string.settings_otp_lock_desc, new Object[0], composer);
            TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
            TextComposables.text(description, null, ColorOps.withAlpha(0.65F, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).onSurface),
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530);
            // Closes the text column, so the switch is placed after it in the row.
            composer.endGroup(true);
            boolean hideOnLockScreen = (Boolean) hideState.getValue();
            boolean contextChanged = composer.changedInstance(context);
            Object toggle = composer.rememberedValue();
            if (contextChanged || toggle == empty) {
                // The handler is tagged 10 and bound to hideState. It is rebuilt on a context
                // change.
                toggle = new SettingChangeHandler(context, hideState, (byte) 10);
                composer.updateRememberedValue(toggle);
            }
            SwitchItem.render(hideOnLockScreen, (ValueCallback) toggle, null, false, null, composer, 0, 124);
            // Closes the lock-screen row.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }

    /**
     * Draws the OTP auto-delete section: five preset radio rows, a custom row, and, while custom
     * is selected, a number field with minute, hour and day unit buttons. State is kept as total
     * minutes (minutesState) plus a custom flag, a chosen unit and the custom text. A remembered
     * effect, keyed on the text and the unit, is handed those states and the context.
     */
    private final Object renderOtpAutoDelete(Object scopeArg, Object composerArg, Object flagsArg) {
        NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
        NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
        NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        HorizontalArrangement startArrangement = LayoutKit.START;
        VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
        // Named constants for one day and one hour in minutes. They are reused as preset values
        // and as unit values below.
        Integer minutesPerDay = 1440;
        Integer minutesPerHour = 60;
        scope.getClass();
        if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
            Object rememberedValue = composer.rememberedValue();
            Context context = this.context;
            EmptySentinel empty = RememberDefaults.EMPTY;
            if (rememberedValue == empty) {
                context.getClass();
                // getInt returns 0 when otp_auto_delete_minutes is unset, which matches the off
                // preset.
                rememberedValue = IntStateFactory.createRemembered(
                        context.getSharedPreferences("calbenex_prefs", 0).getInt("otp_auto_delete_minutes", 0), composer);
            }
            CounterHolder minutesState = (CounterHolder) rememberedValue;
            SettingsRows.sectionHeader(ActionIcons.deleteSweepIcon(),
                    StringResources.stringResource(R.string.settings_otp_delete, new Object[0], composer), composer, 0);
            String description = StringResources.stringResource(R.string.settings_otp_delete_desc, new Object[0], composer);
            TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The padding helper gives the description 4 and 8 as its non-zero values, separating
            // it from the header above and the presets below.
            UiModifier descriptionModifier = ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 8.0F, 5);
            Integer[] presets = new Integer[5];
            TextComposables.text(description, descriptionModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle,
                    composer, 48, 0, 65532);
            // The presets in minutes are 0, 10, 60, 1440 and 10080. The last one equals 7 × 1440,
            // so its label is formatted with 7.
            presets[0] = 0;
            presets[1] = 10;
            presets[2] = minutesPerHour;
            presets[3] = minutesPerDay;
            presets[4] = 10080;
            List presetList = CollectionIndexUtils.listOf(presets);
            Object customRemembered = composer.rememberedValue();
            if (customRemembered == empty) {
                // Custom starts selected only for a non-zero value outside the presets. For
                // example, 45 gives true, while 60 and 0 give false.
                customRemembered = StateFactory.create(minutesState.getValue() != 0 && !presetList.contains(minutesState.getValue()));
                composer.updateRememberedValue(customRemembered);
            }
            MutableValue customSelected = (MutableValue) customRemembered;
            Object unitRemembered = composer.rememberedValue();
            // The custom unit is the largest of day/hour/minute that divides the stored minutes evenly.
            CounterHolder unitState = (CounterHolder) (unitRemembered == empty
                    ? IntStateFactory.createRemembered(minutesState.getValue() > 0 && minutesState.getValue() % 1440 == 0 ? 1440
                            : minutesState.getValue() > 0 && minutesState.getValue() % 60 == 0 ? 60 : 1, composer)
                    : unitRemembered);
            // Examples: a stored 2880 gives unit 1440 and text "2". A stored 90 gives unit 1 and
            // text "90", because 90 % 60 is 30. A preset such as 60 leaves the text empty even
            // though the unit becomes 60. The unit is never below 1, so the division cannot divide
            // by zero.
            Object customTextRemembered = composer.rememberedValue();
            if (customTextRemembered == empty) {
                customTextRemembered = StateFactory.create(
                        ((Boolean) customSelected.getValue()).booleanValue() ? String.valueOf(minutesState.getValue() / unitState.getValue()) : "");
                composer.updateRememberedValue(customTextRemembered);
            }
            MutableValue customText = (MutableValue) customTextRemembered;
            // The preset rows are wrapped in a replaceable group, which is closed right after the
            // loop.
            composer.startReplaceableGroup(-1023611428);
            Iterator iterator = presetList.iterator();
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            while (iterator.hasNext()) {
                int presetMinutes = ((Number) iterator.next()).intValue();
                String label;
                // The labels are chosen by value. 0 uses the off label, 10 and 60 use fixed
                // labels, and any other value is shown in days.
                if (presetMinutes != 0) {
                    if (presetMinutes != 10) {
                        if (presetMinutes != 60) {
                            composer.startReplaceableGroup(-100842272);
                            // The day count is presetMinutes / 1440 using integer division, so
                            // 1440 gives 1 and 10080 gives 7.
                            label = StringResources.stringResource(R.string.settings_otp_delete_days, new Object[]{presetMinutes / 1440},
                                    composer);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-100844335);
                            label = StringResources.stringResource(R.string.settings_otp_delete_1hour, new Object[0], composer);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.startReplaceableGroup(-100846319);
                        label = StringResources.stringResource(R.string.settings_otp_delete_10min, new Object[0], composer);
                        composer.endGroup(false);
                    }
                } else {
                    composer.startReplaceableGroup(-100848241);
                    label = StringResources.stringResource(R.string.settings_otp_delete_off, new Object[0], composer);
                    composer.endGroup(false);
                }
                // Both changed checks run because of the non-short-circuit |. A new click object
                // is built when the context or the preset value differs.
                boolean changed = composer.changedInstance(context) | composer.changedInt(presetMinutes);
                Object presetClick = composer.rememberedValue();
                if (changed || presetClick == empty) {
                    // The click object is given the preset, the custom flag state, the context and
                    // the minutes holder. The row and its radio share it.
                    presetClick = new OtpDeleteClick(presetMinutes, customSelected, context, minutesState);
                    composer.updateRememberedValue(presetClick);
                }
                ActionCallback onClick = (ActionCallback) presetClick;
                UiModifier rowModifier = FlowBuilder.clickable(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), false, null, null, onClick, 15);
                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap rowLocals = composer.currentCompositionLocalMap();
                UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
                UiNodeDefaults.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                ComposeNodeOps.set(setLocals, composer, rowLocals);
                NodeHelpers.applyCompositeKey(rowKeyHash, composer, setKeyHash, composer);
                ComposeNodeOps.set(setModifier, composer, rowResolved);
                // A preset radio lights only while custom is off and the stored minutes equal the
                // preset. With custom on, no preset is shown as selected, even if the value
                // matches.
                RadioItem.render(!(Boolean) customSelected.getValue() && minutesState.getValue() == presetMinutes, onClick, null, false, null,
                        composer, 0, 60);
                TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodyLarge, composer, 0, 0, 65534);
                // Closes this preset row before the next one starts.
                composer.endGroup(true);
            }
            composer.endGroup(false);
            UiModifier customRowBase = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
            boolean contextChanged = composer.changedInstance(context);
            Object customRowClick = composer.rememberedValue();
            if (contextChanged || customRowClick == empty) {
                // The custom row's click object is a CustomDeleteToggle tagged 0 and holds all
                // four states plus the context. The radio inside the row uses the same class,
                // tagged 1.
                customRowClick = new CustomDeleteToggle(customSelected, customText, unitState, context, minutesState, (byte) 0);
                composer.updateRememberedValue(customRowClick);
            }
            UiModifier customRowModifier = FlowBuilder.clickable(customRowBase, false, null, null, (ActionCallback) customRowClick, 15);
            RowMeasurePolicy customRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int customRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap customRowLocals = composer.currentCompositionLocalMap();
            UiModifier customRowResolved = SmsComposeUtils.resolveModifierInGroup(composer, customRowModifier);
            UiNodeDefaults.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, customRowPolicy);
            ComposeNodeOps.set(setLocals, composer, customRowLocals);
            NodeHelpers.applyCompositeKey(customRowKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, customRowResolved);
            // The custom radio reads the flag directly, so it stays selected while the input block
            // below is shown.
            boolean isCustom = (Boolean) customSelected.getValue();
            boolean radioContextChanged = composer.changedInstance(context);
            Object customRadioClick = composer.rememberedValue();
            if (radioContextChanged || customRadioClick == empty) {
                customRadioClick = new CustomDeleteToggle(customSelected, customText, unitState, context, minutesState, (byte) 1);
                composer.updateRememberedValue(customRadioClick);
            }
            RadioItem.render(isCustom, (ActionCallback) customRadioClick, null, false, null, composer, 0, 60);
            TextComposables.text(StringResources.stringResource(R.string.settings_otp_delete_custom, new Object[0], composer), null, 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodyLarge, composer, 0,
                    0, 65534);
            // Closes the custom row.
            composer.endGroup(true);
            // The input block is drawn only while the custom flag is true. The else branch opens
            // an empty group under a different key.
            if ((Boolean) customSelected.getValue()) {
                composer.startReplaceableGroup(-1665845947);
                String customValue = (String) customText.getValue();
                Integer unitValue = unitState.getValue();
                boolean effectContextChanged = composer.changedInstance(context);
                Object effect = composer.rememberedValue();
                if (effectContextChanged || effect == empty) {
                    // The effect object holds the text, the unit, the context and the minutes
                    // holder. It is rebuilt only when the context changes.
                    effect = new CustomValueEffect(customText, unitState, context, minutesState, null, (byte) 20);
                    composer.updateRememberedValue(effect);
                }
                // launchedEffect gets the current text and unit as its first two arguments. It is
                // called again with new values whenever either one changes between passes.
                UiWidgets.launchedEffect(customValue, unitValue, (PairCallback) effect, composer);
                // The input row is full width, with 48 and 4 as the only non-zero values passed to
                // the padding helper.
                UiModifier inputRowModifier = ModifierFactory.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 48.0F, 0.0F, 0.0F, 4.0F,
                        6);
                // The input row spaces its children 6 apart and centers them vertically.
                RowMeasurePolicy inputRowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(6.0F, new SpacingAlignment((byte) 0)),
                        centerVertically, composer, 54);
                int inputRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap inputRowLocals = composer.currentCompositionLocalMap();
                UiModifier inputRowResolved = SmsComposeUtils.resolveModifierInGroup(composer, inputRowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(setMeasurePolicy, composer, inputRowPolicy);
                ComposeNodeOps.set(setLocals, composer, inputRowLocals);
                NodeHelpers.applyCompositeKey(inputRowKeyHash, composer, setKeyHash, composer);
                ComposeNodeOps.set(setModifier, composer, inputRowResolved);
                String fieldValue = (String) customText.getValue();
                TextFieldSpec fieldSpec = new TextFieldSpec(3, 123);
                // The field takes weight 1.0 with fill set, so it uses the row's width that the
                // unit buttons leave over.
                WeightModifier fieldWeight = new WeightModifier(1.0F, true);
                Object onValueChange = composer.rememberedValue();
                if (onValueChange == empty) {
                    // Tagged 24 and capturing only customText, this value-change handler is
                    // created once, because nothing it holds can change between passes.
                    onValueChange = new TextValueChange(customText, (byte) 24);
                    composer.updateRememberedValue(onValueChange);
                }
                TextFields.outlinedField(fieldValue, (ValueCallback) onValueChange, fieldWeight, false, null, null, null, null, null, null, false,
                        null, fieldSpec, null, true, 0, 0, null, null, composer, 48, 12779520, 8224760);
                composer.startReplaceableGroup(515878302);
                // The units pair a length in minutes (1, 60 or 1440) with a label resource, and
                // the order sets the order of the buttons.
                KeyedValue[] units = new KeyedValue[3];
                Integer oneMinute = 1;
                Integer minuteLabel = R.string.settings_unit_min;
                units[0] = new KeyedValue(oneMinute, minuteLabel);
                Integer hourLabel = R.string.settings_unit_hour;
                units[1] = new KeyedValue(minutesPerHour, hourLabel);
                Integer dayLabel = R.string.settings_unit_day;
                units[2] = new KeyedValue(minutesPerDay, dayLabel);
                for (KeyedValue unit : (List<KeyedValue>) CollectionIndexUtils.listOf(units)) {
                    int unitMinutes = ((Number) unit.key).intValue();
                    int unitLabel = ((Number) unit.value).intValue();
                    boolean unitChanged = composer.changedInt(unitMinutes);
                    Object unitClick = composer.rememberedValue();
                    if (unitChanged || unitClick == empty) {
                        // The unit click, tagged 1, stores the unit's minutes into unitState. It
                        // is rebuilt when the unit value changes.
                        unitClick = new UnitSelectAction(unitMinutes, unitState, (byte) 1);
                        composer.updateRememberedValue(unitClick);
                    }
                    ActionCallback onUnitClick = (ActionCallback) unitClick;
                    // The selected unit is drawn as a filled button and the rest as outlined
                    // buttons. The continue skips the outlined branch for the selected unit.
                    if (unitState.getValue() == unitMinutes) {
                        composer.startReplaceableGroup(854884402);
                        UiWidgets.filledButton(onUnitClick, null, false, null, null, null, null, new ContentPadding(6.0F, 8.0F, 6.0F, 8.0F),
                                ComposableLambdas.remember(-1401155297, new LabelContent(unitLabel, (byte) 4), composer), composer, 817889280,
                                382);
                        composer.endGroup(false);
                        continue;
                    }
                    composer.startReplaceableGroup(855118762);
                    UiWidgets.outlinedButton(onUnitClick, null, false, null, null, null, new ContentPadding(6.0F, 8.0F, 6.0F, 8.0F),
                            ComposableLambdas.remember(32844660, new LabelContent(unitLabel, (byte) 5), composer), composer, 817889280, 382);
                    composer.endGroup(false);
                }
                // Closes the unit button group, then the input row node, then the custom group
                // opened under key -1665845947.
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                // An empty group opened and closed here keeps the non-custom branch apart from the
                // custom branch in the group structure.
                composer.startReplaceableGroup(-1663928752);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }

    /**
     * Draws one switch row for delivery reports, stored under delivery_reports_enabled with a
     * default of false. The header uses the delivery icon.
     */
    private final Object renderDeliveryReports(Object scopeArg, Object composerArg, Object flagsArg) {
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
            Object rememberedValue = composer.rememberedValue();
            Context context = this.context;
            EmptySentinel empty = RememberDefaults.EMPTY;
            if (rememberedValue == empty) {
                context.getClass();
                rememberedValue = StateFactory.create(
                        context.getSharedPreferences("calbenex_prefs", 0).getBoolean("delivery_reports_enabled", false));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue reportsState = (MutableValue) rememberedValue;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutKit.START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap rowLocals = composer.currentCompositionLocalMap();
            UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
            UiNodeDefaults.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
            ComposeNodeOps.set(setLocals, composer, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            ComposeNodeOps.set(setKeyHash, composer, rowKeyHashValue);
            ComposeNodeOps.endUpdate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            WeightModifier textWeight = NodeHelpers.weightedModifier(composer, rowResolved, setModifier, 1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutKit.TOP, LayoutConstants.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnResolved = SmsComposeUtils.resolveModifierInGroup(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeOps.set(setLocals, composer, columnLocals);
            NodeHelpers.applyCompositeKey(columnKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, columnResolved);
            SettingsRows.sectionHeader(MessageIcons.deliveryIcon(),
                    StringResources.stringResource(R.string.settings_delivery_reports, new Object[0], composer), composer, 0);
            String description = StringResources.stringResource(R.string.settings_delivery_reports_desc, new Object[0], composer);
            TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
            TextComposables.text(description, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532);
            // Closes the text column, so the switch follows it in the row.
            composer.endGroup(true);
            boolean reportsEnabled = (Boolean) reportsState.getValue();
            boolean contextChanged = composer.changedInstance(context);
            Object toggle = composer.rememberedValue();
            if (contextChanged || toggle == empty) {
                // The handler is tagged 15 and bound to reportsState, with the context-change
                // rebuild rule.
                toggle = new SettingChangeHandler(context, reportsState, (byte) 15);
                composer.updateRememberedValue(toggle);
            }
            SwitchItem.render(reportsEnabled, (ValueCallback) toggle, null, false, null, composer, 0, 124);
            // Closes the delivery-reports row.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }

    /**
     * Draws two switch rows: one for the decision line and one for its buttons, both defaulting to
     * true. The second switch's enabled argument comes from the first switch's state, so the
     * buttons setting can only be changed while the line is on. Each state and handler has its own
     * remembered slot, read in a fixed order.
     */
    private final Object renderDecisionLine(Object scopeArg, Object composerArg, Object flagsArg) {
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
            Object rememberedValue = composer.rememberedValue();
            Context context = this.context;
            EmptySentinel empty = RememberDefaults.EMPTY;
            if (rememberedValue == empty) {
                context.getClass();
                // getBoolean returns true when decision_line_enabled is unset.
                rememberedValue = StateFactory.create(
                        context.getSharedPreferences("calbenex_prefs", 0).getBoolean("decision_line_enabled", true));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue lineState = (MutableValue) rememberedValue;
            Object buttonsRemembered = composer.rememberedValue();
            if (buttonsRemembered == empty) {
                context.getClass();
                buttonsRemembered = StateFactory.create(
                        context.getSharedPreferences("calbenex_prefs", 0).getBoolean("decision_buttons_enabled", true));
                composer.updateRememberedValue(buttonsRemembered);
            }
            MutableValue buttonsState = (MutableValue) buttonsRemembered;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
            HorizontalArrangement startArrangement = LayoutKit.START;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap rowLocals = composer.currentCompositionLocalMap();
            UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
            UiNodeDefaults.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
            ComposeNodeOps.set(setLocals, composer, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            ComposeNodeOps.set(setKeyHash, composer, rowKeyHashValue);
            ComposeNodeOps.endUpdate(composer);
            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            WeightModifier textWeight = NodeHelpers.weightedModifier(composer, rowResolved, setModifier, 1.0F, true);
            VerticalArrangement topArrangement = LayoutKit.TOP;
            HorizontalAlignment startAlignment = LayoutConstants.START;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnResolved = SmsComposeUtils.resolveModifierInGroup(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeOps.set(setLocals, composer, columnLocals);
            NodeHelpers.applyCompositeKey(columnKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, columnResolved);
            SettingsRows.sectionHeader(IconCache.decisionIcon(),
                    StringResources.stringResource(R.string.settings_decision_line, new Object[0], composer), composer, 0);
            String description = StringResources.stringResource(R.string.settings_decision_line_desc, new Object[0], composer);
            CompositionLocalKey typographyLocal = TypographyLocal.LOCAL;
            TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(typographyLocal)).bodySmall;
            TextComposables.text(description, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532);
            // Closes the first text column, so the line switch follows it in the first row.
            composer.endGroup(true);
            boolean lineEnabled = (Boolean) lineState.getValue();
            boolean contextChanged = composer.changedInstance(context);
            Object lineToggle = composer.rememberedValue();
            if (contextChanged || lineToggle == empty) {
                // The decision-line handler is tagged 17 and bound to lineState.
                lineToggle = new SettingChangeHandler(context, lineState, (byte) 17);
                composer.updateRememberedValue(lineToggle);
            }
            SwitchItem.render(lineEnabled, (ValueCallback) lineToggle, null, false, null, composer, 0, 124);
            // Closes the decision-line row before the buttons row starts.
            composer.endGroup(true);
            // The buttons row gets 12 of padding from the padding helper, separating it from the
            // line row above.
            UiModifier buttonsRowModifier = ModifierFactory.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 12.0F, 0.0F, 0.0F,
                    13);
            RowMeasurePolicy buttonsRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int buttonsRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap buttonsRowLocals = composer.currentCompositionLocalMap();
            UiModifier buttonsRowResolved = SmsComposeUtils.resolveModifierInGroup(composer, buttonsRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, buttonsRowPolicy);
            ComposeNodeOps.set(setLocals, composer, buttonsRowLocals);
            NodeHelpers.applyCompositeKey(buttonsRowKeyHash, composer, setKeyHash, composer);
            WeightModifier buttonsTextWeight = NodeHelpers.weightedModifier(composer, buttonsRowResolved, setModifier, 1.0F, true);
            ColumnMeasurePolicy buttonsColumnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int buttonsColumnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap buttonsColumnLocals = composer.currentCompositionLocalMap();
            UiModifier buttonsColumnResolved = SmsComposeUtils.resolveModifierInGroup(composer, buttonsTextWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, buttonsColumnPolicy);
            ComposeNodeOps.set(setLocals, composer, buttonsColumnLocals);
            NodeHelpers.applyCompositeKey(buttonsColumnKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, buttonsColumnResolved);
            String buttonsTitle = StringResources.stringResource(R.string.settings_decision_buttons, new Object[0], composer);
            // The buttons title uses titleSmall rather than the bodyLarge used by most switch
            // titles, so it reads as a sub-option.
            TextStyleSpec buttonsTitleStyle = ((AppTypography) composer.consume(typographyLocal)).titleSmall;
            // lineState is aliased here, and its current value is read again when the buttons
            // switch is rendered.
            ValueHolder lineEnabledHolder = lineState;
            TextComposables.text(buttonsTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, buttonsTitleStyle, composer, 0, 0,
                    65534);
            String buttonsDescription = StringResources.stringResource(R.string.settings_decision_buttons_desc, new Object[0], composer);
            TextStyleSpec buttonsDescriptionStyle = ((AppTypography) composer.consume(typographyLocal)).bodySmall;
            TextComposables.text(buttonsDescription, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, buttonsDescriptionStyle, composer, 48, 0, 65532);
            // Closes the buttons text column, so the second switch follows it in the same row.
            composer.endGroup(true);
            boolean buttonsEnabled = (Boolean) buttonsState.getValue();
            boolean buttonsContextChanged = composer.changedInstance(context);
            Object buttonsToggle = composer.rememberedValue();
            if (buttonsContextChanged || buttonsToggle == empty) {
                // The buttons handler is tagged 7 and bound to buttonsState. It is rebuilt when
                // the context changes.
                buttonsToggle = new SettingChangeHandler(context, buttonsState, (byte) 7);
                composer.updateRememberedValue(buttonsToggle);
            }
            // The buttons switch is only enabled while the decision line itself is on.
            SwitchItem.render(buttonsEnabled, (ValueCallback) buttonsToggle, null, (Boolean) lineEnabledHolder.getValue(), null, composer, 0,
                    108);
            // Closes the buttons row.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }

    /**
     * Draws the signature section: a header, a description, and a full-width outlined field bound
     * to a string state loaded from outgoing_signature. Edits go through a SettingChangeHandler
     * tagged 9. The field uses the shape and colors from FieldDefaults.
     */
    private final Object renderSignature(Object scopeArg, Object composerArg, Object flagsArg) {
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
            Object rememberedValue = composer.rememberedValue();
            Context context = this.context;
            EmptySentinel empty = RememberDefaults.EMPTY;
            if (rememberedValue == empty) {
                context.getClass();
                // getString falls back to an empty string when outgoing_signature is unset. The
                // null check keeps the state non-null in every case.
                String stored = context.getSharedPreferences("calbenex_prefs", 0).getString("outgoing_signature", "");
                rememberedValue = StateFactory.create(stored != null ? stored : "");
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue signatureState = (MutableValue) rememberedValue;
            SettingsRows.sectionHeader(SignatureIcons.signatureIcon(),
                    StringResources.stringResource(R.string.settings_signature, new Object[0], composer), composer, 0);
            String description = StringResources.stringResource(R.string.settings_signature_desc, new Object[0], composer);
            TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The description gets 4 and 8 from the padding helper, matching the spacing used
            // above the OTP presets.
            TextComposables.text(description, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 8.0F, 5), 0L, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532);
            String value = (String) signatureState.getValue();
            FieldShape fieldShape = FieldDefaults.SHAPE;
            // The field colors are resolved through the composer on each pass, rather than being
            // held in a remembered slot.
            FieldColors fieldColors = FieldDefaults.colors(composer);
            UiModifier fieldModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
            boolean contextChanged = composer.changedInstance(context);
            Object onValueChange = composer.rememberedValue();
            if (contextChanged || onValueChange == empty) {
                // The value-change handler is tagged 9 and holds signatureState and the context.
                // It is rebuilt when the context instance differs.
                onValueChange = new SettingChangeHandler(context, signatureState, (byte) 9);
                composer.updateRememberedValue(onValueChange);
            }
            // SIGNATURE_FIELD_SLOT sits in a different slot position from the one used by the
            // block-undo field. The shape and colors from FieldDefaults are passed near the end of
            // the argument list.
            TextFields.outlinedField(value, (ValueCallback) onValueChange, fieldModifier, false, null, null,
                    SettingsComposables.SIGNATURE_FIELD_SLOT, null, null, null, false, null, null, null, false, 2, 0, fieldShape, fieldColors,
                    composer, 12583296, 100663296, 1834872);
        } else {
            composer.skipToGroupEnd();
        }
        return NoResult.INSTANCE;
    }

    /**
     * Dispatches on kind. Cases 0 to 2 and the default section are drawn inline, and cases 3 to 15
     * call the private render methods. The scope, composer and flags arrive untyped and are cast
     * per case, so the caller must pass a ColumnContentScope, a UiComposer and a boxed Integer.
     * Every path returns the NoResult instance.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // These values are copied into locals once, because several inline cases use them many
        // times.
        byte kind = this.kind;
        Context context = this.context;
        NoResult result = NoResult.INSTANCE;
        EmptySentinel empty = RememberDefaults.EMPTY;
        NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
        switch (kind) {
            // Font-size section. It shows a description, a preview line scaled by the slider, a
            // slider from 0.8 to 2.0, the slider percentage, the effective scale text, three
            // preset cells, and a switch for following the system font scale. The saved scale is
            // reread from FontScaleSettings on each pass, and slider drags are kept in a separate
            // holder.
            case 0:
                {
                    NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
                    NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
                    NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
                    NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    HorizontalArrangement startArrangement = LayoutKit.START;
                    scope.getClass();
                    // When bits 1 and 2 of flags are both clear, the code records whether the
                    // scope changed: 4 if it did, 2 if it did not. The scope matters here because
                    // the percent text is aligned through it.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    // With mask 0x13, the body may be skipped only when the masked value equals
                    // 18: bit 4 set, bit 1 set (scope unchanged) and bit 0 clear.
                    if (composer.shouldRecompose(flags & 1, (flags & 0x13) != 18)) {
                        SettingsRows.sectionHeader(FontIcons.fontIcon(),
                                StringResources.stringResource(R.string.settings_font_size, new Object[0], composer), composer, 0);
                        String description = StringResources.stringResource(R.string.settings_font_size_desc, new Object[0], composer);
                        CompositionLocalKey typographyLocal = TypographyLocal.LOCAL;
                        TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(typographyLocal)).bodySmall;
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        TextComposables.text(description, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 6.0F, 5), 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532);
                        // The saved scale is read again on every pass that runs this body. Values
                        // shown from savedScale therefore reflect the stored setting, not the
                        // slider position.
                        float savedScale = FontScaleSettings.readFontScale(context);
                        // The holder is keyed on savedScale. A newly saved value replaces it and
                        // resets the slider position, while drags before that stay in the current
                        // holder.
                        boolean scaleChanged = composer.changedFloat(savedScale);
                        Object scaleRemembered = composer.rememberedValue();
                        if (scaleChanged || scaleRemembered == empty) {
                            scaleRemembered = new FontScaleHolder(savedScale);
                            composer.updateRememberedValue(scaleRemembered);
                        }
                        FontScaleHolder sliderScale = (FontScaleHolder) scaleRemembered;
                        String preview = StringResources.stringResource(R.string.settings_font_size_preview, new Object[0], composer);
                        long baseFontSize = ((AppTypography) composer.consume(typographyLocal)).bodyMedium.spanStyle.fontSize;
                        // For example, with saved 1.0 and slider 1.3, the factor is 1.3, so the
                        // preview text is 1.3 times the bodyMedium size. When the slider equals
                        // the saved value, the factor is 1.
                        float previewFactor = sliderScale.getValue() / savedScale;
                        // The base size is checked before its raw value is taken. The packed
                        // result below reuses the unit bits from that same base size.
                        TextUnits.checkUnit(baseFontSize);
                        // Keeps the unit bits of the base size and scales only its value.
                        long previewFontSize = TextUnits.pack(previewFactor * TextUnitValues.rawValue(baseFontSize),
                                baseFontSize & 0xff00000000L);
                        TextComposables.text(preview, ModifierFactory.paddingHorizontalVertical(emptyModifier, 0.0F, 8.0F, 1), 0L,
                                previewFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131060);
                        float sliderValue = sliderScale.getValue();
                        // The slider range is 0.8 to 2.0. Math.round(12.0F) - 1 evaluates to 11,
                        // which is passed as the step count.
                        FloatRange sliderRange = new FloatRange(0.8F, 2.0F);
                        int sliderSteps = Math.round(12.0F) - 1;
                        boolean holderChanged = composer.changed(sliderScale);
                        Object sliderChange = composer.rememberedValue();
                        if (holderChanged || sliderChange == empty) {
                            // The change handler is tagged 0 and holds the slider holder. It is
                            // rebuilt only when the holder instance changes.
                            sliderChange = new SliderChange(sliderScale, (byte) 0);
                            composer.updateRememberedValue(sliderChange);
                        }
                        ValueCallback onSliderChange = (ValueCallback) sliderChange;
                        boolean finishChanged = composer.changedInstance(context) | composer.changed(sliderScale);
                        Object sliderFinished = composer.rememberedValue();
                        if (finishChanged || sliderFinished == empty) {
                            // The PairAction tagged 16 holds the context and the holder, and is
                            // passed in the slider's ActionCallback position after the step count.
                            sliderFinished = new PairAction(context, sliderScale, (byte) 16);
                            composer.updateRememberedValue(sliderFinished);
                        }
                        SliderComponent.render(sliderValue, onSliderChange, null, false, sliderRange, sliderSteps, (ActionCallback) sliderFinished,
                                null, null, composer, 0);
                        // The percent text comes from the slider value, not the saved value. For
                        // example, 1.25 gives "125%".
                        String percent = Math.round(sliderScale.getValue() * 100.0F) + "%";
                        TextStyleSpec percentStyle = ((AppTypography) composer.consume(typographyLocal)).bodySmall;
                        // scope.align with END pushes the percent text to the end edge of the
                        // column. This is the only place the scope is used.
                        TextComposables.text(percent, scope.align(emptyModifier, LayoutConstants.END), 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, null, percentStyle, composer, 0, 0, 65532);
                        // The system font scale is read from the system Resources configuration,
                        // independent of this context.
                        float fontScale = Resources.getSystem().getConfiguration().fontScale;
                        String effectiveText;
                        // When following the system scale, the first argument is min(system ×
                        // saved × 1.3, 2.5) as a percent. For example, system 1.0 and saved 1.3
                        // give 169, with the other two arguments 100 and 130.
                        if (FontScaleSettings.followsSystem(context)) {
                            composer.startReplaceableGroup(1488301579);
                            effectiveText = StringResources.stringResource(R.string.settings_font_effective,
                                    new Object[]{Math.round(Math.min(fontScale * savedScale * 1.3F, 2.5F) * 100.0F),
                                    Math.round(fontScale * 100.0F), Math.round(100.0F * savedScale)}, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(1488311101);
                            // When the app scale is used alone, the value is min(saved × 1.3,
                            // 2.5). For example, saved 2.0 gives 2.6, which is capped at 2.5 and
                            // shown as 250.
                            effectiveText = StringResources.stringResource(R.string.settings_font_effective_app_only,
                                    new Object[]{Math.round(Math.min(savedScale * 1.3F, 2.5F) * 100.0F)}, composer);
                            composer.endGroup(false);
                        }
                        TextStyleSpec effectiveStyle = ((AppTypography) composer.consume(typographyLocal)).bodySmall;
                        CompositionLocalKey colorsLocal = ColorSchemeLocal.LOCAL;
                        long effectiveColor = ColorOps.withAlpha(0.7F, ((AppColors) composer.consume(colorsLocal)).onSurface);
                        TextComposables.text(effectiveText, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13),
                                effectiveColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, effectiveStyle, composer, 48, 0, 65528);
                        // The outline color is onSurface at 25% alpha and is shared by the preset
                        // row's border and its dividers.
                        long outlineColor = ColorOps.withAlpha(0.25F, ((AppColors) composer.consume(colorsLocal)).onSurface);
                        // The preset row is full width with 8 from the padding helper, clipped and
                        // bordered with the same 10-corner shape. minIntrinsicHeight is applied so
                        // that the cells and dividers, which fill the maximum height, share one
                        // height.
                        UiModifier presetRowModifier = IntrinsicSizes.minIntrinsicHeight(BorderModifiers.border(MiscUtils.clip(
                                ModifierFactory.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13),
                                CornerShapes.create(10.0F)), 1.0F, outlineColor, CornerShapes.create(10.0F)));
                        // Cells are aligned to the top with a trailing 0, unlike the 48 used for
                        // the switch rows.
                        RowMeasurePolicy presetRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, LayoutConstants.TOP, composer, 0);
                        int presetRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap presetRowLocals = composer.currentCompositionLocalMap();
                        UiModifier presetRowResolved = SmsComposeUtils.resolveModifierInGroup(composer, presetRowModifier);
                        UiNodeDefaults.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(setMeasurePolicy, composer, presetRowPolicy);
                        ComposeNodeOps.set(setLocals, composer, presetRowLocals);
                        NodeHelpers.applyCompositeKey(presetRowKeyHash, composer, setKeyHash, composer);
                        ComposeNodeOps.set(setModifier, composer, presetRowResolved);
                        // Each preset pairs a label resource with a scale: 1.0, 1.3 and 1.6, in
                        // display order.
                        KeyedValue[] presets = new KeyedValue[3];
                        Integer normalLabel = R.string.settings_font_normal;
                        Float normalScale = 1.0F;
                        presets[0] = new KeyedValue(normalLabel, normalScale);
                        Integer largeLabel = R.string.settings_font_large;
                        Float largeScale = 1.3F;
                        presets[1] = new KeyedValue(largeLabel, largeScale);
                        Integer extraLargeLabel = R.string.settings_font_xlarge;
                        Float extraLargeScale = 1.6F;
                        presets[2] = new KeyedValue(extraLargeLabel, extraLargeScale);
                        Iterable presetList = CollectionIndexUtils.listOf(presets);
                        composer.startReplaceableGroup(-1743185923);
                        // The index counts cells so that dividers go only between them. nextIndex
                        // is taken before the body runs.
                        int index = 0;
                        for (Object item : presetList) {
                            int nextIndex = index + 1;
                            // The index becomes negative only after an int overflow.
                            // throwIndexOverflow reports that, and the throw null is never reached
                            // after it.
                            if (index < 0) {
                                CollectionIndexUtils.throwIndexOverflow();
                                throw null;
                            }
                            KeyedValue preset = (KeyedValue) item;
                            int labelRes = ((Number) preset.key).intValue();
                            float presetScale = ((Number) preset.value).floatValue();
                            // A preset counts as selected when the saved scale is within 0.05 of
                            // it. For example, saved 1.32 selects Large, and saved 1.36 selects
                            // none.
                            boolean selected = Math.abs(savedScale - presetScale) < 0.05F;
                            // A divider is drawn before every cell except the first, so three
                            // cells get two dividers. The else branch opens an empty group under
                            // another key.
                            if (index > 0) {
                                composer.startReplaceableGroup(283279645);
                                LayoutKit.verticalDivider(null, 0.0F, outlineColor, composer, 0, 3);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceableGroup(283374784);
                                composer.endGroup(false);
                            }
                            // Each cell takes an equal weight of 1.0 and the full height, so the
                            // three cells split the row evenly.
                            UiModifier cellModifier = new WeightModifier(1.0F, true).then(SizeModifiers.FILL_MAX_HEIGHT);
                            long cellBackground;
                            // Selected cells get primary at 14% alpha as their background, and the
                            // others are transparent.
                            if (selected) {
                                composer.startReplaceableGroup(9148277);
                                cellBackground = ColorOps.withAlpha(0.14F, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).primary);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceableGroup(9149261);
                                composer.endGroup(false);
                                cellBackground = ColorOps.TRANSPARENT;
                            }
                            UiModifier backgroundModifier = FlowBuilder.background(cellModifier, cellBackground, LayoutKit.RECTANGLE);
                            // The preset click is rebuilt when the context changes or when the
                            // cell's scale differs from the last pass.
                            boolean presetChanged = composer.changedInstance(context) | composer.changedFloat(presetScale);
                            Object presetClick = composer.rememberedValue();
                            if (presetChanged || presetClick == empty) {
                                // The click object is tagged 0 and holds the preset scale and the
                                // context.
                                presetClick = new FontPresetClick((byte) 0, presetScale, context);
                                composer.updateRememberedValue(presetClick);
                            }
                            // Padding is applied after clickable and background, so the whole
                            // tinted cell reacts to taps and the label sits inside it.
                            UiModifier cellPadded = ModifierFactory.symmetricPadding(
                                    FlowBuilder.clickable(backgroundModifier, false, null, null, (ActionCallback) presetClick, 15), 4.0F, 12.0F);
                            // Each cell is a Box that centers its label.
                            BoxMeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(LayoutConstants.CENTER, false);
                            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap boxLocals = composer.currentCompositionLocalMap();
                            UiModifier boxResolved = SmsComposeUtils.resolveModifierInGroup(composer, cellPadded);
                            UiNodeDefaults.INSTANCE.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeOps.set(setMeasurePolicy, composer, boxPolicy);
                            ComposeNodeOps.set(setLocals, composer, boxLocals);
                            NodeHelpers.applyCompositeKey(boxKeyHash, composer, setKeyHash, composer);
                            ComposeNodeOps.set(setModifier, composer, boxResolved);
                            String label = StringResources.stringResource(labelRes, new Object[0], composer);
                            TextStyleSpec labelStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodyLarge;
                            // A selected cell's label uses the emphasized weight and the primary
                            // color, and the others use the regular weight and onSurface.
                            FontWeightValue labelWeight = selected ? FontWeightValue.EMPHASIZED : FontWeightValue.REGULAR;
                            long labelColor;
                            if (selected) {
                                composer.startReplaceableGroup(811724259);
                                labelColor = ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).primary;
                            } else {
                                composer.startReplaceableGroup(811725509);
                                labelColor = ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).onSurface;
                            }
                            // A single endGroup closes whichever of the two color groups was
                            // opened above.
                            composer.endGroup(false);
                            TextHelpers.styledText(label, null, labelColor, labelWeight, labelStyle, TextUnits.sp(9), composer, 196608, 2);
                            // Closes this cell's box node, and the loop then moves to the next
                            // preset.
                            composer.endGroup(true);
                            index = nextIndex;
                        }
                        // Closes the replaceable group around the cells, then the preset row node.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        Object followRemembered = composer.rememberedValue();
                        if (followRemembered == empty) {
                            // Whether to follow the system scale is read once from
                            // FontScaleSettings into a remembered state.
                            followRemembered = StateFactory.create(FontScaleSettings.followsSystem(context));
                            composer.updateRememberedValue(followRemembered);
                        }
                        MutableValue followState = (MutableValue) followRemembered;
                        UiModifier followRowModifier = ModifierFactory.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 8.0F,
                                0.0F, 0.0F, 13);
                        RowMeasurePolicy followRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, LayoutConstants.CENTER_VERTICALLY,
                                composer, 48);
                        int followRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap followRowLocals = composer.currentCompositionLocalMap();
                        UiModifier followRowResolved = SmsComposeUtils.resolveModifierInGroup(composer, followRowModifier);
                        UiNodeDefaults.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(setMeasurePolicy, composer, followRowPolicy);
                        ComposeNodeOps.set(setLocals, composer, followRowLocals);
                        NodeHelpers.applyCompositeKey(followRowKeyHash, composer, setKeyHash, composer);
                        WeightModifier followTextWeight = NodeHelpers.weightedModifier(composer, followRowResolved, setModifier, 1.0F, true);
                        ColumnMeasurePolicy followColumnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutKit.TOP, LayoutConstants.START,
                                composer, 0);
                        int followColumnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap followColumnLocals = composer.currentCompositionLocalMap();
                        UiModifier followColumnResolved = SmsComposeUtils.resolveModifierInGroup(composer, followTextWeight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(setMeasurePolicy, composer, followColumnPolicy);
                        ComposeNodeOps.set(setLocals, composer, followColumnLocals);
                        NodeHelpers.applyCompositeKey(followColumnKeyHash, composer, setKeyHash, composer);
                        ComposeNodeOps.set(setModifier, composer, followColumnResolved);
                        String followTitle = StringResources.stringResource(R.string.settings_font_follow_system, new Object[0], composer);
                        CompositionLocalKey followTypographyLocal = TypographyLocal.LOCAL;
                        TextComposables.text(followTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                ((AppTypography) composer.consume(followTypographyLocal)).bodyLarge, composer, 0, 0, 65534);
                        String followDescription = StringResources.stringResource(R.string.settings_font_follow_system_desc, new Object[0],
                                composer);
                        TextStyleSpec followDescriptionStyle = ((AppTypography) composer.consume(followTypographyLocal)).bodySmall;
                        TextComposables.text(followDescription, null,
                                ColorOps.withAlpha(0.7F, ((AppColors) composer.consume(ColorSchemeLocal.LOCAL)).onSurface), 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, null, followDescriptionStyle, composer, 0, 0, 65530);
                        // Closes the follow-system text column, so the switch lands beside it in
                        // the row.
                        composer.endGroup(true);
                        boolean followSystem = (Boolean) followState.getValue();
                        boolean contextChanged = composer.changedInstance(context);
                        Object followToggle = composer.rememberedValue();
                        if (contextChanged || followToggle == empty) {
                            // The follow-system handler is tagged 2 and holds the context and
                            // followState.
                            followToggle = new SettingChangeHandler(context, followState, (byte) 2);
                            composer.updateRememberedValue(followToggle);
                        }
                        SwitchItem.render(followSystem, (ValueCallback) followToggle, null, false, null, composer, 0, 124);
                        // Closes the follow-system row, the last node in this case.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            // Font-family section. It shows one radio row per family, each with its label and a
            // sample line drawn in that family. The current family key is loaded once, after
            // FontFamilyTypes.load has run with the context.
            case 1:
                {
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == empty) {
                            List fontFamilies = FontFamilyTypes.FAMILIES;
                            context.getClass();
                            // load runs before current is read, so the remembered key reflects
                            // what was loaded for this context.
                            FontFamilyTypes.load(context);
                            rememberedValue = StateFactory.create((String) FontFamilyTypes.current.getValue());
                            composer.updateRememberedValue(rememberedValue);
                        }
                        MutableValue familyState = (MutableValue) rememberedValue;
                        SettingsRows.sectionHeader(FontIcons.fontIcon(),
                                StringResources.stringResource(R.string.settings_font_family, new Object[0], composer), composer, 0);
                        String description = StringResources.stringResource(R.string.settings_font_family_desc, new Object[0], composer);
                        TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        TextComposables.text(description, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 6.0F, 5), 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532);
                        // The four family keys, in display order, are compact, inter, nunito and
                        // system, each with a label resource.
                        KeyedValue[] families = new KeyedValue[4];
                        Integer compactLabel = R.string.font_compact;
                        families[0] = new KeyedValue("compact", compactLabel);
                        Integer interLabel = R.string.font_inter;
                        families[1] = new KeyedValue("inter", interLabel);
                        Integer nunitoLabel = R.string.font_nunito;
                        families[2] = new KeyedValue("nunito", nunitoLabel);
                        Integer systemLabel = R.string.font_system;
                        families[3] = new KeyedValue("system", systemLabel);
                        for (KeyedValue family : (List<KeyedValue>) CollectionIndexUtils.listOf(families)) {
                            String familyKey = (String) family.key;
                            int labelRes = ((Number) family.value).intValue();
                            // Both changed checks run every iteration because of the |. A new
                            // click object is built when the family key or the context changes.
                            boolean changed = composer.changed(familyKey) | composer.changedInstance(context);
                            Object familyClick = composer.rememberedValue();
                            if (changed || familyClick == empty) {
                                // The click object is tagged 3 and bound to familyState, the state
                                // the radios read.
                                familyClick = new OptionSelectAction(familyKey, context, familyState, (byte) 3);
                                composer.updateRememberedValue(familyClick);
                            }
                            ActionCallback onClick = (ActionCallback) familyClick;
                            UiModifier rowModifier = FlowBuilder.clickable(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), false, null, null,
                                    onClick, 15);
                            VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
                            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutKit.START, centerVertically, composer, 48);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap rowLocals = composer.currentCompositionLocalMap();
                            UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
                            UiNodeDefaults.INSTANCE.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
                            ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                            NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
                            ComposeNodeOps.set(setLocals, composer, rowLocals);
                            Integer rowKeyHashValue = rowKeyHash;
                            NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
                            ComposeNodeOps.set(setKeyHash, composer, rowKeyHashValue);
                            ComposeNodeOps.endUpdate(composer);
                            NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
                            ComposeNodeOps.set(setModifier, composer, rowResolved);
                            // A family's radio is selected when the remembered key equals that
                            // family's key.
                            RadioItem.render(LayoutKit.same((String) familyState.getValue(), familyKey), onClick, null, false, null, composer,
                                    0, 60);
                            UiModifier columnModifier = ModifierFactory.paddingHorizontalVertical(emptyModifier, 0.0F, 6.0F, 1);
                            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutKit.TOP, LayoutConstants.START,
                                    composer, 0);
                            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap columnLocals = composer.currentCompositionLocalMap();
                            UiModifier columnResolved = SmsComposeUtils.resolveModifierInGroup(composer, columnModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
                            ComposeNodeOps.set(setLocals, composer, columnLocals);
                            NodeHelpers.applyCompositeKey(columnKeyHash, composer, setKeyHash, composer);
                            ComposeNodeOps.set(setModifier, composer, columnResolved);
                            String label = StringResources.stringResource(labelRes, new Object[0], composer);
                            CompositionLocalKey typographyLocal = TypographyLocal.LOCAL;
                            TextStyleSpec labelBaseStyle = ((AppTypography) composer.consume(typographyLocal)).bodyLarge;
                            // familyFor can return null. In that case the default family is used,
                            // so the label still renders in a usable font.
                            FontFamilySpec labelFamily = FontLookup.familyFor(familyKey);
                            DefaultFontFamily defaultFamily = FontFamilySpec.DEFAULT;
                            TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    TextStyleSpec.copy(labelBaseStyle, 0L, 0L, null, labelFamily == null ? defaultFamily : labelFamily, 0L, 0L,
                                            null, null, 16777183), composer, 0, 0, 65534);
                            TextStyleSpec sampleBaseStyle = ((AppTypography) composer.consume(typographyLocal)).bodyMedium;
                            FontFamilySpec sampleFamily = FontLookup.familyFor(familyKey);
                            // The sample style copies bodyMedium with only the font family
                            // replaced, using the same null fallback as the label.
                            TextStyleSpec sampleStyle = TextStyleSpec.copy(sampleBaseStyle, 0L, 0L, null,
                                    sampleFamily == null ? defaultFamily : sampleFamily, 0L, 0L, null, null, 16777183);
                            // Sample line rendered in the family being offered.
                            TextComposables.text("Aa \u00c7\u011f\u0131\u015f \u0130\u00d6\u00dc 0123 Merhaba, nas\u0131ls\u0131n?",
                                    null, SmsComposeUtils.colorFromArgb(
                                            ((Boolean) composer.consume(DarkThemeLocal.LOCAL)).booleanValue() ? 4289311940L : 4285229931L),
                                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, sampleStyle, composer, 6, 0, 65530);
                            // Closes the text column and then the family row, in that order.
                            composer.endGroup(true);
                            composer.endGroup(true);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            // Menu-hints section: a single switch row reading menu_hints, which defaults to true.
            // It uses the hint icon header and a padded description.
            case 2:
                {
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == empty) {
                            context.getClass();
                            rememberedValue = StateFactory.create(
                                    context.getSharedPreferences("calbenex_prefs", 0).getBoolean("menu_hints", true));
                            composer.updateRememberedValue(rememberedValue);
                        }
                        MutableValue hintsState = (MutableValue) rememberedValue;
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        UiModifier rowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                        VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
                        RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(LayoutKit.START, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap rowLocals = composer.currentCompositionLocalMap();
                        UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
                        UiNodeDefaults.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
                        ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                        NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
                        ComposeNodeOps.set(setLocals, composer, rowLocals);
                        Integer rowKeyHashValue = rowKeyHash;
                        NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
                        ComposeNodeOps.set(setKeyHash, composer, rowKeyHashValue);
                        ComposeNodeOps.endUpdate(composer);
                        NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
                        WeightModifier textWeight = NodeHelpers.weightedModifier(composer, rowResolved, setModifier, 1.0F, true);
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(LayoutKit.TOP, LayoutConstants.START,
                                composer, 0);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap columnLocals = composer.currentCompositionLocalMap();
                        UiModifier columnResolved = SmsComposeUtils.resolveModifierInGroup(composer, textWeight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
                        ComposeNodeOps.set(setLocals, composer, columnLocals);
                        NodeHelpers.applyCompositeKey(columnKeyHash, composer, setKeyHash, composer);
                        ComposeNodeOps.set(setModifier, composer, columnResolved);
                        SettingsRows.sectionHeader(ActionIcons.hintIcon(),
                                StringResources.stringResource(R.string.settings_menu_hints, new Object[0], composer), composer, 0);
                        String description = StringResources.stringResource(R.string.settings_menu_hints_desc, new Object[0], composer);
                        TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
                        TextComposables.text(description, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532);
                        // Closes the text column, so the switch follows it in the row.
                        composer.endGroup(true);
                        boolean hintsEnabled = (Boolean) hintsState.getValue();
                        boolean contextChanged = composer.changedInstance(context);
                        Object toggle = composer.rememberedValue();
                        if (contextChanged || toggle == empty) {
                            // The handler is tagged 5 and holds hintsState and the context.
                            toggle = new SettingChangeHandler(context, hintsState, (byte) 5);
                            composer.updateRememberedValue(toggle);
                        }
                        SwitchItem.render(hintsEnabled, (ValueCallback) toggle, null, false, null, composer, 0, 124);
                        // Closes the menu-hints row.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            // Kinds 3 to 15 pass the original untyped arguments to their render methods, and each
            // method casts them itself.
            case 3:
                return renderCardsSection(scopeArg, composerArg, flagsArg);
            case 4:
                return renderOtpAutoCopy(scopeArg, composerArg, flagsArg);
            case 5:
                return renderStripAccents(scopeArg, composerArg, flagsArg);
            case 6:
                return renderDeleteSuggestions(scopeArg, composerArg, flagsArg);
            case 7:
                return renderLongSmsAsMms(scopeArg, composerArg, flagsArg);
            case 8:
                return renderSendDelay(scopeArg, composerArg, flagsArg);
            case 9:
                return renderBlockUndo(scopeArg, composerArg, flagsArg);
            case 10:
                return renderSwipeActions(scopeArg, composerArg, flagsArg);
            case 11:
                return renderOtpLockScreen(scopeArg, composerArg, flagsArg);
            case 12:
                return renderOtpAutoDelete(scopeArg, composerArg, flagsArg);
            case 13:
                return renderDeliveryReports(scopeArg, composerArg, flagsArg);
            case 14:
                return renderDecisionLine(scopeArg, composerArg, flagsArg);
            case 15:
                return renderSignature(scopeArg, composerArg, flagsArg);
            // Auto-delete-old section. Five day presets, a custom option with a number field and
            // an apply button, and a confirmation dialog shown whenever pendingDays holds a value.
            // The stored day count lives in an int holder. A pending value is kept apart from it,
            // so the dialog has a number to show before anything is applied.
            default:
                {
                    NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
                    NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
                    NodeSetter setLocals = LayoutConstants.SET_COMPOSITION_LOCALS;
                    NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    HorizontalArrangement startArrangement = LayoutKit.START;
                    VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
                    // Named day counts: 365, 180, 90, 30 and 0. They serve both as preset values
                    // and as option keys.
                    Integer yearDays = 365;
                    Integer halfYearDays = 180;
                    Integer quarterDays = 90;
                    Integer monthDays = 30;
                    Integer neverDays = 0;
                    scope.getClass();
                    if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
                        Object rememberedValue = composer.rememberedValue();
                        Context prefsContext = this.context;
                        if (rememberedValue == empty) {
                            prefsContext.getClass();
                            // getInt returns 0 when auto_delete_old_days is unset, which matches
                            // the never option.
                            rememberedValue = IntStateFactory.createRemembered(
                                    prefsContext.getSharedPreferences("calbenex_prefs", 0).getInt("auto_delete_old_days", 0), composer);
                        }
                        CounterHolder daysState = (CounterHolder) rememberedValue;
                        Object pendingRemembered = composer.rememberedValue();
                        if (pendingRemembered == empty) {
                            // The pending state starts as null, which means no dialog until
                            // something sets a number.
                            pendingRemembered = StateFactory.create(null);
                            composer.updateRememberedValue(pendingRemembered);
                        }
                        MutableValue pendingDays = (MutableValue) pendingRemembered;
                        List presetList = CollectionIndexUtils.listOf(new Integer[]{neverDays, monthDays, quarterDays, halfYearDays, yearDays});
                        Object customRemembered = composer.rememberedValue();
                        if (customRemembered == empty) {
                            // Custom starts selected for a non-zero value outside the presets. For
                            // example, 45 gives true, while 90 and 0 give false.
                            customRemembered = StateFactory.create(daysState.getValue() != 0 && !presetList.contains(daysState.getValue()));
                            composer.updateRememberedValue(customRemembered);
                        }
                        MutableValue customSelected = (MutableValue) customRemembered;
                        Object customTextRemembered = composer.rememberedValue();
                        if (customTextRemembered == empty) {
                            // The custom text starts as the stored number only in that same case.
                            // For example, 45 gives "45", and any preset gives "".
                            customTextRemembered = StateFactory.create(
                                    daysState.getValue() != 0 && !presetList.contains(Integer.valueOf(daysState.getValue()))
                                            ? String.valueOf(daysState.getValue()) : "");
                            composer.updateRememberedValue(customTextRemembered);
                        }
                        MutableValue customText = (MutableValue) customTextRemembered;
                        SettingsRows.sectionHeader(ActionIcons.deleteSweepIcon(),
                                StringResources.stringResource(R.string.settings_auto_delete, new Object[0], composer), composer, 0);
                        String description = StringResources.stringResource(R.string.settings_auto_delete_desc, new Object[0], composer);
                        TextStyleSpec descriptionStyle = ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodySmall;
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        TextComposables.text(description, ModifierFactory.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532);
                        // The preset rows are wrapped in a replaceable group, which is closed
                        // right after the loop.
                        composer.startReplaceableGroup(415156245);
                        KeyedValue[] options = new KeyedValue[5];
                        Integer neverLabel = R.string.auto_del_never;
                        options[0] = new KeyedValue(neverDays, neverLabel);
                        Integer monthLabel = R.string.auto_del_30;
                        options[1] = new KeyedValue(monthDays, monthLabel);
                        Integer quarterLabel = R.string.auto_del_90;
                        options[2] = new KeyedValue(quarterDays, quarterLabel);
                        Integer halfYearLabel = R.string.auto_del_180;
                        options[3] = new KeyedValue(halfYearDays, halfYearLabel);
                        Integer yearLabel = R.string.auto_del_365;
                        options[4] = new KeyedValue(yearDays, yearLabel);
                        for (KeyedValue option : (List<KeyedValue>) CollectionIndexUtils.listOf(options)) {
                            int optionDays = ((Number) option.key).intValue();
                            int labelRes = ((Number) option.value).intValue();
                            // Both changed calls run because of the |. A new click object is built
                            // when the option's days or the context differs.
                            boolean changed = composer.changedInt(optionDays) | composer.changedInstance(prefsContext);
                            Object optionClick = composer.rememberedValue();
                            if (changed || optionClick == empty) {
                                // The click object holds the option's days, the context, the
                                // custom flag, the day holder and pendingDays. The dialog further
                                // down appears whenever pendingDays holds a number.
                                optionClick = new AutoDeleteOptionClick(optionDays, prefsContext, customSelected, daysState, pendingDays);
                                composer.updateRememberedValue(optionClick);
                            }
                            ActionCallback onClick = (ActionCallback) optionClick;
                            UiModifier rowModifier = FlowBuilder.clickable(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), false, null, null,
                                    onClick, 15);
                            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap rowLocals = composer.currentCompositionLocalMap();
                            UiModifier rowResolved = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
                            UiNodeDefaults.INSTANCE.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                            ComposeNodeOps.set(setLocals, composer, rowLocals);
                            NodeHelpers.applyCompositeKey(rowKeyHash, composer, setKeyHash, composer);
                            ComposeNodeOps.set(setModifier, composer, rowResolved);
                            // A preset radio lights only with custom off and a matching stored
                            // value. For example, a stored 30 selects the second row.
                            RadioItem.render(!(Boolean) customSelected.getValue() && daysState.getValue() == optionDays, onClick, null, false,
                                    null, composer, 0, 60);
                            TextComposables.text(StringResources.stringResource(labelRes, new Object[0], composer), null, 0L, 0L, null, 0L,
                                    null, 0L, 0, false, 0, 0, null, ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodyLarge,
                                    composer, 0, 0, 65534);
                            // Closes this option row before the next iteration.
                            composer.endGroup(true);
                        }
                        composer.endGroup(false);
                        UiModifier customRowBase = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                        Object customRowClick = composer.rememberedValue();
                        if (customRowClick == empty) {
                            // The custom row click is tagged 8 and holds only customSelected, so
                            // it is created once and never rebuilt.
                            customRowClick = new StateToggleAction(customSelected, (byte) 8);
                            composer.updateRememberedValue(customRowClick);
                        }
                        UiModifier customRowModifier = FlowBuilder.clickable(customRowBase, false, null, null, (ActionCallback) customRowClick,
                                15);
                        RowMeasurePolicy customRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                        int customRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap customRowLocals = composer.currentCompositionLocalMap();
                        UiModifier customRowResolved = SmsComposeUtils.resolveModifierInGroup(composer, customRowModifier);
                        UiNodeDefaults.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(setMeasurePolicy, composer, customRowPolicy);
                        ComposeNodeOps.set(setLocals, composer, customRowLocals);
                        NodeHelpers.applyCompositeKey(customRowKeyHash, composer, setKeyHash, composer);
                        ComposeNodeOps.set(setModifier, composer, customRowResolved);
                        boolean isCustom = (Boolean) customSelected.getValue();
                        Object customRadioClick = composer.rememberedValue();
                        if (customRadioClick == empty) {
                            // The custom radio uses a separate click object, tagged 9, on the same
                            // flag.
                            customRadioClick = new StateToggleAction(customSelected, (byte) 9);
                            composer.updateRememberedValue(customRadioClick);
                        }
                        RadioItem.render(isCustom, (ActionCallback) customRadioClick, null, false, null, composer, 48, 60);
                        TextComposables.text(StringResources.stringResource(R.string.auto_del_custom, new Object[0], composer), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTypography) composer.consume(TypographyLocal.LOCAL)).bodyLarge,
                                composer, 0, 0, 65534);
                        // Closes the custom row.
                        composer.endGroup(true);
                        // The input row, with its field and apply button, exists only while custom
                        // is selected. The else branch opens an empty group under another key.
                        if ((Boolean) customSelected.getValue()) {
                            composer.startReplaceableGroup(-13974128);
                            UiModifier inputRowModifier = ModifierFactory.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 48.0F, 0.0F,
                                    0.0F, 4.0F, 6);
                            // The field and the button are spaced 8 apart and centered vertically.
                            RowMeasurePolicy inputRowPolicy = RowPolicies.rowMeasurePolicy(
                                    new SpacedArrangement(8.0F, new SpacingAlignment((byte) 0)), centerVertically, composer, 54);
                            int inputRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap inputRowLocals = composer.currentCompositionLocalMap();
                            UiModifier inputRowResolved = SmsComposeUtils.resolveModifierInGroup(composer, inputRowModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeOps.set(setMeasurePolicy, composer, inputRowPolicy);
                            ComposeNodeOps.set(setLocals, composer, inputRowLocals);
                            NodeHelpers.applyCompositeKey(inputRowKeyHash, composer, setKeyHash, composer);
                            ComposeNodeOps.set(setModifier, composer, inputRowResolved);
                            String fieldValue = (String) customText.getValue();
                            TextFieldSpec fieldSpec = new TextFieldSpec(3, 123);
                            WeightModifier fieldWeight = new WeightModifier(1.0F, true);
                            Object onValueChange = composer.rememberedValue();
                            if (onValueChange == empty) {
                                // The text handler is tagged 23 and captures only customText, so
                                // it is created once.
                                onValueChange = new TextValueChange(customText, (byte) 23);
                                composer.updateRememberedValue(onValueChange);
                            }
                            TextFields.outlinedField(fieldValue, (ValueCallback) onValueChange, fieldWeight, false, null, null,
                                    SettingsComposables.AUTO_DELETE_FIELD_SLOT, null, null, null, false, null, fieldSpec, null, true, 0, 0, null,
                                    null, composer, 12582960, 12779520, 8224632);
                            String enteredText = (String) customText.getValue();
                            // getClass acts as a null check on the text before it is parsed.
                            enteredText.getClass();
                            // The text is parsed in radix 10, giving null for non-numeric input.
                            // For example, "abc" gives null, "5" gives 5 and "14" gives 14.
                            Integer enteredDays = StringOps.parseIntOrNull(enteredText, 10);
                            boolean enteredChanged = composer.changed(enteredDays);
                            Object applyClick = composer.rememberedValue();
                            if (enteredChanged || applyClick == empty) {
                                // The apply click holds the parsed value and pendingDays. It is
                                // rebuilt whenever the parse result changes.
                                applyClick = new PairAction(enteredDays, pendingDays, (byte) 20);
                                composer.updateRememberedValue(applyClick);
                            }
                            // Custom retention must be at least a week before it can be applied.
                            UiWidgets.filledButton((ActionCallback) applyClick, null, enteredDays != null && enteredDays.intValue() >= 7, null,
                                    null, null, null, new ContentPadding(12.0F, 8.0F, 12.0F, 8.0F), SettingsComposables.AUTO_DELETE_APPLY_LABEL,
                                    composer, 817889280, 378);
                            // Closes the input row node and then the custom group.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-12802359);
                            composer.endGroup(false);
                        }
                        // A null pending value shows nothing. A number opens the dialog for that
                        // day count.
                        Number pending = (Integer) pendingDays.getValue();
                        if (pending == null) {
                            composer.startReplaceableGroup(-12745289);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-12745288);
                            int confirmDays = pending.intValue();
                            Object dismissClick = composer.rememberedValue();
                            if (dismissClick == empty) {
                                // The dismiss click is tagged 10 and holds only pendingDays, so it
                                // is created once.
                                dismissClick = new StateToggleAction(pendingDays, (byte) 10);
                                composer.updateRememberedValue(dismissClick);
                            }
                            // The dialog's confirm content holds the day count, the context, the
                            // day holder and pendingDays. Its dismiss content holds only
                            // pendingDays, and its text content holds only the day count.
                            Dialogs.alertDialog((ActionCallback) dismissClick,
                                    ComposableLambdas.remember(1425882491,
                                            new ConfirmContent(confirmDays, prefsContext, daysState, pendingDays, (byte) 19), composer),
                                    null, ComposableLambdas.remember(-1482768071, new DismissContent(pendingDays, (byte) 23), composer),
                                    SettingsComposables.AUTO_DELETE_DIALOG_SLOT,
                                    ComposableLambdas.remember(-1550776618, new CountContent(confirmDays, (byte) 8), composer), null, 0L, 0L,
                                    0L, 0L, null, composer, 1772598, 16276);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Returns NoResult whether the section was drawn or skipped.
                    return result;
                }
        }
    }
}
