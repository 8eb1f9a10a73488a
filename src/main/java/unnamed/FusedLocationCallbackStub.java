/*
 * Wraps an IBinder as a fused-location provider callback, handing BinderStub the binder and
 * interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class FusedLocationCallbackStub extends BinderStub implements FusedLocationCallback {
    public FusedLocationCallbackStub(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
