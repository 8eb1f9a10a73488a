/*
 * Passes each map event from the remote callback to the listener, wrapping the raw map delegate in
 * a GoogleMapWrapper first.
 */
package unnamed;

import android.os.RemoteException;

public final class ForwardingCallbackStub extends CallbackStubBase {
    public final ResultListener5 listener;

    public ForwardingCallbackStub(ResultListener5 showJsProvider) {
        this.listener = showJsProvider;
    }

    @Override // unnamed.CallbackStubBase
    public final void onEvent(GoogleMapDelegate map) throws RemoteException {
        this.listener.onResult(new GoogleMapWrapper(map));
    }
}
