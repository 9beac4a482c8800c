/*
 * Bundles twelve unrelated lambda bodies behind one three-argument invoke, picking the body by a
 * byte index fixed at construction together with two captured objects. Most branches emit Compose
 * UI through the Composer passed as the second argument and return Unit. These are a six-option
 * sort list, a title/subtitle row, a scrolling permission column, settings and update rows, demo
 * buttons, and a label row with a toggle. Branches 4 and 10 instead build and return a Modifier2,
 * and branch 9 resolves a typeface and attaches it to a Spannable. Each UI branch keeps callbacks
 * in the composer's remembered slots, read in a fixed order on every composition.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.calbenex.app.R;

/**
 * The byte index decides both the branch and how the two captures and three arguments must be
 * cast. A wrong pairing fails with ClassCastException inside invoke rather than at construction.
 */
public final class LambdaWrapper implements ComposableFunction {

   /**
    * The meaning of each argument depends on the branch. UI branches get a scope, a Composer and
    * an Integer change mask. Branch 9 gets a span value and Integer start and end offsets.
    * Branches 4 and 10 ignore their first argument and only unbox the third.
    */
   @Override
   public final Object invoke(Object obj1, Object obj2, Object obj3) {
      // These values are read once before the switch so every branch shares the same sentinel,
      // node factory, empty modifier and Unit result.
      byte caseIndex = this.caseIndex;
      EmptyModifier modifier = EmptyModifier.INSTANCE;
      KeywordListSupplier defaultNodeFactory = ColorScheme2.defaultNodeFactory;
      AlignmentKey defaultInstance = DefaultInstances.defaultInstance;
      Unit unit = Unit.INSTANCE;
      boolean enabled = true;
      Object second = this.secondCapture;
      Object first = this.firstCapture;
      int zero = 0;
      // Indices 0 to 10 have their own branches; any other byte value, including negatives, falls
      // through to the default label-and-toggle row.
      switch(caseIndex) {
         case 0: {
            ActionBlock content = (ActionBlock)first;
            ItemSource source = (ItemSource)second;
            ColumnScope scope = (ColumnScope)obj1;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            // The body runs when the relevant bits of the change mask differ from 16, or when the
            // composer does not allow skipping. Otherwise the whole group is skipped. Example:
            // changed = 17 gives 17 & 0x11 = 17, not 16, so the body runs; changed = 16 gives
            // exactly 16, so skipping is allowed.
            if(composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // The holder is created only on first composition, when the slot still holds the
               // sentinel, and the same instance is reused afterwards.
               Object remembered = composer.rememberedValue();
               if(remembered == defaultInstance) {
                  remembered = new ListHolder();
                  composer.updateRememberedValue(remembered);
               }

               ListHolder holder = (ListHolder)remembered;
               // Clearing before calling content is what stops entries from the previous
               // composition from piling up, because content refills the same remembered list
               // every time.
               holder.items.clear();
               // The captured block fills the holder, and only then does bind render it with the
               // source, so the two calls must stay in this order.
               content.invoke(holder);
               holder.bind(source, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            SortOrder sortOrder = (SortOrder)second;
            ActionBlock onSort = (ActionBlock)first;
            ColumnScope scope = (ColumnScope)obj1;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            // This getClass call only forces a NullPointerException when the scope is null; the
            // scope is not otherwise used in this branch.
            scope.getClass();
            // A section header comes first, then six options in three groups separated by two
            // dividers. Each option is marked selected when the captured SortOrder equals its own
            // constant.
            if(composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               ResultsKt.sectionHeader(StringResources.getString(R.string.sort_header, new Object[0], composer), composer, 0);
               String newestLabel = StringResources.getString(R.string.sort_newest_first, new Object[0], composer);
               ImageVector newestIcon = FlowBuilder.getNewestIcon();
               long timeColor = SortColors.colorTime;
               boolean newestSelected = sortOrder == SortOrder.TARIH_YENIDEN_ESKIYE;
               // Each option's click action is rebuilt only when onSort itself changes. Its byte
               // code, 1 through 6, tells SortClickAction which order was picked.
               boolean newestChanged = composer.changed(onSort);
               Object newestClick = composer.rememberedValue();
               if(newestChanged || newestClick == defaultInstance) {
                  newestClick = new SortClickAction(onSort, (byte)1);
                  composer.updateRememberedValue(newestClick);
               }

               // Both date options share the time colour, and the two name options further down
               // share the name colour.
               ResultsKt.sortOption(newestLabel, newestIcon, timeColor, newestSelected, (ActionCallback)newestClick, composer, 0);
               String oldestLabel = StringResources.getString(R.string.sort_oldest_first, new Object[0], composer);
               ImageVector oldestIcon = FlowMerge.getOldestIcon();
               boolean oldestSelected = sortOrder == SortOrder.TARIH_ESKIDEN_YENIYE;
               boolean oldestChanged = composer.changed(onSort);
               Object oldestClick = composer.rememberedValue();
               if(oldestChanged || oldestClick == defaultInstance) {
                  oldestClick = new SortClickAction(onSort, (byte)2);
                  composer.updateRememberedValue(oldestClick);
               }

               ResultsKt.sortOption(oldestLabel, oldestIcon, timeColor, oldestSelected, (ActionCallback)oldestClick, composer, 0);
               // The dividers split the list into date, name and category groups. Moving an option
               // across a divider changes its visual group without changing its byte code.
               ResultsKt.divider(0, composer);
               String nameAzLabel = StringResources.getString(R.string.sort_name_az, new Object[0], composer);
               ImageVector nameAzIcon = ComposeNodeOps.getNameIcon();
               long nameColor = SortColors.colorName;
               boolean nameAzSelected = sortOrder == SortOrder.AD_A_DAN_Z_YE;
               boolean nameAzChanged = composer.changed(onSort);
               Object nameAzClick = composer.rememberedValue();
               if(nameAzChanged || nameAzClick == defaultInstance) {
                  nameAzClick = new SortClickAction(onSort, (byte)3);
                  composer.updateRememberedValue(nameAzClick);
               }

               ResultsKt.sortOption(nameAzLabel, nameAzIcon, nameColor, nameAzSelected, (ActionCallback)nameAzClick, composer, 0);
               String nameZaLabel = StringResources.getString(R.string.sort_name_za, new Object[0], composer);
               // The same icon getter is used for both name orders, so only the label and the
               // selection state tell these two rows apart.
               ImageVector nameZaIcon = ComposeNodeOps.getNameIcon();
               boolean nameZaSelected = sortOrder == SortOrder.AD_Z_DEN_A_YA;
               boolean nameZaChanged = composer.changed(onSort);
               Object nameZaClick = composer.rememberedValue();
               if(nameZaChanged || nameZaClick == defaultInstance) {
                  nameZaClick = new SortClickAction(onSort, (byte)4);
                  composer.updateRememberedValue(nameZaClick);
               }

               ResultsKt.sortOption(nameZaLabel, nameZaIcon, nameColor, nameZaSelected, (ActionCallback)nameZaClick, composer, 0);
               ResultsKt.divider(0, composer);
               String riskyLabel = StringResources.getString(R.string.sort_risky_first, new Object[0], composer);
               ImageVector riskyIcon = ModifierFactoryC.getRiskIcon();
               long riskColor = SortColors.colorRisk;
               boolean riskySelected = sortOrder == SortOrder.KATEGORI_RISKLIDEN_NORMALE;
               boolean riskyChanged = composer.changed(onSort);
               Object riskyClick = composer.rememberedValue();
               if(riskyChanged || riskyClick == defaultInstance) {
                  riskyClick = new SortClickAction(onSort, (byte)5);
                  composer.updateRememberedValue(riskyClick);
               }

               ResultsKt.sortOption(riskyLabel, riskyIcon, riskColor, riskySelected, (ActionCallback)riskyClick, composer, 0);
               String normalLabel = StringResources.getString(R.string.sort_normal_first, new Object[0], composer);
               ImageVector normalIcon = MessageUiUtils.getVerifiedIcon();
               long normalColor = SortColors.colorNormal;
               boolean normalSelected = sortOrder == SortOrder.KATEGORI_NORMALDEN_RISKLIYE;
               boolean normalChanged = composer.changed(onSort);
               Object normalClick = composer.rememberedValue();
               if(normalChanged || normalClick == defaultInstance) {
                  normalClick = new SortClickAction(onSort, (byte)6);
                  composer.updateRememberedValue(normalClick);
               }

               ResultsKt.sortOption(normalLabel, normalIcon, normalColor, normalSelected, (ActionCallback)normalClick, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            String title = (String)first;
            String subtitle = (String)second;
            RowScope scope = (RowScope)obj1;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            scope.getClass();
            if(composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               IconRenderer.drawIcon(ComposeDefaults.getDefaultIcon(), null, ModifierFactory.padding(SizeModifiers.size(modifier, 16.0F), 0.0F, 0.0F, 2.0F, 0.0F, 11), 0L, composer, 432, 8);
               // From here to endNode, the branch hand-emits a layout node. It remembers a measure
               // policy, takes the composite key hash, reads the composition locals, resolves the
               // modifier, and then either creates a fresh node while inserting or reuses the
               // existing one.
               MeasurePolicyResult measurePolicy = LocalDefaults.rememberStyle(ComposeDefaults.defaultSource, BackupExporter.LEFT_SCALE, composer, 0);
               int hashCode = Long.hashCode(composer.compositeKey);
               CompositionLocals locals = composer.currentCompositionLocals();
               Modifier2 materialized = UiUtils.resolveModifierInGroup(composer, modifier);
               ComposerHolder.composerHolder.getClass();
               composer.startNode();
               if(composer.inserting) {
                  composer.createNode(defaultNodeFactory);
               } else {
                  composer.useNode();
               }

               // Policy, locals and hash are written while the node is open. The resolved modifier
               // is applied only after endNode, and this same sequence is repeated in branches 3,
               // 5 and the default.
               ComposeNodeOps.set(BackupExporter.measurePolicySetter, composer, measurePolicy);
               ComposeNodeOps.set(BackupExporter.localsSetter, composer, locals);
               Integer hash = hashCode;
               ComposeNodeOps.set(BackupExporter.hashSetter, composer, hash);
               ComposeNodeOps.endNode(composer);
               ComposeNodeOps.set(BackupExporter.byteTypeZero, composer, materialized);
               // The title is drawn as a single line with default styling, and its text comes
               // straight from the first capture.
               ButtonKt.drawText(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 24576, 245758);
               TextStyle captionStyle = ((AppTheme)composer.consume(AppThemeLocal.appThemeKey)).captionStyle;
               // The subtitle colour is one of two packed constants chosen by the dark-theme
               // local, converted by longToHighBits. It is capped at two lines and uses the
               // theme's caption style.
               ButtonKt.drawText(subtitle, null, UiUtils.longToHighBits(((Boolean)composer.consume(DarkThemeLocal.darkThemeKey)).booleanValue() ? 4289311940L : 4285229931L), 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, captionStyle, composer, 0, 24960, 110586);
               // This closes the node group opened by startNode above. Removing it would leave the
               // composer's group stack unbalanced.
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            ActionCallback onContinue = (ActionCallback)first;
            MutableState pendingState = (MutableState)second;
            FloatRange contentPadding = (FloatRange)obj1;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            contentPadding.getClass();
            // When the caller has not already reported the padding's stability, the branch asks
            // the composer. It ORs in 4 if the padding changed and 2 if it is unchanged, so the
            // later skip test sees a settled value.
            if((changed & 6) == 0) {
               changed |= composer.changed(contentPadding) ? 4 : 2;
            }

            // With the padding bits settled, the mask 0x13 is compared against 18. Example:
            // changed = 16 plus 2 (padding unchanged) gives 18, and the body can be skipped.
            // Changed = 16 plus 4 gives 20, and the body runs.
            if(composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               EmptyModifier base = EmptyModifier.INSTANCE;
               // The content padding is applied first, then a 20-unit inset, then vertical
               // scrolling with a remembered scroll state. As a result, the padding sits outside
               // the scrollable area.
               Modifier2 columnModifier = ModifierFactory.verticalScroll(ModifierFactory.paddingAll(ModifierFactory.paddingFrom(base, contentPadding), 20.0F), ModifierFactory.rememberScrollState(0, 1, composer), true);
               MeasurePolicyResult measurePolicy = LocalDefaults.rememberStyle(ComposeDefaults.defaultSource, BackupExporter.LEFT_SCALE, composer, 0);
               int hashCode = Long.hashCode(composer.compositeKey);
               CompositionLocals locals = composer.currentCompositionLocals();
               Modifier2 materialized = UiUtils.resolveModifierInGroup(composer, columnModifier);
               ComposerHolder.composerHolder.getClass();
               composer.startNode();
               if(composer.inserting) {
                  composer.createNode(defaultNodeFactory);
               } else {
                  composer.useNode();
               }

               ComposeNodeOps.set(BackupExporter.measurePolicySetter, composer, measurePolicy);
               ComposeNodeOps.set(BackupExporter.localsSetter, composer, locals);
               Integer hash = hashCode;
               ComposeNodeOps.set(BackupExporter.hashSetter, composer, hash);
               ComposeNodeOps.endNode(composer);
               ComposeNodeOps.set(BackupExporter.byteTypeZero, composer, materialized);
               String intro = StringResources.getString(R.string.dataperm_intro, new Object[0], composer);
               TextStyle bodyStyle = ((AppTheme)composer.consume(AppThemeLocal.appThemeKey)).bodyStyle;
               ButtonKt.drawText(intro, ModifierFactory.padding(base, 0.0F, 0.0F, 0.0F, 16.0F, 7), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 131068);
               UiUtils.IconTextCard(ComposeNodeOps.getSmsIcon(), StringResources.getString(R.string.kvkk_sms_title, new Object[0], composer), StringResources.getString(R.string.dataperm_sms_body, new Object[0], composer), composer, 0);
               UiUtils.IconTextCard(ContactsIcons.getContactsIcon(), StringResources.getString(R.string.kvkk_contacts_title, new Object[0], composer), StringResources.getString(R.string.dataperm_contacts_body, new Object[0], composer), composer, 0);
               // The primary action calls the captured onContinue directly, with an 8-unit top
               // padding above it.
               AppUtilsKt.ShowScaffold(onContinue, ModifierFactory.padding(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), false, null, null, null, UiComponents.primaryButtonContent, composer, 805306416, 508);
               ButtonSpec defaultSpec = SelectionDefaults.defaultSpec;
               SelectionTint tint = SelectionDefaults.getDefaultColorSet(((ColorScheme3)composer.consume(ColorSchemeLocal.colorSchemeKey)).surfaceColor, composer);
               Modifier2 outlinedModifier = ModifierFactory.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 20.0F, 0.0F, 0.0F, 13);
               // The decline action has no key, so it is created once with the captured pending
               // state and kept for as long as this slot lives.
               Object onDecline = composer.rememberedValue();
               if(onDecline == defaultInstance) {
                  onDecline = new PendingStateClick(pendingState, (byte)0);
                  composer.updateRememberedValue(onDecline);
               }

               // The secondary card fills the full width with 20 units above it and takes its tint
               // from the scheme's surface colour.
               AppUtilsKt.SelectionCard((ActionCallback)onDecline, outlinedModifier, false, null, tint, null, null, UiComponents.secondaryButtonContent, composer, 805306422, 492);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            ActionCallback initialValue = (ActionCallback)second;
            ActionBlock modifierBuilder = (ActionBlock)first;
            Modifier2 inputModifier = (Modifier2)obj1;
            Composer composer = (Composer)obj2;
            ((Integer)obj3).getClass();
            // This branch wraps its slots in an explicit group with a fixed key and must close it
            // with endGroup before returning the modifier.
            composer.startGroup(759876635);
            Object stateValue = composer.rememberedValue();
            if(stateValue == defaultInstance) {
               // The captured initial value is wrapped into a state only once; later compositions
               // reuse that state even if a different initial value is captured.
               stateValue = ComposeCacheUtil.wrapComposable(initialValue);
               composer.updateRememberedValue(stateValue);
            }

            StateSource state = (StateSource)stateValue;
            Object colorStateValue = composer.rememberedValue();
            // The colour state is seeded from the state's value when first remembered, together
            // with a default colour space and a threshold built from the default colour value.
            if(colorStateValue == defaultInstance) {
               ColorValue current = (ColorValue)state.getValue();
               long packed = current.packedValue;
               ColorSpaceValue space = ColorDefaults.defaultSpace;
               long defaultValue = ColorDefaults.defaultValue;
               ColorValue threshold = new ColorValue(defaultValue);
               colorStateValue = new ColorState(current, space, threshold, 8);
               composer.updateRememberedValue(colorStateValue);
            }

            ColorState colorState = (ColorState)colorStateValue;
            // The effect is rebuilt when the colour state instance changes; rememberCallback then
            // runs it keyed on Unit.
            boolean colorStateChanged = composer.changedInstance(colorState);
            Object effect = composer.rememberedValue();
            if(colorStateChanged || effect == defaultInstance) {
               effect = new StateContentFunction(state, colorState, null, (byte)29);
               composer.updateRememberedValue(effect);
            }

            // Key Unit is a constant, so the effect is keyed on a value that never changes between
            // compositions.
            AppUtilsKt.rememberCallback((ContentFunction)effect, composer, unit);
            AnimationState internalState = colorState.internalState;
            boolean internalChanged = composer.changed(internalState);
            Object valueProvider = composer.rememberedValue();
            if(internalChanged || valueProvider == defaultInstance) {
               // The value provider reads the colour state's internal animation state and is
               // recreated whenever that object changes.
               valueProvider = new ColorStateLambda(internalState, (byte)2);
               composer.updateRememberedValue(valueProvider);
            }

            // The captured builder turns the provider into the returned Modifier2, so the result
            // depends on the remembered animation state rather than on the incoming modifier
            // argument.
            Modifier2 result = (Modifier2)modifierBuilder.invoke((ActionCallback)valueProvider);
            composer.endGroup(false);
            return result;
         }
         case 5: {
            Context context = (Context)first;
            CalbeNexViewModel viewModel = (CalbeNexViewModel)second;
            ColumnScope scope = (ColumnScope)obj1;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            scope.getClass();
            if(composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               Object stateValue = composer.rememberedValue();
               if(stateValue == defaultInstance) {
                  context.getClass();
                  // The initial switch value comes from the calbenex_prefs shared preferences, key
                  // contacts_mobile_only, defaulting to false. It is read only on first
                  // composition; later changes come only through the remembered state.
                  stateValue = StateFactory.createState(context.getSharedPreferences("calbenex_prefs", 0).getBoolean("contacts_mobile_only", false));
                  composer.updateRememberedValue(stateValue);
               }

               StateSource mobileOnly = (MutableState)stateValue;
               EmptyModifier base = EmptyModifier.INSTANCE;
               Modifier2 rowModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
               VerticalBias alignment = BackupExporter.ZERO_BIAS;
               // An outer full-width row is emitted. Inside it a weighted column takes the
               // remaining width, and the switch sits after the column at its natural width.
               RowMeasurePolicy rowPolicy = RowLayout.measureRow(ComposeDefaults.defaultArrangement, alignment, composer, 48);
               int hashCode = Long.hashCode(composer.compositeKey);
               CompositionLocals locals = composer.currentCompositionLocals();
               Modifier2 materialized = UiUtils.resolveModifierInGroup(composer, rowModifier);
               ComposerHolder.composerHolder.getClass();
               composer.startNode();
               if(composer.inserting) {
                  composer.createNode(defaultNodeFactory);
               } else {
                  composer.useNode();
               }

               ComposeSetterKey measurePolicySetter = BackupExporter.measurePolicySetter;
               ComposeNodeOps.set(measurePolicySetter, composer, rowPolicy);
               ComposeSetterKey localsSetter = BackupExporter.localsSetter;
               ComposeNodeOps.set(localsSetter, composer, locals);
               Integer hash = hashCode;
               ComposeSetterKey hashSetter = BackupExporter.hashSetter;
               ComposeNodeOps.set(hashSetter, composer, hash);
               ComposeNodeOps.endNode(composer);
               ComposeSetterKey modifierSetter = BackupExporter.byteTypeZero;
               // The weight call applies the row's materialized modifier through the modifier
               // setter and returns a weight of 1 with fill, which becomes the inner column's
               // modifier.
               WeightModifier weighted = ComposeText.weight(composer, materialized, modifierSetter, 1.0F, true);
               MeasurePolicyResult columnPolicy = LocalDefaults.rememberStyle(ComposeDefaults.defaultSource, BackupExporter.LEFT_SCALE, composer, 0);
               int columnHash = Long.hashCode(composer.compositeKey);
               CompositionLocals columnLocals = composer.currentCompositionLocals();
               Modifier2 columnModifier = UiUtils.resolveModifierInGroup(composer, weighted);
               composer.startNode();
               if(composer.inserting) {
                  composer.createNode(defaultNodeFactory);
               } else {
                  composer.useNode();
               }

               ComposeNodeOps.set(measurePolicySetter, composer, columnPolicy);
               ComposeNodeOps.set(localsSetter, composer, columnLocals);
               // setCompositeKey writes the column's hash through the hash setter. Note that,
               // unlike the outer row, there is no separate endNode call before the modifier is
               // set.
               ComposeText.setCompositeKey(columnHash, composer, hashSetter, composer);
               ComposeNodeOps.set(modifierSetter, composer, columnModifier);
               SettingsScreenKt.IconTextRow(ImageVector2.getSettingsIcon(), StringResources.getString(R.string.settings_mobile_only, new Object[0], composer), composer, 0);
               String description = StringResources.getString(R.string.settings_mobile_only_desc, new Object[0], composer);
               TextStyle smallBodyStyle = ((AppTheme)composer.consume(AppThemeLocal.appThemeKey)).smallBodyStyle;
               TextAndFontUtils.HighlightedText(description, ModifierFactory.padding(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, smallBodyStyle, composer, 48, 0, 65532);
               // This ends the inner column's group, so the switch that follows is placed in the
               // row, not the column.
               composer.endGroup(true);
               boolean checked = (Boolean)mobileOnly.getValue();
               // The toggle action is rebuilt if either the context or the view model instance
               // changes, since both are captured in it along with the switch state.
               boolean dependenciesChanged = composer.changedInstance(context) | composer.changedInstance(viewModel);
               Object onToggle = composer.rememberedValue();
               if(dependenciesChanged || onToggle == defaultInstance) {
                  onToggle = new ToggleSettingAction(context, viewModel, mobileOnly, (byte)26);
                  composer.updateRememberedValue(onToggle);
               }

               SwitchComponents.NativeSwitch(checked, (ActionBlock)onToggle, null, false, null, composer, 0, 124);
               // This closes the outer row group opened by the first startNode in this branch.
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 6: {
            ColorPrefs colorPrefs = (ColorPrefs)first;
            CalbeNexViewModel viewModel = (CalbeNexViewModel)second;
            ColumnScope scope = (ColumnScope)obj1;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            scope.getClass();
            // As in branch 3, the scope's stability bits are filled in when the caller left them
            // unset, using 4 for changed and 2 for unchanged.
            if((changed & 6) == 0) {
               changed |= composer.changed(scope) ? 4 : 2;
            }

            if(composer.shouldExecute(changed & 1, (changed & 0x13) == 18 ? false : enabled)) {
               // The low three bits of the mask, those tied to the scope, are passed on with 0x200
               // ORed in. Example: changed = 0x12 passes 0x2 | 0x200 = 0x202.
               ResultsKt.colorPrefsSection(scope, colorPrefs, viewModel, composer, 0xe & changed | 0x200);
               // The click handler for the searchable section is cached under a fixed key and
               // wraps the view model with byte code 2.
               SettingsScreenKt.searchableSection(null, null, UiHelpers.rememberCachedValue(-435363040, new ViewModelClickHandler(viewModel, (byte)2), composer), composer, 384, 3);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 7: {
            CalbeNexViewModel viewModel = (CalbeNexViewModel)first;
            CounterHolder counter = (CounterHolder)second;
            ColumnScope scope = (ColumnScope)obj1;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            scope.getClass();
            if((changed & 6) == 0) {
               changed |= composer.changed(scope) ? 4 : 2;
            }

            if(composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
               String title = StringResources.getString(R.string.starter_demo, new Object[0], composer);
               ValueWrapperFactory themeKey = AppThemeLocal.appThemeKey;
               TextAndFontUtils.HighlightedText(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTheme)composer.consume(themeKey)).titleStyle, composer, 0, 0, 65534);
               String description;
               // A positive count selects the cleanup description, formatted with the count.
               // Example: a count of 3 passes 3 as the format argument, while a count of 0 uses
               // the add-demo text with no arguments.
               if(counter.getCount() > 0) {
                  // Each branch opens a group with its own key so the composer can tell which text
                  // was composed, and the shared endGroup below closes whichever one was opened.
                  composer.startGroup(562500146);
                  description = StringResources.getString(R.string.starter_demo_cleanup_desc, new Object[]{counter.getCount()}, composer);
               } else {
                  composer.startGroup(562501923);
                  description = StringResources.getString(R.string.starter_demo_add_desc, new Object[0], composer);
               }

               composer.endGroup(false);
               TextStyle smallBodyStyle = ((AppTheme)composer.consume(themeKey)).smallBodyStyle;
               EmptyModifier base = EmptyModifier.INSTANCE;
               TextAndFontUtils.HighlightedText(description, ModifierFactory.padding(base, 0.0F, 4.0F, 0.0F, 10.0F, 5), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, smallBodyStyle, composer, 48, 0, 65532);
               boolean viewModelChanged = composer.changedInstance(viewModel);
               Object addDemoValue = composer.rememberedValue();
               if(viewModelChanged || addDemoValue == defaultInstance) {
                  // Add and cleanup actions both wrap the view model and differ only in their byte
                  // code, 13 versus 14. Each is recreated when the view model instance changes.
                  addDemoValue = new ViewModelAction(viewModel, (byte)13);
                  composer.updateRememberedValue(addDemoValue);
               }

               ActionCallback onAddDemo = (ActionCallback)addDemoValue;
               HorizontalBias center = BackupExporter.CENTER_SCALE;
               AppUtilsKt.renderIndicator(onAddDemo, scope.align(base, center), false, null, null, null, null, null, ComposeDefaults.demoAddContent, composer, 805306368, 508);
               // The count is read a second time here, so the cleanup button's visibility follows
               // the count at this point of composition.
               if(counter.getCount() > 0) {
                  composer.startGroup(562516832);
                  boolean cleanupChanged = composer.changedInstance(viewModel);
                  Object onCleanup = composer.rememberedValue();
                  if(cleanupChanged || onCleanup == defaultInstance) {
                     onCleanup = new ViewModelAction(viewModel, (byte)14);
                     composer.updateRememberedValue(onCleanup);
                  }

                  AppUtilsKt.renderIndicator((ActionCallback)onCleanup, ModifierFactory.padding(scope.align(base, center), 0.0F, 10.0F, 0.0F, 0.0F, 13), false, null, null, null, null, null, ComposeDefaults.demoCleanupContent, composer, 805306368, 508);
                  composer.endGroup(false);
               } else {
                  // An empty group with its own key stands in for the cleanup button, so both
                  // outcomes leave a group at this position.
                  composer.startGroup(258429378);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 8: {
            Context context = (Context)first;
            Integer updateValue = (Integer)second;
            ColumnScope scope = (ColumnScope)obj1;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            scope.getClass();
            if(composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               SettingsScreenKt.IconTextRow(StateFactory.getUpdateIcon(), StringResources.getString(R.string.update_later_title, new Object[0], composer), composer, 0);
               String description = StringResources.getString(R.string.update_later_desc, new Object[0], composer);
               TextStyle smallBodyStyle = ((AppTheme)composer.consume(AppThemeLocal.appThemeKey)).smallBodyStyle;
               EmptyModifier base = EmptyModifier.INSTANCE;
               TextAndFontUtils.HighlightedText(description, ModifierFactory.padding(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, smallBodyStyle, composer, 48, 0, 65532);
               boolean contextChanged = composer.changedInstance(context);
               Object onLater = composer.rememberedValue();
               if(contextChanged || onLater == defaultInstance) {
                  // The later action captures the context and the update value but is keyed only
                  // on the context instance.
                  onLater = new TaskDispatcher2(context, updateValue, (byte)23);
                  composer.updateRememberedValue(onLater);
               }

               // The indicator gets a 10-unit top padding so it sits below the description text.
               AppUtilsKt.renderIndicator((ActionCallback)onLater, ModifierFactory.padding(base, 0.0F, 10.0F, 0.0F, 0.0F, 13), false, null, null, null, null, null, FlowBuilder.laterContent, composer, 805306416, 508);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 9: {
            Spannable spannable = (Spannable)first;
            FontCacheHolder holder = (FontCacheHolder)second;
            TextValue span = (TextValue)obj1;
            int start = (Integer)obj2;
            int end = (Integer)obj3;
            FontFamilyRef family = span.family;
            FontWeightRef weight = span.weight;
            // A missing weight falls back to FontWeightRef.DEFAULT, a missing style to 0, and a
            // missing synthesis to 65535.
            FontWeightRef resolvedWeight = weight == null ? FontWeightRef.DEFAULT : weight;
            FontStyleRef style = span.style;
            int styleValue = style != null ? style.value : zero;
            FontSynthesisRef synthesis = span.synthesis;
            int synthesisValue = synthesis != null ? synthesis.value : 65535;
            FontCache cache = (FontCache)holder.fontCache;
            // The loader is called with all four resolved values. A loaded result supplies its
            // typeface directly; any other result is stored in the cache first and its typeface is
            // read from the new entry.
            FontLoadResult loadResult = ((FontLoader)cache.loader).load(family, resolvedWeight, styleValue, synthesisValue);
            Typeface typeface;
            if(!(loadResult instanceof FontLoadedResult)) {
               FontCacheValue previous = cache.cacheEntry;
               // Pending results are chained in front of the previous cache entry
               Object cached = (cache.cacheEntry = new FontCacheValue(loadResult, previous)).typeface;
               // getClass throws NullPointerException if the entry carries no typeface, so a null
               // never reaches the span.
               cached.getClass();
               typeface = (Typeface)cached;
            } else {
               Object loaded = ((FontLoadedResult)loadResult).typeface;
               loaded.getClass();
               typeface = (Typeface)loaded;
            }

            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted exactly at start or
            // end does not pick up this typeface.
            spannable.setSpan(new TypefaceSpanHolder(typeface, (byte)1), start, end, 33);
            return unit;
         }
         case 10: {
            TransitionSpec spec = (TransitionSpec)first;
            InteractionTarget target = (InteractionTarget)second;
            Modifier2 inputModifier = (Modifier2)obj1;
            Composer composer = (Composer)obj2;
            ((Integer)obj3).getClass();
            // Like branch 4, this builds a modifier inside an explicit fixed-key group that is
            // closed before returning.
            composer.startGroup(-102778667);
            Object scopeValue = composer.rememberedValue();
            if(scopeValue == defaultInstance) {
               // The coroutine scope and the pending state, which starts as null, are each created
               // once and reused on every composition.
               scopeValue = AppUtilsKt.rememberCoroutineScope(composer);
               composer.updateRememberedValue(scopeValue);
            }

            ScopeHandle scope = (ScopeHandle)scopeValue;
            Object stateValue = composer.rememberedValue();
            if(stateValue == defaultInstance) {
               stateValue = StateFactory.createState(null);
               composer.updateRememberedValue(stateValue);
            }

            MutableState pending = (MutableState)stateValue;
            // The transition spec is re-read on every composition, so handlers that capture
            // currentSpec see the latest value without being rebuilt.
            MutableState currentSpec = StateFactory.rememberTransition(spec, composer);
            boolean targetChanged = composer.changed(target);
            Object disposable = composer.rememberedValue();
            // The disposable action captures the pending state and the target and is rebuilt
            // whenever the target changes. rememberDisposable is keyed on the same target.
            if(targetChanged || disposable == defaultInstance) {
               disposable = new ItemClickAction(pending, target);
               composer.updateRememberedValue(disposable);
            }

            AppUtilsKt.rememberDisposable(target, (ActionBlock)disposable, composer);
            // The pointer handler is recreated when the scope instance, the target or the spec
            // state changes, because it captures all three plus the pending state.
            boolean dependenciesChanged = composer.changedInstance(scope) | composer.changed(target) | composer.changed(currentSpec);
            Object handler = composer.rememberedValue();
            if(dependenciesChanged || handler == defaultInstance) {
               handler = new TransitionPointerHandler(scope, pending, target, currentSpec);
               composer.updateRememberedValue(handler);
            }

            // Pointer input is keyed on the target and built on the empty modifier, which is what
            // this branch returns.
            Modifier2 result = PointerInputModifiers.pointerInput(modifier, target, (PointerInputEventHandler)handler);
            composer.endGroup(false);
            return result;
         }
         default: {
            String label = (String)first;
            MutableState toggleState = (MutableState)second;
            ScopeHolder scope = (ScopeHolder)obj1;
            Composer composer = (Composer)obj2;
            int changed = (Integer)obj3;
            scope.getClass();
            // zero != 0 is always false, so this is the same skip test as in branches 0, 1, 2, 5
            // and 8.
            if(composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
               VerticalBias alignment = BackupExporter.ZERO_BIAS;
               Modifier2 rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
               RowMeasurePolicy rowPolicy = RowLayout.measureRow(ComposeDefaults.defaultArrangement, alignment, composer, 48);
               int hashCode = Long.hashCode(composer.compositeKey);
               CompositionLocals locals = composer.currentCompositionLocals();
               Modifier2 materialized = UiUtils.resolveModifierInGroup(composer, rowModifier);
               ComposerHolder.composerHolder.getClass();
               composer.startNode();
               if(composer.inserting) {
                  composer.createNode(defaultNodeFactory);
               } else {
                  composer.useNode();
               }

               ComposeNodeOps.set(BackupExporter.measurePolicySetter, composer, rowPolicy);
               ComposeNodeOps.set(BackupExporter.localsSetter, composer, locals);
               Integer hash = hashCode;
               ComposeNodeOps.set(BackupExporter.hashSetter, composer, hash);
               ComposeNodeOps.endNode(composer);
               ComposeNodeOps.set(BackupExporter.byteTypeZero, composer, materialized);
               TextStyle labelStyle = ((AppTheme)composer.consume(AppThemeLocal.appThemeKey)).labelStyle;
               // A weight of 1 with fill lets the label take the row's spare width, pushing the
               // icon button to the end.
               ButtonKt.drawText(label, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 131068);
               Object onClick = composer.rememberedValue();
               if(onClick == defaultInstance) {
                  // The toggle action is created once with the captured state and byte code 20,
                  // and has no key to recreate it.
                  onClick = new StateToggleAction(toggleState, (byte)20);
                  composer.updateRememberedValue(onClick);
               }

               IconButtonContent.draw((ActionCallback)onClick, null, false, null, null, IconContents.trailingContent, composer, 1572870, 62);
               // This closes the row group opened by startNode in this branch.
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }

   /**
    * Set once in the constructor; selects the switch branch in invoke.
    */
   public final byte caseIndex;
   /**
    * Holds the ActionBlock for branches 0, 1 and 4; for other branches it holds whatever the
    * constructor placed there.
    */
   public final Object firstCapture;
   public final Object secondCapture;

   /**
    * Stores the arguments in order: the first object becomes firstCapture and the second becomes
    * secondCapture.
    */
   public LambdaWrapper(Object var1, Object var2, byte var3) {
      this.caseIndex = var3;
      this.firstCapture = var1;
      this.secondCapture = var2;
   }

   /**
    * Swaps the order: the leading Object becomes secondCapture and the ActionBlock becomes
    * firstCapture. Branch 1, for example, expects the SortOrder in second and onSort in first.
    */
   public LambdaWrapper(Object var1, ActionBlock var2, byte var3) {
      this.caseIndex = var3;
      this.secondCapture = var1;
      this.firstCapture = var2;
   }
}
