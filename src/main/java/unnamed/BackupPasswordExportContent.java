/*
 * Lays out an export-password form: a text from R.string.backup_pw_export_text, then a password
 * field and a confirm field. Both fields read their text from kn1 states and share one visibility
 * state, which picks yk1.I when true and a new kw1 when false. Each field shows its hint only
 * while its own boolean flag is set. Each change handler is built only when composer.O yields
 * w30.a; otherwise the value from O is reused. When composer.R returns false, only composer.U
 * runs.
 */
package unnamed;

import com.calbenex.app.R;

public final class BackupPasswordExportContent implements Function2 {
    public final boolean visible;
    public final boolean showConfirm;
    public final kn1 passwordState;
    public final kn1 visibilityState;
    public final kn1 confirmState;

    public BackupPasswordExportContent(boolean visible, boolean showConfirm,
                                       kn1 passwordState, kn1 visibilityState,
                                       kn1 confirmState) {
        this.visible = visible;
        this.showConfirm = showConfirm;
        this.passwordState = passwordState;
        this.visibilityState = visibilityState;
        this.confirmState = confirmState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        wt2 visibleTransformation = yk1.I;
        xt0 composer = (xt0) composerArg;
        int changed = (Integer) changedArg;
        // The low bit of changed and whether its two low bits differ from 2 are passed to
        // composer.R. For example, changed 2 passes 0 and false.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            l00 result = j00.a(y21.c, p2.t, composer, 0);
            int hash = Long.hashCode(composer.T);
            sx1 locals = composer.l();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier materialized = uu.I(composer, modifier);
            q30.c.getClass();
            // The field calls below sit between this opening sequence and composer.p(true) at the
            // end of the branch; keep that order when adding content.
            composer.d0();
            if (composer.S) {
                composer.k(e61.W);
            } else {
                composer.m0();
            }
            a62.C(p2.G, composer, result);
            a62.C(p2.F, composer, locals);
            Integer hashInt = hash;
            a62.C(p2.H, composer, hashInt);
            a62.y(composer);
            a62.C(p2.E, composer, materialized);
            String str = a33.b(R.string.backup_pw_export_text, new Object[0], composer);
            l73 theme = (l73) composer.j(n73.a);
            x13.b(str, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.k, composer, 0, 0, 131070);

            String password = (String) passwordState.getValue();
            boolean vis = ((Boolean) visibilityState.getValue()).booleanValue();
            // The transformation is re-chosen on each run; a false flag builds a fresh kw1 every
            // time.
            wa3 trailingIcon = vis ? visibleTransformation : new kw1();
            boolean isVisible = this.visible;
            // passwordHint is passed only while visible is true, and the same flag is passed again
            // as a later boolean argument.
            x10 errorStyle = isVisible ? UiComponents.passwordHint : null;
            Modifier pwModifier = ml2.d(modifier, 1.0f);
            // The password field gets 12.0f here, where the confirm field gets 4.0f.
            Modifier padded = yf3.x(pwModifier, 0.0f, 12.0f, 0.0f, 0.0f, 13);

            Object cached = composer.O();
            zf empty = w30.a;
            // When the slot value is w30.a, a handler bound to passwordState with tag 2 is built
            // and handed to composer.j0.
            if (cached == empty) {
                cached = new PasswordChangeHandler(passwordState, (byte) 2);
                composer.j0(cached);
            }
            hv.v(password, (Function1) cached, padded, false, null, UiComponents.passwordLabel, null, null,
                    gg1.a0(2000285822, new VisibilityToggle(visibilityState, (byte) 7), composer), errorStyle,
                    isVisible, trailingIcon, null, null, true, 0, 0, null, null, composer, 806879664, 12582912, 8228280);

            // Mirrors the password field but reads confirmState, uses showConfirm, and passes null
            // where the password field passes the gg1.a0 visibility toggle.
            String confirm = (String) confirmState.getValue();
            boolean vis2 = ((Boolean) visibilityState.getValue()).booleanValue();
            wa3 trailingIcon2 = vis2 ? visibleTransformation : new kw1();
            boolean showConf = this.showConfirm;
            x10 confirmErrStyle = showConf ? UiComponents.confirmHint : null;
            Modifier confModifier = ml2.d(modifier, 1.0f);
            Modifier confPadded = yf3.x(confModifier, 0.0f, 4.0f, 0.0f, 0.0f, 13);

            Object cached2 = composer.O();
            Object result2;
            if (cached2 == empty) {
                // Tag 3 separates this handler from the password field's tag 2, while both target
                // their own state.
                cached2 = new PasswordChangeHandler(confirmState, (byte) 3);
                composer.j0(cached2);
            }
            result2 = cached2;
            hv.v(confirm, (Function1) result2, confPadded, false, null, UiComponents.confirmLabel, null, null, null,
                    confirmErrStyle, showConf, trailingIcon2, null, null, true, 0, 0, null, null, composer, 1573296,
                    12582912, 8228792);
            composer.p(true);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
