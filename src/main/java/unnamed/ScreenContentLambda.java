/*
 * Holds one of six composable UI blocks, chosen by the kind byte, and renders it when invoke is
 * called. Kind 0 shows a toggle whose icon depends on whether all shown messages are selected,
 * plus an action tied to the selection. Kind 1 shows four selection actions, kind 2 a titled
 * column of four new-message rows, kind 3 menu entries built from two lists, kind 4 two items and
 * a settings menu. Any other kind shows a section with an age card, file actions and a reset
 * button. Each constructor spreads its arguments over the five Object slots, and invoke casts them
 * back per kind, so each slot's type must match the kind.
 */
package unnamed;

import android.content.Context;

import com.calbenex.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ScreenContentLambda implements ComposableFunction {
    /**
     * Picks the branch of invoke. The typed constructors set 1, 3, 4 and 5, while 0 and 2 can only
     * come through the generic constructor.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * For kind 4, primaryState goes to third and pairedState to fifth, while the two linked states
     * fill second and fourth, matching the casts in case 4.
     */
    public ScreenContentLambda(SettingsScreen settingsScreen, kn1 primaryState, kn1 pairedState, kn1 firstLinkedState, kn1 secondLinkedState) {
        this.kind = (byte) 4;
        this.first = settingsScreen;
        this.third = primaryState;
        this.fifth = pairedState;
        this.second = firstLinkedState;
        this.fourth = secondLinkedState;
    }

    /**
     * For kind 1, the view model sits in fourth and the string set in first, as case 1 reads them.
     */
    public ScreenContentLambda(MessageViewModel viewModel, Set set, ActionCallback actionCallback, kn1 firstFlagState, kn1 secondFlagState) {
        this.kind = (byte) 1;
        this.fourth = viewModel;
        this.first = set;
        this.second = actionCallback;
        this.third = firstFlagState;
        this.fifth = secondFlagState;
    }

    /**
     * Kind 5 falls through to the default branch, which expects a Context in first and the two
     * CounterHolder values in fourth and fifth.
     */
    public ScreenContentLambda(Context context, ConversationSorter conversationSorter, kn1 timestampState, CounterHolder counterHolder, CounterHolder dayLimitHolder) {
        this.kind = (byte) 5;
        this.first = context;
        this.second = conversationSorter;
        this.third = timestampState;
        this.fourth = counterHolder;
        this.fifth = dayLimitHolder;
    }

    /**
     * The parameter order is first, second, fourth, third, fifth, then kind, so callers pass the
     * fourth slot before the third. For kind 2 that means (open, single, bulk, group, scheduled,
     * 2), to match the casts in case 2.
     */
    public ScreenContentLambda(Object firstValue, Object secondValue, Object fourthValue, Object thirdValue, Object fifthValue, byte kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.fourth = fourthValue;
        this.third = thirdValue;
        this.fifth = fifthValue;
    }

    /**
     * Kind 3 stores the text in second and the Context in third, so the string lands in a slot
     * that other kinds use for callbacks.
     */
    public ScreenContentLambda(ActionCallback firstCallback, ActionCallback secondCallback, MessageViewModel viewModel, Context context, String text) {
        this.kind = (byte) 3;
        this.first = firstCallback;
        this.fourth = viewModel;
        this.second = text;
        this.third = context;
        this.fifth = secondCallback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte lambdaKind = this.kind;
        fw0 nodeFactory = ColorScheme2.W;
        a83 unit = a83.a;
        // Sentinel compared against each value read back from composer.O(). A match, or a change
        // in that block's checked inputs, causes a fresh action object to be built and passed to
        // j0; otherwise the earlier object is reused.
        AlignmentKey emptyValue = DefaultInstances.defaultInstance;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (lambdaKind) {
            case 0: {
                List messages = (List) firstValue;
                List targets = (List) secondValue;
                MessageViewModel viewModel = (MessageViewModel) fourthValue;
                kn1 selectedState = (kn1) thirdValue;
                kn1 extraState = (kn1) fifthValue;
                xt0 composer = (xt0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    // True when every shown message id is already selected
                    boolean allSelected;
                    // The empty case is forced to false because containsAll on an empty id list
                    // would return true. For example, ids [3, 5] with selection {3, 5, 9} give
                    // true, and with {3} give false.
                    if (!messages.isEmpty()) {
                        Set selectedIds = (Set) selectedState.getValue();
                        ArrayList ids = new ArrayList<>(CollectionUtils.A0(messages, 10));
                        Iterator iterator = messages.iterator();
                        while (iterator.hasNext()) {
                            // Every element must be a MessageEntry; its a id is boxed as a Long
                            // before the comparison.
                            ids.add(Long.valueOf(((MessageEntry) iterator.next()).a));
                        }
                        allSelected = selectedIds.containsAll(ids);
                    } else {
                        allSelected = false;
                    }
                    // The non-short-circuit | runs both composer checks on every pass, so
                    // h(messages) is not skipped when g returns true.
                    boolean selectionChanged = composer.g(allSelected) | composer.h(messages);
                    Object toggleAction = composer.O();
                    if (selectionChanged || toggleAction == emptyValue) {
                        // The toggle captures allSelected, so it is rebuilt whenever that flag or
                        // the message list changes.
                        toggleAction = new SelectAllLambda((byte) 0, selectedState, messages, allSelected);
                        composer.j0(toggleAction);
                    }
                    AppUtilsKt.ShowScaffold((ActionCallback) toggleAction, null, false, null, null, null, UiHelpers.rememberCachedValue(783416735, new SelectionIconLambda(allSelected, (byte) 0), composer), composer, 805306368, 510);
                    // Read from the state again: true whenever any id is selected, even when not
                    // all shown ones are.
                    boolean hasSelection = !((Set) selectedState.getValue()).isEmpty();
                    boolean inputsChanged = composer.h(targets) | composer.h(viewModel);
                    Object taskAction = composer.O();
                    if (inputsChanged || taskAction == emptyValue) {
                        // Rebuilt only when targets or viewModel change. selectedState and
                        // extraState are captured but not compared, so a new state object alone
                        // does not replace it.
                        taskAction = new BackgroundTask(targets, selectedState, viewModel, extraState, (byte) 1);
                        composer.j0(taskAction);
                    }
                    LocationIcons.d((ActionCallback) taskAction, null, hasSelection, null, null, UiHelpers.rememberCachedValue(-1855116386, new StateContentLambda(selectedState, (byte) 6), composer), composer, 1572864, 58);
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
            case 1: {
                MessageViewModel viewModel = (MessageViewModel) fourthValue;
                Set set = (Set) firstValue;
                ActionCallback actionCallback = (ActionCallback) secondValue;
                kn1 firstFlagState = (kn1) thirdValue;
                kn1 secondFlagState = (kn1) fifthValue;
                xt0 composer = (xt0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    // Both selection actions depend on the same three inputs and differ only in
                    // the byte tag, 0 or 1, given to SelectionActionLambda.
                    boolean firstChanged = composer.h(viewModel) | composer.h(set) | composer.f(actionCallback);
                    Object firstAction = composer.O();
                    if (firstChanged || firstAction == emptyValue) {
                        firstAction = new SelectionActionLambda(viewModel, set, actionCallback, (byte) 0);
                        composer.j0(firstAction);
                    }
                    // This call, the second and the fourth receive true whenever the set is
                    // non-empty; only the third applies a stricter test.
                    LocationIcons.d((ActionCallback) firstAction, null, !set.isEmpty(), null, null, BatteryStatus.u, composer, 1572864, 58);
                    boolean secondChanged = composer.h(viewModel) | composer.h(set) | composer.f(actionCallback);
                    Object secondAction = composer.O();
                    if (secondChanged || secondAction == emptyValue) {
                        secondAction = new SelectionActionLambda(viewModel, set, actionCallback, (byte) 1);
                        composer.j0(secondAction);
                    }
                    LocationIcons.d((ActionCallback) secondAction, null, !set.isEmpty(), null, null, BatteryStatus.v, composer, 1572864, 58);
                    // Each flag action is rebuilt only when its own state object changes; tags 17
                    // and 18 tell the two StateFlagLambda instances apart.
                    boolean firstFlagChanged = composer.f(firstFlagState);
                    Object firstFlagAction = composer.O();
                    if (firstFlagChanged || firstFlagAction == emptyValue) {
                        firstFlagAction = new StateFlagLambda(firstFlagState, (byte) 17);
                        composer.j0(firstFlagAction);
                    }
                    ActionCallback flagCallback = (ActionCallback) firstFlagAction;
                    // Enabled only when at least one entry has no ';' in it
                    boolean hasPlainEntry = false;
                    // The instanceof test is always true for a Set, so only emptiness matters, and
                    // an empty set leaves the flag false. Each element is cast to String, so the
                    // set must hold only strings, and the loop stops at the first entry for which
                    // Z returns false.
                    if (!(set instanceof Collection) || !set.isEmpty()) {
                        Iterator iterator = set.iterator();
                        while (iterator.hasNext()) {
                            String entry = (String) iterator.next();
                            if (!StringUtils.Z(entry, ";", false)) {
                                hasPlainEntry = true;
                                break;
                            }
                        }
                    }
                    LocationIcons.d(flagCallback, null, hasPlainEntry, null, null, BatteryStatus.w, composer, 1572864, 58);
                    boolean secondFlagChanged = composer.f(secondFlagState);
                    Object secondFlagAction = composer.O();
                    if (secondFlagChanged || secondFlagAction == emptyValue) {
                        secondFlagAction = new StateFlagLambda(secondFlagState, (byte) 18);
                        composer.j0(secondFlagAction);
                    }
                    LocationIcons.d((ActionCallback) secondFlagAction, null, !set.isEmpty(), null, null, BatteryStatus.x, composer, 1572864, 58);
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
            case 2: {
                ActionCallback openCallback = (ActionCallback) firstValue;
                ActionCallback singleCallback = (ActionCallback) secondValue;
                ActionCallback bulkCallback = (ActionCallback) fourthValue;
                ActionCallback groupCallback = (ActionCallback) thirdValue;
                ActionCallback scheduledCallback = (ActionCallback) fifthValue;
                xt0 composer = (xt0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    EmptyModifier base = EmptyModifier.INSTANCE;
                    // The nested calls apply from the inside out: BorderKt.d on base first, and T
                    // with FlowBuilder.Q last.
                    Modifier2 modifier = FlowBuilder.T(ModifierFactory.x(ModifierFactory.v(ModifierFactory.F(BorderKt.d(base, 1.0f), ModifierFactory.E(0, 1, composer), true), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 16.0f, 7), FlowBuilder.Q);
                    // The measure policy, built from an 8.0 Assertions arrangement and
                    // BackupExporter.t, is stored on the block by the first C call below.
                    l00 measurePolicy = j00.a(new Assertions(8.0f, new wf((byte) 0)), BackupExporter.t, composer, 6);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    sx1 localMap = composer.l();
                    Modifier2 materialized = MessageUtils.resolveModifierInGroup(composer, modifier);
                    // The steps from d0 down to the C call with materialized set up a block that
                    // stays open until p(true) at the end of the case. S picks k with nodeFactory
                    // over m0. The four C calls store the policy, local map, key hash and modifier
                    // in that order, with y between the third and the fourth.
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    ComposeNodeOps.C(BackupExporter.G, composer, measurePolicy);
                    ComposeNodeOps.C(BackupExporter.F, composer, localMap);
                    Integer keyHash = compositeKeyHash;
                    ComposeNodeOps.C(BackupExporter.H, composer, keyHash);
                    ComposeNodeOps.y(composer);
                    ComposeNodeOps.C(BackupExporter.E, composer, materialized);
                    // Resource strings are resolved through the composer on each pass; the empty
                    // Object array means no format arguments.
                    String title = StringResources.b(R.string.newmsg_title, new Object[0], composer);
                    u23 titleStyle = ((AppTheme) composer.j(AppThemeLocal.a)).g;
                    ButtonKt.b(title, ModifierFactory.x(base, 4.0f, 0.0f, 0.0f, 4.0f, 6), 0L, 0L, vr0.m, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572912, 0, 131004);
                    // Each of the four rows takes an icon, a color from longToHighBits, a title, a
                    // description, and an action pairing openCallback with that row's own
                    // callback.
                    tx0 singleIcon = ListFactory.R();
                    long singleColor = MessageUtils.longToHighBits(4279592384L);
                    String singleTitle = StringResources.b(R.string.newmsg_single, new Object[0], composer);
                    String singleDesc = StringResources.b(R.string.newmsg_single_desc, new Object[0], composer);
                    boolean singleChanged = composer.f(openCallback) | composer.f(singleCallback);
                    Object singleAction = composer.O();
                    if (singleChanged || singleAction == emptyValue) {
                        // Tags 6 to 9 on jt tell the four row actions apart; each is rebuilt when
                        // openCallback or its own callback changes.
                        singleAction = new jt(openCallback, singleCallback, (byte) 6);
                        composer.j0(singleAction);
                    }
                    UiHelpers.renderSettingsRow(singleIcon, singleColor, singleTitle, singleDesc, (ActionCallback) singleAction, composer, 48);
                    tx0 groupsIcon = UiHelpers.getGroupsIcon();
                    long bulkColor = MessageUtils.longToHighBits(4281236786L);
                    String bulkTitle = StringResources.b(R.string.bulk_title, new Object[0], composer);
                    String bulkDesc = StringResources.b(R.string.newmsg_bulk_desc, new Object[0], composer);
                    boolean bulkChanged = composer.f(openCallback) | composer.f(bulkCallback);
                    Object bulkAction = composer.O();
                    if (bulkChanged || bulkAction == emptyValue) {
                        bulkAction = new jt(openCallback, bulkCallback, (byte) 7);
                        composer.j0(bulkAction);
                    }
                    UiHelpers.renderSettingsRow(groupsIcon, bulkColor, bulkTitle, bulkDesc, (ActionCallback) bulkAction, composer, 48);
                    // Builds the forum icon once and caches it
                    tx0 forumIcon = DeleteIcons.e;
                    // DeleteIcons.e is static, so the path is built only by the first pass that
                    // finds it null; later passes and other instances reuse the stored icon.
                    if (forumIcon == null) {
                        // The icon name and 24-unit sizes go straight to sx0; the path commands
                        // below feed sx0.a before b produces the icon.
                        sx0 iconBuilder = new sx0("Filled.Forum", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        cs2 fill = new cs2(ColorValues.b);
                        lw1 path = new lw1();
                        path.j(21.0f, 6.0f);
                        path.g(-2.0f);
                        path.n(9.0f);
                        path.h(6.0f, 15.0f);
                        path.n(2.0f);
                        path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.g(11.0f);
                        path.i(4.0f, 4.0f);
                        path.h(22.0f, 7.0f);
                        path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        st1.w(path, 17.0f, 12.0f, 17.0f, 3.0f);
                        path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.h(3.0f, 2.0f);
                        path.d(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.n(14.0f);
                        path.i(4.0f, -4.0f);
                        path.g(10.0f);
                        path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.a();
                        sx0.a(iconBuilder, path.e, 0, fill, null, 1.0f, 0, 2, 14336);
                        forumIcon = iconBuilder.b();
                        DeleteIcons.e = forumIcon;
                    }
                    long groupColor = MessageUtils.longToHighBits(4285143962L);
                    String groupTitle = StringResources.b(R.string.bulk_title_group, new Object[0], composer);
                    String groupDesc = StringResources.b(R.string.newmsg_group_desc, new Object[0], composer);
                    boolean groupChanged = composer.f(openCallback) | composer.f(groupCallback);
                    Object groupAction = composer.O();
                    if (groupChanged || groupAction == emptyValue) {
                        groupAction = new jt(openCallback, groupCallback, (byte) 8);
                        composer.j0(groupAction);
                    }
                    UiHelpers.renderSettingsRow(forumIcon, groupColor, groupTitle, groupDesc, (ActionCallback) groupAction, composer, 48);
                    tx0 scheduleIcon = FontTypefaceLoader.getScheduleIcon();
                    long scheduledColor = MessageUtils.longToHighBits(4293880832L);
                    String scheduledTitle = StringResources.b(R.string.newmsg_scheduled, new Object[0], composer);
                    String scheduledDesc = StringResources.b(R.string.newmsg_scheduled_desc, new Object[0], composer);
                    boolean scheduledChanged = composer.f(openCallback) | composer.f(scheduledCallback);
                    Object scheduledAction = composer.O();
                    if (scheduledChanged || scheduledAction == emptyValue) {
                        scheduledAction = new jt(openCallback, scheduledCallback, (byte) 9);
                        composer.j0(scheduledAction);
                    }
                    UiHelpers.renderSettingsRow(scheduleIcon, scheduledColor, scheduledTitle, scheduledDesc, (ActionCallback) scheduledAction, composer, 48);
                    // Pairs with the d0 setup above and is reached only on the rendering path.
                    composer.p(true);
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
            case 3: {
                ActionCallback firstCallback = (ActionCallback) firstValue;
                MessageViewModel viewModel = (MessageViewModel) fourthValue;
                String text = (String) secondValue;
                Context context = (Context) thirdValue;
                ActionCallback secondCallback = (ActionCallback) fifthValue;
                xt0 composer = (xt0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    // Group key -1400024211 opens a group, closed by the p(false) after the loop,
                    // around a list whose length can differ between passes.
                    composer.a0(-1400024211);
                    Iterator iterator = ((List) CloseIcons.Z()).iterator();
                    while (iterator.hasNext()) {
                        // Each KeyedValue must hold a String key and a Number value; the value
                        // becomes the label id given to LabelLambda.
                        KeyedValue keyedValue = (KeyedValue) iterator.next();
                        String key = (String) keyedValue.key;
                        int labelId = ((Number) keyedValue.value).intValue();
                        x10 label = UiHelpers.rememberCachedValue(-34026176, new LabelLambda(labelId, (byte) 6), composer);
                        // All six captured inputs are compared, key included, so an entry's action
                        // is rebuilt when any of them changes.
                        boolean itemChanged = composer.f(firstCallback) | composer.h(viewModel) | composer.f(text) | composer.h(context) | composer.f(secondCallback) | composer.f(key);
                        Object itemAction = composer.O();
                        if (itemChanged || itemAction == emptyValue) {
                            itemAction = new KeyedMenuActionLambda(key, firstCallback, viewModel, text, context, secondCallback);
                            composer.j0(itemAction);
                        }
                        a9.b(label, (ActionCallback) itemAction, null, false, null, null, composer, 6);
                    }
                    composer.p(false);
                    // Categories are read by index from the ArrayList that CategoryRegistry.c
                    // returns, with no enclosing a0 group such as the keyed list above has.
                    ArrayList categories = CategoryRegistry.c();
                    int size = categories.size();
                    int index = 0;
                    while (index < size) {
                        CategoryRequest categoryRequest = (CategoryRequest) categories.get(index);
                        index++;
                        x10 categoryLabel = UiHelpers.rememberCachedValue(-1067627476, new CategoryLabelLambda(categoryRequest, (byte) 1), composer);
                        // The same six-input check as the keyed entries, with the CategoryRequest
                        // in place of the key and compared through h.
                        boolean categoryChanged = composer.f(firstCallback) | composer.h(viewModel) | composer.f(text) | composer.h(context) | composer.f(secondCallback) | composer.h(categoryRequest);
                        Object categoryAction = composer.O();
                        if (categoryChanged || categoryAction == emptyValue) {
                            categoryAction = new CategoryMenuActionLambda(categoryRequest, firstCallback, viewModel, text, context, secondCallback);
                            composer.j0(categoryAction);
                        }
                        a9.b(categoryLabel, (ActionCallback) categoryAction, null, false, null, null, composer, 6);
                    }
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
            case 4: {
                SettingsScreen settingsScreen = (SettingsScreen) firstValue;
                kn1 primaryState = (kn1) thirdValue;
                kn1 pairedState = (kn1) fifthValue;
                kn1 firstLinkedState = (kn1) secondValue;
                kn1 secondLinkedState = (kn1) fourthValue;
                xt0 composer = (xt0) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    // Both item actions and the menu action are built only when O returns the
                    // sentinel. No inputs are compared, so the instances made on the first pass
                    // keep the states captured then.
                    x10 firstLabel = BatteryStatus.i0;
                    Object firstAction = composer.O();
                    if (firstAction == emptyValue) {
                        // The first action captures primaryState and pairedState with tag 29; the
                        // second captures primaryState and both linked states with tag 2.
                        firstAction = new StatePairLambda(primaryState, pairedState, (byte) 29);
                        composer.j0(firstAction);
                    }
                    ResultsKt.i(firstLabel, (ActionCallback) firstAction, null, BatteryStatus.j0, null, false, false, false, null, null, composer, 3126, 1012);
                    x10 secondLabel = BatteryStatus.k0;
                    Object secondAction = composer.O();
                    if (secondAction == emptyValue) {
                        secondAction = new StateTripleLambda(primaryState, firstLinkedState, secondLinkedState, (byte) 2);
                        composer.j0(secondAction);
                    }
                    // Differs from the first item call in the seventh argument, true instead of
                    // false, and in its two trailing int arguments.
                    ResultsKt.i(secondLabel, (ActionCallback) secondAction, null, BatteryStatus.l0, null, false, true, false, null, null, composer, 1575990, 948);
                    ResultsKt.g(0, composer);
                    Object menuAction = composer.O();
                    if (menuAction == emptyValue) {
                        menuAction = new StateUpdateLambda(primaryState, (byte) 15);
                        composer.j0(menuAction);
                    }
                    // The menu action captures only primaryState, with tag 15, and renderMenu
                    // receives it together with the int 70.
                    settingsScreen.renderMenu((ActionCallback) menuAction, composer, 70);
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
            default: {
                Context context = (Context) firstValue;
                ConversationSorter conversationSorter = (ConversationSorter) secondValue;
                kn1 timestampState = (kn1) thirdValue;
                CounterHolder counterHolder = (CounterHolder) fourthValue;
                CounterHolder dayLimitHolder = (CounterHolder) fifthValue;
                // Only this branch uses scopeArg. It must be an m00, whose a method combines base
                // with BackupExporter.u before r and d wrap the result.
                m00 columnScope = (m00) scopeArg;
                xt0 composer = (xt0) composerArg;
                int changed = (Integer) changedArg;
                // When neither the 2 bit nor the 4 bit of changed is set, one is added from
                // f(columnScope): 4 if f returns true, else 2. For example, changed 16 with f
                // false becomes 18, and 18 & 19 is 18, so R gets false. Changed 0 with f true
                // becomes 4, which differs from 18.
                if ((changed & 6) == 0) {
                    changed |= composer.f(columnScope) ? 4 : 2;
                }
                if (composer.R(changed & 1, (changed & 19) != 18)) {
                    // Uses the same block setup as case 2, with a 12.0 arrangement and a modifier
                    // of r(..., 480.0f, 1) then d(..., 1.0f) around the scoped base; it closes
                    // with p(true) at the end.
                    Assertions arrangement = new Assertions(12.0f, new wf((byte) 0));
                    em alignment = BackupExporter.u;
                    EmptyModifier base = EmptyModifier.INSTANCE;
                    Modifier2 modifier = BorderKt.d(BorderKt.r(columnScope.a(base, alignment), 480.0f, 1), 1.0f);
                    l00 measurePolicy = j00.a(arrangement, BackupExporter.t, composer, 6);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    sx1 localMap = composer.l();
                    Modifier2 materialized = MessageUtils.resolveModifierInGroup(composer, modifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    ComposeNodeOps.C(BackupExporter.G, composer, measurePolicy);
                    ComposeNodeOps.C(BackupExporter.F, composer, localMap);
                    Integer keyHash = compositeKeyHash;
                    ComposeNodeOps.C(BackupExporter.H, composer, keyHash);
                    ComposeNodeOps.y(composer);
                    ComposeNodeOps.C(BackupExporter.E, composer, materialized);
                    String sectionDesc = StringResources.b(R.string.myfs_section_desc, new Object[0], composer);
                    u23 sectionStyle = BackupExporter.p(composer).l;
                    TextAndFontUtils.a(sectionDesc, null, ColorValues.c(0.7f, BackupExporter.o(composer).q), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, sectionStyle, composer, 0, 0, 65530);
                    // A null timestamp only opens and closes group -289936666, while a stored one
                    // uses -289936665 around the card, so the two cases never share a key.
                    Long timestamp = (Long) timestampState.getValue();
                    if (timestamp == null) {
                        composer.a0(-289936666);
                        composer.p(false);
                    } else {
                        composer.a0(-289936665);
                        long longValue = timestamp.longValue();
                        // Whole days elapsed since the stored timestamp
                        int days = (int) ((System.currentTimeMillis() - longValue) / 86400000L);
                        // Integer division truncates, so 36 hours counts as 1 day, and a timestamp
                        // in the future gives 0 or a negative count. The limit from h applies only
                        // when it is positive: 10 days with limit 7 is over, while with limit 0
                        // nothing ever is.
                        boolean overLimit = dayLimitHolder.h() > 0 && days > dayLimitHolder.h();
                        long cardColor;
                        // The over-limit color comes from the theme field w, the normal one from a
                        // fixed longToHighBits constant, and each branch wraps its choice in its
                        // own group key.
                        if (overLimit) {
                            composer.a0(1177994622);
                            cardColor = BackupExporter.o(composer).w;
                            composer.p(false);
                        } else {
                            composer.a0(1177994986);
                            composer.p(false);
                            cardColor = MessageUtils.longToHighBits(4281245263L);
                        }
                        p72 shape = q72.a(10.0f);
                        long background = ColorValues.c(0.12f, cardColor);
                        // The card content captures the timestamp, the chosen color, the limit
                        // flag and the day count, and is cached under key 46490388 through
                        // rememberCachedValue.
                        iv2.a(BorderKt.d(base, 1.0f), shape, background, 0L, 0.0f, 0.0f, null, UiHelpers.rememberCachedValue(46490388, new AgeCardContentLambda(longValue, cardColor, overLimit, days), composer), composer, 12582918, 120);
                        composer.p(false);
                    }
                    ComposeDefaults.f(null, 0.0f, ColorValues.c(0.08f, BackupExporter.o(composer).q), composer, 0, 3);
                    String fileTitle = StringResources.b(R.string.myfs_file_title, new Object[0], composer);
                    u23 fileTitleStyle = BackupExporter.p(composer).n;
                    TextAndFontUtils.a(fileTitle, null, ColorValues.c(0.6f, BackupExporter.o(composer).q), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, fileTitleStyle, composer, 0, 0, 65530);
                    Modifier2 fullWidth = BorderKt.d(base, 1.0f);
                    // Of the two file actions, the first is rebuilt only when context changes, the
                    // second only when conversationSorter changes.
                    boolean contextChanged = composer.h(context);
                    Object contextAction = composer.O();
                    if (contextChanged || contextAction == emptyValue) {
                        contextAction = new ContextActionLambda(context, (byte) 12);
                        composer.j0(contextAction);
                    }
                    AppUtilsKt.SelectionCard((ActionCallback) contextAction, fullWidth, false, null, null, null, null, FlowBuilder.r, composer, 805306416, 508);
                    boolean sorterChanged = composer.h(conversationSorter);
                    Object sorterAction = composer.O();
                    if (sorterChanged || sorterAction == emptyValue) {
                        sorterAction = new IntentTypeSetter(conversationSorter, (byte) 6);
                        composer.j0(sorterAction);
                    }
                    AppUtilsKt.renderIndicator((ActionCallback) sorterAction, BorderKt.d(base, 1.0f), false, null, null, null, null, null, FlowBuilder.s, composer, 805306416, 508);
                    String helpText = StringResources.b(R.string.sender_list_help, new Object[0], composer);
                    u23 helpStyle = BackupExporter.p(composer).o;
                    TextAndFontUtils.a(helpText, null, ColorValues.c(0.55f, BackupExporter.o(composer).q), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, helpStyle, composer, 0, 0, 65530);
                    // The reset button appears only while a timestamp is stored. Its action
                    // captures context, timestampState and counterHolder, and is rebuilt when any
                    // of the three changes.
                    if (((Long) timestampState.getValue()) != null) {
                        composer.a0(-286665855);
                        boolean resetChanged = composer.h(context) | composer.f(timestampState) | composer.f(counterHolder);
                        Object resetAction = composer.O();
                        if (resetChanged || resetAction == emptyValue) {
                            resetAction = new ContextStateLambda(context, timestampState, counterHolder, (byte) 2);
                            composer.j0(resetAction);
                        }
                        AppUtilsKt.ShowScaffold((ActionCallback) resetAction, BorderKt.d(base, 1.0f), false, null, null, null, FlowBuilder.t, composer, 805306416, 508);
                        composer.p(false);
                    } else {
                        composer.a0(-285809604);
                        composer.p(false);
                    }
                    // Closes the column opened by d0 above; the rendering path always passes here
                    // before its break.
                    composer.p(true);
                    break;
                } else {
                    composer.U();
                    break;
                }
            }
        }
        // Every branch, including the skipped ones that only call U, returns the same a83.a value.
        return unit;
    }
}
