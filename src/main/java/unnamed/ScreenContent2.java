/*
 * Renders the main activity screen as three nested content lambdas chosen by a kind byte. The
 * default kind wraps kind 0 in AppTheme.a, kind 0 wraps kind 1 in BoxUtils.a, and kind 1 builds
 * the actual layout node. Kind 1 reads the view model and several boolean states from the held
 * MainActivity, stores one callback per activity method in composer slots, and passes them all to
 * LocationIcons.a. It then watches the view model's pendingNumber and a stored prefill state, and
 * shows a clipped surface with a label while the prefill state holds a string. Every branch
 * returns a83.a.
 */
package unnamed;

import com.calbenex.app.MainActivity;

public final class ScreenContent2 implements ContentFunction {
    /**
     * Selects the branch in g. The nested instances built here use 0 and 1, and any other value
     * takes the default branch.
     */
    public final byte kind;
    /**
     * The view model, state holders and callback targets used in kind 1 all come from this
     * activity, and it is passed unchanged to nested instances.
     */
    public final MainActivity activity;

    public ScreenContent2(MainActivity mainActivity, byte b) {
        this.kind = b;
        this.activity = mainActivity;
    }

    @Override
    public final Object g(Object componentContext, Object options) {
        byte kind = this.kind;
        MainActivity activityRef = this.activity;
        a83 unit = a83.a;
        switch (kind) {
            case 0:
                xt0 composer = (xt0) componentContext;
                int intValue = ((Integer) options).intValue();
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                // The low bit and the two-bit field of the options integer decide through R
                // whether to emit content. When R returns false, U is called instead and nothing
                // is built on this pass.
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // The content is cached under a fixed key through rememberCachedValue and is a
                    // kind 1 instance sharing this activity. The two trailing integers are flags
                    // passed through unchanged.
                    BoxUtils.a(ml2.c, null, 0L, 0L, 0.0f, 0.0f, null, UiHelpers.rememberCachedValue(-262373535, new ScreenContent2(activityRef, (byte) 1), composer), composer, 12582918, 126);
                } else {
                    composer.U();
                }
                return unit;
            case 1:
                xt0 composer2 = (xt0) componentContext;
                int intValue2 = ((Integer) options).intValue();
                int defaultFlags2 = MainActivity.DEFAULT_FLAGS;
                if (composer2.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The root node's modifier, its measure result aligned to topStart, the hash
                    // of T and the composer's l() value are all gathered before the node is
                    // opened.
                    Modifier2 modifier = FlowBuilder.T(ml2.c, FlowBuilder.O);
                    sg1 measureResult = EffectRunner.c(BackupExporter.topStart, false);
                    int hashCode = Long.hashCode(composer2.T);
                    ComposeLayout layout = composer2.l();
                    Modifier2 modifier2 = SmsComposeUtils.resolveModifierInGroup(composer2, modifier);
                    // The node opens with d0. When S is true it is created through k with
                    // ColorScheme2.W, otherwise m0 is called. The C writes below then fill it
                    // under the G, F, H and E keys, with y called between the hash and modifier
                    // writes.
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(ColorScheme2.W);
                    } else {
                        composer2.m0();
                    }
                    ComposeNodeOps.C(BackupExporter.G, composer2, measureResult);
                    ComposeNodeOps.C(BackupExporter.F, composer2, layout);
                    ComposeNodeOps.C(BackupExporter.H, composer2, Integer.valueOf(hashCode));
                    ComposeNodeOps.y(composer2);
                    ComposeNodeOps.C(BackupExporter.E, composer2, modifier2);
                    MainActivity mainActivity = activityRef;
                    // The view model and the setup, default-SMS, notification and battery flags
                    // are read with getValue on every pass, so each pass sees the holders' current
                    // values.
                    CalbeNexViewModel viewModel = mainActivity.getViewModel();
                    boolean isSetupComplete = ((Boolean) mainActivity.setupCompleteState.getValue()).booleanValue();
                    // Each callback follows one pattern. h is asked about the activity, O returns
                    // the stored slot value, and a new callable is built and stored with j0 only
                    // when h returns true or the slot holds the w30.a marker. Otherwise the stored
                    // callable is reused.
                    boolean changed = composer2.h(mainActivity);
                    Object value = composer2.O();
                    ComposeScopeImpl composeScopeImpl = w30.a;
                    if (changed || value == composeScopeImpl) {
                        // The callable names the activity method and its JVM descriptor. Its
                        // leading 0 matches the descriptor's empty parameter list, and the result
                        // is cast to ActionCallback like the other zero-argument callables.
                        value = new ZeroArgCallable(0, mainActivity, MainActivity.class, "onKvkkConsentAccepted", "onKvkkConsentAccepted()V", 0, (byte) 4);
                        composer2.j0(value);
                    }
                    ActionCallback kvkkAccepted = (ActionCallback) ((AdaptedFunction) value);
                    boolean changed2 = composer2.h(mainActivity);
                    Object value2 = composer2.O();
                    if (changed2 || value2 == composeScopeImpl) {
                        value2 = new ZeroArgCallable(0, mainActivity, MainActivity.class, "onKvkkConsentWithdrawn", "onKvkkConsentWithdrawn()V", 0, (byte) 7);
                        composer2.j0(value2);
                    }
                    ActionCallback kvkkWithdrawn = (ActionCallback) ((AdaptedFunction) value2);
                    boolean isDefaultSmsApp = ((Boolean) mainActivity.defaultSmsAppState.getValue()).booleanValue();
                    boolean changed3 = composer2.h(mainActivity);
                    Object value3 = composer2.O();
                    if (changed3 || value3 == composeScopeImpl) {
                        value3 = new ZeroArgCallable(0, mainActivity, MainActivity.class, "requestDefaultSmsRole", "requestDefaultSmsRole()V", 0, (byte) 8);
                        composer2.j0(value3);
                    }
                    ActionCallback requestDefaultSms = (ActionCallback) ((AdaptedFunction) value3);
                    boolean isNotificationsGranted = ((Boolean) mainActivity.notificationsGrantedState.getValue()).booleanValue();
                    boolean changed4 = composer2.h(mainActivity);
                    Object value4 = composer2.O();
                    if (changed4 || value4 == composeScopeImpl) {
                        // Unlike its neighbours, the notification action is an ActivityAction over
                        // the activity rather than a named-method callable, so it is cast without
                        // going through AdaptedFunction.
                        value4 = new ActivityAction(mainActivity, (byte) 5);
                        composer2.j0(value4);
                    }
                    ActionCallback notificationsAction = (ActionCallback) value4;
                    boolean changed5 = composer2.h(mainActivity);
                    Object value5 = composer2.O();
                    if (changed5 || value5 == composeScopeImpl) {
                        value5 = new ZeroArgCallable(0, mainActivity, MainActivity.class, "openAppDetailsSettings", "openAppDetailsSettings()V", 0, (byte) 9);
                        composer2.j0(value5);
                    }
                    ActionCallback openAppDetails = (ActionCallback) ((AdaptedFunction) value5);
                    boolean changed6 = composer2.h(mainActivity);
                    Object value6 = composer2.O();
                    if (changed6 || value6 == composeScopeImpl) {
                        value6 = new ZeroArgCallable(0, mainActivity, MainActivity.class, "openDefaultAppsSettings", "openDefaultAppsSettings()V", 0, (byte) 10);
                        composer2.j0(value6);
                    }
                    ActionCallback openDefaultApps = (ActionCallback) ((AdaptedFunction) value6);
                    boolean isBatteryUnrestricted = ((Boolean) mainActivity.batteryUnrestrictedState.getValue()).booleanValue();
                    boolean changed7 = composer2.h(mainActivity);
                    Object value7 = composer2.O();
                    if (changed7 || value7 == composeScopeImpl) {
                        value7 = new ZeroArgCallable(0, mainActivity, MainActivity.class, "requestIgnoreBatteryOptimization", "requestIgnoreBatteryOptimization()V", 0, (byte) 11);
                        composer2.j0(value7);
                    }
                    ActionCallback requestIgnoreBattery = (ActionCallback) ((AdaptedFunction) value7);
                    boolean changed8 = composer2.h(mainActivity);
                    Object value8 = composer2.O();
                    if (changed8 || value8 == composeScopeImpl) {
                        value8 = new ZeroArgCallable(0, mainActivity, MainActivity.class, "openBatteryOptimizationSettingsList", "openBatteryOptimizationSettingsList()V", 0, (byte) 12);
                        composer2.j0(value8);
                    }
                    ActionCallback openBatterySettings = (ActionCallback) ((AdaptedFunction) value8);
                    boolean changed9 = composer2.h(mainActivity);
                    Object value9 = composer2.O();
                    if (changed9 || value9 == composeScopeImpl) {
                        // Two-argument callables, such as this one taking a String and a boolean,
                        // are cast to ContentFunction. The one-argument callables that follow are
                        // cast to ActionBlock.
                        value9 = new TwoArgCallable(2, mainActivity, MainActivity.class, "requestLockToggle", "requestLockToggle(Ljava/lang/String;Z)V", 0, (byte) 4);
                        composer2.j0(value9);
                    }
                    ContentFunction lockToggle = (ContentFunction) ((AdaptedFunction) value9);
                    boolean changed10 = composer2.h(mainActivity);
                    Object value10 = composer2.O();
                    if (changed10 || value10 == composeScopeImpl) {
                        value10 = new OneArgCallable(1, mainActivity, MainActivity.class, "requestDeleteConversation", "requestDeleteConversation(Ljava/lang/String;)V", 0, (byte) 3);
                        composer2.j0(value10);
                    }
                    ActionBlock deleteConversation = (ActionBlock) ((AdaptedFunction) value10);
                    boolean changed11 = composer2.h(mainActivity);
                    Object value11 = composer2.O();
                    if (changed11 || value11 == composeScopeImpl) {
                        value11 = new OneArgCallable(1, mainActivity, MainActivity.class, "launchAddContact", "launchAddContact(Ljava/lang/String;)V", 0, (byte) 4);
                        composer2.j0(value11);
                    }
                    ActionBlock addContact = (ActionBlock) ((AdaptedFunction) value11);
                    boolean changed12 = composer2.h(mainActivity);
                    Object value12 = composer2.O();
                    if (changed12 || value12 == composeScopeImpl) {
                        value12 = new TwoArgCallable(2, mainActivity, MainActivity.class, "launchAddContactWithName", "launchAddContactWithName(Ljava/lang/String;Ljava/lang/String;)V", 0, (byte) 2);
                        composer2.j0(value12);
                    }
                    ContentFunction addContactWithName = (ContentFunction) ((AdaptedFunction) value12);
                    boolean changed13 = composer2.h(mainActivity);
                    Object value13 = composer2.O();
                    if (changed13 || value13 == composeScopeImpl) {
                        value13 = new ZeroArgCallable(0, mainActivity, MainActivity.class, "launchBackupFolderPicker", "launchBackupFolderPicker()V", 0, (byte) 5);
                        composer2.j0(value13);
                    }
                    ActionCallback backupFolderPicker = (ActionCallback) ((AdaptedFunction) value13);
                    boolean changed14 = composer2.h(mainActivity);
                    Object value14 = composer2.O();
                    if (changed14 || value14 == composeScopeImpl) {
                        value14 = new ZeroArgCallable(0, mainActivity, MainActivity.class, "launchRingtonePicker", "launchRingtonePicker()V", 0, (byte) 6);
                        composer2.j0(value14);
                    }
                    ActionCallback ringtonePicker = (ActionCallback) ((AdaptedFunction) value14);
                    boolean changed15 = composer2.h(mainActivity);
                    Object value15 = composer2.O();
                    if (changed15 || value15 == composeScopeImpl) {
                        value15 = new TwoArgCallable(2, mainActivity, MainActivity.class, "launchContactRingtonePicker", "launchContactRingtonePicker(Ljava/lang/String;Ljava/lang/String;)V", 0, (byte) 3);
                        composer2.j0(value15);
                    }
                    // The last callable, for launchContactRingtonePicker, is cast inline in the
                    // argument list, and 8 is passed as the trailing integer.
                    LocationIcons.a(viewModel, isSetupComplete, kvkkAccepted, kvkkWithdrawn, isDefaultSmsApp, requestDefaultSms, isNotificationsGranted, notificationsAction, openAppDetails, openDefaultApps, isBatteryUnrestricted, requestIgnoreBattery, openBatterySettings, lockToggle, deleteConversation, addContact, addContactWithName, backupFolderPicker, ringtonePicker, (ContentFunction) ((AdaptedFunction) value15), composer2, 8);
                    // p(true) pairs with the d0 that opened the root node, so the calls after it
                    // run outside that node.
                    composer2.p(true);
                    ComposeLibrary.t(0, composer2);
                    ModifierFactoryC.b(0, composer2);
                    // BatteryStatus.e and ComposeDefaults.b each fetch the view model again
                    // through getViewModel rather than reusing the earlier local.
                    BatteryStatus.e(mainActivity.getViewModel(), composer2, 8);
                    ComposeDefaults.b(mainActivity.getViewModel(), composer2, 8);
                    // pendingNumber is observed through ModifierFactoryC.g, and its value is read
                    // below as a nullable String.
                    StateSource pendingMessageToSend = ModifierFactoryC.g(mainActivity.getViewModel().pendingNumber, composer2);
                    // The prefill state is created with a null value only when the slot holds the
                    // w30.a marker, with no change check. Once stored, the same state object is
                    // reused and shared with SaveContactAction and the overlay.
                    Object contactPrefillNumber = composer2.O();
                    if (contactPrefillNumber == composeScopeImpl) {
                        contactPrefillNumber = StateFactory.C(null);
                        composer2.j0(contactPrefillNumber);
                    }
                    kn1 contactPrefillState = (kn1) contactPrefillNumber;
                    String pendingNumber = (String) pendingMessageToSend.getValue();
                    // The null and non-null cases open groups under distinct a0 keys, each closed
                    // by p(false). Only the non-null case stores and registers an action.
                    if (pendingNumber == null) {
                        composer2.a0(473109627);
                        composer2.p(false);
                    } else {
                        composer2.a0(473109628);
                        // The bitwise | evaluates both f and h, and the action is rebuilt when
                        // either returns true or the slot holds the marker. For example, f true
                        // and h false still replaces the stored SaveContactAction.
                        boolean changed16 = composer2.f(pendingNumber) | composer2.h(mainActivity);
                        Object value16 = composer2.O();
                        if (changed16 || value16 == composeScopeImpl) {
                            value16 = new SaveContactAction(pendingNumber, mainActivity, contactPrefillState, null, (byte) 7);
                            composer2.j0(value16);
                        }
                        // rememberCallback takes the action with pendingNumber as its key. The
                        // action also holds contactPrefillState, which is what the overlay below
                        // reads.
                        AppUtilsKt.rememberCallback((ContentFunction) value16, composer2, pendingNumber);
                        composer2.p(false);
                    }
                    // While the prefill state is null nothing is drawn, and a non-null string
                    // opens the overlay branch.
                    String str = (String) contactPrefillState.getValue();
                    if (str == null) {
                        composer2.a0(473420681);
                        composer2.p(false);
                    } else {
                        composer2.a0(473420682);
                        Object value17 = composer2.O();
                        if (value17 == composeScopeImpl) {
                            // The ClearStateAction is stored once without a change check and is
                            // registered in rememberCallback keyed on the current string.
                            value17 = new ClearStateAction(contactPrefillState, null, (byte) 1);
                            composer2.j0(value17);
                        }
                        AppUtilsKt.rememberCallback((ContentFunction) value17, composer2, str);
                        // The overlay reuses the FlowBuilder.T base modifier, adjusts it through
                        // ModifierFactory.u with 24 and 64, and aligns to overlayAlignment instead
                        // of topStart.
                        Modifier2 modifier3 = ModifierFactory.u(FlowBuilder.T(ml2.c, FlowBuilder.O), 24.0f, 64.0f);
                        sg1 overlayPolicy = EffectRunner.c(BackupExporter.overlayAlignment, false);
                        int hashCode2 = Long.hashCode(composer2.T);
                        ComposeLayout overlayLocals = composer2.l();
                        Modifier2 materialize2 = SmsComposeUtils.resolveModifierInGroup(composer2, modifier3);
                        composer2.d0();
                        if (composer2.S) {
                            composer2.k(ColorScheme2.W);
                        } else {
                            composer2.m0();
                        }
                        ComposeNodeOps.C(BackupExporter.G, composer2, overlayPolicy);
                        ComposeNodeOps.C(BackupExporter.F, composer2, overlayLocals);
                        // Here the hash of T is written through ComposeText.s with the H key,
                        // whereas the root node wrote it with ComposeNodeOps.C directly.
                        ComposeText.s(hashCode2, composer2, BackupExporter.H, composer2);
                        ComposeNodeOps.C(BackupExporter.E, composer2, materialize2);
                        Object value18 = composer2.O();
                        if (value18 == composeScopeImpl) {
                            // The surface's click action is a StateSetter over the prefill state,
                            // created once and then reused from its slot.
                            value18 = new StateSetter(contactPrefillState, (byte) 17);
                            composer2.j0(value18);
                        }
                        // The surface takes a shape from q72.a with 26, a colour from
                        // longToHighBits, sz.d, and label content for the current string cached
                        // under a fixed key.
                        BoxUtils.ClippedSurface((ActionCallback) value18, null, false, q72.a(26.0f), SmsComposeUtils.longToHighBits(3865800566L), sz.d, 0.0f, 0.0f, null, null, UiHelpers.rememberCachedValue(758040809, new LabelContent(str, (byte) 13), composer2), composer2, 12804102, 838);
                        // p(true) closes the overlay node, and the following p(false) closes the
                        // a0 group opened for the non-null case.
                        composer2.p(true);
                        composer2.p(false);
                    }
                } else {
                    composer2.U();
                }
                return unit;
            default:
                xt0 composer3 = (xt0) componentContext;
                int intValue3 = ((Integer) options).intValue();
                int defaultFlags3 = MainActivity.DEFAULT_FLAGS;
                if (composer3.R(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The default kind only wraps a kind 0 instance, cached under its own key, in
                    // AppTheme.a.
                    AppTheme.a(UiHelpers.rememberCachedValue(-641556068, new ScreenContent2(activityRef, (byte) 0), composer3), composer3, 6);
                } else {
                    composer3.U();
                }
                return unit;
        }
    }

}
