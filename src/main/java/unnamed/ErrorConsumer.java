/*
 * Consumer of Throwables whose handling is picked by the variant fixed at construction. Variant
 * values other than 0 and 1 fall through to logging with Timber.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ErrorConsumer implements Consumer {
    // Selects which error handling accept applies
    public final int variant;

    public ErrorConsumer(int i) {
        this.variant = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Variant 0 logs and reports an unspecified error. Variant 1 reports and logs a
        // message-removal failure.
        switch (this.variant) {
            case 0: {
                // The cast throws ClassCastException if anything other than a Throwable arrives.
                Throwable th = (Throwable) obj;
                NullChecks.checkParameterIsNotNull("error", th);
                CoreUtils.logThrowable(null, th);
                CoreUtils.reportUnspecifiedError(th);
                break;
            }
            case 1: {
                Throwable th = (Throwable) obj;
                NullChecks.checkParameterIsNotNull("error", th);
                // This variant reports before it logs, the reverse of the order in variant 0.
                CoreUtils.reportError("Message removing error", th);
                CoreUtils.logThrowable("Message removing error", th);
                break;
            }
            default:
                Timber.e((Throwable) obj);
                break;
        }
    }
}
