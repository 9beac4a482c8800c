/*
 * Continuation object that, on resume, records the value and calls the exporter's
 * reclassifyMmsText again, passing four nulls and itself as the last argument.
 */
package unnamed;

import com.calbenex.app.CalbeNexApplication;

public final class AppSuspendContinuation2 extends BaseNode {
    public SmsClassification cache;
    public CalbeNexApplication app;
    public Object result;
    public int resultFlags;
    public MessageRecord dataSource;
    public int label;
    public final BackupExporter exporter;

    public AppSuspendContinuation2(BackupExporter backupExporter, BaseNode baseNode) {
        super(baseNode);
        this.exporter = backupExporter;
    }

    // Stores the resume value and re-enters the suspended call
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of resultFlags and keeps the lower bits, before the call is re-entered
        // with this object.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.exporter.reclassifyMmsText(null, null, null, null, this);
    }
}
