/*
 * A dismiss task that starts undismissed with the given back-handler info and, when stopped, runs
 * the callback held by its dialog controller.
 */
package unnamed;

public final class DismissTask extends BaseDismissTask {
    public final VisibilityController dialog;

    public DismissTask(VisibilityController dialog, BackHandlerInfo info) {
        this.dialog = dialog;
        this.info = info;
        this.dismissed = false;
    }

    @Override // unnamed.BaseDismissTask
    public final void onStop() {
        this.dialog.callback.invoke();
    }
}
