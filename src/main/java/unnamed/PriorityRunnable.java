/*
 * Runs the wrapped task after setting the calling thread to priority 0, Android's default level,
 * which stays set after run returns.
 */
package unnamed;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(0);
        runnable.run();
    }
}
