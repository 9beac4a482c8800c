/*
 * Carries the local values of saveMmsParts between suspensions. The fields hold its context,
 * repository, JSON, text, list and numeric progress, along with the label for the next run.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

// Continuation state for BackupExporter.saveMmsParts.
public final class SuspendContinuation3 extends BaseNode {
    public Context context;
    public DataStoreRepository value;
    public JSONObject json;
    public String text;
    public ArrayList list;
    public long result;
    public int index;
    public Object owner;
    public int label;
    public final BackupExporter this$0;

    public SuspendContinuation3(BackupExporter baseNode, BaseNode suspendContinuation3) {
        super(suspendContinuation3);
        this.this$0 = baseNode;
    }

    @Override // unnamed.BaseNode
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored in owner and the sign bit of label is set. saveMmsParts is
        // then re-entered with this object, and null or 0 for its other arguments.
        this.owner = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveMmsParts(null, null, 0L, null, this);
    }
}
