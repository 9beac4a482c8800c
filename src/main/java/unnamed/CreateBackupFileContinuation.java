/*
 * Holds the saved state of a suspended createBackupFile call and resumes it. invokeSuspend records
 * the value it was resumed with, marks the label, and re-enters createBackupFile with itself, so
 * the call carries on from its saved label.
 */
package unnamed;

import android.content.Context;

public final class CreateBackupFileContinuation extends BaseNode {
    public Context context;
    public String item;
    public ExportRequest request;
    public Object result;
    public int resumeLabel;
    public final BackupExporter exporter;

    public CreateBackupFileContinuation(BackupExporter backupExporter, BaseNode baseNode) {
        super(baseNode);
        this.exporter = backupExporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.resumeLabel;
        // Setting the sign bit marks this call to createBackupFile as a resumption that reuses
        // this object.
        this.resumeLabel = i | Integer.MIN_VALUE;
        Object objCreateBackupFile = this.exporter.createBackupFile(null, null, null, null, null, this);
        // The suspended marker passes through unchanged; any other value is wrapped in Result.
        return objCreateBackupFile == CoroutineSingletons.COROUTINE_SUSPENDED ? objCreateBackupFile : new Result(objCreateBackupFile);
    }
}
