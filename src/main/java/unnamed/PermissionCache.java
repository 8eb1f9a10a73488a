/*
 * Holds a process-wide singleton that lazily checks whether the app holds the wake-lock and
 * network-state permissions, and remembers the answers. Each check asks the context once, stores
 * the answer in a boxed field and returns the stored value on later calls.
 */
package unnamed;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;

public final class PermissionCache {

    // Lazily initialized.
    public static PermissionCache instance;
    public String cachedValue = null;
    public Boolean wakeLockPermission = null;
    public Boolean networkStatePermission = null;
    public final ArrayDeque pendingQueue = new ArrayDeque();

    /**
     * Synchronized so that concurrent first callers share one instance instead of each creating
     * their own.
     */
    public static synchronized PermissionCache getInstance() {
        if (instance == null) {
            instance = new PermissionCache();
        }

        return instance;
    }

    public final boolean hasWakeLockPermission(Context context) {
        // Null means the permission has not been checked yet. Once set, the answer is reused, even
        // when a different context is passed.
        if (wakeLockPermission == null) {
            wakeLockPermission = context.checkCallingOrSelfPermission(permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED;
        }

        wakeLockPermission.booleanValue();
        return wakeLockPermission;
    }

    public final boolean hasNetworkStatePermission(Context context) {
        if (networkStatePermission == null) {
            networkStatePermission = context.checkCallingOrSelfPermission(permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
        }

        networkStatePermission.booleanValue();
        return networkStatePermission;
    }
}
