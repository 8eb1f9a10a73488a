package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

import ru.syrivel.lk.ScandinaviaApp;

/**
 * getType picks the mapping; any value other than 0 to 3 maps referrals.
 */
public final class MultiFunction implements Function2 {
    public final int getType;

    public MultiFunction(int n) {
        this.getType = n;
    }

    @Override
    public final Object apply(Object obj) {
        boolean _default;
        switch (this.getType) {
            case 0:
                Callable callable = (Callable) obj;
                int i = ScandinaviaApp.DEFAULT_MODE;
                NullChecks.checkNotNullParameter("it", (Object) callable);
                Looper mainLooper = Looper.getMainLooper();
                TaskScheduler mainThread = AndroidSchedulers.mainThread;
                // Without a main looper this throws instead of building a scheduler.
                if (mainLooper != null) {
                    int i2 = Build.VERSION.SDK_INT;
                    _default = true;
                    // Below API 22 a throwaway Message probes for async support; a missing method
                    // turns it off. The message is recycled either way.
                    if (i2 < 22) {
                        Message obtain = Message.obtain();
                        try {
                            MessageAsyncHelper.setAsync(obtain);
                        } catch (NoSuchMethodError unused) {
                            _default = false;
                        }
                        obtain.recycle();
                    }
                    return new HandlerScheduler(new Handler(mainLooper), _default);
                } else {
                    throw new NullPointerException("looper == null");
                }
            case 1:
                NullChecks.checkNotNullParameter("it", (Object) (Throwable) obj);
                // Any error maps to an empty, non-loading card list.
                return new CardsState.Cards(false, EmptyList.INSTANCE);
            case 2:
                Throwable e = (Throwable) obj;
                NullChecks.checkNotNullParameter("error", (Object) e);
                return new ResultState2.Failure(e);
            case 3:
                NullChecks.checkNotNullParameter("it", (Object) (Throwable) obj);
                // Any error maps to 0.
                return 0;
            default:
                DashboardReferrals referrals = (DashboardReferrals) obj;
                NullChecks.checkNotNullParameter("referrals", (Object) referrals);
                return new ReferralsState.Referrals(referrals);
        }
    }
}
