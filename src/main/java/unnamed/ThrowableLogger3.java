/*
 * Logs a throwable in one of several ways, chosen by the type code fixed at construction.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ThrowableLogger3 implements Consumer {
    public final int type;

    public ThrowableLogger3(int aType) {
        type = aType;
    }

    @Override public void accept(Object o) {
        switch (type) {
            case 0:
                Throwable t0 = (Throwable) o;
                Timber.e(t0);
                break;
            case 1:
                Throwable t = (Throwable) o;
                // Case 1 logs only when at least one Timber tree is planted; cases 0 and 2 log
                // unconditionally.
                if (Timber.treeCount() > 0) {
                    Timber.e(t, "Eco step wish message sending error");
                }
                break;
            case 2:
                Throwable t2 = (Throwable) o;
                Timber.e(t2);
                break;
            default:
                // Any type other than 0, 1 or 2, negatives included, goes to CoreUtils with a null
                // first argument.
                Throwable t3 = (Throwable) o;
                CoreUtils.logThrowable(null, t3);
                break;
        }
    }
}
