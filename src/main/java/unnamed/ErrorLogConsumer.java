/*
 * Logs each received throwable through Timber. All three branches, including the default for any
 * other index, do the same thing, so the index never changes the result.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ErrorLogConsumer implements Consumer {
    public final int index;

    public ErrorLogConsumer(int i) {
        this.index = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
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
