/*
 * Relays a connection failure for one API to the client registered under its key.
 * onConnectionFailed posts the work to the manager's handler, where handleSignInFailed looks up
 * the ResultHolder2 for apiKey in the manager's clients. It then runs the handler-thread check,
 * sends the client a message naming its class and the result, and hands the failure to
 * handleConnectionFailure with a null second argument.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInConnectionListener implements ServiceClient.ConnectionProgressCallbacks, MarkerInterface5 {
    public Set<Scope> scopes = null;
    public final com.google.android.gms.common.api.S0pL2XZBZA4.z2gSWZ38kbD2Y api;
    public final ApiKey<?> apiKey;
    public final ApiManager manager;
    public com.google.android.gms.common.internal.J44KRH0nZ2CA768UcJxQf connectionResult = null;
    public boolean resolving = false;

    public SignInConnectionListener(
            ApiManager manager,
            com.google.android.gms.common.api.S0pL2XZBZA4.z2gSWZ38kbD2Y api, ApiKey apiKey) {
        this.manager = manager;
        this.api = api;
        this.apiKey = apiKey;
    }

    @Override
    public final void onConnectionFailed(final ConnectionResult connectionResult) {
        this.manager.handler.post(new Runnable() {
            public final void run() {
                SignInConnectionListener.this.handleSignInFailed(connectionResult);
            }
        });
    }

    public final void handleSignInFailed(ConnectionResult connectionResult) {
        ResultHolder2 resultHolder2 = ((ResultHolder2) this.manager.clients.get(this.apiKey));
        // With no client registered under the key, the failure is dropped.
        if (resultHolder2 != null) {
            HandlerChecks
                    .checkHandlerThread(
                            resultHolder2.apiManager.handler);
            // The initial capacity of 25 is the fixed text: 19 characters of "onSignInFailed for "
            // plus 6 of " with ". The lengths of the class name and the result string are added to
            // it.
            resultHolder2.client
                    .zProvqpaUMaefPSeh(new StringBuilder(25 + String.valueOf(
                            resultHolder2.client
                                    .getClass().getName()).length() + String.valueOf(connectionResult).length())
                            .append("onSignInFailed for ").append(resultHolder2.client.getClass().getName())
                            .append(" with ").append(String.valueOf(connectionResult)).toString());
            resultHolder2.handleConnectionFailure(connectionResult, null);
        }
    }
}
