/*
 * Suspension frame for MmsAutoRetryScheduler.retryPendingMessages, whose fields keep the iterator,
 * application, current MmsInfo and label across suspensions. On resume, invokeSuspend stores the
 * result, sets the sign bit of label to mark a resumption, and calls the method again with this
 * frame.
 */
package unnamed;

import com.calbenex.app.CalbeNexApplication;

import java.util.Iterator;

public final class ApplicationScanContinuation extends ContinuationBase {
    public Iterator iterator;
    public CalbeNexApplication application;
    public MmsInfo message;
    public Object result;
    public final MmsAutoRetryScheduler scheduler;
    public int label;

    public ApplicationScanContinuation(MmsAutoRetryScheduler mmsAutoRetryScheduler, ContinuationBase continuationBase) {
        super(continuationBase);
        this.scheduler = mmsAutoRetryScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.scheduler.retryPendingMessages(null, this);
    }
}
