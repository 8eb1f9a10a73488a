/*
 * Pending result whose failure result is the failing Status itself, so a failed call yields its
 * status directly.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
   public StatusPendingResult(ApiClientOptions options) {
      super(options);
   }

   @Override
   public final StatusProvider createFailedResult(Status status) {
      // Returns the given Status as-is, which compiles because Status is a StatusProvider.
      return status;
   }
}
