/*
 * Reports connection outcomes to the owner's callback holder: a failure passes the given
 * ConnectionResult through, and success delivers RESULT_SUCCESS and returns true to mark it
 * handled.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailedCallback
extends FailureCallbackBase {
    public final ConnectionOwner owner;

    public ConnectionFailedCallback(ConnectionOwner connectionOwner, int n) {
        super(connectionOwner, n, null);
        this.owner = connectionOwner;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // The getClass call only serves as a null check on owner before it is dereferenced.
        this.owner.getClass();
        this.owner.callbackHolder.deliver(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean onSuccess() {
        this.owner.callbackHolder.deliver(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
