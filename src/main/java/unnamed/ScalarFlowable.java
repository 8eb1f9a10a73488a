/*
 * Maps one fixed value to a publisher when a subscriber arrives and forwards that publisher's
 * signals to it. A Callable publisher is read directly, so its single item or absence is emitted
 * without subscribing.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.ScalarSubscription;

import java.util.concurrent.Callable;

public final class ScalarFlowable<T, R> extends EhrIdSubject<R> {
  public final T value;

  public final Function2<
      ? super T, ? extends Publisher2<? extends R>> mapper;

  public ScalarFlowable(
      DelayFlatMapper mapper,
      Object value) {
    this.value = (T) value;
    this.mapper = mapper;
  }

  @Override
  public final void subscribeActual(
      Subscriber2<? super R> subscriber) {
    Publisher2 publisher;

    try {
      // Mapper failures or a null publisher reach the subscriber as onError after an empty
      // onSubscribe.
      Object apply = this.mapper.apply(this.value);
      ObjectHelper2.requireNonNull(
          "The mapper returned a null Publisher", apply);
      publisher = (Publisher2) apply;
    } catch (Throwable th) {
      subscriber.onSubscribe(EmptySubscription.INSTANCE);
      subscriber.onError(th);
      return;
    }

    // Callable sources are read once here instead of being subscribed.
    if (publisher instanceof Callable) {
      Object obj;
      try {
        obj = ((Callable) publisher).call();
      } catch (Throwable th) {
        // Fatal throwables are rethrown instead of being delivered to the subscriber.
        SharedHelpers.rethrowFatal(th);
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
        subscriber.onError(th);
        return;
      }

      // A null result means no item, so the subscriber only completes.
      if (obj == null) {
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
        subscriber.onComplete();
      } else {
        subscriber.onSubscribe(
            new ScalarSubscription(obj, subscriber));
      }
    } else {
      publisher.subscribe(subscriber);
    }
  }
}
