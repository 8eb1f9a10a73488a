/*
 * RxJava consumer that logs a received Throwable at error level through Timber. Every level value,
 * whether 0, 1 or any other, takes the same logging call.
 */
package unnamed;

import timber.log.Timber;

public final class ErrorLogConsumer2 implements io.reactivex.functions.Consumer{
    public final int level;

    public ErrorLogConsumer2(int level) {
        this.level = level;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.level) {
            case 0:
                // Because of the cast, a non-Throwable argument throws ClassCastException instead
                // of being logged.
                Timber.e((Throwable) obj);
                return;
            case 1:
                Timber.e((Throwable) obj);
                return;
            default:
                Timber.e((Throwable) obj);
                return;
        }
    }
}
