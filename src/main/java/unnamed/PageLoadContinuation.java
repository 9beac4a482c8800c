/*
 * Holds the suspended state of BackupExporter.restoreBackup. The fields keep its locals between
 * suspension points, such as loop counters, JSON arrays and lists. r resumes the restore by
 * storing the result, flagging the resumption and calling restoreBackup again with this object. A
 * suspension marker is passed back unchanged; any other outcome is wrapped in e62.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PageLoadContinuation extends b70 {
    /**
     * index/count and innerIndex/innerCount hold positions of an outer and an inner loop across
     * suspensions.
     */
    public int index;
    public int count;
    public int restoredCount;
    public long timestamp;
    public boolean replace;
    public Object result;
    public int stateFlags;
    public Context context;
    public AppRepository repository;
    public JSONObject root;
    public JSONArray array;
    public HashMap idMap;
    public JSONArray itemsArray;
    public Map lookup;
    public Object current;
    public List list;
    public List existing;
    public List pending;
    public List skipped;
    public DataStoreRepository source;
    public Object element;
    public JSONArray innerArray;
    public Object entry;
    public JSONArray nestedArray;
    public int innerIndex;
    public int innerCount;
    public final BackupExporter owner;

    public PageLoadContinuation(BackupExporter backupExporter, b70 completion) {
        super(completion);
        this.owner = backupExporter;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // flags the call as a resumption of the suspended restore
        this.stateFlags |= Integer.MIN_VALUE;
        // Only this object carries state into the call; the other four arguments are null.
        Object outcome = this.owner.restoreBackup(null, null, null, null, this);
        return outcome == s90.COROUTINE_SUSPENDED ? outcome : new e62(outcome);
    }
}
