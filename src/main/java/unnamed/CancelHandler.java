/*
 * Reacts to cancellation of an Android CancellationSignal in one of two ways, chosen by the kind
 * byte given at construction, and uses target as the object to notify.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelHandler implements CancellationSignal.OnCancelListener {
    public final byte kind;
    public final Object target;

    public CancelHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        byte b = this.kind;
        Object obj = this.target;
        // Kind 0 treats target as a ResultSink and delivers null to it. Any other kind treats
        // target as an SmsViewModel.
        switch (b) {
            case 0:
                ((ResultSink) obj).deliver(null);
                return;
            default:
                // A null view model or a null pending field makes this branch do nothing.
                // Otherwise pending receives complete and then fail, each with
                // TextRanges.ZeroValue, in that order.
                SmsViewModel smsViewModel = (SmsViewModel) obj;
                if (smsViewModel != null) {
                    PendingOutcome pendingResult = smsViewModel.pending;
                    if (pendingResult != null) {
                        pendingResult.complete(TextRanges.ZeroValue);
                    }
                }
                if (smsViewModel != null) {
                    PendingOutcome pendingResult2 = smsViewModel.pending;
                    if (pendingResult2 != null) {
                        pendingResult2.fail(TextRanges.ZeroValue);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
