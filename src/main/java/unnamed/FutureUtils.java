/*
 * Holds two unrelated static helpers: one fails a future with an HTTP error, the other reads one
 * frame timing metric.
 */
package unnamed;

import android.view.FrameMetrics;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public final class FutureUtils {
    public static void completeWithError(CompletableFuture completableFuture, HttpException httpException) {
        completableFuture.completeExceptionally(httpException);
    }

    // Metric 7 is FrameMetrics.SWAP_BUFFERS_DURATION
    public static long getSwapBuffersDuration(FrameMetrics frameMetrics) {
        // FrameMetrics reports durations in nanoseconds.
        return frameMetrics.getMetric(7);
    }
}
