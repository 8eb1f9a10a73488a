/*
 * Exposes one boolean flag, created once in the static initializer from the measurement URI and a
 * fixed key, and unboxes its current value on each isEnabled call; prepare does nothing.
 */
package unnamed;

import android.net.Uri;

public final class FirebaseFeatureRolloutFlag implements FeatureFlag {
   public static final BooleanFlagParser flag;

   @Override
   public final boolean isEnabled() {
      return (Boolean)flag.get();
   }

   @Override
   public final void prepare() {
   }

   static {
      Uri uri = PhenotypeUriCache.getMeasurementUri();
      flag = (new FlagBuilder(uri, false, true)).createBooleanFlag("measurement.client.firebase_feature_rollout.v1.enable", true);
   }
}
