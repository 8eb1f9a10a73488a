/*
 * Pairs a Future with a ResultListener; both final fields are set once, in the constructor.
 */
package unnamed;

import java.util.concurrent.Future;

public final class PendingResult3 {
    public final Future<?> future;
    public final ResultListener listener;

    public PendingResult3(final Future<?> future, final ResultListener listener) {
        super();
        this.future = future;
        this.listener = listener;
    }
}
