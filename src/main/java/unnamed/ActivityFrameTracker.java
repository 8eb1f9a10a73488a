/*
 * Counts an activity's rendered frames by duration, using a FrameMetricsAggregator it creates
 * itself. collectFrameMetrics returns a FrameCounts of total, over-16 and over-700 frames only
 * while isTracking is set and the aggregator has data. In every other case it resets the shared
 * FrameMetricsSink and returns an empty MaybeResult.
 */
package unnamed;

import android.app.Activity;
import android.util.SparseIntArray;

import androidx.core.app.FrameMetricsAggregator;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public final class ActivityFrameTracker {

  public static final FrameMetricsSink TRACE_LOGGER = FrameMetricsSink.getInstance();

  public final Activity activity;

  public final FrameMetricsAggregator frameMetrics;

  public final Map<Fragment, FrameCounts> fragmentStates;

  public boolean isTracking;

  public ActivityFrameTracker(final Activity activity) {
    FrameMetricsAggregator aggregator = new FrameMetricsAggregator();
    HashMap<Fragment, FrameCounts> states = new HashMap<>();
    this.isTracking = false;
    this.activity = activity;
    this.frameMetrics = aggregator;
    this.fragmentStates = states;
  }

  public final MaybeResult<FrameCounts> collectFrameMetrics() {
    if (!isTracking) {
      TRACE_LOGGER.reset();
      return new MaybeResult<>();
    }

    SparseIntArray[] arr2d = frameMetrics.iWxGtQnFK3Ejj4XQu0.X3Yl47W6qeLqh();
    if (arr2d == null) {
      TRACE_LOGGER.reset();
      return new MaybeResult<>();
    }

    SparseIntArray frames = arr2d[0];
    if (frames == null) {
      TRACE_LOGGER.reset();
      return new MaybeResult<>();
    }

    int totalFrames = 0;
    int the16Cutoff = 0;
    int the700Cutoff = 0;

    // Each key is a duration and each value the number of frames with it. The two thresholds are
    // checked independently, so an 800 counts in both buckets: {10:5, 20:3, 800:1} gives 9 total,
    // 4 over 16 and 1 over 700.
    for (int i = 0; i < frames.size(); i++) {
      int duration = frames.keyAt(i);
      int count = frames.valueAt(i);
      totalFrames += count;

      if (duration > 700) {
        the700Cutoff += count;
      }

      if (duration > 16) {
        the16Cutoff += count;
      }
    }

    return new MaybeResult<>(new FrameCounts(totalFrames, the16Cutoff, the700Cutoff));
  }

  public ActivityFrameTracker() {
    throw null;
  }

}
