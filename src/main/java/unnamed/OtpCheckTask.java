/*
 * Shares the MessageRecords from the accounts list whose address is in enabledKeys, then updates
 * otpState. Mode 0 always shares the selection and sets the state to FALSE. Any other mode shares
 * only when no selected record has type "OTP_2FA"; finding one sets the state to TRUE and skips
 * sharing.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OtpCheckTask implements ActionCallback {

    public final byte mode;
    public final List accounts;
    public final Context context;
    public final Map prefs;
    public final Set enabledKeys;
    public final kn1 otpState;

    public OtpCheckTask(List accounts, Context context, Map prefs, Set enabledKeys, kn1 otpState, byte mode) {
        this.mode = mode;
        this.accounts = accounts;
        this.context = context;
        this.prefs = prefs;
        this.enabledKeys = enabledKeys;
        this.otpState = otpState;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        a83 unit = a83.a;
        kn1 otpState = this.otpState;
        Set enabledKeys = this.enabledKeys;
        Map prefs = this.prefs;
        Context context = this.context;
        Iterable<MessageRecord> messages;
        switch (mode) {
            case 0:
                messages = accounts;
                ArrayList selected = new ArrayList<>();
                // Elements are cast to MessageRecord, so an element of any other type throws
                // ClassCastException. The selection keeps the order of the list.
                for (Object element : messages) {
                    if (enabledKeys.contains(((MessageRecord) element).address)) {
                        selected.add(element);
                    }
                }
                UiHelpers.shareMessagesAsIntent(context, selected, prefs);
                otpState.setValue(Boolean.FALSE);
                return unit;
            default:
                messages = accounts;
                ArrayList selected2 = new ArrayList<>();
                for (Object element2 : messages) {
                    if (enabledKeys.contains(((MessageRecord) element2).address)) {
                        selected2.add(element2);
                    }
                }
                // An empty selection is shared as an empty list without a scan. For selected types
                // [X, OTP_2FA], the loop passes X, stops at the second record and sets TRUE. For
                // [X], the loop reaches the end and shares.
                if (!selected2.isEmpty()) {
                    // An OTP message in the selection raises the flag instead of sharing
                    Iterator<MessageRecord> iterator = selected2.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            UiHelpers.shareMessagesAsIntent(context, selected2, prefs);
                            break;
                        }
                        MessageRecord message = iterator.next();
                        // Only exact equality with "OTP_2FA" counts, and the first match ends the
                        // scan.
                        if (CoroutineLauncher.isEqual(message.type, "OTP_2FA")) {
                            otpState.setValue(Boolean.TRUE);
                            break;
                        }
                    }
                } else {
                    UiHelpers.shareMessagesAsIntent(context, selected2, prefs);
                }
                return unit;
        }
    }
}
