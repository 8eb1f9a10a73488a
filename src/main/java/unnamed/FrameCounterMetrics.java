/*
 * Copies frame counts onto a Firebase Performance trace as the total, slow and frozen frame
 * counters, then flushes the shared FrameMetricsSink.
 */
package unnamed;

import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.util.Constants;

public final class FrameCounterMetrics {
    public static final FrameMetricsSink instance = FrameMetricsSink.instance();

    public static void recordFrameMetrics(Trace trace, FrameCounts frameCounts) {
        int i = frameCounts.total;
        // A count of zero or less is skipped, so the trace gets no metric for that counter rather
        // than a zero.
        if (i > 0) {
            trace.putMetric(Constants.CounterNames.FRAMES_TOTAL.toString(), i);
        }

        int i2 = frameCounts.slow;
        if (i2 > 0) {
            trace.putMetric(Constants.CounterNames.FRAMES_SLOW.toString(), i2);
        }

        int i3 = frameCounts.frozen;
        if (i3 > 0) {
            trace.putMetric(Constants.CounterNames.FRAMES_FROZEN.toString(), i3);
        }

        String name = trace.YGrmlw8EP2RkMqduGsSae;
        FrameCounterMetrics.instance.flush();
    }
}
