/*
 * Listens for a pending operation to finish, then drops its pending result from the registry's
 * collection of outstanding results.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultCallback implements PendingOperation.CompletionListener {
    public final PendingResultRegistry registry;
    public final BasePendingResult pendingResult;

    public PendingResultCallback(PendingResultRegistry pendingResultRegistry, com.google.android.gms.common.api.internal.S0pL2XZBZA4 s0pL2XZBZA4) {
        this.registry = pendingResultRegistry;
        this.pendingResult = s0pL2XZBZA4;
    }

    @Override
    public final void onResult(Status status) {
        // The status is ignored, so success and failure both remove the entry.
        this.registry.pendingResults.remove(this.pendingResult);
    }
}
