/*
 * Source whose implementations expose their values as an RxJava Flowable.
 */
package unnamed;

import io.reactivex.Flowable;

public interface ValueProvider3<T> {

    Flowable<T> provide();
}
