/*
 * Builds Rx sources for Room queries: a Single that runs a callable when subscribed, and an
 * Observable driven by table changes. The observable chain subscribes to the table source,
 * unsubscribes and delivers on one scheduler built from the database's executor, then hands each
 * emission to a Maybe-based mapper built from the callable. Callers get the finished chain;
 * nothing runs until it is subscribed.
 */
package unnamed;

import androidx.room.RoomDatabase;

import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableUnsubscribeOn;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Rx sources for Room queries. */
public final class RxRoomCreate {

  public static final Object sentinel = new Object();

  public static SingleCreate createSingle(Callable callable) {
    return new SingleCreate<>(new CallableSingleOnSubscribe(callable));
  }

  /** Re-runs the query on the database's query executor whenever one of the tables changes. */
  public static ObservableFlatMapMaybe createObservable(
      RoomDatabase db, String[] tableNames, Callable callable) {
    // This executor backs the one scheduler instance shared by the subscribe, unsubscribe and
    // observe steps.
    Executor executor = db.X3Yl47W6qeLqh;
    RxDefault defaults = RxDefaults.defaultValue;

    ExecutorScheduler scheduler = new ExecutorScheduler(executor);
    CallableSingle singleOnSubscribe = new CallableSingle<>(callable);

    RoomTableSource tableObservable = new RoomTableSource(db, tableNames);

    ObservableSubscribeOn subscribeOn = new ObservableCreate<Object>(tableObservable).BxFPvgh2cvFknqktkqu7(scheduler);
    ObservableObserveOn observeOn = new ObservableUnsubscribeOn<Object>(subscribeOn, scheduler).S8XFiHFE1Or1VbnW8l33sE6MOIX8(scheduler);
    // Each emission that reaches observeOn is passed to MaybeFlatMapper, which holds the
    // callable-backed single.
    ObservableFlatMapMaybe flatMaybe = new ObservableFlatMapMaybe<Object, Object>(
            observeOn, new MaybeFlatMapper(singleOnSubscribe));

    return flatMaybe;
  }
}
