/*
 * Supplies small dialog content blocks: g switches on the byte id fixed at construction, fetches a
 * string resource through a33.b, passes it to x13.b as text or to mx0.a as an icon label, then
 * returns unit. Instances hold no other state, so a given id always renders the same block. The
 * only case that writes shared static state is 24, which caches its icon in uu.b.
 */
package unnamed;

import com.calbenex.app.R;

// Each id selects one small composable content block.
public final class DialogContentLambda implements et0 {
    /**
     * The switch matches 0 to 28; any other byte, negatives included, falls through to the default
     * title.
     */
    public final byte id;

    public DialogContentLambda(byte id) {
        this.id = id;
    }

    /**
     * Renders the block chosen by id and always returns unit. Every case gates first on the low
     * two bits of changed. When com.calbenex.app.R rejects them, only composer.U() runs and nothing
     * is emitted.
     */
    @Override
    public final Object g(Object composerObject, Object changedObject) {
        // Cases 2, 3, 18, 19 and 23 build their modifiers from emptyModifier through ml2 calls.
        pk1 emptyModifier = pk1.a;
        a83 unit = a83.a;
        xt0 composer = (xt0) composerObject;
        // Unboxing throws if changedObject is null or not an Integer.
        int changed = (Integer) changedObject;
        switch (id) {
            case 0:
                // The second argument is true unless the low two bits are exactly 2: changed = 2
                // gives false, while 0, 1 or 3 give true; bit 0 is passed separately as the first
                // argument.
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    // Plain text cases pass the resource string, set every other x13.b argument to
                    // zero, null or false and use the same trailing mask, so they differ only in
                    // the string.
                    x13.b(a33.b(R.string.dataperm_withdraw_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 1:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.dataperm_withdraw_text, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 2:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    // Cases 2 and 3 are identical: the vt.C() icon labelled with the close string,
                    // on emptyModifier passed through ml2.l with 18.0f.
                    mx0.a(vt.C(), a33.b(R.string.common_close, new Object[0], composer), ml2.l(emptyModifier, 18.0f), 0L, composer, 384, 8);
                }
                return unit;
            case 3:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    mx0.a(vt.C(), a33.b(R.string.common_close, new Object[0], composer), ml2.l(emptyModifier, 18.0f), 0L, composer, 384, 8);
                }
                return unit;
            case 4:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.lang_load_file, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 5:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.lang_delete_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 6:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.learned_rules_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 7:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    // Cases 7 and 8 are identical; the tint is field w of the zz that composer.j
                    // returns for c00.a, read afresh on each composition.
                    mx0.a(ou.J(), a33.b(R.string.learned_rule_delete_cd, new Object[0], composer), null, ((zz) composer.j(c00.a)).w, composer, 0, 4);
                }
                return unit;
            case 8:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    mx0.a(ou.J(), a33.b(R.string.learned_rule_delete_cd, new Object[0], composer), null, ((zz) composer.j(c00.a)).w, composer, 0, 4);
                }
                return unit;
            case 9:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.learned_rules_clear_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 10:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    // Ids 10 and 27 add nothing when the gate passes; only the rejecting path does
                    // work.
                    composer.U();
                }
                return unit;
            case 11:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    // Ids 11, 13 and 14 all render the same listimp_title string.
                    x13.b(a33.b(R.string.listimp_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 12:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.listimp_checking, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 13:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.listimp_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 14:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.listimp_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 15:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.location_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 16:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.location_hint, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 17:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    // Back icon from y21.t() with the back label; unlike the close icons it passes
                    // no modifier and a different trailing mask.
                    mx0.a(y21.t(), a33.b(R.string.common_back, new Object[0], composer), null, 0L, composer, 0, 12);
                }
                return unit;
            case 18:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    // The reassurance string is run through eu2.U with "\n" and " " before
                    // display.
                    String text = eu2.U(a33.b(R.string.default_sms_reassure, new Object[0], composer), "\n", " ");
                    // Both lookups go through composer.j: the style is field k of the l73 for
                    // n73.a, the color field i of the zz for c00.a.
                    u23 style = ((l73) composer.j(n73.a)).k;
                    long color = ((zz) composer.j(c00.a)).i;
                    // Unlike the plain text cases this passes ml2.d(emptyModifier, 1.0f) wrapped
                    // by yf3.t with 16.0f, the looked-up color and style, a new ny2(3), 48 in the
                    // first flag slot and a different trailing mask.
                    x13.b(text, yf3.t(ml2.d(emptyModifier, 1.0f), 16.0f), color, 0L, null, 0L, null, new ny2(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 130040);
                }
                return unit;
            case 19:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    // yf3.E(0, 1, composer) is obtained during composition and passed with true to
                    // yf3.F around the ml2.d modifier; ny2(3) matches cases 18 and 23.
                    x13.b(a33.b(R.string.default_sms_refused_text, new Object[0], composer), yf3.F(ml2.d(emptyModifier, 1.0f), yf3.E(0, 1, composer), true), 0L, 0L, null, 0L, null, new ny2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261116);
                }
                return unit;
            case 20:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.crash_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 21:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.crash_text, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 22:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.delete_conversation_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            case 23:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    // Uses the same ml2.d modifier and ny2(3) as case 19 but without the yf3
                    // wrapping, with 48 in the first flag slot.
                    x13.b(a33.b(R.string.default_sms_refused_title, new Object[0], composer), ml2.d(emptyModifier, 1.0f), 0L, 0L, null, 0L, null, new ny2(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 261116);
                }
                return unit;
            case 24:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    // The download icon is built once and cached.
                    tx0 imageVector = uu.b;
                    // Once uu.b is set, later calls of this case skip the build and reuse the
                    // stored vector.
                    if (imageVector == null) {
                        // The builder is named Filled.Download and gets 24.0f for each of its four
                        // dimensions.
                        sx0 builder = new sx0("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = y83.a;
                        cs2 solidColor = new cs2(sz.b);
                        lw1 pathBuilder = new lw1();
                        // The first subpath starts at (5, 20) and the second at (19, 9); each ends
                        // with a(), and both land in the one list pathBuilder.e.
                        pathBuilder.j(5.0f, 20.0f);
                        pathBuilder.g(14.0f);
                        pathBuilder.n(-2.0f);
                        pathBuilder.f(5.0f);
                        pathBuilder.m(20.0f);
                        pathBuilder.a();
                        pathBuilder.j(19.0f, 9.0f);
                        pathBuilder.g(-4.0f);
                        pathBuilder.m(3.0f);
                        pathBuilder.f(9.0f);
                        pathBuilder.n(6.0f);
                        pathBuilder.f(5.0f);
                        pathBuilder.i(7.0f, 7.0f);
                        pathBuilder.h(19.0f, 9.0f);
                        pathBuilder.a();
                        // Adds the path list with the solidColor fill and 1.0f before the vector
                        // is built.
                        sx0.a(builder, pathBuilder.e, 0, solidColor, null, 1.0f, 0, 2, 14336);
                        imageVector = builder.b();
                        uu.b = imageVector;
                    }
                    // Tinted with sz.d and 3072 in the flag slot, the same pair cases 25 and 26
                    // use for the share and close icons.
                    mx0.a(imageVector, a33.b(R.string.mms_download_cd, new Object[0], composer), null, sz.d, composer, 3072, 4);
                }
                return unit;
            case 25:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    mx0.a(a62.p(), a33.b(R.string.common_share, new Object[0], composer), null, sz.d, composer, 3072, 4);
                }
                return unit;
            case 26:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    mx0.a(vt.C(), a33.b(R.string.common_close, new Object[0], composer), null, sz.d, composer, 3072, 4);
                }
                return unit;
            case 27:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                }
                return unit;
            case 28:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    x13.b(a33.b(R.string.send_method_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return unit;
            default:
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                } else {
                    // Fallback for ids outside 0 to 28: v32.a gets the only-chosen title with its
                    // own trailing mask, in place of x13.b.
                    v32.a(a33.b(R.string.only_chosen_dialog_title, new Object[0], composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
        }
    }
}
