/*
 * Client for the Play services SMS Retriever service, built on ServiceClient through its
 * overridden hooks. It supplies the service descriptor, the start action, a minimum APK version
 * and the feature list. It also converts the binder it receives into a SmsRetrieverServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class SmsRetrieverClient2 extends ServiceClient {
    public SmsRetrieverClient2(Context context, Looper looper, ClientSettings clientSettings, ConnectionListener2 p, ClientOptions multiUserClientOptions) {
        super(context, looper, 126, clientSettings, p, multiUserClientOptions);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final Feature[] getApiFeatures() {
        return SmsRetrieverFeatures.ALL_FEATURES;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        SmsRetrieverServiceProxy smsRetrieverServiceProxy;
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            smsRetrieverServiceProxy = null;
        } else {
            // The descriptor matches getServiceDescriptor(). queryLocalInterface gives back an
            // in-process implementation when one is registered. If the result is null or not a
            // SmsRetrieverServiceProxy, the raw binder is wrapped in a new proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
            if (queryLocalInterface instanceof SmsRetrieverServiceProxy) {
                smsRetrieverServiceProxy = (SmsRetrieverServiceProxy) queryLocalInterface;
            } else {
                smsRetrieverServiceProxy = new SmsRetrieverServiceProxy(iBinder);
            }
        }
        return smsRetrieverServiceProxy;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
}
