/*
 * Draws the battery-optimization settings card, with kind choosing one of two composable bodies
 * that share the same isExempt, context and two actions. Kind 0 wraps the card in a searchable
 * settings section and passes it a cached kind-1 copy of this object. Kind 1 builds a full-width
 * row: a weighted column holds the section title and a description chosen by isExempt, and a
 * switch follows it. The switch shows isExempt, and its callback block is remembered and rebuilt
 * only when the context or either action changes.
 */
package unnamed;

import android.content.Context;

import com.calbenex.app.R;

public final class BatteryOptimizationSection implements ComposableFunction {
    public final byte kind;
    public final boolean isExempt;
    public final Context context;
    public final ActionCallback primaryAction;
    public final ActionCallback secondaryAction;

    /**
     * The byte goes last and only selects the body in invoke; the other arguments are stored as
     * given and read back unchanged by both bodies.
     */
    public BatteryOptimizationSection(boolean isExempt, Context context, ActionCallback primaryAction, ActionCallback secondaryAction, byte b) {
        this.kind = b;
        this.isExempt = isExempt;
        this.context = context;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (this.kind) {
            case 0:
                // Unlike the usual argument order, the caller passes the scope first, then the
                // composer, then the changed-bits Integer.
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // The body runs unless the composer reports it may skip. When skipped,
                // skipToGroupEnd keeps the output from the last composition.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16 ? true : z)) {
                    // The inner lambda is a kind-1 instance holding the same four values, so both
                    // bodies render the same state. It is cached under a fixed key and handed to
                    // the section as its content.
                    SettingsScreenKt.searchableSection(null, null, UiHelpers.rememberCachedValue(747848477, new BatteryOptimizationSection(this.isExempt, this.context, this.primaryAction, this.secondaryAction, (byte) 1), composer), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier fillMaxWidth = BorderKt.fillMaxWidth(emptyModifier, 1.0f);
                    VerticalBias verticalBias = BackupExporter.ZERO_BIAS;
                    // The row measure policy is computed before the node starts because it is set
                    // on the node right after creation or reuse.
                    MeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(ComposeDefaults.defaultArrangement, verticalBias, composer2, 48);
                    int rowKeyHash = Long.hashCode(composer2.compositeKeyHash);
                    ComposeLayout compositionLocalMap = composer2.getCompositionLocalMap();
                    Modifier resolveModifierInGroup = SmsComposeUtils.resolveModifierInGroup(composer2, fillMaxWidth);
                    // Node emission follows a fixed order: start the reusable node, create it on
                    // first insertion or reuse it otherwise, then set the measure policy, locals,
                    // key hash and finally the modifier.
                    composer2.startReusableNode();
                    NodeConstructor nodeConstructor = ComposeUiNodes.nodeConstructor;
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy = BackupExporter.setMeasurePolicy;
                    ComposeNodeOps.set(setMeasurePolicy, composer2, rowMeasurePolicy);
                    NodeSetter setCompositionLocalMap = BackupExporter.setCompositionLocalMap;
                    ComposeNodeOps.set(setCompositionLocalMap, composer2, compositionLocalMap);
                    Integer rowKeyHashValue = rowKeyHash;
                    NodeSetter setCompositeKeyHash = BackupExporter.setCompositeKeyHash;
                    ComposeNodeOps.set(setCompositeKeyHash, composer2, rowKeyHashValue);
                    ComposeNodeOps.updateNode(composer2);
                    NodeSetter setModifier = BackupExporter.setModifier;
                    // The column modifier is derived with weight 1.0 and fill set to true, and
                    // becomes the modifier for the nested column node opened below.
                    LayoutWeightModifier weightModifier = ComposeText.applyModifierWithWeight(composer2, resolveModifierInGroup, setModifier, 1.0f, true);
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(ComposeDefaults.topArrangement, BackupExporter.START_ALIGNMENT, composer2, 0);
                    int columnKeyHash = Long.hashCode(composer2.compositeKeyHash);
                    ComposeLayout columnLocalMap = composer2.getCompositionLocalMap();
                    Modifier columnModifier = SmsComposeUtils.resolveModifierInGroup(composer2, weightModifier);
                    // This nested column node is opened inside the row node, so it must be closed
                    // first, which the endGroup(true) after the description does.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeNodeOps.set(setMeasurePolicy, composer2, columnMeasurePolicy);
                    ComposeNodeOps.set(setCompositionLocalMap, composer2, columnLocalMap);
                    ComposeText.setKeyHash(columnKeyHash, composer2, setCompositeKeyHash, composer2);
                    ComposeNodeOps.set(setModifier, composer2, columnModifier);
                    SettingsScreenKt.sectionTitle(BatteryStatus.getSectionStyle(), StringResources.getString(R.string.settings_battery, new Object[0], composer2), composer2, 0);
                    boolean exempt = this.isExempt;
                    String string;
                    // Each branch sits in its own replaceable group with a distinct key, so
                    // flipping isExempt replaces the group instead of reusing slots recorded for
                    // the other text.
                    if (exempt) {
                        composer2.startReplaceableGroup(-2025775647);
                        string = StringResources.getString(R.string.settings_battery_exempt_desc, new Object[0], composer2);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceableGroup(-2025773219);
                        string = StringResources.getString(R.string.settings_battery_on_desc, new Object[0], composer2);
                        composer2.endGroup(false);
                    }
                    AppTheme appTheme = (AppTheme) composer2.consume(AppThemeLocal.LOCAL);
                    TextAndFontUtils.HighlightedText(string, ModifierFactory.padding(emptyModifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, appTheme.textStyle, composer2, 48, 0, 65532);
                    // Closes the column node; everything after this point is a row child placed
                    // after the column.
                    composer2.endGroup(true);
                    Context context = this.context;
                    ActionCallback primary = this.primaryAction;
                    ActionCallback secondary = this.secondaryAction;
                    // The non-short-circuit | makes all three changed checks run, so each input is
                    // recorded in the slot table on every pass; with || a later input would not be
                    // stored once an earlier one had changed.
                    boolean changed = composer2.changedInstance(context) | composer2.changed(primary) | composer2.changed(secondary);
                    Object rememberedValue = composer2.rememberedValue();
                    // The block is rebuilt on first composition (remembered value is Empty) or
                    // when any input changed; otherwise the same instance is reused, so the switch
                    // sees a stable callback.
                    if (changed || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new BatteryActionBlock(context, primary, secondary, (byte) 28);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    SwitchItem.renderSwitch(exempt, (ActionBlock) rememberedValue, null, false, null, composer2, 0, 124);
                    // Closes the row node opened at the start of this body.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
