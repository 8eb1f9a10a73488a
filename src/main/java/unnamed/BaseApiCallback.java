/*
 * Abstract base that binds every subclass to ClientSettings2.API and the options its caller
 * supplies.
 */
package unnamed;

public abstract class BaseApiCallback extends com.google.android.gms.common.api.internal.S0pL2XZBZA4 {
   public BaseApiCallback(ApiClientOptions options) {
      super(ClientSettings2.API, options);
   }
}
