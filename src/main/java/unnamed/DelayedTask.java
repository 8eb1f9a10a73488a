/*
 * Contract for work that can be scheduled after a delay in milliseconds and cancelled.
 */
package unnamed;

public interface DelayedTask {
    void cancel();

    void schedule(long delayMs);
}
