/*
 * Runs one no-argument view-model action picked by kind: every kind except 15 changes view-model
 * state or hands work to y21.x and returns a83.a, while kind 15 returns a new ScheduledSmsManager
 * for the view model's appContext.
 */
package unnamed;

public final class ViewModelActions implements ps0 {
    public final byte kind;
    public final MainViewModel viewModel;

    public ViewModelActions(MainViewModel viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object a() {
        byte kind = this.kind;
        MainViewModel viewModel = this.viewModel;
        switch (kind) {
            // Kinds 0 and 1 both clear dialogTarget, 3 to 5 all clear pendingTarget, and 11 and 12
            // both call clearPending.
            case 0:
                viewModel.dialogTarget.h(null);
                return a83.a;
            case 1:
                viewModel.dialogTarget.h(null);
                return a83.a;
            case 2:
                viewModel.syncRunning = true;
                return a83.a;
            case 3:
                viewModel.pendingTarget.h(null);
                return a83.a;
            case 4:
                viewModel.pendingTarget.h(null);
                return a83.a;
            case 5:
                viewModel.pendingTarget.h(null);
                return a83.a;
            case 6:
                viewModel.confirmAction(new SmsQueryRunner((byte) 13), false);
                return a83.a;
            case 7:
                // Kinds 7 and 8 turn the spam filter off and on; kind 10 also turns it on.
                viewModel.setSpamFilterEnabled(false);
                return a83.a;
            case 8:
                viewModel.setSpamFilterEnabled(true);
                return a83.a;
            case 9:
                {
                    ht2 queryState = viewModel.queryState;
                    queryState.getClass();
                    // Kind 9 resets queryState to the empty string through i with a null first
                    // argument.
                    queryState.i(null, "");
                    return a83.a;
                }
            case 10:
                viewModel.setSpamFilterEnabled(true);
                return a83.a;
            case 11:
                viewModel.clearPending();
                return a83.a;
            case 12:
                viewModel.clearPending();
                return a83.a;
            case 13:
                {
                    viewModel.getClass();
                    // Kinds 13 and 14 hand FlagUpdateLambda with true, or SuspendActionLambda kind
                    // 4, to y21.x with the view model's d7.y value.
                    y21.x(d7.y(viewModel), null, null, new FlagUpdateLambda(true, viewModel, null), 3);
                    return a83.a;
                }
            case 14:
                {
                    viewModel.getClass();
                    y21.x(d7.y(viewModel), null, null, new SuspendActionLambda((byte) 4, null, viewModel), 3);
                    return a83.a;
                }
            case 15:
                return new ScheduledSmsManager(viewModel.appContext);
            case 16:
                viewModel.rememberDeleteChoice(false);
                return a83.a;
            case 17:
                viewModel.rememberDeleteChoice(false);
                return a83.a;
            // Kinds 16 and 17 pass false; every other kind value, negative bytes included, reaches
            // this branch and passes true.
            default:
                viewModel.rememberDeleteChoice(true);
                return a83.a;
        }
    }
}
