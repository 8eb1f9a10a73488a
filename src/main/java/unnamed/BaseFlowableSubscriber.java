/*
 * Abstract base that joins EhrIdSubject with the Subscriber and Predicate interfaces and declares
 * no members.
 */
package unnamed;

public abstract class BaseFlowableSubscriber<T> extends EhrIdSubject<T> implements Subscriber, Predicate<T> {}
