/*
 * Settles an ApiCallback from a Google API Status: on success the pending result's value goes to a
 * ResultHandler and setResult(null) follows; otherwise onFailure gets the exception
 * AppModule.toApiException makes from the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;

public final class StatusResultCallback implements PendingResult2.CompletionListener {

    public final ResultHandler resultHandler;
    public final PendingResult2 pendingResult;
    public final ApiCallback callback;

    public StatusResultCallback(BasePendingResult pendingResult, ApiCallback apiCallback, CommonHelper resultHandler) {
        this.pendingResult = pendingResult;
        this.callback = apiCallback;
        this.resultHandler = resultHandler;
    }

    @Override
    public final void onResult(Status status) {
        // A code of zero or below counts as success; for example 0 proceeds, 7 fails.
        if (status.aum4cuEdsXhUXrukbQHtp3 <= 0) {
            // the result is expected to be ready, so it is read without waiting
            BasePendingResult basePendingResult = (BasePendingResult) this.pendingResult;
            StateChecks.checkState("Result has already been consumed.",
                    !basePendingResult.A4nX1bliVOu5tt3JaUwef6k);
            try {
                // A zero timeout makes await return at once; false leads to
                // Status.Wy16dBATRjzEtG3DQ3NcvOn, and an interrupt to
                // Status.tG729vWdF7pjNCuHR4pFiPAEjy, being passed to KrrcSMReOtn2xhK0dNZvdMKPVMS.
                if (!basePendingResult.X3Yl47W6qeLqh.await(0L, TimeUnit.MILLISECONDS)) {
                    basePendingResult.KrrcSMReOtn2xhK0dNZvdMKPVMS(Status.Wy16dBATRjzEtG3DQ3NcvOn);
                }
            } catch (InterruptedException e) {
                basePendingResult.KrrcSMReOtn2xhK0dNZvdMKPVMS(Status.tG729vWdF7pjNCuHR4pFiPAEjy);
            }
            // The handler gets the result before the callback is completed.
            StateChecks.checkState("Result is not ready.", basePendingResult.iIilfuZaFlSg5L1puZ());
            StatusProvider result = basePendingResult.zProvqpaUMaefPSeh();
            this.resultHandler.onResult(result);
            this.callback.setResult(null);
            return;
        }
        this.callback.onFailure(AppModule.toApiException(status));
    }
}
