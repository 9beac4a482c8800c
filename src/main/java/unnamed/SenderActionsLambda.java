/*
 * Renders one of four composable bodies from a single three-argument callback, chosen by the
 * variant byte that each constructor fixes. The bodies are a tabbed scheduling screen, a sender
 * category menu, an expandable header row with collapsible content, and a list of settings
 * sections. Each constructor packs its arguments into the same six shared fields, and invoke casts
 * them back to the types its branch expects, so a field's meaning depends on the variant. invoke
 * takes a scope or padding value, the Composer and the packed change flags, then either emits its
 * UI or asks the composer to skip the group, and returns Unit in every branch. Several vector
 * icons used by the category menu are built on first use and kept in static fields that every
 * instance shares.
 */
package unnamed;

import android.content.Context;

import com.calbenex.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every field is final, so an instance never changes after construction; anything that changes
 * over time lives inside the MutableState and holder objects it carries.
 */
public final class SenderActionsLambda implements ComposableFunction {
    /**
     * Selects the branch in invoke: 0 is the tabbed schedule screen, 1 the category menu, 2 the
     * expandable header, and any other value falls to the settings branch, which only the
     * constructor storing 3 reaches.
     */
    public final byte variant;
    /**
     * Holds the Context for variants 0, 1 and 3, and the leading ImageVector for variant 2.
     */
    public final Object contextOrIcon;
    /**
     * Holds the Calendar state for variant 0 and the expanded flag for variant 2; in variants 1
     * and 3 it is handed on to click handlers and sections.
     */
    public final MutableState state;
    /**
     * Holds the picker toggle state (0), the selected category key or null (1), the title text
     * (2), or the settings state (3).
     */
    public final Object stateOrText;
    /**
     * Holds the view model (0), the SenderEntry (1), the subtitle (2), or the click callback (3).
     */
    public final Object subject;
    /**
     * Holds the tab pager holder (0), the list of custom categories (1), the collapsible content
     * lambda (2), or the first counter holder (3).
     */
    public final Object pagerOrContent;
    /**
     * Holds the list state (0), the selection callback (1), the rotation angle source (2), or the
     * second counter holder (3).
     */
    public final Object listOrCallback;

    /**
     * Variant 2 builds an expandable row. The header shows the icon, title and subtitle, the
     * content appears while expandedState holds true, and rotation supplies the arrow's angle.
     */
    public SenderActionsLambda(MutableState expandedState, ImageVector icon, String title, String subtitle, StateSource rotation, ComposableLambda content) {
        variant = 2;
        this.state = expandedState;
        this.contextOrIcon = icon;
        this.stateOrText = title;
        this.subject = subtitle;
        this.listOrCallback = rotation;
        pagerOrContent = content;
    }

    /**
     * Variant 0 builds the scheduling screen; the listState passed here is later read as a
     * StateSource whose value is a List.
     */
    public SenderActionsLambda(Context context, MutableState calendarState, MutableState pickerState, CalbeNexViewModel viewModel, CounterHolder pager, MutableState listState) {
        variant = 0;
        this.contextOrIcon = context;
        this.state = calendarState;
        this.stateOrText = pickerState;
        this.subject = viewModel;
        pagerOrContent = pager;
        this.listOrCallback = listState;
    }

    /**
     * Variant 1 builds the category menu. A null selectedKey means the sender has no category yet,
     * which changes the heading, allows the known-provider note and hides the remove option.
     */
    public SenderActionsLambda(String selectedKey, SenderEntry sender, ArrayList categories, ActionBlock onSelect, Context context, MutableState state) {
        variant = 1;
        this.stateOrText = selectedKey;
        this.subject = sender;
        pagerOrContent = categories;
        this.listOrCallback = onSelect;
        this.contextOrIcon = context;
        this.state = state;
    }

    /**
     * Variant 3 builds the settings sections; state goes to the messaging section and
     * settingsState to the last section.
     */
    public SenderActionsLambda(ActionCallback onClick, Context context, CounterHolder firstHolder, CounterHolder secondHolder, MutableState state, MutableState settingsState) {
        variant = 3;
        this.subject = onClick;
        this.contextOrIcon = context;
        pagerOrContent = firstHolder;
        this.listOrCallback = secondHolder;
        this.state = state;
        this.stateOrText = settingsState;
    }

