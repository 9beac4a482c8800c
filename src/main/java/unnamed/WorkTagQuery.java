/*
 * Callable run against the owner's WorkDatabase. It looks up the work spec ids stored under a tag,
 * appends them to a list shared with its creator, and returns what the second DAO gives for the
 * same tag.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkTagQuery implements Callable {

    public final TaskRunnerSource owner;
    public final ArrayList workSpecIds;
    public final String tag;


    public WorkTagQuery(TaskRunnerSource owner, ArrayList workSpecIds, String tag) {
        this.owner = owner;
        this.workSpecIds = workSpecIds;
        this.tag = tag;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = this.owner.database;
        te3 workSpecDao = workDatabase.x();
        String tagName = this.tag;
        // Runs the tag lookup as a blocking query on the work spec DAO's database.
        List tagWorkSpecIds = (List) ContactsIcons.queryBlocking(workSpecDao.a, true, false, new StringQueryBlock(tagName, (byte) 14));
        // Adds to the list passed in the constructor, so after call the caller's list also holds
        // these ids. Ids already in the list are not removed.
        this.workSpecIds.addAll(tagWorkSpecIds);
        return workDatabase.w().c(tagName);
    }
}
