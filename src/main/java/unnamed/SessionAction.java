/*
 * Adapts a composable call to ContentFunction. invoke renders UiComposables.TrashItemRow with the
 * session, three flags and six callbacks captured at construction, then returns a83.a. The
 * composer and change arguments arrive as plain Objects and are cast before use.
 */
package unnamed;

public final class SessionAction implements ContentFunction {
    public final MessageRecord session;
    public final boolean enabled;
    public final boolean cancellable;
    public final boolean retryOnError;
    public final ActionCallback onStart;
    public final ActionCallback onSuccess;
    public final ActionCallback onFailure;
    public final ActionCallback onComplete;
    public final ActionCallback onCancel;
    public final PositionType onFinish;

    public SessionAction(MessageRecord session, boolean enabled, boolean cancellable, boolean retryOnError, ActionCallback onStart, ActionCallback onSuccess, ActionCallback onFailure, ActionCallback onComplete, ActionCallback onCancel, PositionType onFinish, int defaults) {
        this.session = session;
        this.enabled = enabled;
        this.cancellable = cancellable;
        this.retryOnError = retryOnError;
        this.onStart = onStart;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onComplete = onComplete;
        this.onCancel = onCancel;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        xt0 composer = (xt0) composerArg;
        ((Integer) changedArg).intValue();
        // Replaces the incoming change value with a mask computed by TextAndFontUtils.mixBits(1).
        int changed = TextAndFontUtils.mixBits(1);
        // Passes the captured values in their constructor order, followed by the composer and the
        // computed mask.
        UiComposables.TrashItemRow(this.session, this.enabled, this.cancellable, this.retryOnError, this.onStart, this.onSuccess, this.onFailure, this.onComplete, this.onCancel, this.onFinish, composer, changed);
        return a83.a;
    }
}
