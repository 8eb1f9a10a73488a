/*
 * Supplies the factory that creates SmsRetrieverClient2 instances for a Google Play services API.
 * The framework calls the overridden method with its context, looper, settings, listener and
 * client options, and receives the new client.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class GoogleClientFactory extends
        com.google.android.gms.common.api.S0pL2XZBZA4.S0pL2XZBZA4_2<SmsRetrieverClient2,
                com.google.android.gms.common.api.S0pL2XZBZA4.SkGhdaWEKaWfcqtwESGtUicNna.SkGhdaWEKaWfcqtwESGtUicNna_2> {

    @Override
    public final com.google.android.gms.common.api.S0pL2XZBZA4.z2gSWZ38kbD2Y iWxGtQnFK3Ejj4XQu0(
            Context context, Looper looper, ClientSettings clientSettings,
            com.google.android.gms.common.api.S0pL2XZBZA4.SkGhdaWEKaWfcqtwESGtUicNna options, ConnectionListener2 connectionListener2,
            ClientOptions clientOptions
            ) {
        // The options argument is not forwarded; only the other five parameters reach the new
        // client.
        return new SmsRetrieverClient2(
                context, looper,
                clientSettings,
                connectionListener2, clientOptions);
    }
}
