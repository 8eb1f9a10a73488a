/*
 * Reads the total frame duration from an Android FrameMetrics report, in nanoseconds.
 */
package unnamed;

import android.view.FrameMetrics;

public final class FrameMetricsHelper2 {
  /**
   * @see FrameMetrics#getMetric(int)
   */
  public static long getTotalDuration(FrameMetrics metrics) {
    return metrics.getMetric(FrameMetrics.TOTAL_DURATION);
  }
}
