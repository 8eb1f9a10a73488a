/*
 * Callback taking a long, a Bundle and two strings per event.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(long j, Bundle bundle, String str, String str2);
}
