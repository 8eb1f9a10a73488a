/*
 * Creates the client that Google Play services asks for through this builder's factory method,
 * passing the context, looper, settings and both connection listeners straight to a new
 * tdOmk4gXbkmsGD.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends com.google.android.gms.common.api.S0pL2XZBZA4.S0pL2XZBZA4_2 {

    @Override
    public final com.google.android.gms.common.api.S0pL2XZBZA4.z2gSWZ38kbD2Y X3Yl47W6qeLqh(Context context,
            Looper looper,
            PoEsGmNeSnJMBn2pU6D clientSettings,
            com.google.android.gms.common.api.S0pL2XZBZA4.SkGhdaWEKaWfcqtwESGtUicNna options,
            com.google.android.gms.common.api.SkGhdaWEKaWfcqtwESGtUicNna.S0pL2XZBZA4 callbacks,
            com.google.android.gms.common.api.SkGhdaWEKaWfcqtwESGtUicNna.J44KRH0nZ2CA768UcJxQf connectionFailedListener) {
        // The options must be a ClientSettings2.ClientCallbacks; any other type throws
        // ClassCastException here.
        ClientSettings2.ClientCallbacks clientCallbacks = (ClientSettings2.ClientCallbacks) options;
        return new tdOmk4gXbkmsGD(context, looper, clientSettings, clientCallbacks, callbacks, connectionFailedListener);
    }
}
