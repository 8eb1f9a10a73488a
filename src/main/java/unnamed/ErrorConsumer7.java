/*
 * Reactive consumer whose type, fixed at construction, selects how the incoming Throwable is
 * handled: 0 checks it and logs it, 1 and 2 report it as an unspecified error, and any other value
 * logs it through Timber.
 */
package unnamed;

import timber.log.Timber;

public final class ErrorConsumer7 implements io.reactivex.functions.Consumer {
    public final int type;

    public ErrorConsumer7(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                final Throwable th = (Throwable) obj;
                NullChecks.checkArgumentNotNull("error", th);
                CoreUtils.logThrowable("Unspecified error", th);
                return;
            case 1:
                CoreUtils.reportUnspecifiedError((Throwable) obj);
                return;
            case 2:
                final Throwable th2 = (Throwable) obj;

                CoreUtils.reportUnspecifiedError(th2);
                return;
            default:
                Throwable th3 = (Throwable) obj;
                // Timber logging happens only when at least one tree is planted; with none, the
                // error is dropped.
                if (Timber.treeCount() > 0) {
                    Timber.e(th3, "Error during set test badge has been caused");
                    return;
                } else {
                    return;
                }
        }
    }
}
