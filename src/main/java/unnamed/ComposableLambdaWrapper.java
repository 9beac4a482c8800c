/*
 * Holds the arguments of one composable call so it can be run again: kind 0 stores text, a message
 * string, two longs, a label and a ps0 callback for lv.p, and kind 1 stores text, an sk1 modifier,
 * two longs, a vr0 and a u23 for t32.c. The constructor used fixes kind, and g unpacks the shared
 * fields with the matching casts and makes that call.
 */
package unnamed;

public final class ComposableLambdaWrapper implements et0 {
    public final byte kind;
    public final String text;
    public final Object subject;
    public final long primaryValue;
    public final long secondaryValue;
    public final Comparable option;
    public final Object extra;
    public final int changed;
    public final byte defaults;

    public ComposableLambdaWrapper(String text, String subject, long primaryValue, long secondaryValue, String option, ps0 extra, int changed, int defaults) {
        this.kind = 0;
        this.text = text;
        this.subject = subject;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.option = option;
        this.extra = extra;
        this.changed = changed;
        // defaults is kept as a byte, so only its low eight bits reach the call.
        this.defaults = (byte) defaults;
    }

    public ComposableLambdaWrapper(String text, sk1 subject, long primaryValue, vr0 option, u23 extra, long secondaryValue, int changed, int defaults) {
        this.kind = 1;
        this.text = text;
        this.subject = subject;
        this.primaryValue = primaryValue;
        this.option = option;
        this.extra = extra;
        this.secondaryValue = secondaryValue;
        this.changed = changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        a83 unit = a83.a;
        int changed = this.changed;
        Object extra = this.extra;
        Comparable option = this.option;
        Object subject = this.subject;
        switch (kind) {
            case 0:
                {
                    String message = (String) subject;
                    String label = (String) option;
                    ps0 onClick = (ps0) extra;
                    xt0 composer = (xt0) composerArg;
                    ((Integer) changedArg).getClass();
                    // Bit 1 is ORed into the stored flags before v32.D, so e.g. stored 6 goes in
                    // as 7.
                    int updatedFlags = v32.D(changed | 1);
                    lv.p(text, message, primaryValue, secondaryValue, label, onClick, composer, updatedFlags, defaults);
                    return unit;
                }
            default:
                {
                    sk1 modifier = (sk1) subject;
                    vr0 font = (vr0) option;
                    u23 style = (u23) extra;
                    xt0 composer = (xt0) composerArg;
                    ((Integer) changedArg).getClass();
                    int updatedFlags = v32.D(changed | 1);
                    t32.c(text, modifier, primaryValue, font, style, secondaryValue, composer, updatedFlags, defaults);
                    return unit;
                }
        }
    }
}
