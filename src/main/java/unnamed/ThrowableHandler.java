/*
 * Error handler whose behavior is picked by the type code given to the constructor. As an RxJava
 * Function it turns an error into a fallback value, and as a Consumer it only logs. The same code
 * means different things in each method: type 1 is the invoice fallback in apply but logout
 * logging in accept.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.collections.EmptyList;

import ru.syrivel.lk.domain.dashboard.model.wrt.EcoResultModel;
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel;
import ru.syrivel.lk.firebase.remote.RemoteConfigHandler;

import timber.log.Timber;

public final class ThrowableHandler implements Function, Consumer {
    public final int type;

    public ThrowableHandler(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object th) {
        switch (this.type) {
            case 0:
                Throwable error = (Throwable) th;
                NullChecks.checkNotNullParameter("error", error);
                int i = Timber.treeCount();
                // Logging is skipped when no Timber trees are planted, but the fallback is
                // returned either way.
                if (i > 0) {
                    Timber.w(error,
                            "Failed to get eco section in Dashboard. Will handle it as an empty list.");
                }
                // A failed dashboard eco section becomes an EcoResultModel built from 0, which the
                // log message treats as an empty list.
                return Single.just(new EcoResultModel(0));
            case 1:
                Throwable error2 = (Throwable) th;
                NullChecks.checkNotNullParameter("error", error2);
                int i2 = Timber.treeCount();
                if (i2 > 0) {
                    Timber.w(error2, "Failed to get invoices/last operations.");
                }
                // Failed invoices become a model built from 0 and an empty list.
                return Single.just(new PaymentsInvoicesListModel(0, EmptyList.INSTANCE));
            default:
                NullChecks.checkNotNullParameter("it", (Throwable) th);
                // Any other type returns the boxed Integer 0 after the null check, without
                // logging.
                return 0;
        }
    }

    @Override
    public final void accept(Object th) {
        switch (this.type) {
            case 0:
                // Type 0 passes the throwable straight to Timber.e without checking for planted
                // trees.
                Timber.e((Throwable) th);
                return;
            case 1:
                Throwable th2 = (Throwable) th;
                // A null throwable is ignored; otherwise two error lines are logged, one for the
                // failed request and one for the local-only logout.
                if (th2 != null) {
                    int i2 = Timber.treeCount();
                    if (i2 > 0) {
                        Timber.e(th2, "Failed to perform a logout API request");
                    }
                    int i3 = Timber.treeCount();
                    if (i3 > 0) {
                        Timber.e(th2, "Will log out only locally.");
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Throwable th3 = (Throwable) th;
                FirebaseRemoteConfigSettings remoteConfigSettings = RemoteConfigHandler.SETTINGS;
                int i4 = Timber.treeCount();
                if (i4 > 0) {
                    Timber.e(th3, "Error during remote config initialization");
                    return;
                }
                return;
            // Any type other than 0, 1 or 2 logs the test badge error.
            default:
                Throwable th4 = (Throwable) th;
                int i5 = Timber.treeCount();
                if (i5 > 0) {
                    Timber.e(th4, "Error during set test badge has been caused");
                    return;
                }
                return;
        }
    }
}
