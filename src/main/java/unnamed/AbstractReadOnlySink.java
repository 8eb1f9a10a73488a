/*
 * Base SimpleQueue that rejects writes: offer always throws UnsupportedOperationException, leaving
 * subclasses to supply the remaining methods.
 */
package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

public abstract class AbstractReadOnlySink<T> implements SimpleQueue<T> {

    @Override
    public final boolean offer(T elem) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