    /**
     * The first argument is padding (variant 0) or a column scope (variant 2); variants 1 and 3
     * ignore it and read only the Composer and the flags.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Every field and shared constant is copied into a local up front so each branch casts
        // from the same set of locals.
        byte variant = this.variant;
        // The same node factory creates every layout node emitted here, in both variant 0 and
        // variant 2.
        RecomposeBlock nodeFactory = ColorScheme2.layoutNodeFactory;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        MutableState state = this.state;
        // EMPTY is the sentinel that rememberedValue returns for a slot holding nothing yet; every
        // remember block below compares against it to detect first composition.
        EmptyMarker empty = ComposerCompanion.EMPTY;
        Unit unit = Unit.INSTANCE;
        // This is the flag value meaning the first parameter compared equal; only variant 2 uses
        // it, while variant 0 writes the literal 2.
        int unchangedBits = 2;
        Object stateOrText = this.stateOrText;
        Object listOrCallback = this.listOrCallback;
        Object pagerOrContent = this.pagerOrContent;
        Object contextOrIcon = this.contextOrIcon;
        Object subject = this.subject;
        switch (variant) {
            case 0:
                {
                    Context context = (Context) contextOrIcon;
                    MutableState pickerState = (MutableState) stateOrText;
                    CalbeNexViewModel viewModel = (CalbeNexViewModel) subject;
                    CounterHolder pager = (CounterHolder) pagerOrContent;
                    // The list field is read back as a StateSource, and tabs 1 and 2 cast its
                    // value to a List.
                    StateSource listState = (StateSource) listOrCallback;
                    PaddingValues padding = (PaddingValues) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // When bits 1 and 2 are both clear, the caller has not said whether padding
                    // changed, so the composer compares it itself: 4 marks it changed and 2 marks
                    // it unchanged.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    // The body runs unless bit 0 is clear and the bits under 0x13 read exactly 18.
                    // For example, flags 16 with equal padding become 18, and 18 & 0x13 = 18, so
                    // the composer may skip. With new padding the flags become 20, 20 & 0x13 = 16,
                    // and the body runs.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // The column fills the available size and is inset by the padding it
                        // receives, with children stacked from the top and aligned to the start.
                        Modifier paddedModifier = ModifierFactory.paddingValues(SizeModifiers.FILL_MAX_SIZE, padding);
                        ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, BackupExporter.ALIGN_START, composer, 0);
                        // The compound key hash identifies this position in the composition; it is
                        // stored on the node below together with the composition-local map.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        ComposeLayout localMap = composer.currentCompositionLocalMap();
                        // The modifier is resolved through the composer before the node is opened,
                        // so the final value can be written to the node below.
                        Modifier resolvedModifier = SmsComposeUtils.resolveModifierInGroup(composer, paddedModifier);
                        ComposerHolder.COMPANION.getClass();
                        // This is the layout node protocol: open a reusable node, create it on
                        // first insertion or reuse the existing one during recomposition, then
                        // write its properties. The end(true) after the tab branches closes this
                        // node, so the two calls must stay paired.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Writes the measure policy, the composition-local map and the key hash
                        // onto the node, then syncs the key hash before the modifier is set.
                        ComposeNodeOps.setProperty(BackupExporter.SetMeasurePolicy, composer, measurePolicy);
                        ComposeNodeOps.setProperty(BackupExporter.SetLayoutDirection, composer, localMap);
                        Integer integer = hashCode;
                        ComposeNodeOps.setProperty(BackupExporter.SetDensity, composer, integer);
                        ComposeNodeOps.syncKeyHash(composer);
                        ComposeNodeOps.setProperty(BackupExporter.SetModifier, composer, resolvedModifier);
                        // The tab row gets the selected index from the pager. Its tab content is
                        // built by a lambda holding the pager and the list state, wrapped under a
                        // fixed key.
                        TabComponents.tabRow(pager.getCurrentIndex(), null, 0L, 0L, null, null,
                                UiHelpers.rememberCachedValue(-1305847978, new TabsContentLambda(pager, listState, (byte) 27), composer),
                                composer, 1572864);
                        // Each index gets its own replace group key, so switching tabs makes the
                        // composer drop the old tab's content instead of reusing its slots. Any
                        // index outside 0 to 2 emits an empty group.
                        int currentIndex = pager.getCurrentIndex();
                        if (currentIndex != 0) {
                            if (currentIndex != 1) {
                                if (currentIndex != 2) {
                                    composer.startReplaceGroup(1310123810);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(1843376029);
                                    // Tab 2 shows the history list, read from the same list state
                                    // as the pending tab.
                                    AppUtilsKt.historyList((List) listState.getValue(), composer, 0);
                                    composer.end(false);
                                }
                            } else {
                                composer.startReplaceGroup(1843373808);
                                // Tab 1 shows the pending schedules, rendered from the list
                                // state's value together with the view model.
                                AppUtilsKt.PendingScheduleList((List) listState.getValue(), viewModel, composer, 64);
                                composer.end(false);
                            }
                        } else {
                            composer.startReplaceGroup(1843365306);
                            // Tab 0 shows the date-time selector for the Calendar currently held
                            // in state.
                            Calendar value = (Calendar) state.getValue();
                            boolean stateChanged = composer.changed(state);
                            // The remembered value is read on every pass, even when state changed,
                            // so slot reads stay in the same order. The setter is rebuilt only
                            // when state changed or on first composition; otherwise the selector
                            // keeps receiving the same callback instance.
                            Object onDateChange = composer.rememberedValue();
                            if (stateChanged || onDateChange == empty) {
                                onDateChange = new StateSetterLambda(state, (byte) 15);
                                composer.updateRememberedValue(onDateChange);
                            }
                            ActionBlock dateChangeBlock = (ActionBlock) onDateChange;
                            // The picker toggle follows the same remember pattern, keyed on
                            // pickerState instead of state.
                            boolean pickerChanged = composer.changed(pickerState);
                            Object onPickerToggle = composer.rememberedValue();
                            if (pickerChanged || onPickerToggle == empty) {
                                onPickerToggle = new PickerToggleLambda(pickerState, (byte) 0);
                                composer.updateRememberedValue(onPickerToggle);
                            }
                            // The selector receives the context, the current Calendar, the setter
                            // that writes a new date into state, and the toggle for the picker
                            // state.
                            AppUtilsKt.DateTimeSelector(context, value, dateChangeBlock, (ActionCallback) onPickerToggle, composer, 0);
                            composer.end(false);
                        }
                        // Closes the column node opened by startReusableNode; true marks it as a
                        // node group rather than a plain group.
                        composer.end(true);
                    } else {
                        // Nothing the body depends on changed, so the composer leaves the whole
                        // group as last composed.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    String selectedKey = (String) stateOrText;
                    // The sender's address decides below whether the known-provider note appears,
                    // and the sender object is captured by every click handler in this menu.
                    SenderEntry sender = (SenderEntry) subject;
                    ArrayList categories = (ArrayList) pagerOrContent;
                    ActionBlock onSelect = (ActionBlock) listOrCallback;
                    Context context = (Context) contextOrIcon;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // No first-parameter bits are tracked here, so only bits 0 and 4 matter. The
                    // body may be skipped only when flags & 0x11 equals 16; for example, flags 16
                    // may skip, while flags 17 or 0 force it to run.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The heading string differs between a sender that already has a category
                        // (selectedKey not null) and one that has none.
                        ResultsKt.sectionTitle(StringResources.getString(selectedKey != null ? R.string.myfs_menu_change : R.string.myfs_banner_trust, new Object[0],
                                composer), composer, 0);
                        // The "already known" note is shown only while no category is assigned yet
                        if (ProviderClassifier.INSTANCE.classify(sender.address) != ProviderType.UNKNOWN && selectedKey == null) {
                            // The note uses the theme's body style and secondary text color,
                            // padded 16 horizontally and 6 vertically.
                            composer.startReplaceGroup(239146475);
                            String knownText = StringResources.getString(R.string.sender_actions_already_known, new Object[0], composer);
                            TextStyle bodyStyle = ((AppTheme) composer.consume(AppThemeLocal.LOCAL)).bodyStyle;
                            long textColor = ((ColorScheme3) composer.consume(ColorSchemeLocal.LOCAL)).secondaryText;
                            TextComponents.styledText(knownText, ModifierFactory.paddingSymmetric(modifier, 16.0F, 6.0F), textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                                    composer, 48, 0, 131064);
                            composer.end(false);
                        } else {
                            // An empty group with its own key keeps the composer's group structure
                            // aligned when the note is absent, so the following slots do not
                            // shift.
                            composer.startReplaceGroup(239479539);
                            composer.end(false);
                        }
                        // Icons are built once and cached in static fields
                        ImageVector bankIcon = BatteryStatus.accountBalanceIcon;
                        // A null static field means first use. The icon is then built on a 24 by
                        // 24 viewport from five filled paths and stored, so later compositions and
                        // other instances reuse the same ImageVector.
                        if (bankIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.AccountBalance", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            long black = Color.BLACK;
                            SolidColor fill = new SolidColor(black);
                            ArrayList path1 = new ArrayList<>(32);
                            // Each of the first four paths traces a rectangle with relative steps.
                            // This one starts at (4,10), goes 3 across, 7 down and 3 back, then
                            // closes, giving a 3 by 7 block spanning y 10 to 17.
                            path1.add(new MoveToNode(4.0F, 10.0F));
                            path1.add(new RelativeHorizontalToNode(3.0F));
                            path1.add(new RelativeVerticalToNode(7.0F));
                            path1.add(new RelativeHorizontalToNode(-3.0F));
                            CloseNode close = CloseNode.INSTANCE;
                            path1.add(close);
                            ImageVectorBuilder.addPath(builder, path1, 0, fill, null, 1.0F, 0, 2, 14336);
                            SolidColor fill1 = new SolidColor(black);
                            ArrayList path2 = new ArrayList<>(32);
                            path2.add(new MoveToNode(10.5F, 10.0F));
                            path2.add(new RelativeHorizontalToNode(3.0F));
                            path2.add(new RelativeVerticalToNode(7.0F));
                            path2.add(new RelativeHorizontalToNode(-3.0F));
                            path2.add(close);
                            ImageVectorBuilder.addPath(builder, path2, 0, fill1, null, 1.0F, 0, 2, 14336);
                            SolidColor fill3 = new SolidColor(black);
                            ArrayList path3 = new ArrayList<>(32);
                            // This bar starts at (2,19) and spans 20 wide and 3 tall, below the
                            // three blocks, which end at y 17.
                            path3.add(new MoveToNode(2.0F, 19.0F));
                            path3.add(new RelativeHorizontalToNode(20.0F));
                            path3.add(new RelativeVerticalToNode(3.0F));
                            path3.add(new RelativeHorizontalToNode(-20.0F));
                            path3.add(close);
                            ImageVectorBuilder.addPath(builder, path3, 0, fill3, null, 1.0F, 0, 2, 14336);
                            SolidColor fill4 = new SolidColor(black);
                            ArrayList path4 = new ArrayList<>(32);
                            path4.add(new MoveToNode(17.0F, 10.0F));
                            path4.add(new RelativeHorizontalToNode(3.0F));
                            path4.add(new RelativeVerticalToNode(7.0F));
                            path4.add(new RelativeHorizontalToNode(-3.0F));
                            path4.add(close);
                            ImageVectorBuilder.addPath(builder, path4, 0, fill4, null, 1.0F, 0, 2, 14336);
                            SolidColor fill5 = new SolidColor(black);
                            ArrayList path5 = new ArrayList<>(32);
                            // This path starts at (12,1) and uses relative lines: 10 left and 5
                            // down, 2 down, 20 across, 2 up, then a close back to the start.
                            path5.add(new MoveToNode(12.0F, 1.0F));
                            path5.add(new RelativeLineToNode(-10.0F, 5.0F));
                            path5.add(new RelativeLineToNode(0.0F, 2.0F));
                            path5.add(new RelativeLineToNode(20.0F, 0.0F));
                            path5.add(new RelativeLineToNode(0.0F, -2.0F));
                            path5.add(close);
                            ImageVectorBuilder.addPath(builder, path5, 0, fill5, null, 1.0F, 0, 2, 14336);
                            bankIcon = builder.build();
                            BatteryStatus.accountBalanceIcon = bankIcon;
                        }
                        // Each icon is paired with the string key used by the category entries.
                        // The first two keys are literals and the rest come from ServiceType.
                        KeyedValue bankEntry = new KeyedValue("BANK", bankIcon);
                        ImageVector businessIcon = SearchIcons.businessIcon;
                        // The same lazy pattern is used with a PathBuilder: the building outline
                        // and all the small 2 by 2 squares go into one path's node list, added
                        // with a single addPath call.
                        if (businessIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Business", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidColor fill = new SolidColor(Color.BLACK);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(12.0F, 7.0F);
                            path.lineTo(12.0F, 3.0F);
                            path.lineTo(2.0F, 3.0F);
                            path.verticalLineToRelative(18.0F);
                            path.horizontalLineToRelative(20.0F);
                            path.lineTo(22.0F, 7.0F);
                            path.lineTo(12.0F, 7.0F);
                            path.close();
                            path.moveTo(6.0F, 19.0F);
                            path.lineTo(4.0F, 19.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            path.moveTo(6.0F, 15.0F);
                            path.lineTo(4.0F, 15.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            path.moveTo(6.0F, 11.0F);
                            path.lineTo(4.0F, 11.0F);
                            path.lineTo(4.0F, 9.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            path.moveTo(6.0F, 7.0F);
                            path.lineTo(4.0F, 7.0F);
                            path.lineTo(4.0F, 5.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            path.moveTo(10.0F, 19.0F);
                            path.lineTo(8.0F, 19.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            path.moveTo(10.0F, 15.0F);
                            path.lineTo(8.0F, 15.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            path.moveTo(10.0F, 11.0F);
                            path.lineTo(8.0F, 11.0F);
                            path.lineTo(8.0F, 9.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            path.moveTo(10.0F, 7.0F);
                            path.lineTo(8.0F, 7.0F);
                            path.lineTo(8.0F, 5.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            ConvenienceUtils.moveToThenRelative(path, 20.0F, 19.0F, -8.0F, -2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.lineTo(12.0F, 9.0F);
                            path.horizontalLineToRelative(8.0F);
                            path.verticalLineToRelative(10.0F);
                            path.close();
                            ConvenienceUtils.moveToThenRelative(path, 18.0F, 11.0F, -2.0F, 2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.close();
                            path.moveTo(18.0F, 15.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 14336);
                            businessIcon = builder.build();
                            SearchIcons.businessIcon = businessIcon;
                        }
                        KeyedValue officialEntry = new KeyedValue("OFFICIAL_CRITICAL", businessIcon);
                        String hospitalKey = ServiceType.HOSPITAL.getKey();
                        ImageVector hospitalIcon = UiHelpers.cachedIcon;
                        // The hospital icon is cached in the same way, built from a rounded square
                        // outline and a cross cut out of it.
                        if (hospitalIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.LocalHospital", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidColor fill = new SolidColor(Color.BLACK);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(19.0F, 3.0F);
                            path.lineTo(5.0F, 3.0F);
                            path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                            path.lineTo(3.0F, 19.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.lineTo(21.0F, 5.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.close();
                            path.moveTo(18.0F, 14.0F);
                            path.horizontalLineToRelative(-4.0F);
                            path.verticalLineToRelative(4.0F);
                            path.horizontalLineToRelative(-4.0F);
                            path.verticalLineToRelative(-4.0F);
                            path.lineTo(6.0F, 14.0F);
                            path.verticalLineToRelative(-4.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.lineTo(10.0F, 6.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.verticalLineToRelative(4.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.verticalLineToRelative(4.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 14336);
                            hospitalIcon = builder.build();
                            UiHelpers.cachedIcon = hospitalIcon;
                        }
                        KeyedValue hospitalEntry = new KeyedValue(hospitalKey, hospitalIcon);
                        String operatorKey = ServiceType.OPERATOR.getKey();
                        // The operator and insurance icons come from getter calls rather than a
                        // local null check like the other icons.
                        ImageVector operatorIcon = ComposeLibrary.getOperatorIcon();
                        KeyedValue operatorEntry = new KeyedValue(operatorKey, operatorIcon);
                        String subscriptionKey = ServiceType.SUBSCRIPTION.getKey();
                        ImageVector receiptIcon = ResultsKt.cachedIconA;
                        // The receipt icon follows the same lazy build; its zigzag top and bottom
                        // edges alternate 1.5-unit diagonal steps across the width.
                        if (receiptIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Receipt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidColor fill = new SolidColor(Color.BLACK);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(18.0F, 17.0F);
                            path.lineTo(6.0F, 17.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(12.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            path.moveTo(18.0F, 13.0F);
                            path.lineTo(6.0F, 13.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(12.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            path.moveTo(18.0F, 9.0F);
                            path.lineTo(6.0F, 9.0F);
                            path.lineTo(6.0F, 7.0F);
                            path.horizontalLineToRelative(12.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            path.moveTo(3.0F, 22.0F);
                            path.lineToRelative(1.5F, -1.5F);
                            path.lineTo(6.0F, 22.0F);
                            path.lineToRelative(1.5F, -1.5F);
                            path.lineTo(9.0F, 22.0F);
                            path.lineToRelative(1.5F, -1.5F);
                            path.lineTo(12.0F, 22.0F);
                            path.lineToRelative(1.5F, -1.5F);
                            path.lineTo(15.0F, 22.0F);
                            path.lineToRelative(1.5F, -1.5F);
                            path.lineTo(18.0F, 22.0F);
                            path.lineToRelative(1.5F, -1.5F);
                            path.lineTo(21.0F, 22.0F);
                            path.lineTo(21.0F, 2.0F);
                            path.lineToRelative(-1.5F, 1.5F);
                            path.lineTo(18.0F, 2.0F);
                            path.lineToRelative(-1.5F, 1.5F);
                            path.lineTo(15.0F, 2.0F);
                            path.lineToRelative(-1.5F, 1.5F);
                            path.lineTo(12.0F, 2.0F);
                            path.lineToRelative(-1.5F, 1.5F);
                            path.lineTo(9.0F, 2.0F);
                            path.lineTo(7.5F, 3.5F);
                            path.lineTo(6.0F, 2.0F);
                            path.lineTo(4.5F, 3.5F);
                            path.lineTo(3.0F, 2.0F);
                            path.verticalLineToRelative(20.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 14336);
                            receiptIcon = builder.build();
                            ResultsKt.cachedIconA = receiptIcon;
                        }
                        KeyedValue subscriptionEntry = new KeyedValue(subscriptionKey, receiptIcon);
                        String cargoKey = ServiceType.CARGO.getKey();
                        ImageVector shippingIcon = CloseIcons.shippingIcon;
                        // The shipping icon is also built once; its two wheels are each drawn as
                        // one curve followed by three reflective curves around a 1.5 radius.
                        if (shippingIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.LocalShipping", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidColor fill = new SolidColor(Color.BLACK);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(20.0F, 8.0F);
                            path.horizontalLineToRelative(-3.0F);
                            path.lineTo(17.0F, 4.0F);
                            path.lineTo(3.0F, 4.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.verticalLineToRelative(11.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                            path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                            path.horizontalLineToRelative(6.0F);
                            path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                            path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-5.0F);
                            path.lineToRelative(-3.0F, -4.0F);
                            path.close();
                            path.moveTo(6.0F, 18.5F);
                            path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                            path.reflectiveCurveToRelative(0.67F, -1.5F, 1.5F, -1.5F);
                            path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                            path.reflectiveCurveToRelative(-0.67F, 1.5F, -1.5F, 1.5F);
                            path.close();
                            path.moveTo(19.5F, 9.5F);
                            path.lineToRelative(1.96F, 2.5F);
                            path.lineTo(17.0F, 12.0F);
                            path.lineTo(17.0F, 9.5F);
                            path.horizontalLineToRelative(2.5F);
                            path.close();
                            path.moveTo(18.0F, 18.5F);
                            path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                            path.reflectiveCurveToRelative(0.67F, -1.5F, 1.5F, -1.5F);
                            path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                            path.reflectiveCurveToRelative(-0.67F, 1.5F, -1.5F, 1.5F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 14336);
                            shippingIcon = builder.build();
                            CloseIcons.shippingIcon = shippingIcon;
                        }
                        // The seven pairs are collected into a single map so each built-in row can
                        // look up its icon by key.
                        KeyedValue[] entries = new KeyedValue[7];
                        KeyedValue cargoEntry = new KeyedValue(cargoKey, shippingIcon);
                        String insuranceKey = ServiceType.INSURANCE.getKey();
                        ImageVector insuranceIcon = CalbeNexUiKt.getVerifiedUserIcon();
                        KeyedValue insuranceEntry = new KeyedValue(insuranceKey, insuranceIcon);
                        entries[0] = bankEntry;
                        entries[1] = officialEntry;
                        entries[2] = hospitalEntry;
                        entries[3] = operatorEntry;
                        entries[4] = subscriptionEntry;
                        entries[5] = cargoEntry;
                        entries[6] = insuranceEntry;
                        Map iconsByKey = UiHelpers.mapOf(entries);
                        // The whole loop sits inside one replace group, so a change in the number
                        // of built-in entries stays inside this group.
                        composer.startReplaceGroup(700490733);
                        // Each built-in category entry pairs a string key with a string resource
                        // id for its label.
                        Iterator iterator = CloseIcons.categoryEntries().iterator();
                        while (iterator.hasNext()) {
                            KeyedValue entry = (KeyedValue) iterator.next();
                            String key = (String) entry.first;
                            int labelRes = ((Number) entry.second).intValue();
                            // The row tint is derived from the key alone through the composer, so
                            // entries with the same key share a color.
                            long color = CloseIcons.colorForKey(key, composer);
                            // key.equals(selectedKey) is false when selectedKey is null, so an
                            // uncategorised sender has no built-in row marked as selected.
                            boolean selected = key.equals(selectedKey);
                            // The label composable is wrapped under a fixed key and only needs the
                            // resource id.
                            ComposableLambda label = UiHelpers.rememberCachedValue(-1820023616, new StringLabelLambda(labelRes, (byte) 7), composer);
                            // The non-short-circuit | makes every changed call run on each pass,
                            // which keeps the composer's slot reads in order. If any captured
                            // value differs, the click handler is rebuilt.
                            boolean invalid = composer.changed(key) | composer.changed(selectedKey) | composer.changed(onSelect) | composer.changedInstance(context) | composer.changedInstance(sender);
                            Object onClick = composer.rememberedValue();
                            if (invalid || onClick == empty) {
                                // The handler captures the key, the current selection, the
                                // callback, the context, the sender and the extra state.
                                onClick = new SuspendTask2(key, selectedKey, onSelect, context, sender, state, (byte) 7);
                                composer.updateRememberedValue(onClick);
                            }
                            // The leading icon lambda receives the icon map and this row's key,
                            // and the row is tinted with the key's color.
                            ResultsKt.optionItem(label, (ActionCallback) onClick, null, UiHelpers.rememberCachedValue(-784783587, new CancelLambda(iconsByKey, key, (byte) 3), composer), null,
                                    false, false, selected, null, new Color(color), composer, 3078, 372);
                        }
                        composer.end(false);
                        // Custom categories appear under their own divider and heading only when
                        // the list has items; otherwise an empty group keeps the structure
                        // aligned.
                        if (!categories.isEmpty()) {
                            composer.startReplaceGroup(241253142);
                            ResultsKt.divider(0, composer);
                            ResultsKt.sectionTitle(StringResources.getString(R.string.myfs_menu_mycats, new Object[0], composer), composer, 0);
                            int size = categories.size();
                            int index = 0;
                            // Index loop over the ArrayList: index is advanced right after each
                            // read, so the loop stops after size items and an empty list never
                            // enters it.
                            while (index < size) {
                                Object item = categories.get(index);
                                index++;
                                CustomCategory category = (CustomCategory) item;
                                // The category stores its color as int bits, which are converted
                                // here to the long color value that the row's Color wrapper
                                // expects.
                                long categoryColor = SmsComposeUtils.colorFromIntBits(category.color);
                                // Selection compares the category's key with selectedKey, so
                                // built-in and custom rows share one selection key space.
                                boolean selected = category.getKey().equals(selectedKey);
                                ComposableLambda label = UiHelpers.rememberCachedValue(-96120807, new CategoryLabelLambda(category, (byte) 2), composer);
                                // This is the same all-operands check as for the built-in rows,
                                // but the category object replaces the key string among the
                                // compared values.
                                boolean invalid = composer.changedInstance(category) | composer.changed(selectedKey) | composer.changed(onSelect) | composer.changedInstance(context) | composer.changedInstance(sender);
                                Object onClick = composer.rememberedValue();
                                if (invalid || onClick == empty) {
                                    // This is the same handler type as the built-in rows, built
                                    // with the category and a different variant byte; it is stored
                                    // before being used.
                                    SuspendTask2 task = new SuspendTask2(category, selectedKey, onSelect, context, sender, state, (byte) 8);
                                    composer.updateRememberedValue(task);
                                    onClick = task;
                                }
                                // All custom rows share one static leading icon and are tinted
                                // with their own category color.
                                ResultsKt.optionItem(label, (ActionCallback) onClick, null, BatteryStatus.categoryLeadingIcon, null, false, false, selected, null, new Color(categoryColor), composer, 3078,
                                        372);
                            }
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(242295827);
                            composer.end(false);
                        }
                        // The remove option appears only when the sender already has a category.
                        // Its handler captures the callback, context, sender and state, but no
                        // key.
                        if (selectedKey != null) {
                            composer.startReplaceGroup(242355719);
                            ResultsKt.divider(0, composer);
                            ComposableLambda removeLabel = BatteryStatus.removeCategoryLabel;
                            boolean invalid = composer.changed(onSelect) | composer.changedInstance(context) | composer.changedInstance(sender);
                            Object onRemove = composer.rememberedValue();
                            if (invalid || onRemove == empty) {
                                onRemove = new BackgroundTask(onSelect, context, sender, state, (byte) 26);
                                composer.updateRememberedValue(onRemove);
                            }
                            // The remove row has no leading icon and is never marked selected; its
                            // true flag differs from the category rows.
                            ResultsKt.optionItem(removeLabel, (ActionCallback) onRemove, null, null, null, false, true, false, null, null, composer, 1572870, 956);
                            composer.end(false);
                            // Both outcomes close their replace group before returning Unit.
                            return unit;
                        }
                        composer.startReplaceGroup(242920787);
                        composer.end(false);
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
            case 2:
                {
                    ImageVector icon = (ImageVector) contextOrIcon;
                    String title = (String) stateOrText;
                    String subtitle = (String) subject;
                    StateSource rotation = (StateSource) listOrCallback;
                    ComposableLambda content = (ComposableLambda) pagerOrContent;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // Same check as in variant 0, applied to the column scope, with unchangedBits
                    // as the unchanged value.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(columnScope) ? 4 : unchangedBits;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        String toggleLabel;
                        // The click label reads close while expanded and open while collapsed.
                        // Each read is in its own replace group, and one end call after the if
                        // closes whichever group was opened.
                        if ((Boolean) state.getValue()) {
                            composer.startReplaceGroup(765019595);
                            toggleLabel = StringResources.getString(R.string.common_close, new Object[0], composer);
                        } else {
                            composer.startReplaceGroup(765020618);
                            toggleLabel = StringResources.getString(R.string.common_open, new Object[0], composer);
                        }
                        composer.end(false);
                        ClickRole role = new ClickRole(0);
                        // The toggle handler is remembered and rebuilt only when the state object
                        // itself changes, not when its value flips.
                        boolean stateChanged = composer.changed(state);
                        Object onToggle = composer.rememberedValue();
                        if (stateChanged || onToggle == empty) {
                            onToggle = new CapturedLambda(state, (byte) 14);
                            composer.updateRememberedValue(onToggle);
                        }
                        // The whole row is clickable with the label and role, then padded 16 on
                        // every side. Because padding comes after clickable in the chain, the
                        // click area includes the padding.
                        Modifier rowModifier = ModifierFactory.paddingAll(FlowBuilder.clickable(fullWidth, false, toggleLabel, role, (ActionCallback) onToggle, 9), 16.0F);
                        VerticalAlignment centerVertically = BackupExporter.CENTER_VERTICALLY;
                        // Row children are arranged from the start and centered vertically.
                        RowMeasurePolicy rowPolicy = LocalDefaults.rememberStyle(Arrangements.START, centerVertically, composer, 48);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        ComposeLayout localMap = composer.currentCompositionLocalMap();
                        Modifier resolvedRow = SmsComposeUtils.resolveModifierInGroup(composer, rowModifier);
                        ComposerHolder.COMPANION.getClass();
                        // Opens the row node with the same create-or-reuse protocol as variant 0;
                        // the setters are kept in locals because the nested column reuses them.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = BackupExporter.SetMeasurePolicy;
                        ComposeNodeOps.setProperty(setMeasurePolicy, composer, rowPolicy);
                        NodeSetter setLocalMap = BackupExporter.SetLayoutDirection;
                        ComposeNodeOps.setProperty(setLocalMap, composer, localMap);
                        Integer integer = hashCode;
                        NodeSetter setKeyHash = BackupExporter.SetDensity;
                        ComposeNodeOps.setProperty(setKeyHash, composer, integer);
                        ComposeNodeOps.syncKeyHash(composer);
                        NodeSetter setModifier = BackupExporter.SetModifier;
                        ComposeNodeOps.setProperty(setModifier, composer, resolvedRow);
                        ValueWrapperFactory colorsLocal = ColorSchemeLocal.LOCAL;
                        long iconTint = ((ColorScheme3) composer.consume(colorsLocal)).primary;
                        // The leading icon is sized 22 and tinted with the scheme's primary color.
                        IconButtonContent.icon(icon, null, SizeModifiers.size(modifier, 22.0F), iconTint, composer, 432, 0);
                        // The text column takes the remaining row width through weight 1 with fill
                        // true, padded 12 on one side and 8 on the other so the text stays clear
                        // of both icons.
                        Modifier textColumnModifier = ModifierFactory.paddingWithDefaults(new LayoutWeight(1.0F, true), 12.0F, 0.0F, 8.0F, 0.0F, 10);
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, BackupExporter.ALIGN_START, composer, 0);
                        int columnHashCode = Long.hashCode(composer.compoundKeyHash);
                        ComposeLayout columnLocalMap = composer.currentCompositionLocalMap();
                        Modifier resolvedColumn = SmsComposeUtils.resolveModifierInGroup(composer, textColumnModifier);
                        // A nested column node inside the row. Its key hash is written through
                        // NodeHelpers.setKeyHash instead of a separate set call followed by a
                        // sync.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.setProperty(setMeasurePolicy, composer, columnPolicy);
                        ComposeNodeOps.setProperty(setLocalMap, composer, columnLocalMap);
                        NodeHelpers.setKeyHash(columnHashCode, composer, setKeyHash, composer);
                        ComposeNodeOps.setProperty(setModifier, composer, resolvedColumn);
                        ValueWrapperFactory typographyLocal = AppThemeLocal.LOCAL;
                        TextStyle titleStyle = ((AppTheme) composer.consume(typographyLocal)).titleStyle;
                        // The title uses medium weight and the theme's title style.
                        TextAndFontUtils.HighlightedText(title, null, 0L, 0L, FontWeights.MEDIUM, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65502);
                        TextStyle bodyStyle = ((AppTheme) composer.consume(typographyLocal)).bodyStyle;
                        // The subtitle uses the body style, colored with the scheme's onSurface at
                        // 65 percent alpha.
                        TextAndFontUtils.HighlightedText(subtitle, null, Color.withAlpha(0.65F, ((ColorScheme3) composer.consume(colorsLocal)).onSurface), 0L, null, 0L, null, 0L, 2, false, 2, 0, null,
                                bodyStyle, composer, 0, 3120, 55290);
                        // Closes the text column, so the arrow icon that follows becomes a sibling
                        // of the column inside the row.
                        composer.end(true);
                        ImageVector arrowIcon = SmsComposeUtils.keyboardArrowDownIcon();
                        long arrowTint = ((ColorScheme3) composer.consume(colorsLocal)).primary;
                        // The arrow's rotation angle is read from the rotation source during
                        // composition, so a change in that value recomposes this row and turns the
                        // arrow.
                        IconButtonContent.icon(arrowIcon, null, TabComponents.rotationModifier(((Number) rotation.getValue()).floatValue()), arrowTint, composer, 48, 0);
                        // Closes the row node; the collapsible content below sits outside the row
                        // but inside the caller's column scope.
                        composer.end(true);
                        // The content is shown through animated visibility in the column scope
                        // while the state holds true. changed & 0xe forwards the scope's own
                        // change bits (bits 1 to 3) to the callee.
                        BatteryStatus.animatedVisibility(columnScope, (Boolean) state.getValue(), null, null, null, null,
                                UiHelpers.rememberCachedValue(157213849, new ContentLambda(content, (byte) 6), composer), composer, changed & 0xe | 0x180000);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // This branch handles variant 3 and any variant value no constructor sets.
                    ActionCallback onClick = (ActionCallback) subject;
                    Context context = (Context) contextOrIcon;
                    CounterHolder firstHolder = (CounterHolder) pagerOrContent;
                    CounterHolder secondHolder = (CounterHolder) listOrCallback;
                    MutableState settingsState = (MutableState) stateOrText;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // Same mask as variant 1, because this branch also ignores its first argument.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The first section gets a literal keyword string as its second argument,
                        // while the other two pass null; its body row holds the click callback.
                        SettingsScreenKt.searchableSection(null, "melodi zil ringtone", UiHelpers.rememberCachedValue(2104423013, new RingtoneRowLambda(onClick, (byte) 1), composer), composer, 432, 1);
                        ComposeUiUtils.sectionSpacer(0, composer);
                        // The messaging section reads this.state directly, which is the same
                        // object as the local state, along with both counter holders and the
                        // context.
                        SettingsScreenKt.searchableSection(null, null, UiHelpers.rememberCachedValue(-388899236, new MessagingItemLambda(context, firstHolder, secondHolder, this.state, (byte) 6), composer), composer, 384,
                                3);
                        // The last section receives the context and the settings state.
                        SettingsScreenKt.searchableSection(null, null, UiHelpers.rememberCachedValue(-847534755, new SettingsRowLambda(context, settingsState, (byte) 2), composer), composer, 384, 3);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
