package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

/** A {@link Single} that obtains a {@link Throwable} from a {@link Callable} and signals it as an error to a {@link SingleObserver2}. */
public final class SingleFromCallable<T> extends Single<T> {

    /**
     * The callable supplies the error to signal. It never supplies a value, so the Single always
     * ends in onError.
     */
    public final Callable<? extends Throwable> callable;

    public SingleFromCallable(RetryFunctions.ThrowableCallable callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(SingleObserver2<? super T> observer) {

        Throwable error;
        try {
            Object throwable = this.callable.call();
            NullChecks.requireNonNull("Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.", throwable);
            error = (Throwable) throwable;
        } catch (Throwable t) {
            error = t;
            // Whatever call() or the null check throws becomes the signalled error, after first
            // going through rethrowFatal.
            SharedHelpers.rethrowFatal(error);
        }
        // onSubscribe always comes before onError. The observer gets an empty disposable because
        // there is nothing to cancel.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onError(error);
    }
}
