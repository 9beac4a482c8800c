/*
 * Draws parts of a settings screen as composable content, with the byte given at construction
 * choosing one of three bodies. Case 0 wraps a new instance built with byte 1 inside
 * SettingsScreenKt.searchableSection, passing along the same context and staleCount. Case 1 lays
 * out the quick-reply description and two labelled switches whose states are read from
 * SharedPreferences "calbenex_prefs". Any other byte draws the settings_stale section, whose
 * switch and number field follow staleCount. Each body opens its layout nodes with d0 and closes
 * each with p(true), so adding or removing a row must keep those calls paired.
 */
package unnamed;

import android.content.Context;

import com.calbenex.app.R;

public final class QuickRepliesLambda implements ft0 {
    /**
     * 0 and 1 choose their own bodies. Every other value, including 2, runs the default branch.
     */
    public final byte switching_field;
    public final Context val$context;
    public final vv1 val$staleCount$delegate;

    public QuickRepliesLambda(Context context, vv1 staleCount, byte b) {
        this.switching_field = b;
        this.val$context = context;
        this.val$staleCount$delegate = staleCount;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.switching_field) {
            case 0:
                m00 columnScope = (m00) obj;
                xt0 composer = (xt0) obj2;
                int iMutableIntValue2 = ((Number) obj3).intValue();
                columnScope.getClass();
                // Bit 0 of the incoming flags is R's first argument. The second argument is true
                // unless bits 0 and 4 together read exactly 16, so flags 16 gives false and 17
                // gives true. When R returns false, nothing is emitted and U is called instead.
                if (composer.R(iMutableIntValue2 & 1, (iMutableIntValue2 & 0x11) != 16)) {
                    // The inner lambda is built on every pass and given to gg1.a0 under the fixed
                    // key -1224170718. The constants 384 and 3 are handed to searchableSection as
                    // is.
                    SettingsScreenKt.searchableSection(null, null, gg1.a0(-1224170718, new QuickRepliesLambda(this.val$context, this.val$staleCount$delegate, (byte) 1), composer), composer, 384, 3);
                } else {
                    composer.U();
                }
                return a83.a;
            case 1:
                m00 columnScope2 = (m00) obj;
                xt0 composer2 = (xt0) obj2;
                int iMutableIntValue3 = ((Number) obj3).intValue();
                columnScope2.getClass();
                if (composer2.R(iMutableIntValue3 & 1, (iMutableIntValue3 & 0x11) != 16)) {
                    String strStringResource3 = a33.b(R.string.settings_quick_replies_desc, new Object[0], composer2);
                    si0 valueWrapperFactory = n73.a;
                    v32.a(strStringResource3, yf3.x(pk1.a, 0.0f, 0.0f, 0.0f, 10.0f, 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((l73) composer2.j(valueWrapperFactory)).l, composer2, 48, 0, 65532);
                    Context context = this.val$context;
                    // The TaskDispatcher2 built from context and staleCount is reused across
                    // passes. It is rebuilt and handed to j0 only when h reports context as
                    // changed or O yields the w30.a marker for an empty slot.
                    boolean zChanged = composer2.h(context);
                    Object objRememberedValue = composer2.O();
                    Object empty = w30.a;
                    if (zChanged || objRememberedValue == empty) {
                        objRememberedValue = new TaskDispatcher2(context, this.val$staleCount$delegate, (byte) 22);
                        composer2.j0(objRememberedValue);
                    }
                    // iv.p receives the remembered dispatcher as a ps0 on every pass, whether or
                    // not it was just rebuilt.
                    iv.p(0, 1, (ps0) objRememberedValue, null, composer2);
                    // Unlike the dispatcher, this state is not keyed on context.
                    // "quick_reply_chips" (default true) is read from SharedPreferences only while
                    // the slot is empty, so later changes to that preference made elsewhere are
                    // not read again here.
                    Object objRememberedValue2 = composer2.O();
                    if (objRememberedValue2 == empty) {
                        objRememberedValue2 = ci2.C(context.getSharedPreferences("calbenex_prefs", 0).getBoolean("quick_reply_chips", true));
                        composer2.j0(objRememberedValue2);
                    }
                    kn1 mutableState = (kn1) objRememberedValue2;
                    sk1 modifier2M = yf3.x(ml2.d(pk1.a, 1.0f), 0.0f, 12.0f, 0.0f, 0.0f, 13);
                    u72 measurePolicyA = t72.a(y21.a, p2.r, composer2, 48);
                    int i = Long.hashCode(composer2.T);
                    sx1 composeLayoutCurrentComposeLayout = composer2.l();
                    sk1 modifier2I = uu.I(composer2, modifier2M);
                    q30.c.getClass();
                    // This opens the outer row node whose policy comes from t72.a. When S is set
                    // the node is created through k with e61.W, otherwise m0 is called, and then
                    // the p2.G, p2.F and p2.H entries are set.
                    composer2.d0();
                    if (composer2.S) {
                        fw0 loadContextImpl = e61.W;
                        composer2.k(loadContextImpl);
                    } else {
                        composer2.m0();
                    }
                    p30 composeSetterKey = p2.G;
                    a62.C(composeSetterKey, composer2, measurePolicyA);
                    p30 composeSetterKey2 = p2.F;
                    a62.C(composeSetterKey2, composer2, composeLayoutCurrentComposeLayout);
                    p30 composeSetterKey3 = p2.H;
                    a62.C(composeSetterKey3, composer2, Integer.valueOf(i));
                    a62.y(composer2);
                    p30 composeSetterKey4 = p2.E;
                    // st1.f is called with 1.0 and true to build the modifier of the inner column
                    // that holds the title and description.
                    u61 modifierWithWeightF = st1.f(composer2, modifier2I, composeSetterKey4, 1.0f, true);
                    l00 measurePolicyResultRememberStyle = j00.a(y21.c, p2.t, composer2, 0);
                    int i2 = Long.hashCode(composer2.T);
                    sx1 composeLayoutCurrentComposeLayout2 = composer2.l();
                    sk1 modifier2I2 = uu.I(composer2, modifierWithWeightF);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(e61.W);
                    } else {
                        composer2.m0();
                    }
                    a62.C(composeSetterKey, composer2, measurePolicyResultRememberStyle);
                    a62.C(composeSetterKey2, composer2, composeLayoutCurrentComposeLayout2);
                    st1.s(i2, composer2, composeSetterKey3, composer2);
                    a62.C(composeSetterKey4, composer2, modifier2I2);
                    v32.a(a33.b(R.string.settings_quick_chips, new Object[0], composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((l73) composer2.j(valueWrapperFactory)).j, composer2, 0, 0, 65534);
                    String strStringResource = a33.b(R.string.settings_quick_chips_desc, new Object[0], composer2);
                    v32.a(strStringResource, yf3.x(pk1.a, 0.0f, 2.0f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((l73) composer2.j(valueWrapperFactory)).l, composer2, 48, 0, 65532);
                    // Closes the inner column. The switch that follows sits in the outer row,
                    // which is closed by the p(true) after ew2.a.
                    composer2.p(true);
                    // The switch shows the state's current value. The PreferenceUpdater built with
                    // byte 19 holds context and this state, and is rebuilt only when context
                    // changes or the slot is empty.
                    boolean z = (Boolean) mutableState.getValue();
                    boolean zChanged2 = composer2.h(context);
                    Object objRememberedValue3 = composer2.O();
                    if (zChanged2 || objRememberedValue3 == empty) {
                        objRememberedValue3 = new PreferenceUpdater(context, mutableState, (byte) 19);
                        composer2.j0(objRememberedValue3);
                    }
                    ew2.a(z, (at0) objRememberedValue3, null, false, null, composer2, 0, 124);
                    composer2.p(true);
                    // The second row repeats the same node sequence for "quick_reply_direct_send",
                    // which defaults to false. Its updater is built with byte 20.
                    Object objRememberedValue4 = composer2.O();
                    if (objRememberedValue4 == empty) {
                        objRememberedValue4 = ci2.C(context.getSharedPreferences("calbenex_prefs", 0).getBoolean("quick_reply_direct_send", false));
                        composer2.j0(objRememberedValue4);
                    }
                    kn1 mutableState2 = (kn1) objRememberedValue4;
                    sk1 modifier2M2 = yf3.x(ml2.d(pk1.a, 1.0f), 0.0f, 12.0f, 0.0f, 0.0f, 13);
                    u72 measurePolicyA2 = t72.a(y21.a, p2.r, composer2, 48);
                    int i3 = Long.hashCode(composer2.T);
                    sx1 composeLayoutCurrentComposeLayout3 = composer2.l();
                    sk1 modifier2I3 = uu.I(composer2, modifier2M2);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(e61.W);
                    } else {
                        composer2.m0();
                    }
                    a62.C(composeSetterKey, composer2, measurePolicyA2);
                    a62.C(composeSetterKey2, composer2, composeLayoutCurrentComposeLayout3);
                    st1.s(i3, composer2, composeSetterKey3, composer2);
                    sk1 modifier2X = yf3.x(st1.f(composer2, modifier2I3, composeSetterKey4, 1.0f, true), 0.0f, 0.0f, 12.0f, 0.0f, 11);
                    l00 measurePolicyResultRememberStyle2 = j00.a(y21.c, p2.t, composer2, 0);
                    int i4 = Long.hashCode(composer2.T);
                    sx1 composeLayoutCurrentComposeLayout4 = composer2.l();
                    sk1 modifier2I4 = uu.I(composer2, modifier2X);
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(e61.W);
                    } else {
                        composer2.m0();
                    }
                    a62.C(composeSetterKey, composer2, measurePolicyResultRememberStyle2);
                    a62.C(composeSetterKey2, composer2, composeLayoutCurrentComposeLayout4);
                    st1.s(i4, composer2, composeSetterKey3, composer2);
                    a62.C(composeSetterKey4, composer2, modifier2I4);
                    String strStringResource2 = a33.b(R.string.settings_quick_direct, new Object[0], composer2);
                    v32.a(strStringResource2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((l73) composer2.j(valueWrapperFactory)).j, composer2, 0, 0, 65534);
                    String strStringResource4 = a33.b(R.string.settings_quick_direct_desc, new Object[0], composer2);
                    u23 textStyle = ((l73) composer2.j(valueWrapperFactory)).l;
                    sk1 modifier2M3 = yf3.x(pk1.a, 0.0f, 2.0f, 0.0f, 0.0f, 13);
                    v32.a(strStringResource4, modifier2M3, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 48, 0, 65532);
                    composer2.p(true);
                    boolean z2 = (Boolean) mutableState2.getValue();
                    boolean zChanged3 = composer2.h(context);
                    Object objRememberedValue5 = composer2.O();
                    if (zChanged3 || objRememberedValue5 == empty) {
                        objRememberedValue5 = new PreferenceUpdater(context, mutableState2, (byte) 20);
                        composer2.j0(objRememberedValue5);
                    }
                    ew2.a(z2, (at0) objRememberedValue5, null, false, null, composer2, 0, 124);
                    composer2.p(true);
                } else {
                    composer2.U();
                }
                return a83.a;
            default:
                m00 columnScope3 = (m00) obj;
                xt0 composer3 = (xt0) obj2;
                int iMutableIntValue4 = ((Number) obj3).intValue();
                columnScope3.getClass();
                if (!composer3.R(iMutableIntValue4 & 1, (iMutableIntValue4 & 0x11) != 16)) {
                    composer3.U();
                } else {
                    // A single row whose inner column holds the section title and description,
                    // followed by the switch. The nodes are opened in the same d0, S, k or m0
                    // order as in case 1.
                    u72 measurePolicyA3 = t72.a(y21.a, p2.r, composer3, 48);
                    int i5 = Long.hashCode(composer3.T);
                    sx1 composeLayoutCurrentComposeLayout5 = composer3.l();
                    sk1 modifier2I5 = uu.I(composer3, ml2.d(pk1.a, 1.0f));
                    q30.c.getClass();
                    composer3.d0();
                    if (composer3.S) {
                        fw0 loadContextImpl2 = e61.W;
                        composer3.k(loadContextImpl2);
                    } else {
                        composer3.m0();
                    }
                    a62.C(p2.G, composer3, measurePolicyA3);
                    a62.C(p2.F, composer3, composeLayoutCurrentComposeLayout5);
                    a62.C(p2.H, composer3, Integer.valueOf(i5));
                    a62.y(composer3);
                    u61 modifierWithWeightF2 = st1.f(composer3, modifier2I5, p2.E, 1.0f, true);
                    l00 measurePolicyResultRememberStyle3 = j00.a(y21.c, p2.t, composer3, 0);
                    int i6 = Long.hashCode(composer3.T);
                    sx1 composeLayoutCurrentComposeLayout6 = composer3.l();
                    sk1 modifier2I6 = uu.I(composer3, modifierWithWeightF2);
                    composer3.d0();
                    if (composer3.S) {
                        composer3.k(e61.W);
                    } else {
                        composer3.m0();
                    }
                    a62.C(p2.G, composer3, measurePolicyResultRememberStyle3);
                    a62.C(p2.F, composer3, composeLayoutCurrentComposeLayout6);
                    st1.s(i6, composer3, p2.H, composer3);
                    a62.C(p2.E, composer3, modifier2I6);
                    SettingsScreenKt.sectionTitle(ci2.q(), a33.b(R.string.settings_stale_title, new Object[0], composer3), composer3, 0);
                    String strStringResource5 = a33.b(R.string.settings_stale_desc, new Object[0], composer3);
                    u23 textStyle2 = ((l73) composer3.j(n73.a)).l;
                    sk1 modifier2M4 = yf3.x(pk1.a, 0.0f, 4.0f, 0.0f, 0.0f, 13);
                    v32.a(strStringResource5, modifier2M4, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer3, 48, 0, 65532);
                    composer3.p(true);
                    // The switch is on whenever staleCount.h() is above zero, so 30 shows it on
                    // and 0 shows it off. CounterAction, built with byte 24, holds context and
                    // staleCount and is rebuilt only when context changes or the slot is empty.
                    boolean z3 = this.val$staleCount$delegate.h() > 0;
                    Context context2 = this.val$context;
                    boolean zChanged4 = composer3.h(context2);
                    Object objRememberedValue6 = composer3.O();
                    Object empty2 = w30.a;
                    if (zChanged4 || objRememberedValue6 == empty2) {
                        objRememberedValue6 = new CounterAction(context2, this.val$staleCount$delegate, (byte) 24);
                        composer3.j0(objRememberedValue6);
                    }
                    ew2.a(z3, (at0) objRememberedValue6, null, false, null, composer3, 0, 124);
                    composer3.p(true);
                    // The day count field is only shown while the stale cleanup is enabled
                    if (this.val$staleCount$delegate.h() > 0) {
                        // a0 opens a group keyed -826726754, which this path closes with p(false).
                        // The else path uses its own key, -825700406, so the two layouts stay in
                        // separate groups.
                        composer3.a0(-826726754);
                        Object objRememberedValue7 = composer3.O();
                        if (objRememberedValue7 == empty2) {
                            // The text is seeded from staleCount only while the slot is empty, so
                            // a count of 30 starts the field as "30". After that the field shows
                            // whatever string the state holds rather than rereading staleCount.
                            int staleCount = this.val$staleCount$delegate.h();
                            objRememberedValue7 = ci2.C(String.valueOf(staleCount));
                            composer3.j0(objRememberedValue7);
                        }
                        kn1 mutableState3 = (kn1) objRememberedValue7;
                        String str = (String) mutableState3.getValue();
                        o41 inputConfig = new o41(3, 123);
                        p72 colorsHolder = t01.a;
                        sz2 colorSpecColors = t01.b(composer3);
                        sk1 modifier2M5 = yf3.x(ml2.p(pk1.a, 140.0f), 0.0f, 10.0f, 0.0f, 0.0f, 13);
                        Context context3 = this.val$context;
                        boolean zChanged5 = composer3.h(context3);
                        Object objRememberedValue8 = composer3.O();
                        if (zChanged5 || objRememberedValue8 == empty2) {
                            // SettingsSaveTask holds the text state, context and staleCount. It is
                            // passed to hv.v as the second argument, right after the current text.
                            objRememberedValue8 = new SettingsSaveTask(mutableState3, context3, this.val$staleCount$delegate);
                            composer3.j0(objRememberedValue8);
                        }
                        hv.v(str, (at0) objRememberedValue8, modifier2M5, false, null, lg1.u, null, null, null, null, false, null, inputConfig, null, true, 0, 0, colorsHolder, colorSpecColors, composer3, 1573248, 12779520, 1933240);
                        composer3.p(false);
                    } else {
                        composer3.a0(-825700406);
                        composer3.p(false);
                    }
                }
                return a83.a;
        }
    }
}
