/*
 * Rx error consumer that casts each received object to Throwable and logs it through Timber at
 * error level. Every variant value ends in the same Timber.e call, and a non-Throwable argument
 * fails with ClassCastException.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ErrorLoggingConsumer implements Consumer {
    public final int variant;

    public ErrorLoggingConsumer(int variant) {
        this.variant = variant;
    }

    @Override
    public final void accept(Object object) {
        switch (this.variant) {
            case 0:
                final Throwable throwable = (Throwable)object;
                Timber.e(throwable);
                break;
            default:
                Timber.e((Throwable)object);
                break;
        }
    }
}
