/*
 * Interface over a remote map marker: read and set its LatLng position, tag and icon, remove it,
 * and compare or hash it, with every call able to fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import javax.annotation.Nullable;

public interface MarkerRemote extends IInterface {
    LatLng getPosition() throws RemoteException;

    void remove() throws RemoteException;

    boolean equalsRemote(MarkerRemote other) throws RemoteException;

    int getHashCodeRemote() throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    void setTag(@Nullable WrappedObject tag) throws RemoteException;

    void setIcon(IconWrapper icon) throws RemoteException;

    WrappedObject getTag() throws RemoteException;
}
