/*
 * Lazily creates one PackageInspector under a lock on INSTANCE, so the stored inspector holds the
 * application context whenever one exists. Later calls return that same inspector and ignore their
 * context argument.
 */
package unnamed;

import android.content.Context;

public final class SharedInstanceProvider {
    public static final SharedInstanceProvider INSTANCE = new SharedInstanceProvider();
    public PackageInspector instance = null;

    public static PackageInspector getInstance(Context context) {
        PackageInspector packageInspector;
        synchronized (INSTANCE) {
            if (INSTANCE.instance == null) {
                SharedInstanceProvider sharedInstanceProvider = INSTANCE;
                sharedInstanceProvider.instance = new PackageInspector(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
            packageInspector = INSTANCE.instance;
        }
        return packageInspector;
    }
}
