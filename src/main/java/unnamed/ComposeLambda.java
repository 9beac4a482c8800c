/*
 * Builds five different pieces of composable UI behind one three-argument function: icon buttons
 * with dropdown menus, a sender screen body, a sender entry menu, a menu of selection actions, and
 * a select-all row with two icon buttons. Each constructor records a caseIndex and stores its
 * arguments in shared Object or MutableState fields, and invoke uses that index to pick a handler
 * that casts the fields back to the types that constructor stored. Every handler runs its body
 * only when composer.R accepts the flags, otherwise calls composer.U, and returns Unit.INSTANCE.
 * Actions are kept across calls through composer.O and composer.j0, and are rebuilt only when
 * DefaultInstances.defaultInstance comes back or a composer.h, f or g check returns true.
 */
package unnamed;

import android.content.Context;

import com.calbenex.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class ComposeLambda implements ComposableFunction {
    /**
     * Fields typed Object hold different kinds of value depending on the constructor; for example
     * state is a List in cases 0, 3 and 4, a StateSource in case 1 and a SenderListViewModel in
     * case 2, so a handler may only cast them as its own constructor stored them.
     */
    public final Object selectedItems;
    public final Object listState;
    /**
     * A MutableState in all five constructors whose meaning follows the case: the first dropdown's
     * shown flag in case 0, a UiState in case 1, and in case 4 the Set of selected message ids
     * that decides the select-all and icon states.
     */
    public final MutableState blackListEnabled;
    public final MutableState tabsState;
    public final Object state;
    public final Object context;
    /**
     * Chooses the handler in invoke and is set only by the constructors, to 0, 2, 1, 4 and 3 in
     * declaration order, so the constructors are told apart solely by their parameter types.
     */
    public final byte caseIndex;
    public final Object viewModel;

    /**
     * Case 0: list is the source list whose size decides which menus appear, counterHolder goes
     * into MenuContent, mutableState3 is the list menu's shown flag, and mutableState4 and
     * mutableState5 are handed to ListMenuContent.
     */
    public ComposeLambda(List list, MutableState mutableState, MutableState mutableState2, CounterHolder counterHolder, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        caseIndex = 0;
        state = list;
        blackListEnabled = mutableState;
        tabsState = mutableState2;
        selectedItems = counterHolder;
        viewModel = mutableState3;
        context = mutableState4;
        listState = mutableState5;
    }

    /**
     * Case 2: the view model and two click callbacks feed the clear and delete items, arrayList is
     * the selection whose size sets the remove description, and mutableState3 is paired with
     * blackListEnabled in the remove action.
     */
    public ComposeLambda(SenderListViewModel senderListViewModel, ClickCallback clickCallback, ClickCallback clickCallback2, ArrayList arrayList, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        caseIndex = 2;
        state = senderListViewModel;
        context = clickCallback;
        listState = clickCallback2;
        selectedItems = arrayList;
        blackListEnabled = mutableState;
        tabsState = mutableState2;
        viewModel = mutableState3;
    }

    /**
     * Case 1: mutableState and stateSource supply the UiState and SaveState that decide the
     * inactive flag; the remaining arguments are passed straight into SenderScreenContent.
     */
    public ComposeLambda(MutableState mutableState, StateSource stateSource, SenderListViewModel senderListViewModel, MutableState mutableState2, Context context, ClickCallback clickCallback, ClickCallback clickCallback2) {
        caseIndex = 1;
        blackListEnabled = mutableState;
        state = stateSource;
        viewModel = senderListViewModel;
        tabsState = mutableState2;
        this.context = context;
        listState = clickCallback;
        selectedItems = clickCallback2;
    }

    /**
     * Case 4: list holds MessageRecord items whose ids define the select-all set; the scope and
     * view model feed the first icon's SelectionAction, and mutableState5 goes to the second
     * icon's SelectionStateAction.
     */
    public ComposeLambda(List list, CoroutineScope2 coroutineScope2, CalbeNexViewModel calbeNexViewModel, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        caseIndex = 4;
        state = list;
        listState = coroutineScope2;
        selectedItems = calbeNexViewModel;
        blackListEnabled = mutableState2;
        tabsState = mutableState3;
        viewModel = mutableState4;
        context = mutableState5;
    }

    /**
     * Case 3: set is the current selection that sets each menu item's flag, list holds the senders
     * passed to the expand action, and mutableState4 is the state that every action in this case
     * receives.
     */
    public ComposeLambda(Set set, MutableState mutableState, List list, MutableState mutableState2, MutableState mutableState3, CalbeNexViewModel calbeNexViewModel, MutableState mutableState4) {
        caseIndex = 3;
        listState = set;
        blackListEnabled = mutableState;
        state = list;
        tabsState = mutableState2;
        viewModel = mutableState3;
        selectedItems = calbeNexViewModel;
        context = mutableState4;
    }

    // --- Main dispatcher ---

    @Override
    public final Object invoke(Object firstAny, Object secondAny, Object thirdAny) {
        // Any caseIndex other than 0 to 3 falls through to the case 4 handler, so an out-of-range
        // index still returns a result instead of throwing.
        switch (caseIndex) {
            case 0:
                return handleInvoke_0_sms_category(firstAny, secondAny, thirdAny);
            case 1:
                return handleInvoke_1_sms_tutorial(firstAny, secondAny, thirdAny);
            case 2:
                return handleInvoke_2_black_sms_entry(firstAny, secondAny, thirdAny);
            case 3:
                return handleInvoke_3_Calculator_view(firstAny, secondAny, thirdAny);
            case 4:
            default:
                return handleInvoke_4_Ringtone_view(firstAny, secondAny, thirdAny);
        }
    }

    /**
     * Draws up to two icon-plus-dropdown boxes. The first appears only when there is more than one
     * source, and the second whenever there is at least one: with 3 sources both appear, with 1
     * only the second, and with 0 neither.
     */
    private Object handleInvoke_0_sms_category(Object scopeAny, Object composerAny, Object flagsInt) {
        ButtonScope scope = (ButtonScope) scopeAny;
        Composer composer = (Composer) composerAny;
        int flags = (int) flagsInt;

        List sources = (List) state;
        CounterHolder counterHolder = (CounterHolder) selectedItems;
        MutableState listMenuExpanded = (MutableState) viewModel;

        BiasAlignment alignment = BackupExporter.topStart;
        // Dereferences the scope so that a null scope throws NullPointerException before anything
        // is emitted; the scope is not otherwise used.
        scope.getClass();
        // The body runs only when composer.R accepts bit 0 of the flags and the test (flags &
        // 0x11) != 16; for example, flags 0x10 make that second argument false.
        if (composer.R(flags & 1, (flags & 0x11) != 16)) {
            int sourceCount = sources.size();
            EmptyModifier outerEmptyModifier = EmptyModifier.INSTANCE;
            KeywordListSupplier resolver = ColorScheme2.nodeFactory;
            ComposeSetterKey setMeasurePolicy = BackupExporter.byteTypeTwo;
            ComposeSetterKey setLayoutDirection = BackupExporter.byteTypeOne;
            ComposeSetterKey setEditableHash = BackupExporter.byteTypeThree;
            ComposeSetterKey setModifier = BackupExporter.byteTypeZero;

            // Sentinel that composer.O returns when nothing has been stored yet. Each action in
            // this handler is created and passed to composer.j0 only on that value, so the same
            // instance is reused on later passes.
            Object nope = DefaultInstances.defaultInstance;

            // Each branch opens with composer.a0 using its own constant and closes with
            // composer.p(false), so the composer is left balanced whichever branch runs.
            if (sourceCount > 1) {
                composer.a0(-30235242);
                MeasureResult measurePolicy = EffectRunner.measurePolicy(alignment, false);
                int hash = Long.hashCode(composer.T);
                ComposeLayout hierarchyEffect = composer.l();
                Modifier2 resolved = SmsComposeUtils.resolveModifierInGroup(composer, outerEmptyModifier);
                ComposerHolder.instance.getClass();
                composer.d0();

                // composer.S selects between composer.k with the node factory and composer.m0. The
                // ComposeNodeOps.set calls must follow either path so that the node receives its
                // measure policy, layout value, hash and modifier.
                if (composer.S) {
                    composer.k(resolver);
                } else {
                    composer.m0();
                }

                ComposeNodeOps.set(setMeasurePolicy, composer, measurePolicy);
                ComposeNodeOps.set(setLayoutDirection, composer, hierarchyEffect);
                ComposeNodeOps.set(setEditableHash, composer, hash);
                ComposeNodeOps.updateKeyHash(composer);
                ComposeNodeOps.set(setModifier, composer, resolved);

                Object reloadObj = composer.O();
                if (reloadObj == nope) {
                    // Byte codes 8 and 9 pick which MenuStateAction behaviour wraps
                    // blackListEnabled: one for the icon button, the other for dismissing the
                    // menu.
                    reloadObj = new MenuStateAction(blackListEnabled, (byte) 8);
                    composer.j0(reloadObj);
                }

                LocationIcons.iconButton(
                        (ActionCallback) reloadObj, null, false, null, null,
                        ModifierFactory.menuIcon, composer, 1572870, 62
                );

                // Read on every pass so the dropdown follows the current value of
                // blackListEnabled, while its actions stay cached.
                boolean showSnackbar = (boolean) blackListEnabled.getValue();

                Object dismissObj1 = composer.O();
                if (dismissObj1 == nope) {
                    dismissObj1 = new MenuStateAction(blackListEnabled, (byte) 9);
                    composer.j0(dismissObj1);
                }

                ResultsKt.dropdownMenu(showSnackbar, (ActionCallback) dismissObj1, null, 0L,
                        UiHelpers.rememberCachedValue(
                                287044734, new MenuContent(tabsState, counterHolder, blackListEnabled, (byte) 0), composer
                        ), composer, 24624);

                // The composer.p(true) and composer.p(false) pair ends this branch; the empty else
                // branch needs only composer.p(false).
                composer.p(true);
                composer.p(false);
            } else {
                composer.a0(-27289777);
                composer.p(false);
            }

            // Same layout as the first box, but driven by listMenuExpanded (the viewModel field)
            // and codes 10 and 11. ListMenuContent receives the sources and the states held in the
            // context and listState fields.
            if (!sources.isEmpty()) {
                composer.a0(-27190887);
                MeasureResult measurePolicy = EffectRunner.measurePolicy(alignment, false);
                int hash = Long.hashCode(composer.T);
                ComposeLayout hierarchyEffect = composer.l();
                Modifier2 resolved = SmsComposeUtils.resolveModifierInGroup(composer, outerEmptyModifier);
                ComposerHolder.instance.getClass();
                composer.d0();

                if (composer.S) {
                    composer.k(resolver);
                } else {
                    composer.m0();
                }

                ComposeNodeOps.set(setMeasurePolicy, composer, measurePolicy);
                ComposeNodeOps.set(setLayoutDirection, composer, hierarchyEffect);
                ComposeNodeOps.set(setEditableHash, composer, hash);
                ComposeNodeOps.updateKeyHash(composer);
                ComposeNodeOps.set(setModifier, composer, resolved);

                Object retryObj = composer.O();
                if (retryObj == nope) {
                    retryObj = new MenuStateAction(listMenuExpanded, (byte) 10);
                    composer.j0(retryObj);
                }

                LocationIcons.iconButton(
                        (ActionCallback) retryObj, null, false, null, null,
                        ModifierFactory.listMenuIcon, composer, 1572870, 62
                );

                boolean showSnackbar = (boolean) listMenuExpanded.getValue();

                Object dismissObj1 = composer.O();
                if (dismissObj1 == nope) {
                    dismissObj1 = new MenuStateAction(listMenuExpanded, (byte) 11);
                    composer.j0(dismissObj1);
                }

                ResultsKt.dropdownMenu(showSnackbar, (ActionCallback) dismissObj1, null, 0L,
                        UiHelpers.rememberCachedValue(
                                995063015,
                                new ListMenuContent(sources, listMenuExpanded, (MutableState) context, (MutableState) listState, (byte) 0),
                                composer
                        ), composer, 24624);

                composer.p(true);
                composer.p(false);
            } else {
                composer.a0(-25601393);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reduces two states to one flag: isInactive is true when the UiState is a PendingUiState or
     * the SaveState is a PendingSaveState. Both states and the flag go into SenderScreenContent,
     * which is cached under a fixed key through UiHelpers.rememberCachedValue.
     */
    private Object handleInvoke_1_sms_tutorial(Object scopeAny, Object composerAny, Object flagsInt) {
        ContentScope scope = (ContentScope) scopeAny;
        Composer composer = (Composer) composerAny;
        int flags = (int) flagsInt;

        scope.getClass();
        if (composer.R(flags & 1, (flags & 0x11) != 16)) {
            UiState uiState = (UiState) blackListEnabled.getValue();
            SaveState saveState = (SaveState) ((StateSource) state).getValue();

            boolean isInactive = (uiState instanceof PendingUiState) || (saveState instanceof PendingSaveState);

            FlowBuilder.wrap(UiHelpers.rememberCachedValue(
                    968506621,
                    new SenderScreenContent(isInactive, uiState, saveState,
                            (SenderListViewModel) viewModel,
                            tabsState,
                            (Context) context,
                            (ClickCallback) listState,
                            (ClickCallback) selectedItems),
                    composer
            ), composer, 6);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }

    /**
     * The clear and delete items are always shown. A divider, the select item, a second divider
     * and the remove item are added only when the selection list is non-empty.
     */
    private Object handleInvoke_2_black_sms_entry(Object scopeAny, Object composerAny, Object flagsInt) {
        ColumnScope scope = (ColumnScope) scopeAny;
        Composer composer = (Composer) composerAny;
        int flags = (int) flagsInt;

        SenderListViewModel vm = (SenderListViewModel) state;
        ClickCallback clearCallback = (ClickCallback) context;
        ClickCallback deleteCallback = (ClickCallback) listState;
        ArrayList selected = (ArrayList) selectedItems;
        MutableState removeState = (MutableState) viewModel;

        scope.getClass();
        if (composer.R(flags & 1, (flags & 0x11) != 16)) {
            ComposableLambda clearBtnLambda = Errors.clearItemText;
            // The non-short-circuit | makes every composer.h call run on each pass; || would skip
            // the second call once the first returned true.
            boolean clearInvalid = composer.h(vm) | composer.h(clearCallback);

            Object nope = DefaultInstances.defaultInstance;
            Object stateObj1 = composer.O();
            // Rebuilt when a check returned true as well as on first use. Codes 0 and 1 select the
            // clear and delete behaviours of SenderMenuAction.
            if (clearInvalid || stateObj1 == nope) {
                stateObj1 = new SenderMenuAction(vm, clearCallback, blackListEnabled, (byte) 0);
                composer.j0(stateObj1);
            }

            ResultsKt.menuItem(clearBtnLambda, (ActionCallback) stateObj1,
                    null, Errors.clearItemIcon, null, false, false, false, null, null, composer, 3078, 1012);

            ComposableLambda deleteBtnLambda = Errors.deleteItemText;
            boolean deleteInvalid = composer.h(vm) | composer.h(deleteCallback);

            Object stateObj2 = composer.O();
            if (deleteInvalid || stateObj2 == nope) {
                stateObj2 = new SenderMenuAction(vm, deleteCallback, blackListEnabled, (byte) 1);
                composer.j0(stateObj2);
            }

            ResultsKt.menuItem(deleteBtnLambda, (ActionCallback) stateObj2,
                    null, Errors.deleteItemIcon, null, false, false, false, null, null, composer, 3078, 1012);

            if (!selected.isEmpty()) {
                composer.a0(2049616763);
                ResultsKt.menuDivider(0, composer);
                int pluralId = R.plurals.black_remove_tab_desc;

                String description1 = StringResources.getString(R.string.black_select_desc, new Object[0], composer);
                ComposableLambda settingsBtnLambda = Errors.selectItemText;

                Object stateObj3 = composer.O();
                // The select and remove actions are built only once, because none of their inputs
                // goes through a composer check. Codes 7 and 8 pick the StatePairAction behaviour.
                if (stateObj3 == nope) {
                    stateObj3 = new StatePairAction(blackListEnabled, tabsState, (byte) 7);
                    composer.j0(stateObj3);
                }

                ResultsKt.menuItem(settingsBtnLambda, (ActionCallback) stateObj3,
                        null, Errors.selectItemIcon, null, false, false, false, description1, null, composer, 3126, 756);

                ResultsKt.menuDivider(0, composer);

                // The count is both the quantity that picks the plural form and the single format
                // argument; for example, 3 selected entries give getQuantityString(pluralId, 3,
                // {3}).
                int selectionCount = selected.size();
                String description2 = StringResources.getQuantityString(pluralId, selectionCount, new Object[]{selected.size()}, composer);

                ComposableLambda deleteActionLambda = Errors.removeItemText;

                Object stateObj4 = composer.O();
                if (stateObj4 == nope) {
                    stateObj4 = new StatePairAction(blackListEnabled, removeState, (byte) 8);
                    composer.j0(stateObj4);
                }

                ResultsKt.menuItem(deleteActionLambda, (ActionCallback) stateObj4,
                        null, Errors.removeItemIcon, null, false, true, false, description2, null, composer, 1575990, 692);

                composer.p(false);
            } else {
                composer.a0(2050832428);
                composer.p(false);
            }
        } else {
            composer.U();
        }

        return Unit.INSTANCE;
    }

    /**
     * Five menu items each receive a selection-derived flag as their sixth argument. For four of
     * them the flag is true whenever the selection is non-empty; the expand item's flag is true
     * only for exactly one selected entry. With two entries selected, the expand flag is false and
     * the other four are true.
     */
    private Object handleInvoke_3_Calculator_view(Object scopeAny, Object composerAny, Object flagsInt) {
        ColumnScope scope = (ColumnScope) scopeAny;
        Composer composer = (Composer) composerAny;
        int flags = (int) flagsInt;

        Set selection = (Set) listState;
        List senders = (List) state;
        MutableState selectionMode = (MutableState) viewModel;
        CalbeNexViewModel calbeNexViewModel = (CalbeNexViewModel) selectedItems;
        MutableState contextState = (MutableState) context;

        scope.getClass();
        if (composer.R(flags & 1, (flags & 0x11) != 16)) {
            boolean hasSelection = !selection.isEmpty();
            ComposableLambda tutorialBtnLambda = Errors.tutorialItemText;
            boolean tutorialInvalid = composer.f(blackListEnabled);

            Object nope = DefaultInstances.defaultInstance;
            Object tutorialObj = composer.O();
            if (tutorialInvalid || tutorialObj == nope) {
                tutorialObj = new StatePairAction(contextState, blackListEnabled, (byte) 15);
                composer.j0(tutorialObj);
            }

            ResultsKt.menuItem(tutorialBtnLambda, (ActionCallback) tutorialObj,
                    null, Errors.tutorialItemIcon, null, hasSelection, false, false, null, null, composer, 3078, 980);

            boolean singleSelected = selection.size() == 1;
            ComposableLambda expandBtnLambda = Errors.expandItemText;

            boolean expandInvalid = composer.h(senders) | composer.h(selection);
            // composer.f is applied to the MutableState inputs and composer.h to the list and set,
            // and all results are joined with | so that every check runs.
            boolean callbackInvalid = composer.f(tabsState) | expandInvalid | composer.f(selectionMode);

            Object expandInitObj = composer.O();
            if (callbackInvalid || expandInitObj == nope) {
                expandInitObj = new SelectionAction(contextState, senders, selection, tabsState, selectionMode, (byte) 3);
                composer.j0(expandInitObj);
            }

            ResultsKt.menuItem(expandBtnLambda, (ActionCallback) expandInitObj,
                    null, Errors.expandItemIcon, null, singleSelected, false, false, null, null, composer, 3078, 980);

            boolean smsSelected = selection.size() != 0;
            ComposableLambda smsBtnLambda = Errors.smsItemText;
            boolean smsInvalid = composer.h(calbeNexViewModel);

            // The sms, whats and telegram items share one view model and state and differ only in
            // the ViewModelAction code: 1, 2 or 4.
            Object smsInitObj = composer.O();
            if (smsInvalid || smsInitObj == nope) {
                smsInitObj = new ViewModelAction(calbeNexViewModel, contextState, (byte) 1);
                composer.j0(smsInitObj);
            }

            ResultsKt.menuItem(smsBtnLambda, (ActionCallback) smsInitObj, null, Errors.smsItemIcon, null, smsSelected, false, false, null, null, composer, 3078, 980);

            boolean whatsSelected = selection.size() != 0;
            ComposableLambda whatsBtnLambda = Errors.whatsItemText;
            boolean whatsInvalid = composer.h(calbeNexViewModel);

            Object whatsInitObj = composer.O();
            if (whatsInvalid || whatsInitObj == nope) {
                whatsInitObj = new ViewModelAction(calbeNexViewModel, contextState, (byte) 2);
                composer.j0(whatsInitObj);
            }

            ResultsKt.menuItem(whatsBtnLambda, (ActionCallback) whatsInitObj, null, Errors.whatsItemIcon, null, whatsSelected, false, false, null, null, composer, 3078, 980);

            boolean telegramSelected = selection.size() != 0;
            ComposableLambda telegramBtnLambda = Errors.telegramItemText;
            boolean telegramInvalid = composer.h(calbeNexViewModel);

            Object telegramInitObj = composer.O();
            if (telegramInvalid || telegramInitObj == nope) {
                telegramInitObj = new ViewModelAction(calbeNexViewModel, contextState, (byte) 4);
                composer.j0(telegramInitObj);
            }

            ResultsKt.menuItem(telegramBtnLambda, (ActionCallback) telegramInitObj, null, Errors.telegramItemIcon, null, telegramSelected, false, false, null, null, composer, 3078, 980);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the select-all control and two icon buttons from the listed messages and the selected
     * id Set held in blackListEnabled.
     */
    private Object handleInvoke_4_Ringtone_view(Object scopeAny, Object composerAny, Object flagsInt) {
        ButtonScope scope = (ButtonScope) scopeAny;
        Composer composer = (Composer) composerAny;
        int flags = (int) flagsInt;

        Iterable messages = (List) state;
        CoroutineScope2 coroutineScope = (CoroutineScope2) listState;
        CalbeNexViewModel calbeNexViewModel = (CalbeNexViewModel) selectedItems;

        scope.getClass();
        if (composer.R(flags & 1, (flags & 0x11) != 16)) {
            ArrayList messageIds = new ArrayList(CollectionUtils.sizeOrDefault(messages, 10));
            for (Object messageObj : messages) {
                MessageRecord message = (MessageRecord) messageObj;
                Long id = message.id;
                messageIds.add(id);
            }

            // Ids are gathered into a Set so that duplicates count once. allSelected then needs a
            // non-empty set that lies wholly inside the selection: ids {1, 2} against selection
            // {1, 2, 5} give true, while an empty message list gives false even though containsAll
            // of an empty set is true.
            Set messageIdSet = ListUtils.toSet(messageIds);
            Set pending = messageIdSet;
            // every listed message is already in the current selection
            boolean allSelected = !((Collection) pending).isEmpty()
                    && ((Set) blackListEnabled.getValue()).containsAll((Collection) pending);

            Object nope = DefaultInstances.defaultInstance;
            // composer.g checks the boolean and composer.h the id set; the select-all action is
            // rebuilt when either returns true, so it carries the current allSelected and ids.
            boolean scaffoldInvalid = composer.g(allSelected) | composer.h(pending);

            Object scaffoldStateObj1 = composer.O();
            if (scaffoldInvalid || scaffoldStateObj1 == nope) {
                scaffoldStateObj1 = new SelectAllAction(allSelected, pending, blackListEnabled, (byte) 8);
                composer.j0(scaffoldStateObj1);
            }

            AppUtilsKt.ShowScaffold(
                    (ActionCallback) scaffoldStateObj1,
                    null,
                    false,
                    null,
                    null,
                    null,
                    UiHelpers.rememberCachedValue(
                            1476754287,
                            new CheckedContent(allSelected, (byte) 8),
                            composer
                    ),
                    composer,
                    805306368,
                    510
            );

            // Both icon buttons are enabled only while the selection Set is non-empty, and that
            // Set is read again from blackListEnabled for each button.
            boolean copyEnabled = !((Collection) (Set) blackListEnabled.getValue()).isEmpty();
            boolean copyInvalid = composer.h(coroutineScope) | composer.h(calbeNexViewModel);

            Object copyStateObj = composer.O();

            if (copyInvalid || copyStateObj == nope) {
                copyStateObj =
                        new SelectionAction(blackListEnabled, coroutineScope, calbeNexViewModel, tabsState, (MutableState) viewModel, (byte) 10);
                composer.j0(copyStateObj);
            }

            LocationIcons.iconButton(
                    (ActionCallback) copyStateObj,
                    null,
                    copyEnabled,
                    null,
                    null,
                    SelectionIcons.actionIcon,
                    composer,
                    1572864,
                    58
            );

            boolean blockEnabled = !((Collection) (Set) blackListEnabled.getValue()).isEmpty();

            // Created once, on the sentinel alone, because its inputs are fields that no composer
            // check covers.
            Object blockStateObj = composer.O();
            if (blockStateObj == nope) {
                blockStateObj = (new SelectionStateAction(blackListEnabled, (MutableState) context, (byte) 8));
                composer.j0(blockStateObj);
            }

            LocationIcons.iconButton(
                    (ActionCallback) blockStateObj,
                    null,
                    blockEnabled,
                    null,
                    null,
                    UiHelpers.rememberCachedValue(
                            -122826233, new SelectionContent(blackListEnabled, (byte) 6), composer
                    ),
                    composer,
                    1572870,
                    58
            );
        } else {
            composer.U();
        }

        return Unit.INSTANCE;
    }
}
