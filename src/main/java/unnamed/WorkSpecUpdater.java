/*
 * Stores three collaborators at construction: a WorkSpecDao obtained by calling w on the given
 * WorkDatabase, a TaskRunnerSource and an ExecutorHolder.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkSpecUpdater {
    static {
        // Runs once, when the class is initialised, passing the fixed tag string to
        // WorkLogger.tag.
        WorkLogger.tag("WMFgUpdater");
    }

    public final WorkSpecDao workSpecDao;
    public final TaskRunnerSource configuration;
    public final ExecutorHolder taskExecutor;

    public WorkSpecUpdater(WorkDatabase workDatabase, TaskRunnerSource taskRunnerSource, ExecutorHolder executorHolder) {
        configuration = taskRunnerSource;
        taskExecutor = executorHolder;
        workSpecDao = workDatabase.w();
    }
}
