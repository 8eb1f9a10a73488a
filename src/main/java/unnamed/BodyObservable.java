/*
 * Unwraps a stream of ApiResponse values into a stream of their bodies. BodyObservable subscribes
 * a new BodyObserver to the upstream for each downstream observer. That BodyObserver passes the
 * subscription straight through, forwards the body of each successful response, and turns an
 * unsuccessful one into an HttpException error. Its terminated flag then stops later upstream
 * completion or errors from reaching the downstream observer.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import retrofit2.adapter.rxjava2.HttpException;

public final class BodyObservable<T> extends Observable2<T> {
    public final Observable2<ApiResponse<T>> upstream;

    public BodyObservable(final Observable2<ApiResponse<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        upstream.subscribe(new BodyObserver<>(observer));
    }

    public static final class BodyObserver<R> implements Observer2<ApiResponse<R>> {
        public final Observer2<? super R> observer;
        /**
         * Set once an unsuccessful response has been sent downstream as an error; onComplete and
         * onError read it so the observer sees only that one terminal event.
         */
        public boolean terminated;

        public BodyObserver(Observer2<? super R> observer) {
            this.observer = observer;
        }

        @Override
        public final void onSubscribe(DisposableResource disposable) {
            observer.onSubscribe(disposable);
        }

        @Override
        public final void onNext(ApiResponse<R> response) {
            if (response.isSuccessful()) {
                observer.onNext(response.body);
            } else {
                terminated = true;
                HttpException t = new HttpException(response);
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    // Fatal throwables propagate; any other failure thrown by the observer's
                    // onError is reported together with the HttpException instead of being lost.
                    SharedHelpers.rethrowFatal(inner);
                    ErrorReporter.report(new CompositeException(t, inner));
                }
            }
        }

        @Override
        public final void onComplete() {
            if (!terminated) {
                observer.onComplete();
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            if (!terminated) {
                observer.onError(throwable);
            } else {
                AssertionError error = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                error.initCause(throwable);
                ErrorReporter.report(error);
            }
        }
    }
}
