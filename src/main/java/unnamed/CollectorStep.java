/*
 * Stores the arguments for one AppUtilsKt.ShowItemList call and replays them through g. The first
 * argument of g is used as the xt0 composer, and the call passes the stored list, the three
 * Action2 sources, the target and the adjusted flags.
 */
package unnamed;

import java.util.List;

public final class CollectorStep implements et0 {
    public final List items;
    public final Action2 headerSource;
    public final ActionBlock target;
    public final Action2 bodySource;
    public final Action2 footerSource;
    public final short flags;

    public CollectorStep(List items, Action2 headerSource, ActionBlock target, Action2 bodySource, Action2 footerSource, int i) {
        this.items = items;
        this.headerSource = headerSource;
        this.target = target;
        this.bodySource = bodySource;
        this.footerSource = footerSource;
        this.flags = (short) i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        xt0 composer = (xt0) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets the lowest bit before updateChangedFlags sees the value, so stored
        // flags 4 are passed in as 5.
        AppUtilsKt.ShowItemList(this.items, this.headerSource, this.target, this.bodySource, this.footerSource, composer, TextAndFontUtils.updateChangedFlags(this.flags | 1));
        return a83.a;
    }
}
