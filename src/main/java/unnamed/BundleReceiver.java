/*
 * Callback contract that delivers an Android Bundle together with a string key.
 */
package unnamed;

import android.os.Bundle;

public interface BundleReceiver {
    void onBundleReceived(Bundle bundle, String key);
}
