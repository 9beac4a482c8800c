/*
 * Provides one ComposableFunction whose three-argument invoke renders the piece of UI selected by
 * the byte passed to the constructor. Kinds 0 to 2 are measure-and-place steps. The other kinds
 * are button labels, sections of the about screen, labels for the backup dialogs, or empty-state
 * placeholders. Kinds 21 to 28 are forwarded to private helpers in this class, and any byte not
 * matched by a case, negatives included, falls to the no-results placeholder. Every composable
 * case reads its arguments as a scope, a composer and an int flag word. It draws only when
 * composer.R returns true for that word, and otherwise calls composer.U.
 */
package unnamed;

import com.calbenex.app.R;

import java.util.Iterator;
import java.util.List;

/**
 * Behaviour depends only on the final kind field, so one instance renders the same case on every
 * invoke, and editing a case changes every instance built with that byte.
 */
public final class ScreenLambda implements ComposableFunction {
    /**
     * Read once per invoke to choose the switch case; 0 to 28 have their own cases and every other
     * byte, including negative ones, reaches the default branch.
     */
    public final byte kind;

    /**
     * No range check is made here, so an unmatched byte is not rejected; it later renders the
     * default no-results placeholder.
     */
    public ScreenLambda(byte b) {
        this.kind = b;
    }

