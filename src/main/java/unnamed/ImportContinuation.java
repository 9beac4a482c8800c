/*
 * Continuation for a call to BackupExporter.downloadMms, holding the worker, a parent completion
 * and public fields that keep values of that call. invokeSuspend stores the resumed value in
 * result and sets the top bit of resultFlags. It then calls downloadMms again with null, 0, false,
 * 0, null and itself, and returns whatever that call returns.
 */
package unnamed;

import com.calbenex.app.CalbeNexApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public final class ImportContinuation extends BaseNode {
    public CalbeNexApplication app;
    public File file;
    public String label;
    public long endTime;
    public int count;
    public DataStoreRepository fileState;
    public ReplyDecision contactState;
    public MessageBatch messageState;
    public int index;
    public List numbers;
    public boolean done;
    public String name;
    public Object result;
    public String phone;
    public MessageRecord filterRule;
    public long startTime;
    public int resultFlags;
    public final BackupExporter worker;

    public ImportContinuation(BackupExporter backupExporter, BaseNode completion) {
        super(completion);
        this.worker = backupExporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws FileNotFoundException {
        // Store the result, mark the call as resumed and re-enter it.
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        BackupExporter backupExporter = this.worker;
        return backupExporter.downloadMms(null, 0L, false, 0, null, this);
    }
}
