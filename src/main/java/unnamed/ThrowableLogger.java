/*
 * Rx error consumer whose variant number picks how a Throwable is logged. Variant 0 logs a
 * test-badge message only when a Timber tree is planted. Variant 2 logs an examinations-list load
 * failure through CoreUtils. Variant 1, and any value not listed, log the bare error with Timber.
 */
package unnamed;

import timber.log.Timber;

public final class ThrowableLogger implements io.reactivex.functions.Consumer {
    public final int variant;

    public ThrowableLogger(int variant) {
        this.variant = variant;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                Throwable badgeError = (Throwable) obj;
                // Checks that at least one tree is planted before building the log call; with no
                // trees, nothing is logged.
                if (Timber.treeCount() > 0) {
                    Timber.e(badgeError, "Error during set test badge has been caused");
                    return;
                }
                return;
            case 1:
                Timber.e((Throwable) obj);
                return;
            case 2:
                Throwable loadError = (Throwable) obj;
                // The error is null-checked before it is handed to CoreUtils.
                NullChecks.checkValue("error", loadError);
                CoreUtils.logThrowable("Failed to load examinations list", loadError);
                return;
            default:
                Timber.e((Throwable) obj);
                return;
        }
    }
}
