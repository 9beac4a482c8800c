/*
 * A Function2 that replays one of two composable calls with arguments captured at construction,
 * chosen by tag. The first constructor takes the tag from its caller and stores the
 * ActionRows.ActionRow arguments. The second sets tag to 3 and stores the ge3.E arguments in the
 * same generic fields. invoke casts each stored Object back to the type its target expects, passes
 * its first argument as the xt0, ignores the second and returns Unit.
 */
package unnamed;

public final class BackupExportAction implements Function2 {
    /**
     * Values 0, 1 and 2 route to ActionRows.ActionRow. Any other value, including the 3 set by the
     * second constructor, routes to ge3.E.
     */
    public final byte tag;
    public final Object label;
    public final Object summary;
    public final Object query;
    public final Function0 onConfirm;
    /**
     * These fields are typed Object because the two constructors store different types in them, so
     * a field's name fits only the first constructor's meaning.
     */
    public final Object onDismiss;
    public final Object icon;
    public final boolean enabled;
    public final Function onCancel;
    public final int flags;
    /**
     * Stored as a short; the int is narrowed by cast, so values outside -32768..32767 wrap, for
     * example 40000 becomes -25536.
     */
    public final short level;

    public BackupExportAction(String label, String summary, ListLoader query,
                              Function0 onConfirm, Function0 onDismiss,
                              Function0 icon, boolean enabled,
                              Function0 onCancel, int flags, int level, byte tag) {
        this.tag = tag;
        this.label = label;
        this.summary = summary;
        this.query = query;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.icon = icon;
        this.enabled = enabled;
        this.onCancel = onCancel;
        this.flags = flags;
        this.level = (short) level;
    }

    public BackupExportAction(Function0 onConfirm,
                              Modifier label, boolean enabled,
                              uj2 summary, lr query,
                              co onDismiss, fv1 icon,
                              Function3 onCancel, int flags, int level) {
        // Tag 3 sends invoke to the default branch.
        this.tag = 3;
        this.onConfirm = onConfirm;
        this.label = label;
        this.enabled = enabled;
        this.summary = summary;
        this.query = query;
        this.onDismiss = onDismiss;
        this.icon = icon;
        this.onCancel = onCancel;
        this.flags = flags;
        this.level = (short) level;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The lowest bit of flags is forced on before v32.D is called; for example, flags 6
        // becomes 7.
        int changed = v32.D(flags | 1);
        Unit result = Unit.INSTANCE;
        // Each cast below must match what the chosen constructor stored, or invoke throws
        // ClassCastException.
        switch (tag) {
            case 0:
                ActionRows.ActionRow(
                        (String) label, (String) summary, (ListLoader) query,
                        onConfirm, (Function0) onDismiss, (Function0) icon,
                        enabled, (Function0) onCancel,
                        (xt0) p1,
                        changed, level
                );
                break;
            case 1:
                ActionRows.ActionRow(
                        (String) label, (String) summary, (ListLoader) query,
                        onConfirm, (Function0) onDismiss, (Function0) icon,
                        enabled, (Function0) onCancel,
                        (xt0) p1,
                        changed, level
                );
                break;
            case 2:
                ActionRows.ActionRow(
                        (String) label, (String) summary, (ListLoader) query,
                        onConfirm, (Function0) onDismiss, (Function0) icon,
                        enabled, (Function0) onCancel,
                        (xt0) p1,
                        changed, level
                );
                break;
            default:
                ge3.E(
                        onConfirm, (Modifier) label, enabled,
                        (uj2) summary, (lr) query,
                        (co) onDismiss, (fv1) icon,
                        (Function3) onCancel,
                        (xt0) p1,
                        changed, level
                );
                break;
        }
        return result;
    }
}
