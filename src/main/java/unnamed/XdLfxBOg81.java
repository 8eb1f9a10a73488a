package unnamed;

import android.os.IBinder;

public final class XdLfxBOg81 extends RPFDgKD3nUxxRm1P3PvB4m implements DQixfLeJygAqQiXRyz0m {
    /**
     * Binds the given binder to the fixed interface descriptor passed up.
     */
    public XdLfxBOg81(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider");
    }
}
