/*
 * Reports whether the active network is metered, straight from ConnectivityManager.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class ConnectivityUtils {
    public static boolean isMetered(ConnectivityManager cM) {
        return cM.isActiveNetworkMetered();
    }
}
