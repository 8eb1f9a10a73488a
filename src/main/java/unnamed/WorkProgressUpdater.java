/*
 * Holds the work database and task executor as a task callback, and defines a log tag for it.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater implements TaskCallback {
  /**
   * Tag is built once when the class loads and shared by all instances.
   */
  public static final String TAG = WorkLogger.tagWithPrefix("WorkProgressUpdater");

  public final WorkDatabase workDatabase;
  public final TaskExecutor taskExecutor;

  public WorkProgressUpdater(
      WorkDatabase workDatabase,
      TaskExecutor taskExecutor) {

    this.workDatabase = workDatabase;
    this.taskExecutor = taskExecutor;
  }
}
