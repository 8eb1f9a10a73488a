/*
 * Binder client for the dynamic IObjectWrapper interface, giving the base proxy its descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class ObjectWrapperProxy extends RemoteServiceProxy2 implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
