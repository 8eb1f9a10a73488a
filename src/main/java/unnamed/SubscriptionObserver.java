package unnamed;

/**
 * Same as Observer, but the subscription it receives is a DelayedTask.
 */
public interface SubscriptionObserver<T> extends Observer<T> {

    /**
     * Receives the subscription of this observer.
     *
     * @param overallSubscription the subscription
     */
    @Override
    void onSubscribe(DelayedTask overallSubscription);

}
