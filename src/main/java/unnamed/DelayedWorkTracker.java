/*
 * Holds a work handler, a scheduler and an initially empty map of pending work; the static
 * initializer sets TASK_JUST_QUEUED to 0 and passes the class tag to Logger.tagWithPrefix.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
   public static final int TASK_JUST_QUEUED;
   public final CameraUpdateWrapper scheduler;
   public final HashMap pendingWork;
   public final WorkHandler handler;

   static {
      TASK_JUST_QUEUED = 0;
      Logger.tagWithPrefix("DelayedWorkTracker");
   }

   public DelayedWorkTracker(WorkHandler handler, CameraUpdateWrapper scheduler) {
      this.handler = handler;
      this.scheduler = scheduler;
      this.pendingWork = new HashMap();
   }
}
