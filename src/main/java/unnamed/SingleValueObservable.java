/*
 * Emits one fixed value, given as an Integer at construction, to each subscriber through a
 * ScalarSubscription, and returns that same value synchronously from call.
 */
package unnamed;

import io.reactivex.internal.subscriptions.ScalarSubscription;

public final class SingleValueObservable<T> extends EhrIdSubject<T> implements ValueCallable<T> {
    public final T value;

    public SingleValueObservable(Integer value) {
        this.value = (T) value;
    }

    @Override
    public final void subscribeActual(SubscriptionObserver<? super T> s) {
        ScalarSubscription<T> sc = new ScalarSubscription<>(this.value, s);
        s.onSubscribe(sc);
    }

    @Override
    public final T call() {
        return this.value;
    }
}
