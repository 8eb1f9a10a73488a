/*
 * Clears the tracker's loading flag directly, then also sets loading to false through its setter.
 */
package unnamed;

public final class ResetLoadingRunnable implements Runnable {
    public final LoadingTracker tracker;

    public ResetLoadingRunnable(LoadingTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        this.tracker.loading.set(false);
        this.tracker.setLoading(false);
    }
}
