/*
 * Runs submitted tasks one at a time, in submission order, on a backing executor. Each task is
 * wrapped so that when it finishes it starts the next queued one, with the shared lock guarding
 * the queue and the active task.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
  public final Executor executor;

  public final ArrayDeque<Task> tasks;

  public final Object lock;

  /**
   * Holds the task currently handed to the backing executor; null means the chain is idle.
   */
  public volatile Runnable active;

  public SerialExecutor(ExecutorService executorService) {
    this.executor = executorService;
    this.tasks = new ArrayDeque();
    this.lock = new Object();
  }

  public final void scheduleNext() {
    synchronized (this.lock) {
      this.active = this.tasks.poll();
      if (this.active != null) {
        this.executor.execute(this.active);
      }
    }
  }

  @Override
  public void execute(final Runnable runnable) {
    synchronized (this.lock) {
      this.tasks.add(new Task(this, runnable));
      // Starts the chain only when idle; otherwise the running task picks this one up.
      if (this.active == null) {
        scheduleNext();
      }
    }
  }

  /**
   * Reports only queued tasks, not the one currently running.
   */
  public boolean hasPendingTasks() {
    synchronized (this.lock) {
      return !this.tasks.isEmpty();
    }
  }

  public static final class Task implements Runnable {
    public final SerialExecutor serialExecutor;
    public final Runnable runnable;

    public Task(SerialExecutor serialExecutor, Runnable runnable) {
      this.serialExecutor = serialExecutor;
      this.runnable = runnable;
    }

    @Override
    public void run() {
      try {
        this.runnable.run();
      } finally {
        // In finally, so a throwing task still starts the next.
        this.serialExecutor.scheduleNext();
      }
    }
  }
}
