/*
 * Status callback that passes a location result into a completion source. On release it marks the
 * dispatcher's request inactive and hands the listener key to the client.
 */
package unnamed;

import com.google.android.gms.internal.location.zzaa;

public final class ResultCallbackAdapter extends StatusCallback {

    public final CompletionSource completionSource;

    public final LocationDispatcher dispatcher;

    public ResultCallbackAdapter(CompletionSource completionSource, LocationDispatcher locationDispatcher) {
        this.completionSource = completionSource;
        this.dispatcher = locationDispatcher;
    }

    @Override // unnamed.StatusCallback
    public final void release() {
        LocationDispatcher locationDispatcher = this.dispatcher;
        com.google.android.gms.common.api.J44KRH0nZ2CA768UcJxQf api = (LocationClient) locationDispatcher.client;
        RequestState requestState = (RequestState) locationDispatcher.state;
        ListenerHandle listenerHandle = (ListenerHandle) locationDispatcher.listenerHandle;
        // The request is marked inactive before the key check, so this happens even when no
        // listener key is present.
        requestState.active = false;
        ListenerHandle.Key key = listenerHandle.key;
        if (key != null) {
            api.X3Yl47W6qeLqh(key, 0);
        }
    }

    @Override // unnamed.StatusCallback
    public final void onResult(zzaa result) {
        // The result's field and a null second argument set the outcome on the completion source.
        ProgressDialogHelper.setResult(result.S8XFiHFE1Or1VbnW8l33sE6MOIX8, null, this.completionSource);
    }
}
