/*
 * Receives a subscription handle, then values, then an error or completion signal.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface Subscriber<T> {
   void onSubscribe(Disposable disposable);

   void onNext(T value);

   void onError(Throwable error);

   void onComplete();
}
