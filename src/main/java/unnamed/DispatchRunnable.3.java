/*
 * Runs one of two static calls on an untyped target, chosen by id. Id 0 passes the target as a
 * push token completion handler to a Client method, and any other id passes it as an
 * EndpointCallbackController.
 */
package unnamed;

import com.melbevex.sdk.client.IPushTokenCompletionHandler;
import com.melbevex.sdk.internal.Client;
import com.melbevex.sdk.internal.callbacks.EndpointCallbackController;

public final class DispatchRunnable
implements Runnable {
    public final int id;
    public final Object target;

    public DispatchRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        // Case 0 has no body, so it leaves the switch and reaches the Client call below. The
        // default branch returns early, so its target must be an EndpointCallbackController or the
        // cast throws ClassCastException.
        switch (this.id) {
            default: {
                EndpointCallbackController.iWxGtQnFK3Ejj4XQu0((EndpointCallbackController)this.target);
                return;
            }
            case 0: 
        }
        Client.EfcVhBKTa1o48OMCgwn4((IPushTokenCompletionHandler)this.target);
    }
}
