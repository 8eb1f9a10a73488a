/*
 * Wraps a Completable source so that an error becomes a completion whenever a predicate accepts
 * it. On subscription the source gets a PredicateObserver, which forwards onSubscribe and
 * onComplete unchanged and makes a decision only in onError.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Predicate;

public final class BonusInfoSubscriber extends Completable {
    public final Predicate<? super Throwable> predicate;
    public final CompletableSource source;

    public BonusInfoSubscriber(CompletableSource source) {
        this.source = source;
        // Functions.alwaysTrue() makes every test return true, so every upstream error reaches the
        // downstream as a completion.
        predicate = io.reactivex.internal.functions.Functions.alwaysTrue();
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        source.subscribe(new PredicateObserver(observer));
    }

    public final class PredicateObserver implements CompletableObserver {
        public final CompletableObserver downstream;

        public PredicateObserver(CompletableObserver observer) {
            downstream = observer;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable t) {
            CompletableObserver observer = downstream;
            boolean shouldComplete;
            try {
                shouldComplete = predicate.test(t);
            } catch (Throwable throwable) {
                // If the predicate throws, the throwable first goes to SharedHelpers.rethrowFatal.
                // The original error and the predicate's failure are then delivered together as
                // one CompositeException, and no completion follows.
                SharedHelpers.rethrowFatal(throwable);
                observer.onError(new CompositeException(t, throwable));
                return;
            }
            if (shouldComplete) {
                observer.onComplete();
            } else {
                observer.onError(t);
            }
        }
    }
}
