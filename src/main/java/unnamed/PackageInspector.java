/*
 * Answers package-manager questions through a held Context: whether the app behind the current
 * binder call is an instant app, and package or application lookups by name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public final class PackageInspector {

    public final Context context;

    public PackageInspector(Context context) {
        this.context = context;
    }

    public final boolean isCallerInstantApp() {
        // A calling uid equal to this process's own uid, which Binder also reports outside any
        // incoming call, is answered by InstantAppDetector instead of the package manager.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppDetector.isInstantApp2(this.context);
        } else if (!ApiLevels.supportsInstantApps()) {
            return false;
        } else {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // An unknown uid has no name, and that case counts as not an instant app.
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
            return false;
        }
    }

    /**
     * Takes flags first and package name second, the reverse of PackageManager's order; an unknown
     * name throws NameNotFoundException.
     */
    public final PackageInfo getPackageInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    public final ApplicationInfo getApplicationInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

}
