/*
 * Stateless shared runnable; each run adds one to CounterHolder.counter through incrementAndGet.
 */
package unnamed;

public final class CounterIncrementer implements Runnable {
    public static final CounterIncrementer INSTANCE = new CounterIncrementer();

    @Override
    public final void run() {
        CounterHolder.counter.incrementAndGet();
    }
}
