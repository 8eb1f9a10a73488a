/*
 * A Flowable that emits no items. Each subscriber gets the shared empty subscription and then
 * completes at once, and call returns null.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.internal.subscriptions.EmptySubscription;

import org.reactivestreams.Subscriber;

public final class EmptyFlowable extends Flowable<Object> implements ValueCallable<Object> {
	public static final EmptyFlowable INSTANCE = new EmptyFlowable();

	@Override
	public final void subscribeActual(Subscriber<? super Object> subscriber) {
		EmptySubscription subscription = EmptySubscription.INSTANCE;
		// Reactive Streams requires onSubscribe before any terminal signal, so this order must
		// stay.
		subscriber.onSubscribe(subscription);
		subscriber.onComplete();
	}

	@Override
	public final Object call() {
		return null;
	}
}
