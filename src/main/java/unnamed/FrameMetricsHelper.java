/*
 * Static one-line wrappers: one completes a CompletableFuture with a value, the other reads the
 * FrameMetrics metric with id 5.
 */
package unnamed;

import android.view.FrameMetrics;

import java.util.concurrent.CompletableFuture;

public final class FrameMetricsHelper {
  public static void completeFuture(CompletableFuture future, Object value) {
    future.complete(value);
  }

  public static long getFrameMetric(FrameMetrics metrics) {
    return metrics.getMetric(5);
  }
}
