/*
 * A Runnable that carries one of three tasks, chosen by an integer kind, together with the untyped
 * object that task acts on. The creator must pair each kind with a target of the matching type, or
 * the cast in run throws ClassCastException.
 */
package unnamed;

import android.util.Log;

import com.melbevex.sdk.call.ICallCompletionHandler;
import com.melbevex.sdk.internal.call.Call;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // kind selects which task runs on the target.
    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AnalyticsHost analyticsHost = (AnalyticsHost) obj;
                // The getClass call throws on a null host before a new listener wrapping the host
                // is added through its listeners field.
                analyticsHost.getClass();
                AnalyticsHostListener analyticsHostListener = new AnalyticsHostListener(analyticsHost);
                analyticsHost.listeners.addListener(analyticsHostListener);
                return;
            case 1:
                com.google.firebase.messaging.V4hbTMcyoa.S0pL2XZBZA4 request = (com.google.firebase.messaging.V4hbTMcyoa.S0pL2XZBZA4) obj;
                // Logs a warning under the FirebaseMessaging tag that includes the request's
                // action, then makes the release call with null.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.iWxGtQnFK3Ejj4XQu0.getAction() + " Releasing WakeLock.");
                request.X3Yl47W6qeLqh.iIilfuZaFlSg5L1puZ(null);
                return;
            default:
                // Every kind other than 0 and 1, including negative values, lands here and treats
                // the target as a call completion handler.
                Call.BxFPvgh2cvFknqktkqu7((ICallCompletionHandler) obj);
                return;
        }
    }
}
