/*
 * Logs a Throwable through Timber, choosing the call by kind: kind 0 logs it with a fixed message,
 * and any other kind passes it alone to a different Timber method.
 */
package unnamed;

import timber.log.Timber;

public final class ThrowableLogger implements ResultConsumer {
    public final int kind;

    public ThrowableLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0:
                Throwable th = (Throwable) object;
                // Kind 0 logs only when at least one Timber tree is planted; with zero trees the
                // error is dropped.
                if (Timber.treeCount() > 0) {
                    Timber.X3Yl47W6qeLqh(th, "Error during set test badge has been caused");
                }
                return;
            default:
                Timber.iWxGtQnFK3Ejj4XQu0((Throwable) object);
                return;
        }
    }
}
