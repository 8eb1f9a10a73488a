/*
 * Adapts a connection-failure callback: the single interface method hands each ConnectionResult
 * straight to the ClientOptions given at construction.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailedListener implements WQkx9PFraYnuxS3s.J44KRH0nZ2CA768UcJxQf {
   public final ClientOptions options;

   public ConnectionFailedListener(ClientOptions options) {
      this.options = options;
   }

   @Override
   public final void tG729vWdF7pjNCuHR4pFiPAEjy(ConnectionResult result) {
      this.options.onConnectionFailed(result);
   }
}