    /**
     * Label content for kind 21 showing the common cancel string; cancelAction (kind 24) and
     * cancelDialogButton (kind 26) produce the same output, so changing one does not change the
     * others.
     */
    private final Object cancelButton(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        xt0 composer = (xt0) obj2;
        // The flag word arrives boxed as a Number and is narrowed to int before the bit tests
        // below.
        int intValue = ((Number) obj3).intValue();
        // The result is discarded; the call only makes a null scope fail with NullPointerException
        // before anything is drawn.
        buttonScope.getClass();
        // The second argument is false only when bit 4 is set and bit 0 is clear. For 16, 16 & 17
        // = 16 gives false; for 17 (17) or 0 (0) it gives true. Bit 0 alone is passed as the first
        // argument.
        if (composer.R(intValue & 1, (intValue & 17) != 16)) {
            // The string is resolved through the composer with no format arguments and drawn with
            // the modifier slot left null, the colour slot at 0L and no text style, as in every
            // plain label here.
            x13.b(StringResources.stringResource(R.string.common_cancel, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            // Branch taken when composer.R returns false; no label text is emitted on this pass.
            composer.U();
        }
        // Returns the same shared object that invoke returns as unit, so callers get one result
        // value whichever branch ran.
        return a83.a;
    }

    /**
     * Label content for kind 22 showing the backup_pw_encrypt string; the structure matches
     * cancelButton and only the resource differs.
     */
    private final Object encryptPasswordButton(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        xt0 composer = (xt0) obj2;
        int intValue = ((Number) obj3).intValue();
        buttonScope.getClass();
        if (composer.R(intValue & 1, (intValue & 17) != 16)) {
            x13.b(StringResources.stringResource(R.string.backup_pw_encrypt, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.U();
        }
        return a83.a;
    }

    /**
     * Label content for kind 23 showing the backup_restore string, built the same way as the other
     * plain labels.
     */
    private final Object restoreButton(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        xt0 composer = (xt0) obj2;
        int intValue = ((Number) obj3).intValue();
        buttonScope.getClass();
        if (composer.R(intValue & 1, (intValue & 17) != 16)) {
            x13.b(StringResources.stringResource(R.string.backup_restore, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.U();
        }
        return a83.a;
    }

    /**
     * Label content for kind 24; identical in output to cancelButton and cancelDialogButton, all
     * three resolving common_cancel.
     */
    private final Object cancelAction(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        xt0 composer = (xt0) obj2;
        int intValue = ((Number) obj3).intValue();
        buttonScope.getClass();
        if (composer.R(intValue & 1, (intValue & 17) != 16)) {
            x13.b(StringResources.stringResource(R.string.common_cancel, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.U();
        }
        return a83.a;
    }

    /**
     * Label content for kind 25 showing the backup_pw_plain string, with the same flag check and
     * default text arguments as the other labels.
     */
    private final Object plainPasswordLabel(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        xt0 composer = (xt0) obj2;
        int intValue = ((Number) obj3).intValue();
        buttonScope.getClass();
        if (composer.R(intValue & 1, (intValue & 17) != 16)) {
            x13.b(StringResources.stringResource(R.string.backup_pw_plain, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.U();
        }
        return a83.a;
    }

    /**
     * Label content for kind 26, a third copy of the cancel label; it is kept separate from the
     * others so each kind maps to its own helper.
     */
    private final Object cancelDialogButton(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        xt0 composer = (xt0) obj2;
        int intValue = ((Number) obj3).intValue();
        buttonScope.getClass();
        if (composer.R(intValue & 1, (intValue & 17) != 16)) {
            x13.b(StringResources.stringResource(R.string.common_cancel, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.U();
        }
        return a83.a;
    }

    /**
     * Label content for kind 27 showing backup_pick_file; unlike the other backup labels it passes
     * a text style object, like kinds 3 to 5.
     */
    private final Object pickFileButton(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        xt0 composer = (xt0) obj2;
        int intValue = ((Number) obj3).intValue();
        buttonScope.getClass();
        if (composer.R(intValue & 1, (intValue & 17) != 16)) {
            // ButtonTextStyle(3) fills the slot left null by the plain labels, and the trailing
            // constant differs from theirs; kinds 3 to 5 use the same pairing.
            x13.b(StringResources.stringResource(R.string.backup_pick_file, new Object[0], composer), null, 0L, 0L, null, 0L, null, new ButtonTextStyle(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261118);
        } else {
            composer.U();
        }
        return a83.a;
    }

    /**
     * Empty-state content for kind 28: a padded container holding a single line of
     * backup_none_in_folder text whose colour depends on the dark-theme flag. The container is
     * built by hand with the same node sequence as the column cases, and it is closed with
     * composer.p(true).
     */
    private final Object noBackupsPlaceholder(Object obj, Object obj2, Object obj3) {
        // The first argument is cast to EmptyStateScope, not ButtonScope, so this helper must only
        // be invoked where that scope is supplied.
        EmptyStateScope emptyStateScope = (EmptyStateScope) obj;
        xt0 composer = (xt0) obj2;
        int intValue = ((Number) obj3).intValue();
        emptyStateScope.getClass();
        if (composer.R(intValue & 1, (intValue & 17) != 16)) {
            // The 24.0f padding wraps the result of ml2.d applied to the empty modifier with 1.0f,
            // so ml2.d comes first in the chain and the padding second.
            Modifier2 then = ModifierFactory.padding(ml2.d(EmptyModifier.INSTANCE, 1.0f), 24.0f);
            // The measure policy comes from EffectRunner.createMeasurePolicy with
            // BackupExporter.ZERO and false, rather than from the LocalDefaults.rememberStyle call
            // used by the column cases.
            LayoutPolicy createMeasurePolicy = EffectRunner.createMeasurePolicy(BackupExporter.ZERO, false);
            // Long.hashCode XORs the high and low 32-bit halves of composer.T, so a value of 2^32
            // + 1 hashes to 0. The hash is taken before d0 and stored below through
            // SetCompositeKeyHash.
            int i = Long.hashCode(composer.T);
            ComposeLayout currentLayout = composer.l();
            Modifier2 resolveModifierInGroup = SmsComposeUtils.resolveModifierInGroup(composer, then);
            ComposerHolder.INSTANCE.getClass();
            // This single d0 call is paired with the composer.p(true) at the end of the branch;
            // keep the counts equal if the content grows another container.
            composer.d0();
            // The composer.S flag picks between passing ColorScheme2.nodeFactory to k and calling
            // m0; the setters below run the same way after either branch.
            if (composer.S) {
                composer.k(ColorScheme2.nodeFactory);
            } else {
                composer.m0();
            }
            // Setters run in a fixed order: measure policy, layout, key hash, finish, and only
            // then the resolved modifier. Every container in this class uses this order except the
            // inner one in the default case.
            ComposeNodeOps.set(BackupExporter.SetMeasurePolicy, composer, createMeasurePolicy);
            ComposeNodeOps.set(BackupExporter.SetDensity, composer, currentLayout);
            ComposeNodeOps.set(BackupExporter.SetCompositeKeyHash, composer, Integer.valueOf(i));
            ComposeNodeOps.finish(composer);
            ComposeNodeOps.set(BackupExporter.byteTypeZero, composer, resolveModifierInGroup);
            // The message is resolved after the container's modifier is set and before it is
            // closed, so the text is emitted inside that container.
            String stringResource = StringResources.stringResource(R.string.backup_none_in_folder, new Object[0], composer);
            // The text style is taken from the AppTheme stored under AppThemeLocal.key, not passed
            // in by the caller.
            u23 textStyle = ((AppTheme) composer.j(AppThemeLocal.key)).textStyle;
            // The dark-theme Boolean selects one of two fixed colour constants, converted by
            // SmsComposeUtils.longToHighBits; the default case uses the same pair, so edit both
            // together.
            x13.b(stringResource, null, SmsComposeUtils.longToHighBits(((Boolean) composer.j(DarkThemeLocal.key)).booleanValue() ? 4289311940L : 4285229931L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
            // Matches the single d0 call earlier in this branch.
            composer.p(true);
        } else {
            composer.U();
        }
        return a83.a;
    }

    /**
     * Dispatches on kind. Kinds 0 to 2 treat the arguments as a LayoutFactory, a measurable and an
     * l50 constraint wrapper, and return the layout result. Every other kind treats them as a
     * scope, a composer and a flag word, and returns unit after drawing or calling U.
     */
    @Override // unnamed.ComposableFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        // These locals are set before the switch so that all cases share one empty modifier, one
        // empty map and one unit instance.
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        fk0 emptyMap = fk0.e;
        a83 unit = a83.a;
        switch (b) {
            case 0:
                LayoutFactory layoutFactory = (LayoutFactory) obj;
                ng1 measurable = (ng1) obj2;
                // The packed long inside the l50 wrapper is unwrapped and passed to m50.i together
                // with the doubled offset.
                long packedValue = ((l50) obj3).a;
                // 10.0f is rounded once. If roundToPx gives 30, then i2 is 60, the child is
                // measured with m50.i(60, 0, packedValue), and a child whose e is 300 reports 300
                // - 60 = 240 as the first dimension.
                int roundToPx = layoutFactory.roundToPx(10.0f);
                int i2 = roundToPx * 2;
                qy1 placeable = measurable.e(m50.i(i2, 0, packedValue));
                int i3 = placeable.f;
                // PlaceChildren gets the single rounded offset (30 in the example), not the
                // doubled one, and byte 1; case 1 passes byte 0 for the other axis.
                return layoutFactory.createLayoutDefault(placeable.e - i2, i3, emptyMap, new PlaceChildren(placeable, roundToPx, (byte) 1));
            // Mirror of case 0 on the other axis. The doubled offset goes in the second position
            // of m50.i and is subtracted from placeable.f instead of placeable.e, so with an
            // offset of 30 a child whose f is 200 reports 140.
            case 1:
                LayoutFactory layoutFactory2 = (LayoutFactory) obj;
                ng1 measurable2 = (ng1) obj2;
                long packedValue2 = ((l50) obj3).a;
                int roundToPx2 = layoutFactory2.roundToPx(10.0f);
                int i4 = roundToPx2 * 2;
                qy1 placeable2 = measurable2.e(m50.i(0, i4, packedValue2));
                int i5 = placeable2.f;
                return layoutFactory2.createLayoutDefault(placeable2.e, i5 - i4, emptyMap, new PlaceChildren(placeable2, roundToPx2, (byte) 0));
            // The incoming packed value is used unchanged and the child's own e and f are
            // reported, so nothing is subtracted as in cases 0 and 1. This case calls createLayout
            // with a ScaleLambda(27) argument instead of createLayoutDefault.
            case 2:
                LayoutFactory layoutFactory3 = (LayoutFactory) obj;
                qy1 placeable3 = ((ng1) obj2).e(((l50) obj3).a);
                return layoutFactory3.createLayout(placeable3.e, placeable3.f, fk0.e, new ScaleLambda((byte) 27), new PlacementLambda(placeable3, (byte) 1));
            // Button label for nav_report_bug with ButtonTextStyle(3), the same styled call used
            // by kinds 4, 5 and 27.
            case 3:
                ButtonScope buttonScope = (ButtonScope) obj;
                xt0 composer = (xt0) obj2;
                int intValue = ((Number) obj3).intValue();
                buttonScope.getClass();
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    x13.b(StringResources.stringResource(R.string.nav_report_bug, new Object[0], composer), null, 0L, 0L, null, 0L, null, new ButtonTextStyle(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261118);
                } else {
                    composer.U();
                }
                return unit;
            // Styled button label for update_avail_open; only the resource differs from kind 3.
            case 4:
                ButtonScope buttonScope2 = (ButtonScope) obj;
                xt0 composer2 = (xt0) obj2;
                int intValue2 = ((Number) obj3).intValue();
                buttonScope2.getClass();
                if (composer2.R(intValue2 & 1, (intValue2 & 17) != 16)) {
                    x13.b(StringResources.stringResource(R.string.update_avail_open, new Object[0], composer2), null, 0L, 0L, null, 0L, null, new ButtonTextStyle(3), 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 261118);
                } else {
                    composer2.U();
                }
                return unit;
            // Styled button label for about_update_web; only the resource differs from kind 3.
            case 5:
                ButtonScope buttonScope3 = (ButtonScope) obj;
                xt0 composer3 = (xt0) obj2;
                int intValue3 = ((Number) obj3).intValue();
                buttonScope3.getClass();
                if (composer3.R(intValue3 & 1, (intValue3 & 17) != 16)) {
                    x13.b(StringResources.stringResource(R.string.about_update_web, new Object[0], composer3), null, 0L, 0L, null, 0L, null, new ButtonTextStyle(3), 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 261118);
                } else {
                    composer3.U();
                }
                return unit;
            // A padded container holds bullet lines taken from a fixed list of string resources.
            // It shows the first five until a remembered flag is set, and adds a toggle control
            // when the list has more than five entries.
            case 6:
                m00 columnScope = (m00) obj;
                xt0 composer4 = (xt0) obj2;
                int intValue4 = ((Number) obj3).intValue();
                columnScope.getClass();
                if (composer4.R(intValue4 & 1, (intValue4 & 17) != 16)) {
                    Modifier2 padding = ModifierFactory.padding(emptyModifier, 14.0f);
                    // LEFT_SCALE with the default style, as in cases 10 and 13; the default case
                    // uses CENTER_SCALE instead.
                    MeasurePolicyResult rememberStyle = LocalDefaults.rememberStyle(ComposeDefaults.defaultStyle, BackupExporter.LEFT_SCALE, composer4, 0);
                    int i6 = Long.hashCode(composer4.T);
                    ComposeLayout currentLayout = composer4.l();
                    Modifier2 resolveModifierInGroup = SmsComposeUtils.resolveModifierInGroup(composer4, padding);
                    ComposerHolder.INSTANCE.getClass();
                    composer4.d0();
                    if (composer4.S) {
                        composer4.k(ColorScheme2.nodeFactory);
                    } else {
                        composer4.m0();
                    }
                    ComposeNodeOps.set(BackupExporter.SetMeasurePolicy, composer4, rememberStyle);
                    ComposeNodeOps.set(BackupExporter.SetDensity, composer4, currentLayout);
                    ComposeNodeOps.set(BackupExporter.SetCompositeKeyHash, composer4, Integer.valueOf(i6));
                    ComposeNodeOps.finish(composer4);
                    ComposeNodeOps.set(BackupExporter.byteTypeZero, composer4, resolveModifierInGroup);
                    // When the value read through O() equals the DefaultInstances sentinel, a new
                    // state holding false is created and handed to j0. Otherwise the object read
                    // back is used as is. Because the state starts false, the list first appears
                    // collapsed.
                    Object rememberedValue = composer4.O();
                    AlignmentKey alignmentKey = DefaultInstances.defaultInstance;
                    if (rememberedValue == alignmentKey) {
                        rememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                        composer4.j0(rememberedValue);
                    }
                    kn1 mutableState = (kn1) rememberedValue;
                    // Display order follows this literal, not the numeric suffixes: about_new_95
                    // to 99 come ascending after 100, and about_new_1 to 21 come last. A new entry
                    // must be placed where it should appear.
                    List listOf = ListFactory.listOf(new Integer[]{Integer.valueOf(R.string.about_new_105), Integer.valueOf(R.string.about_new_104), Integer.valueOf(R.string.about_new_103), Integer.valueOf(R.string.about_new_102), Integer.valueOf(R.string.about_new_101), Integer.valueOf(R.string.about_new_100), Integer.valueOf(R.string.about_new_95), Integer.valueOf(R.string.about_new_96), Integer.valueOf(R.string.about_new_97), Integer.valueOf(R.string.about_new_98), Integer.valueOf(R.string.about_new_99), Integer.valueOf(R.string.about_new_94), Integer.valueOf(R.string.about_new_93), Integer.valueOf(R.string.about_new_92), Integer.valueOf(R.string.about_new_91), Integer.valueOf(R.string.about_new_90), Integer.valueOf(R.string.about_new_89), Integer.valueOf(R.string.about_new_88), Integer.valueOf(R.string.about_new_87), Integer.valueOf(R.string.about_new_86), Integer.valueOf(R.string.about_new_85), Integer.valueOf(R.string.about_new_84), Integer.valueOf(R.string.about_new_83), Integer.valueOf(R.string.about_new_82), Integer.valueOf(R.string.about_new_81), Integer.valueOf(R.string.about_new_80), Integer.valueOf(R.string.about_new_79), Integer.valueOf(R.string.about_new_78), Integer.valueOf(R.string.about_new_77), Integer.valueOf(R.string.about_new_76), Integer.valueOf(R.string.about_new_75), Integer.valueOf(R.string.about_new_74), Integer.valueOf(R.string.about_new_73), Integer.valueOf(R.string.about_new_72), Integer.valueOf(R.string.about_new_71), Integer.valueOf(R.string.about_new_70), Integer.valueOf(R.string.about_new_69), Integer.valueOf(R.string.about_new_68), Integer.valueOf(R.string.about_new_67), Integer.valueOf(R.string.about_new_66), Integer.valueOf(R.string.about_new_65), Integer.valueOf(R.string.about_new_64), Integer.valueOf(R.string.about_new_63), Integer.valueOf(R.string.about_new_62), Integer.valueOf(R.string.about_new_61), Integer.valueOf(R.string.about_new_60), Integer.valueOf(R.string.about_new_59), Integer.valueOf(R.string.about_new_57), Integer.valueOf(R.string.about_new_56), Integer.valueOf(R.string.about_new_55), Integer.valueOf(R.string.about_new_54), Integer.valueOf(R.string.about_new_53), Integer.valueOf(R.string.about_new_52), Integer.valueOf(R.string.about_new_51), Integer.valueOf(R.string.about_new_50), Integer.valueOf(R.string.about_new_49), Integer.valueOf(R.string.about_new_48), Integer.valueOf(R.string.about_new_47), Integer.valueOf(R.string.about_new_46), Integer.valueOf(R.string.about_new_45), Integer.valueOf(R.string.about_new_44), Integer.valueOf(R.string.about_new_43), Integer.valueOf(R.string.about_new_42), Integer.valueOf(R.string.about_new_41), Integer.valueOf(R.string.about_new_40), Integer.valueOf(R.string.about_new_39), Integer.valueOf(R.string.about_new_38), Integer.valueOf(R.string.about_new_37), Integer.valueOf(R.string.about_new_36), Integer.valueOf(R.string.about_new_35), Integer.valueOf(R.string.about_new_34), Integer.valueOf(R.string.about_new_33), Integer.valueOf(R.string.about_new_32), Integer.valueOf(R.string.about_new_31), Integer.valueOf(R.string.about_new_30), Integer.valueOf(R.string.about_new_29), Integer.valueOf(R.string.about_new_28), Integer.valueOf(R.string.about_new_27), Integer.valueOf(R.string.about_new_26), Integer.valueOf(R.string.about_new_25), Integer.valueOf(R.string.about_new_24), Integer.valueOf(R.string.about_new_23), Integer.valueOf(R.string.about_new_22), Integer.valueOf(R.string.about_new_1), Integer.valueOf(R.string.about_new_2), Integer.valueOf(R.string.about_new_3), Integer.valueOf(R.string.about_new_4), Integer.valueOf(R.string.about_new_5), Integer.valueOf(R.string.about_new_6), Integer.valueOf(R.string.about_new_7), Integer.valueOf(R.string.about_new_8), Integer.valueOf(R.string.about_new_9), Integer.valueOf(R.string.about_new_10), Integer.valueOf(R.string.about_new_11), Integer.valueOf(R.string.about_new_12), Integer.valueOf(R.string.about_new_13), Integer.valueOf(R.string.about_new_14), Integer.valueOf(R.string.about_new_15), Integer.valueOf(R.string.about_new_16), Integer.valueOf(R.string.about_new_17), Integer.valueOf(R.string.about_new_18), Integer.valueOf(R.string.about_new_19), Integer.valueOf(R.string.about_new_20), Integer.valueOf(R.string.about_new_21)});
                    // The integer passed to a0 here is matched by the p(false) after the loop;
                    // each branch below likewise passes its own integer to a0 and ends with
                    // p(false).
                    composer4.a0(1457668102);
                    // Collapsed: only the first five entries are shown
                    Iterator it = (((Boolean) mutableState.getValue()).booleanValue() ? listOf : ListUtils.take(listOf, 5)).iterator();
                    // The source list is chosen once before iterating. With the state false,
                    // ListUtils.take gives the first five ids; with it true, the whole list. Each
                    // id is resolved to text and drawn by bulletLine.
                    while (it.hasNext()) {
                        FlowMerge.bulletLine(StringResources.stringResource(((Number) it.next()).intValue(), new Object[0], composer4), composer4, 0);
                    }
                    composer4.p(false);
                    // The toggle is composed only when entries can be hidden; a list of five or
                    // fewer takes the else branch, which passes a different integer to a0 and
                    // draws nothing.
                    if (listOf.size() > 5) {
                        composer4.a0(-2056850042);
                        // Same sentinel check as for the state, so ExpandToggle is built once
                        // around the shared state with byte 28 and the stored instance is reused
                        // afterwards.
                        Object rememberedValue2 = composer4.O();
                        if (rememberedValue2 == alignmentKey) {
                            rememberedValue2 = new ExpandToggle(mutableState, (byte) 28);
                            composer4.j0(rememberedValue2);
                        }
                        // ShowScaffold receives the toggle as its action and a ListLambda over
                        // both the state and the list as cached content, so the content can follow
                        // the expanded flag and the list size.
                        AppUtilsKt.ShowScaffold((ActionCallback) rememberedValue2, null, false, null, null, null, UiHelpers.rememberCachedValue(855433377, new ListLambda(mutableState, listOf), composer4), composer4, 805306374, 510);
                        composer4.p(false);
                    } else {
                        composer4.a0(-2056585767);
                        composer4.p(false);
                    }
                    // Matches the d0 call that began the padded container of this case.
                    composer4.p(true);
                } else {
                    composer4.U();
                }
                return unit;
            // A card drawn with the shape from q72.a(12.0f), a stroke chosen by the dark-theme
            // flag and a 1.0f border in the theme outline colour, holding LocationIcons.iconF.
            // Cases 11 and 14 differ only in using iconJ and iconM.
            case 7:
                m00 columnScope2 = (m00) obj;
                xt0 composer5 = (xt0) obj2;
                int intValue5 = ((Number) obj3).intValue();
                columnScope2.getClass();
                if (composer5.R(intValue5 & 1, (intValue5 & 17) != 16)) {
                    Modifier2 border = ml2.d(emptyModifier, 1.0f);
                    // The dark-theme Boolean selects one of two fixed colour constants, converted
                    // by longToHighBits and passed to SearchIcons.rememberStroke; cases 11 and 14
                    // use the same pair.
                    zs rememberStroke = SearchIcons.rememberStroke(SmsComposeUtils.longToHighBits(((Boolean) composer5.j(DarkThemeLocal.key)).booleanValue() ? 4279771440L : 4294967295L), composer5);
                    AppUtilsKt.renderCard(border, q72.a(12.0f), rememberStroke, null, AppUtilsKt.solidBorder(1.0f, ((ColorScheme3) composer5.j(c00.a)).outlineColor), LocationIcons.iconF, composer5, 196614, 8);
                } else {
                    composer5.U();
                }
                return unit;
            // Draws the about_why_body text in the theme text style with paddingAxes of 4.0f
            // applied to the empty modifier.
            case 8:
                m00 columnScope3 = (m00) obj;
                xt0 composer6 = (xt0) obj2;
                int intValue6 = ((Number) obj3).intValue();
                columnScope3.getClass();
                if (composer6.R(intValue6 & 1, (intValue6 & 17) != 16)) {
                    String stringResource2 = StringResources.stringResource(R.string.about_why_body, new Object[0], composer6);
                    u23 textStyle2 = ((AppTheme) composer6.j(AppThemeLocal.key)).textStyle;
                    x13.b(stringResource2, ModifierFactory.paddingAxes(emptyModifier, 4.0f, 0.0f, 2), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer6, 48, 0, 131068);
                } else {
                    composer6.U();
                }
                return unit;
            // Ten feature items, each a title and description pair. about_f1_d is the only
            // description given a format argument, the integer 7, which the resource string
            // receives when it is formatted.
            case 9:
                m00 columnScope4 = (m00) obj;
                xt0 composer7 = (xt0) obj2;
                int intValue7 = ((Number) obj3).intValue();
                columnScope4.getClass();
                if (composer7.R(intValue7 & 1, (intValue7 & 17) != 16)) {
                    FlowMerge.featureItem(StringResources.stringResource(R.string.about_f1, new Object[0], composer7), StringResources.stringResource(R.string.about_f1_d, new Object[]{7}, composer7), composer7, 0);
                    FlowMerge.featureItem(StringResources.stringResource(R.string.about_f2, new Object[0], composer7), StringResources.stringResource(R.string.about_f2_d, new Object[0], composer7), composer7, 0);
                    FlowMerge.featureItem(StringResources.stringResource(R.string.about_f3, new Object[0], composer7), StringResources.stringResource(R.string.about_f3_d, new Object[0], composer7), composer7, 0);
                    FlowMerge.featureItem(StringResources.stringResource(R.string.about_f4, new Object[0], composer7), StringResources.stringResource(R.string.about_f4_d, new Object[0], composer7), composer7, 0);
                    FlowMerge.featureItem(StringResources.stringResource(R.string.about_f5, new Object[0], composer7), StringResources.stringResource(R.string.about_f5_d, new Object[0], composer7), composer7, 0);
                    FlowMerge.featureItem(StringResources.stringResource(R.string.about_f6, new Object[0], composer7), StringResources.stringResource(R.string.about_f6_d, new Object[0], composer7), composer7, 0);
                    FlowMerge.featureItem(StringResources.stringResource(R.string.about_f7, new Object[0], composer7), StringResources.stringResource(R.string.about_f7_d, new Object[0], composer7), composer7, 0);
                    FlowMerge.featureItem(StringResources.stringResource(R.string.about_f8, new Object[0], composer7), StringResources.stringResource(R.string.about_f8_d, new Object[0], composer7), composer7, 0);
                    FlowMerge.featureItem(StringResources.stringResource(R.string.about_f9, new Object[0], composer7), StringResources.stringResource(R.string.about_f9_d, new Object[0], composer7), composer7, 0);
                    FlowMerge.featureItem(StringResources.stringResource(R.string.about_f10, new Object[0], composer7), StringResources.stringResource(R.string.about_f10_d, new Object[0], composer7), composer7, 0);
                } else {
                    composer7.U();
                }
                return unit;
            // A padded container holding six bullet lines, about_n1 to about_n6, followed by the
            // on-device note in the theme text style.
            case 10:
                m00 columnScope5 = (m00) obj;
                xt0 composer8 = (xt0) obj2;
                int intValue8 = ((Number) obj3).intValue();
                columnScope5.getClass();
                if (composer8.R(intValue8 & 1, (intValue8 & 17) != 16)) {
                    Modifier2 padding2 = ModifierFactory.padding(emptyModifier, 14.0f);
                    MeasurePolicyResult rememberStyle2 = LocalDefaults.rememberStyle(ComposeDefaults.defaultStyle, BackupExporter.LEFT_SCALE, composer8, 0);
                    int i7 = Long.hashCode(composer8.T);
                    ComposeLayout currentLayout2 = composer8.l();
                    Modifier2 resolveModifierInGroup2 = SmsComposeUtils.resolveModifierInGroup(composer8, padding2);
                    ComposerHolder.INSTANCE.getClass();
                    composer8.d0();
                    if (composer8.S) {
                        composer8.k(ColorScheme2.nodeFactory);
                    } else {
                        composer8.m0();
                    }
                    ComposeNodeOps.set(BackupExporter.SetMeasurePolicy, composer8, rememberStyle2);
                    ComposeNodeOps.set(BackupExporter.SetDensity, composer8, currentLayout2);
                    ComposeNodeOps.set(BackupExporter.SetCompositeKeyHash, composer8, Integer.valueOf(i7));
                    ComposeNodeOps.finish(composer8);
                    ComposeNodeOps.set(BackupExporter.byteTypeZero, composer8, resolveModifierInGroup2);
                    FlowMerge.bulletLine(StringResources.stringResource(R.string.about_n1, new Object[0], composer8), composer8, 0);
                    FlowMerge.bulletLine(StringResources.stringResource(R.string.about_n2, new Object[0], composer8), composer8, 0);
                    FlowMerge.bulletLine(StringResources.stringResource(R.string.about_n3, new Object[0], composer8), composer8, 0);
                    FlowMerge.bulletLine(StringResources.stringResource(R.string.about_n4, new Object[0], composer8), composer8, 0);
                    FlowMerge.bulletLine(StringResources.stringResource(R.string.about_n5, new Object[0], composer8), composer8, 0);
                    FlowMerge.bulletLine(StringResources.stringResource(R.string.about_n6, new Object[0], composer8), composer8, 0);
                    // Prefixing "\n" adds an empty first line to the note's own text rather than
                    // spacing it through layout.
                    String concat = "\n".concat(StringResources.stringResource(R.string.about_on_device, new Object[0], composer8));
                    u23 textStyle3 = ((AppTheme) composer8.j(AppThemeLocal.key)).textStyle;
                    // paddingEdges gives the note 8.0f in its second edge argument and zero in the
                    // others.
                    x13.b(concat, ModifierFactory.paddingEdges(emptyModifier, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, composer8, 48, 0, 131068);
                    // Matches the d0 call that began this container.
                    composer8.p(true);
                } else {
                    composer8.U();
                }
                return unit;
            // Same card as case 7, holding LocationIcons.iconJ.
            case 11:
                m00 columnScope6 = (m00) obj;
                xt0 composer9 = (xt0) obj2;
                int intValue9 = ((Number) obj3).intValue();
                columnScope6.getClass();
                if (composer9.R(intValue9 & 1, (intValue9 & 17) != 16)) {
                    Modifier2 border2 = ml2.d(emptyModifier, 1.0f);
                    zs rememberStroke2 = SearchIcons.rememberStroke(SmsComposeUtils.longToHighBits(((Boolean) composer9.j(DarkThemeLocal.key)).booleanValue() ? 4279771440L : 4294967295L), composer9);
                    AppUtilsKt.renderCard(border2, q72.a(12.0f), rememberStroke2, null, AppUtilsKt.solidBorder(1.0f, ((ColorScheme3) composer9.j(c00.a)).outlineColor), LocationIcons.iconJ, composer9, 196614, 8);
                } else {
                    composer9.U();
                }
                return unit;
            // Seven privacy items, about_p1 to about_p7, each drawn by privacyItem from a title
            // and description resolved with no format arguments.
            case 12:
                m00 columnScope7 = (m00) obj;
                xt0 composer10 = (xt0) obj2;
                int intValue10 = ((Number) obj3).intValue();
                columnScope7.getClass();
                if (composer10.R(intValue10 & 1, (intValue10 & 17) != 16)) {
                    FlowMerge.privacyItem(StringResources.stringResource(R.string.about_p1, new Object[0], composer10), StringResources.stringResource(R.string.about_p1_d, new Object[0], composer10), composer10, 0);
                    FlowMerge.privacyItem(StringResources.stringResource(R.string.about_p2, new Object[0], composer10), StringResources.stringResource(R.string.about_p2_d, new Object[0], composer10), composer10, 0);
                    FlowMerge.privacyItem(StringResources.stringResource(R.string.about_p3, new Object[0], composer10), StringResources.stringResource(R.string.about_p3_d, new Object[0], composer10), composer10, 0);
                    FlowMerge.privacyItem(StringResources.stringResource(R.string.about_p4, new Object[0], composer10), StringResources.stringResource(R.string.about_p4_d, new Object[0], composer10), composer10, 0);
                    FlowMerge.privacyItem(StringResources.stringResource(R.string.about_p5, new Object[0], composer10), StringResources.stringResource(R.string.about_p5_d, new Object[0], composer10), composer10, 0);
                    FlowMerge.privacyItem(StringResources.stringResource(R.string.about_p6, new Object[0], composer10), StringResources.stringResource(R.string.about_p6_d, new Object[0], composer10), composer10, 0);
                    FlowMerge.privacyItem(StringResources.stringResource(R.string.about_p7, new Object[0], composer10), StringResources.stringResource(R.string.about_p7_d, new Object[0], composer10), composer10, 0);
                } else {
                    composer10.U();
                }
                return unit;
            // A padded container with an introductory line followed by four limitItem lines,
            // about_l1 to about_l4.
            case 13:
                m00 columnScope8 = (m00) obj;
                xt0 composer11 = (xt0) obj2;
                int intValue11 = ((Number) obj3).intValue();
                columnScope8.getClass();
                if (composer11.R(intValue11 & 1, (intValue11 & 17) != 16)) {
                    Modifier2 padding3 = ModifierFactory.padding(emptyModifier, 14.0f);
                    MeasurePolicyResult rememberStyle3 = LocalDefaults.rememberStyle(ComposeDefaults.defaultStyle, BackupExporter.LEFT_SCALE, composer11, 0);
                    int i8 = Long.hashCode(composer11.T);
                    ComposeLayout currentLayout3 = composer11.l();
                    Modifier2 resolveModifierInGroup3 = SmsComposeUtils.resolveModifierInGroup(composer11, padding3);
                    ComposerHolder.INSTANCE.getClass();
                    composer11.d0();
                    if (composer11.S) {
                        composer11.k(ColorScheme2.nodeFactory);
                    } else {
                        composer11.m0();
                    }
                    ComposeNodeOps.set(BackupExporter.SetMeasurePolicy, composer11, rememberStyle3);
                    ComposeNodeOps.set(BackupExporter.SetDensity, composer11, currentLayout3);
                    ComposeNodeOps.set(BackupExporter.SetCompositeKeyHash, composer11, Integer.valueOf(i8));
                    ComposeNodeOps.finish(composer11);
                    ComposeNodeOps.set(BackupExporter.byteTypeZero, composer11, resolveModifierInGroup3);
                    String stringResource3 = StringResources.stringResource(R.string.about_limits_intro, new Object[0], composer11);
                    u23 textStyle4 = ((AppTheme) composer11.j(AppThemeLocal.key)).textStyle;
                    // The intro is the only text in this class passed ErrorColors.errorColor, in
                    // the fifth argument slot, so its flag and trailing integers differ from the
                    // other text calls.
                    x13.b(stringResource3, null, 0L, 0L, ErrorColors.errorColor, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle4, composer11, 1572864, 0, 131006);
                    FlowMerge.limitItem(StringResources.stringResource(R.string.about_l1, new Object[0], composer11), composer11, 0);
                    FlowMerge.limitItem(StringResources.stringResource(R.string.about_l2, new Object[0], composer11), composer11, 0);
                    FlowMerge.limitItem(StringResources.stringResource(R.string.about_l3, new Object[0], composer11), composer11, 0);
                    FlowMerge.limitItem(StringResources.stringResource(R.string.about_l4, new Object[0], composer11), composer11, 0);
                    // Matches the d0 call that began this container.
                    composer11.p(true);
                } else {
                    composer11.U();
                }
                return unit;
            // Same card as case 7, holding LocationIcons.iconM.
            case 14:
                m00 columnScope9 = (m00) obj;
                xt0 composer12 = (xt0) obj2;
                int intValue12 = ((Number) obj3).intValue();
                columnScope9.getClass();
                if (composer12.R(intValue12 & 1, (intValue12 & 17) != 16)) {
                    Modifier2 border3 = ml2.d(emptyModifier, 1.0f);
                    zs rememberStroke3 = SearchIcons.rememberStroke(SmsComposeUtils.longToHighBits(((Boolean) composer12.j(DarkThemeLocal.key)).booleanValue() ? 4279771440L : 4294967295L), composer12);
                    AppUtilsKt.renderCard(border3, q72.a(12.0f), rememberStroke3, null, AppUtilsKt.solidBorder(1.0f, ((ColorScheme3) composer12.j(c00.a)).outlineColor), LocationIcons.iconM, composer12, 196614, 8);
                } else {
                    composer12.U();
                }
                return unit;
            // Five numbered steps whose labels are the literals "1" to "5", not derived from
            // position, so reordering the calls requires relabelling them by hand.
            case 15:
                m00 columnScope10 = (m00) obj;
                xt0 composer13 = (xt0) obj2;
                int intValue13 = ((Number) obj3).intValue();
                columnScope10.getClass();
                if (composer13.R(intValue13 & 1, (intValue13 & 17) != 16)) {
                    FlowMerge.numberedStep("1", StringResources.stringResource(R.string.about_pr1, new Object[0], composer13), StringResources.stringResource(R.string.about_pr1_d, new Object[0], composer13), composer13, 6);
                    FlowMerge.numberedStep("2", StringResources.stringResource(R.string.about_pr2, new Object[0], composer13), StringResources.stringResource(R.string.about_pr2_d, new Object[0], composer13), composer13, 6);
                    FlowMerge.numberedStep("3", StringResources.stringResource(R.string.about_pr3, new Object[0], composer13), StringResources.stringResource(R.string.about_pr3_d, new Object[0], composer13), composer13, 6);
                    FlowMerge.numberedStep("4", StringResources.stringResource(R.string.about_pr4, new Object[0], composer13), StringResources.stringResource(R.string.about_pr4_d, new Object[0], composer13), composer13, 6);
                    FlowMerge.numberedStep("5", StringResources.stringResource(R.string.about_pr5, new Object[0], composer13), StringResources.stringResource(R.string.about_pr5_d, new Object[0], composer13), composer13, 6);
                } else {
                    composer13.U();
                }
                return unit;
            // Plain button label for common_close, drawn like the cancel labels with no text
            // style.
            case 16:
                ButtonScope buttonScope4 = (ButtonScope) obj;
                xt0 composer14 = (xt0) obj2;
                int intValue14 = ((Number) obj3).intValue();
                buttonScope4.getClass();
                if (composer14.R(intValue14 & 1, (intValue14 & 17) != 16)) {
                    x13.b(StringResources.stringResource(R.string.common_close, new Object[0], composer14), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                } else {
                    composer14.U();
                }
                return unit;
            // Plain button label for about_licenses.
            case 17:
                ButtonScope buttonScope5 = (ButtonScope) obj;
                xt0 composer15 = (xt0) obj2;
                int intValue15 = ((Number) obj3).intValue();
                buttonScope5.getClass();
                if (composer15.R(intValue15 & 1, (intValue15 & 17) != 16)) {
                    x13.b(StringResources.stringResource(R.string.about_licenses, new Object[0], composer15), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 262142);
                } else {
                    composer15.U();
                }
                return unit;
            // Plain button label for about_read_privacy.
            case 18:
                ButtonScope buttonScope6 = (ButtonScope) obj;
                xt0 composer16 = (xt0) obj2;
                int intValue16 = ((Number) obj3).intValue();
                buttonScope6.getClass();
                if (composer16.R(intValue16 & 1, (intValue16 & 17) != 16)) {
                    x13.b(StringResources.stringResource(R.string.about_read_privacy, new Object[0], composer16), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                } else {
                    composer16.U();
                }
                return unit;
            // Plain button label for nav_personal_data.
            case 19:
                ButtonScope buttonScope7 = (ButtonScope) obj;
                xt0 composer17 = (xt0) obj2;
                int intValue17 = ((Number) obj3).intValue();
                buttonScope7.getClass();
                if (composer17.R(intValue17 & 1, (intValue17 & 17) != 16)) {
                    x13.b(StringResources.stringResource(R.string.nav_personal_data, new Object[0], composer17), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 262142);
                } else {
                    composer17.U();
                }
                return unit;
            // Plain button label for archive_unarchive_btn.
            case 20:
                ButtonScope buttonScope8 = (ButtonScope) obj;
                xt0 composer18 = (xt0) obj2;
                int intValue18 = ((Number) obj3).intValue();
                buttonScope8.getClass();
                if (composer18.R(intValue18 & 1, (intValue18 & 17) != 16)) {
                    x13.b(StringResources.stringResource(R.string.archive_unarchive_btn, new Object[0], composer18), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                } else {
                    composer18.U();
                }
                return unit;
            // Kinds 21 to 28 pass all three arguments unchanged to the private helpers above and
            // return whatever they return.
            case 21:
                return cancelButton(obj, obj2, obj3);
            case 22:
                return encryptPasswordButton(obj, obj2, obj3);
            case 23:
                return restoreButton(obj, obj2, obj3);
            case 24:
                return cancelAction(obj, obj2, obj3);
            case 25:
                return plainPasswordLabel(obj, obj2, obj3);
            case 26:
                return cancelDialogButton(obj, obj2, obj3);
            case 27:
                return pickFileButton(obj, obj2, obj3);
            case 28:
                return noBackupsPlaceholder(obj, obj2, obj3);
            // No-results placeholder for every unmatched kind. An outer padded container, built
            // like noBackupsPlaceholder, holds an inner container with CENTER_SCALE. The inner
            // container stacks a 56.0f icon tinted from the muted colour and the empty_no_results
            // text.
            default:
                EmptyStateScope emptyStateScope = (EmptyStateScope) obj;
                xt0 composer19 = (xt0) obj2;
                int intValue19 = ((Number) obj3).intValue();
                emptyStateScope.getClass();
                if (composer19.R(intValue19 & 1, (intValue19 & 17) != 16)) {
                    Modifier2 then2 = ModifierFactory.padding(ml2.d(emptyModifier, 1.0f), 24.0f);
                    LayoutPolicy createMeasurePolicy2 = EffectRunner.createMeasurePolicy(BackupExporter.ZERO, false);
                    int i9 = Long.hashCode(composer19.T);
                    ComposeLayout currentLayout4 = composer19.l();
                    Modifier2 resolveModifierInGroup4 = SmsComposeUtils.resolveModifierInGroup(composer19, then2);
                    ComposerHolder.INSTANCE.getClass();
                    composer19.d0();
                    if (composer19.S) {
                        composer19.k(ColorScheme2.nodeFactory);
                    } else {
                        composer19.m0();
                    }
                    // The four setter keys are held in locals because both the outer and the inner
                    // container use them.
                    ComposerSetterKeyHolder composerSetterKeyHolder = BackupExporter.SetMeasurePolicy;
                    ComposeNodeOps.set(composerSetterKeyHolder, composer19, createMeasurePolicy2);
                    ComposerSetterKeyHolder composerSetterKeyHolder2 = BackupExporter.SetDensity;
                    ComposeNodeOps.set(composerSetterKeyHolder2, composer19, currentLayout4);
                    ComposerSetterKeyHolder composerSetterKeyHolder3 = BackupExporter.SetCompositeKeyHash;
                    ComposeNodeOps.set(composerSetterKeyHolder3, composer19, Integer.valueOf(i9));
                    ComposeNodeOps.finish(composer19);
                    ComposerSetterKeyHolder composerSetterKeyHolder4 = BackupExporter.byteTypeZero;
                    ComposeNodeOps.set(composerSetterKeyHolder4, composer19, resolveModifierInGroup4);
                    // The inner container's setup starts only after the outer container's modifier
                    // is set, and before either p(true) call.
                    MeasurePolicyResult rememberStyle4 = LocalDefaults.rememberStyle(ComposeDefaults.defaultStyle, BackupExporter.CENTER_SCALE, composer19, 48);
                    // The key hash is recomputed from composer19.T for the inner container rather
                    // than reusing i9.
                    int i10 = Long.hashCode(composer19.T);
                    ComposeLayout currentLayout5 = composer19.l();
                    Modifier2 resolveModifierInGroup5 = SmsComposeUtils.resolveModifierInGroup(composer19, emptyModifier);
                    composer19.d0();
                    if (composer19.S) {
                        composer19.k(ColorScheme2.nodeFactory);
                    } else {
                        composer19.m0();
                    }
                    ComposeNodeOps.set(composerSetterKeyHolder, composer19, rememberStyle4);
                    ComposeNodeOps.set(composerSetterKeyHolder2, composer19, currentLayout5);
                    // The inner container stores its key hash through ComposeText.updateKeyHash,
                    // with the composer passed twice, instead of the set and finish pair used for
                    // the outer container.
                    ComposeText.updateKeyHash(i10, composer19, composerSetterKeyHolder3, composer19);
                    ComposeNodeOps.set(composerSetterKeyHolder4, composer19, resolveModifierInGroup5);
                    tx0 defaultIcon = ComposeNodeOps.defaultIcon();
                    // The icon colour is derived from the theme's mutedColor with sz.c and 0.3f.
                    long withAlpha = sz.c(0.3f, ((ColorScheme3) composer19.j(c00.a)).mutedColor);
                    // The icon modifier applies paddingEdges with 12.0f in its fourth edge
                    // argument to ml2.l(emptyModifier, 56.0f).
                    IconButtonContent.drawIcon(defaultIcon, null, ModifierFactory.paddingEdges(ml2.l(emptyModifier, 56.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7), withAlpha, composer19, 432, 0);
                    String stringResource4 = StringResources.stringResource(R.string.empty_no_results, new Object[0], composer19);
                    u23 textStyle5 = ((AppTheme) composer19.j(AppThemeLocal.key)).textStyle;
                    // Uses the same pair of dark and light colour constants as
                    // noBackupsPlaceholder, so a colour change belongs in both places.
                    x13.b(stringResource4, null, SmsComposeUtils.longToHighBits(((Boolean) composer19.j(DarkThemeLocal.key)).booleanValue() ? 4289311940L : 4285229931L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle5, composer19, 0, 0, 131066);
                    // The two p(true) calls match the two d0 calls, inner first and then outer;
                    // keep the counts equal when adding or removing a container.
                    composer19.p(true);
                    composer19.p(true);
                } else {
                    composer19.U();
                }
                // Returns the shared unit object whether or not anything was drawn.
                return unit;
        }
    }
}
