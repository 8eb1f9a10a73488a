/*
 * Generic abstract type bound to StatusProvider that declares a Status callback interface.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult2<R extends StatusProvider> {

    public interface ResultCallback {
        void onResult(Status status);
    }
}
