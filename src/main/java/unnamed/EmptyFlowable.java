package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

public final class EmptyFlowable extends EhrIdSubject<Object> implements ValueCallable<Object> {
	public static final EmptyFlowable INSTANCE = new EmptyFlowable();

	@Override
	public final void subscribeActual(FlowSubscriber<? super Object> subscriber) {
		EmptySubscription subscription = EmptySubscription.INSTANCE;
		subscriber.onSubscribe(subscription);
		subscriber.onComplete();
	}

	@Override
	public final Object call() {
		return null;
	}
}
