/*
 * Static one-line wrappers: one fails a CompletableFuture with a throwable, the other reads one
 * frame metric.
 */
package unnamed;

import android.view.FrameMetrics;

import java.util.concurrent.CompletableFuture;

public final class FutureAndFrameMetricsHelper {
    public static void completeWithException(CompletableFuture completableFuture, Throwable th) {
        // Has no effect if the future has already completed.
        completableFuture.completeExceptionally(th);
    }

    public static long readFrameMetric(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(4);
    }
}
