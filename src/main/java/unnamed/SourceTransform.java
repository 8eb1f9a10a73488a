/*
 * Base for Flowable operators that wrap an upstream Flowable. A null source is rejected with
 * NullPointerException at construction.
 */
package unnamed;

import io.reactivex.Flowable;

public abstract class SourceTransform<T, R> extends Flowable<R> {
    public final Flowable<T> source;

    public SourceTransform(Flowable<T> source) {
        if (source != null) {
            this.source = source;
            return;
        }
        throw new NullPointerException("source is null");
    }
}
