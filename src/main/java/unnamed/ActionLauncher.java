/*
 * Holds a callback and a flags byte; g casts its first argument to xt0 and passes both to
 * CloseIcons.iconButton, the byte with bit 0 set through v32.D.
 */
package unnamed;

public final class ActionLauncher implements et0 {
    public final ActionCallback action;
    public final byte changed;

    public ActionLauncher(int i, ActionCallback actionCallback) {
        this.action = actionCallback;
        this.changed = (byte) i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        xt0 composer = (xt0) obj;
        CloseIcons.iconButton(this.action, composer, v32.D(this.changed | 1));
        return a83.a;
    }
}
