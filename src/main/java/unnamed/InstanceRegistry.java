/*
 * Keeps registry instances in a static ChildMap shared by every caller. Both lookup and clearing
 * lock on the InstanceRegistry class, so they cannot run at the same time.
 */
package unnamed;

import android.os.Build;
import android.os.StrictMode;
import android.os.UserManager;

import java.util.Iterator;

public final class InstanceRegistry implements KeyedProvider {
    public static final ChildMap instances = new ChildMap();

    public static synchronized void clearInstances() {
        ChildMap childMap = instances;
        Iterator it = ((MapViews.ValuesView) childMap.values()).iterator();
        if (it.hasNext()) {
            ((InstanceRegistry) it.next()).getClass();
            throw null;
        }
        childMap.clear();
    }

    public static InstanceRegistry getInstance() {
        UserManager userManager = UserManagerHolder.userManager;
        if (Build.VERSION.SDK_INT >= 24) {
            throw null;
        }
        // clearInstances is static synchronized and so holds this same class lock, which keeps a
        // lookup from overlapping a clear.
        synchronized (InstanceRegistry.class) {
            // The map is queried with a null key; getOrDefault returns null when nothing is stored
            // there, and the code then continues below.
            InstanceRegistry instanceRegistry = (InstanceRegistry) instances.getOrDefault(null, null);
            if (instanceRegistry != null) {
                return instanceRegistry;
            }
            // The previous thread policy is saved so the finally block can restore it; disk reads
            // are allowed only while the try runs.
            StrictMode.ThreadPolicy threadPolicyAllowThreadDiskReads = StrictMode.allowThreadDiskReads();
            try {
                throw null;
            } finally {
                StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskReads);
            }
        }
    }

    @Override
    public final Object provide(String str) {
        throw null;
    }
}
