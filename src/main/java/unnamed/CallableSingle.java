/*
 * Wraps a Callable as a Single: each subscription first hands the observer a disposable from
 * Disposables, then runs the callable unless that disposable has been disposed. A non-null result
 * goes to onSuccess, a null one to onComplete, and a thrown error to onError, or to
 * GlobalErrorHandler once disposed.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableSingle<T> extends SingleBase<T> implements Callable<T> {
  public final Callable<? extends T> callable;

  public CallableSingle(Callable<? extends T> callable2) {
    this.callable = callable2;
  }

  @Override
  public final void subscribeActual(SingleObserver<? super T> singleObserver) {
    Disposable empty = io.reactivex.disposables.Disposables.iWxGtQnFK3Ejj4XQu0();
    singleObserver.onSubscribe(empty);
    if (!empty.isDisposed()) {
      Object call;
      try {
        call = callable.call();
      } catch (Throwable th) {
        ListUtils.rethrowFatal(th);
        if (!empty.isDisposed()) {
          singleObserver.onError(th);
        } else {
          GlobalErrorHandler.onError(th);
        }
        return;
      }
      if (!empty.isDisposed()) {
        if (call == null) {
          singleObserver.onComplete();
        } else {
          singleObserver.onSuccess((T) call);
        }
      }
    }
  }

  @Override
  public final T call() throws Exception {
    return callable.call();
  }
}
