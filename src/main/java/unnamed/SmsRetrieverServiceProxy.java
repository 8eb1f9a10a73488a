/*
 * Holds a Binder for the SMS retriever service together with its interface descriptor, and hands
 * the binder back through IInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class SmsRetrieverServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public SmsRetrieverServiceProxy(IBinder iBinder0) {
        this.remote = iBinder0;
        descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override  // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
