/*
 * Error sinks for RxJava subscriptions, one per index, that log each throwable through Timber or
 * CoreUtils; two branches also report it as an unspecified error. The index is fixed at
 * construction and picks the branch on each accept, and every branch casts its input to Throwable.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ErrorHandlerConsumer implements Consumer {
    public final int index;

    public ErrorHandlerConsumer(int i) {
        this.index = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                Throwable throwable = (Throwable) obj;
                // The message is written only when at least one Timber tree is planted.
                if (Timber.treeCount() > 0) {
                    Timber.e(throwable, "Error during set test badge has been caused");
                }
                return;
            case 1:
                Timber.e((Throwable) obj);
                return;
            case 2:
                Timber.e((Throwable) obj);
                return;
            case 3:
                Throwable th = (Throwable) obj;
                NullChecks.checkParameterIsNotNull("error", th);
                // Logged twice: once through CoreUtils with the same message, then through Timber
                // if a tree is planted.
                CoreUtils.logThrowable("Error during downloading file", th);
                if (Timber.treeCount() > 0) {
                    Timber.e(th, "Error during downloading file");
                }
                return;
            case 4:
                Throwable th2 = (Throwable) obj;
                NullChecks.checkParameterIsNotNull("error", th2);
                // Indexes 4 and 5 run identical steps: log with no message, then report as
                // unspecified.
                CoreUtils.logThrowable((String) null, th2);
                CoreUtils.reportUnspecifiedError(th2);
                return;
            case 5:
                Throwable th3 = (Throwable) obj;
                NullChecks.checkParameterIsNotNull("error", th3);
                CoreUtils.logThrowable((String) null, th3);
                CoreUtils.reportUnspecifiedError(th3);
                return;
            default:
                // Covers 6 and any index outside 0 to 5. It logs only and reports nothing.
                Throwable th4 = (Throwable) obj;
                NullChecks.checkParameterIsNotNull("error", th4);
                CoreUtils.logThrowable("Failed to load vaccinations list", th4);
                return;
        }
    }
}
