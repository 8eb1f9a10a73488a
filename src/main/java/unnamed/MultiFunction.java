/*
 * Packs several RxJava mapping functions into one class, chosen by the int passed to the
 * constructor. apply null-checks its argument, then maps it either to a main-looper scheduler or
 * to a screen state.
 */
package unnamed;

import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

public final class MultiFunction implements Function {
    public final int getType;

    public MultiFunction(int n) {
        this.getType = n;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.getType) {
            case 0:
                Callable callable = (Callable) obj;
                NullChecks.checkNotNullParameter("it", (Object) callable);
                // An async HandlerScheduler on the main looper (RxAndroid probes async support
                // below API 22 and throws without a main looper).
                return AndroidSchedulers.from(Looper.getMainLooper(), true);
            // Case 1 maps any Throwable to a Cards state built from false and an empty list.
            case 1:
                NullChecks.checkNotNullParameter("it", (Object) (Throwable) obj);
                return new CardsState.Cards(false, EmptyList.INSTANCE);
            // Case 2 wraps the error in a Failure state.
            case 2:
                Throwable e = (Throwable) obj;
                NullChecks.checkNotNullParameter("error", (Object) e);
                return new ResultState2.Failure(e);
            // Case 3 replaces any error with the value 0.
            case 3:
                NullChecks.checkNotNullParameter("it", (Object) (Throwable) obj);
                return 0;
            // Every other type value, not only 4, treats the argument as DashboardReferrals and
            // wraps it in a Referrals state.
            default:
                DashboardReferrals referrals = (DashboardReferrals) obj;
                NullChecks.checkNotNullParameter("referrals", (Object) referrals);
                return new ReferralsState.Referrals(referrals);
        }
    }
}
