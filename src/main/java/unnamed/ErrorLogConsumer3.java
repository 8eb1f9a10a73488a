/*
 * RxJava consumer that logs each received Throwable through Timber.e. The id selects a branch, but
 * every branch, including the default, does the same cast and log.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ErrorLogConsumer3 implements Consumer {
  public final int id;

  public ErrorLogConsumer3(int id) {
    this.id = id;
  }

  @Override
  public void accept(Object t) {
    switch (id) {
      case 0: {
        // A value that is not a Throwable fails this cast with ClassCastException.
        final Throwable it = (Throwable) t;
        Timber.e(it);
        return;
      }

      case 1: {
        final Throwable it = (Throwable) t;
        Timber.e(it);
        return;
      }

      case 2: {
        final Throwable it = (Throwable) t;
        Timber.e(it);
        return;
      }

      default: {
        final Throwable it = (Throwable) t;
        Timber.e(it);
        return;
      }
    }
  }
}
