/*
 * Turns a CompletableSource into a Single. Each subscription subscribes a fresh inner observer to
 * the source, which passes the disposable and any error straight downstream. When the source
 * completes, the observer emits the callable's result, or defaultValue when callable is null. A
 * null result is sent as a NullPointerException error, never as a success.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.Callable;

public final class CallableSingle2<T> extends Single<T> {
    public final Callable<? extends T> callable;
    public final T defaultValue;
    public final CompletableSource source;

    public CallableSingle2(CompletableSource completableSource2, Callable callable) {
        this.source = completableSource2;
        // This constructor always sets defaultValue to null, so a null callable always ends in the
        // NullPointerException error path.
        this.defaultValue = null;
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> singleObserver2) {
        // A new inner observer per subscriber means the callable runs once for each subscription
        // that completes.
        CallableSubscriber callableSubscriber = new CallableSubscriber(singleObserver2);
        this.source.subscribe(callableSubscriber);
    }

    public final class CallableSubscriber implements CompletableObserver {
        public final SingleObserver<? super T> downstream;

        public CallableSubscriber(SingleObserver<? super T> singleObserver2) {
            this.downstream = singleObserver2;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public final void onComplete() {
            T call;
            CallableSingle2<T> callableSingle2 = CallableSingle2.this;
            Callable<? extends T> callable = callableSingle2.callable;
            if (callable != null) {
                try {
                    call = callable.call();
                } catch (Throwable th) {
                    // The throwable passes through SharedHelpers.rethrowFatal first; if that call
                    // returns, the error goes downstream and no value is emitted.
                    SharedHelpers.rethrowFatal(th);
                    this.downstream.onError(th);
                    return;
                }
            } else {
                call = callableSingle2.defaultValue;
            }
            // RxJava forbids null success values, so a null from the callable or from defaultValue
            // becomes an error instead.
            if (call == null) {
                this.downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                this.downstream.onSuccess(call);
            }
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }
    }
}
