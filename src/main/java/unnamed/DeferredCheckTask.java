/*
 * Holds the arguments of one of two deferred actions, chosen by which constructor ran, and carries
 * it out when a() is called. Mode 0 only packages its five values into a new ok2, while mode 1
 * passes a ReportLogCoroutine for the view model to y21.x and then clears a flag.
 */
package unnamed;

import java.util.List;

public final class DeferredCheckTask implements ps0 {
    public final byte switchId;
    public final boolean enabled;
    public final at0 callback;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * In mode 0 the fourth argument goes into third and the fifth into callback, which is the
     * order case 0 reads them back in.
     */
    public DeferredCheckTask(boolean newValue, ps0 onSaveBlocking, ps0 onRestoreSuccess, pk2 minDelayMs, at0 currentTime) {
        this.switchId = (byte) 0;
        this.enabled = newValue;
        this.first = onSaveBlocking;
        this.second = onRestoreSuccess;
        this.third = minDelayMs;
        this.callback = currentTime;
    }

    public DeferredCheckTask(CalbeNexViewModel viewModel, boolean bubbles, at0 addSenderLabel, kn1 selectedTags, kn1 newSmsForDateRange) {
        this.switchId = (byte) 1;
        this.first = viewModel;
        this.enabled = bubbles;
        this.callback = addSenderLabel;
        this.second = selectedTags;
        this.third = newSmsForDateRange;
    }

    @Override
    public final Object a() {
        byte b = this.switchId;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (b) {
            case 0: {
                boolean z = this.enabled;
                ps0 firstAction = (ps0) obj2;
                ps0 secondAction = (ps0) obj;
                pk2 value = (pk2) this.third;
                at0 callback = this.callback;
                return new ok2(z, firstAction, secondAction, value, callback);
            }
            default: {
                CalbeNexViewModel viewModel = (CalbeNexViewModel) obj2;
                et2 selectedTags = (kn1) obj;
                kn1 newSmsForDateRange = (kn1) this.third;
                // The coroutine's flag is true only when selectedTags holds true and enabled is
                // set; with enabled false it is false whatever the state holds.
                boolean z3 = (Boolean) selectedTags.getValue() && this.enabled;
                at0 addSenderLabel = this.callback;
                List list = (List) viewModel.listState.items.getValue();
                // A null item list counts as 0 instead of failing.
                int count = list != null ? list.size() : 0;
                y21.x(d7.y(viewModel), null, null, new ReportLogCoroutine(viewModel, z3, addSenderLabel, count, null), 3);
                newSmsForDateRange.setValue(Boolean.FALSE);
                return a83.a;
            }
        }
    }
}
