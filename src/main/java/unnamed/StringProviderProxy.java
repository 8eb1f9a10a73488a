/*
 * Binder proxy for the measurement IStringProvider interface; the super call pairs the given
 * IBinder with that descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class StringProviderProxy extends com.google.android.gms.internal.measurement.zzbm implements com.google.android.gms.internal.measurement.zzck {
    public StringProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider");
    }
}
