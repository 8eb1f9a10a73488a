/*
 * Builds sign-in clients: the overridden factory method narrows the generic options to
 * SignInOptions and hands them, with the remaining arguments unchanged, to a new SignInClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ConnectionClientFactory extends com.google.android.gms.common.api.S0pL2XZBZA4.S0pL2XZBZA4_2 {
    public ConnectionClientFactory() {
    }

    @Override
    public final com.google.android.gms.common.api.S0pL2XZBZA4.z2gSWZ38kbD2Y iWxGtQnFK3Ejj4XQu0(Context context, Looper reconnect, ClientSettings clientsettings, com.google.android.gms.common.api.S0pL2XZBZA4.SkGhdaWEKaWfcqtwESGtUicNna options, ConnectionListener2 connectionlistener2, ClientOptions clientOptions) {
        // The cast throws ClassCastException for any other options type.
        SignInOptions signInOptions = (SignInOptions) options;
        return new SignInClient(context, reconnect, clientsettings, signInOptions, connectionlistener2, clientOptions);
    }
}
