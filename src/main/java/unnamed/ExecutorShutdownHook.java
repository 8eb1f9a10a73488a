/*
 * Stops an executor by first requesting an orderly shutdown, then waiting briefly, and calling
 * shutdownNow if tasks are still running.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorShutdownHook extends RunnableBase {
  public final long timeoutSeconds = 2;

  public final String name;
  public final ExecutorService executor;
  public final TimeUnit timeUnit;

  public ExecutorShutdownHook(String str, ExecutorService executor, TimeUnit timeUnit) {
    this.name = str;
    this.executor = executor;
    this.timeUnit = timeUnit;
  }

  @Override
  public final void run() {
    ExecutorService executor = this.executor;
    try {
      executor.shutdown();
      // Waits two units of timeUnit, e.g. 2 s with TimeUnit.SECONDS; if tasks are still running
      // after that, shutdownNow interrupts them.
      if (!executor.awaitTermination(timeoutSeconds, timeUnit)) {
        executor.shutdownNow();
      }
    } catch (InterruptedException e) {
      String.format(Locale.US, "Interrupted while waiting for %s to shut down. Requesting immediate shutdown.",
                    name);
      // An interrupted wait also moves straight to shutdownNow instead of waiting any longer.
      executor.shutdownNow();
    }
  }
}
