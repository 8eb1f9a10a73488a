/*
 * Single that calls the stored Callable once per subscriber and delivers its value or its failure.
 * The observer receives a fresh object from io.reactivex.disposables.S0pL2XZBZA4 before the call,
 * and whenever that object's A4nX1bliVOu5tt3JaUwef6k() returns true, the callable is skipped or
 * its outcome is not sent to the observer.
 */
package unnamed;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public final class FromCallableSingle<T> extends Single<T> {
    public final Callable<? extends T> callable;

    public FromCallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void mxa6r0Zve7E0ROGthnl1jyF8(SingleObserver2<? super T> singleObserver2) {
        Callable<? extends T> callable = this.callable;
        ZQVjl13oSbr8amRXt disposable = io.reactivex.disposables.S0pL2XZBZA4.iWxGtQnFK3Ejj4XQu0();
        singleObserver2.onSubscribe(disposable);
        if (disposable.A4nX1bliVOu5tt3JaUwef6k()) {
            return;
        }
        T call;
        try {
            call = callable.call();
            // Anything thrown by this check takes the same failure path as an exception thrown by
            // the callable.
            ObjectHelper2.checkNonNull("The callable returned a null value", call);
        } catch (Throwable th) {
            SharedHelpers.rethrowFatal(th);
            if (!disposable.A4nX1bliVOu5tt3JaUwef6k()) {
                singleObserver2.onError(th);
            } else {
                UndeliverableErrors.reportError(th);
            }
            return;
        }
        if (!disposable.A4nX1bliVOu5tt3JaUwef6k()) {
            singleObserver2.onSuccess(call);
        }
    }
}
