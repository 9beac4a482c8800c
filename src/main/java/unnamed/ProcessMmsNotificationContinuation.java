/*
 * Holds the suspended state of ProfileSmsHandler.processMmsNotification between resumptions. The
 * public fields keep the call's working values, and label records where it stopped. r stores the
 * resumed value in result, flags label, and calls processMmsNotification again with null, null, 0
 * and this object as its last argument.
 */
package unnamed;

import com.calbenex.app.CalbeNexApplication;

public final class ProcessMmsNotificationContinuation extends b70 {
    public CalbeNexApplication app;
    public SmsDraft session;
    public String target;
    public String text;
    public DataStoreRepository rule;
    public ReplyDecision decision;
    public MessageRecord repository;
    public int savedInt0;
    public int savedInt1;
    public final ProfileSmsHandler this$0;
    public long timestamp;
    public Object result;
    public int label;

    public ProcessMmsNotificationContinuation(ProfileSmsHandler profileSmsHandler, b70 completion) {
        super(completion);
        this.this$0 = profileSmsHandler;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits of label intact. A label of 2 becomes Integer.MIN_VALUE | 2,
        // which is -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processMmsNotification(null, null, 0, this);
    }
}
