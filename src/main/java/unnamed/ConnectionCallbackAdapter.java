/*
 * Forwards connection client callbacks to a ConnectionListener2, so connection events reach it.
 */
package unnamed;

public final class ConnectionCallbackAdapter implements ConnectionClient.ConnectionCallbacks {

    public final ConnectionListener2 delegate;

    public ConnectionCallbackAdapter(ConnectionListener2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnected() {
        delegate.onConnected();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // A suspension is reported as an error, with the cause code passed through unchanged.
        delegate.onError(cause);
    }

}
