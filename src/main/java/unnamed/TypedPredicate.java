/*
 * Subscription observer that can also accept or reject a value.
 */
package unnamed;

public interface TypedPredicate<T> extends SubscriptionObserver<T> {
    boolean accepts(T t);
}
