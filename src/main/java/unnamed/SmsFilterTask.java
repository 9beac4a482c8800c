/*
 * Callback that hands its store, context, next callback and three kn1 holders to FlowMerge.handle.
 * The mode only sets the final flag: true for mode 0 and false for any other value. Each invoke
 * makes exactly one call.
 */
package unnamed;

import android.content.Context;

public final class SmsFilterTask implements ActionCallback {
    public final byte mode;
    public final ListLoader store;
    public final Context context;
    public final ActionCallback next;
    public final kn1 first;
    public final kn1 second;
    public final kn1 third;

    public SmsFilterTask(ListLoader store, Context context, ActionCallback next, kn1 first, kn1 second, kn1 third, byte mode) {
        this.mode = mode;
        this.store = store;
        this.context = context;
        this.next = next;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        a83 unit = a83.a;
        kn1 third = this.third;
        switch (mode) {
            case 0:
                // The holders are passed in constructor order: first, second, third.
                FlowMerge.handle(store, context, next, first, second, third, true);
                return unit;
            default:
                FlowMerge.handle(store, context, next, first, second, third, false);
                return unit;
        }
    }
}
