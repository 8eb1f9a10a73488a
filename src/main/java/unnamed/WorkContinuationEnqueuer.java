/*
 * Holds a batch of work requests with an optional unique name and existing-work policy, and
 * enqueues it through the WorkManagerImpl's task executor. The constructor records each request id
 * in allIds and enqueuedIds. hasCycle walks parent continuations depth first, keeping the ids on
 * the current path in a shared set and reporting a cycle when any of them appears among a parent's
 * ids, which collectParentIds gathers. enqueue hands an EnqueueRunnable to the executor and keeps
 * its operation as the result.
 */
package unnamed;

import android.text.TextUtils;

import androidx.work.ExistingWorkPolicy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuationEnqueuer extends AbstractInjector {

  public static final String TAG = WorkLogger.tagWith("WorkContinuationImpl");

  public final WorkManagerImpl workManagerImpl;
  public final String name;

  public final ExistingWorkPolicy existingWorkPolicy;

  public final List<? extends WorkRequestRef> work;
  public final List<WorkContinuationEnqueuer> parents;
  public final ArrayList allIds;
  public final ArrayList enqueuedIds;
  public boolean enqueued;
  public WorkOperationResult resultHolder;

  public WorkContinuationEnqueuer(WorkManagerImpl workManagerImpl,
      List<? extends WorkRequestRef> work) {
    // Without a name the policy defaults to KEEP.
    this(workManagerImpl, null, ExistingWorkPolicy.KEEP, work);
  }

  public WorkContinuationEnqueuer(WorkManagerImpl workManagerImpl,
      String name,
      ExistingWorkPolicy existingWorkPolicy,
      List<? extends WorkRequestRef> work) {
    this.workManagerImpl = workManagerImpl;
    this.name = name;
    this.existingWorkPolicy = existingWorkPolicy;
    this.work = work;
    this.parents = null;
    allIds = new ArrayList<>(work.size());
    enqueuedIds = new ArrayList<>();
    for (int i = 0; i < work.size(); i++) {
      String id = work.get(i).id.toString();
      allIds.add(id);
      enqueuedIds.add(id);
    }
  }

  /**
   * Returns an empty set when there are no parents.
   */
  public static HashSet collectParentIds(WorkContinuationEnqueuer continuation) {
    HashSet<String> ids = new HashSet<>();

    final List<WorkContinuationEnqueuer> parents = continuation.parents;
    if (parents != null && !parents.isEmpty()) {
      for (WorkContinuationEnqueuer parent : parents) {
        ids.addAll(parent.allIds);
      }
    }
    return ids;
  }

  public static boolean hasCycle(WorkContinuationEnqueuer continuation, HashSet<String> visited) {
    // Ids are added on entry and removed before returning false, so visited holds only the current
    // path and ids reached through separate branches are not taken as a cycle.
    visited.addAll(continuation.allIds);

    HashSet<String> parentIds = collectParentIds(continuation);
    for (String id : visited) {
      if (parentIds.contains(id)) {
        return true;
      }
    }

    final List<WorkContinuationEnqueuer> parents = continuation.parents;
    if (parents != null && !parents.isEmpty()) {
      for (WorkContinuationEnqueuer parent : parents) {
        if (hasCycle(parent, visited)) {
          return true;
        }
      }
    }
    visited.removeAll(continuation.allIds);
    return false;

  }

  public final WorkOperation enqueue() {
    if (!enqueued) {
      EnqueueRunnable runnable = new EnqueueRunnable(this);
      TaskExecutor executor = (TaskExecutor) workManagerImpl.taskExecutor;
      executor.execute2(runnable);
      resultHolder = runnable.operation;
    } else {
      WorkLogger.get().warning(TAG,
          String.format("Already enqueued work ids (%s)", TextUtils.join(", ", allIds)),
          new Throwable[0]);
    }
    // When enqueued is already set, only a warning listing the ids is logged and the earlier
    // resultHolder is returned.
    return resultHolder;
  }

  public WorkContinuationEnqueuer() {
    throw null;
  }

}
