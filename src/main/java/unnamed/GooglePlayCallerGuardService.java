/*
 * Guards binder entry points by throwing SecurityException unless the current binder caller's UID
 * is accepted by GooglePlayUidChecker as Google Play services.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

public final class GooglePlayCallerGuardService extends BaseService {
    public final Context context;

    public GooglePlayCallerGuardService(Context context) {
        this.context = context;
    }

    public final void enforceGooglePlayServicesCaller() {
        // Binder.getCallingUid reports the remote caller only during an incoming binder
        // transaction; called outside one it returns this process's own UID.
        if (!GooglePlayUidChecker.isGooglePlayUid(this.context, Binder.getCallingUid())) {
            throw new SecurityException(StringConcat.concat("Calling UID ", Binder.getCallingUid(), " is not Google Play services."));
        }
    }
}
