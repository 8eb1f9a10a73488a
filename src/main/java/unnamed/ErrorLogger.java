/*
 * Consumer of Throwable values that picks its logging path by index. Indexes 0 to 4 each log the
 * throwable with Timber at error level. Any other index requires a non-null error, logs it through
 * CoreUtils and then reports it as an unspecified error.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ErrorLogger implements Consumer
{
    /**
     * Fixed at construction; selects the branch taken in accept.
     */
    public final int index;
    
    public ErrorLogger(final int index) {
        this.index = index;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.index) {
            default: {
                final Throwable throwable = (Throwable)o;
                NullChecks.requireValue("error", throwable);
                // logThrowable gets null as its first argument.
                CoreUtils.logThrowable(null, throwable);
                CoreUtils.reportUnspecifiedError(throwable);
                return;
            }
            case 4: {
                Timber.e((Throwable)o);
                return;
            }
            case 3: {
                Timber.e((Throwable)o);
                return;
            }
            case 2: {
                Timber.e((Throwable)o);
                return;
            }
            case 1: {
                Timber.e((Throwable)o);
                return;
            }
            case 0: {
                Timber.e((Throwable)o);
                return;
            }
        }
    }
}
