/*
 * Holds the suspended state of BackupExporter.handleGroupMms across resumptions. label records the
 * resume point, and fields such as phone, message and language carry values between steps.
 * invokeSuspend stores the resumed result, sets the sign bit of label while keeping its lower
 * bits, and calls handleGroupMms again with null arguments and this object as the continuation.
 */
package unnamed;

import com.calbenex.app.CalbeNexApplication;

public final class SuspendStateMachine2 extends ContinuationBase {
    public final BackupExporter owner;
    public int label;
    public Object result;
    public CalbeNexApplication application;
    public String phone;
    public String message;
    public String country;
    public SmsMessage2 repository;
    public String language;

    public SuspendStateMachine2(BackupExporter backupExporter, ContinuationBase s2) {
        super(s2);
        this.owner = backupExporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleGroupMms(null, null, null, null, null, null, this);
    }
}
