/*
 * Wraps a MarkerRemote so that equality, hashing and tag lookup go through the remote delegate,
 * with each RemoteException rethrown as the unchecked RuntimeRemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MarkerWrapper {
    public final MarkerRemote delegate;

    public MarkerWrapper(MarkerRemote markerRemote) {
        RtFSvfE27JJYKzA6nnCEib6K.EfcVhBKTa1o48OMCgwn4(markerRemote);
        this.delegate = markerRemote;
    }

    @Override
    public final boolean equals(Object object) {
        // Any object that is not a MarkerWrapper, null included, is unequal without a remote call;
        // otherwise the two delegates are compared remotely.
        if (!(object instanceof MarkerWrapper)) {
            return false;
        } else {
            try {
                return this.delegate.equalsRemote(((MarkerWrapper) object).delegate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.delegate.getHashCodeRemote();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Fetches the delegate's tag remotely and returns it after passing it through
     * l37aBjLFEI2URZkrUw65i.LW0x2v7L4AyT054df.
     */
    public final Object unwrap() {
        try {
            return l37aBjLFEI2URZkrUw65i.LW0x2v7L4AyT054df(this.delegate.getTag());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
