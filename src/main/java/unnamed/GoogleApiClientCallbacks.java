/*
 * Holds the context, handler and settings for a Google API client and routes its connection
 * callbacks: a successful connection hands this object back to the client, the int callback
 * disconnects the client, and a failed connection is passed on to the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class GoogleApiClientCallbacks extends BaseCallbacks
    implements com.google.android.gms.common.api.SkGhdaWEKaWfcqtwESGtUicNna.S0pL2XZBZA4,
    com.google.android.gms.common.api.SkGhdaWEKaWfcqtwESGtUicNna.J44KRH0nZ2CA768UcJxQf {
  /**
   * Every instance gets these shared options; the constructor has no parameter for others.
   */
  public static final ClientOptions DEFAULT_OPTIONS = GoogleSignInScopes.INSTANCE;

  public final Context context;
  public final Handler handler;
  public final ApiClientSettings clientSettings;
  public final Set<Scope> scopes;
  /**
   * Not set by the constructor, so it must be assigned before any callback that dereferences it
   * runs.
   */
  public ApiClient client;
  public final ClientOptions options;
  /**
   * Also assigned elsewhere; it must implement ConnectionFailureHandler or the failure callback's
   * cast throws.
   */
  public SignInListener listener;

  public GoogleApiClientCallbacks(Context context,
      LooperHandler handler,
      ApiClientSettings clientSettings) {
    this.context = context;
    this.handler = handler;
    this.clientSettings = clientSettings;
    // Reading the scopes here means the settings passed in must not be null.
    this.scopes = clientSettings.scopes;
    this.options = DEFAULT_OPTIONS;
  }

  @Override
  public final void BxFPvgh2cvFknqktkqu7(int i) {
    // The int argument is ignored; every call disconnects the client.
    client.disconnect();
  }

  @Override
  public final void onConnected() {
    client.onResult(this);
  }

  @Override
  public final void tG729vWdF7pjNCuHR4pFiPAEjy(ConnectionResult connectionResult) {
    ((ConnectionFailureHandler) listener).handleSignInFailed(connectionResult);
  }
}
