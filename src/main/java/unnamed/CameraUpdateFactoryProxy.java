/*
 * Sends camera-update requests to a remote maps camera-update factory over a Binder. Each method
 * takes a fresh request parcel from obtainRequestParcel, writes its arguments in a fixed order,
 * and sends it with transactForReply under its own transaction code. The strong binder read from
 * the reply is wrapped as a MoTXKHhY8prpWNNA through its S0pL2XZBZA4 helper. The reply parcel is
 * recycled only after that binder has been read from it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactoryProxy extends RemoteServiceProxy implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final MoTXKHhY8prpWNNA newLatLngBoundsPadded(LatLngBounds latLngBounds, int padding) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelWriter.write(obtainRequestParcel, latLngBounds);
        obtainRequestParcel.writeInt(padding);
        // Code 10 selects the padded-bounds call, and the receiver reads the bounds first, then
        // the padding int.
        Parcel response = transactForReply(obtainRequestParcel, 10);
        MoTXKHhY8prpWNNA asInterface = MoTXKHhY8prpWNNA.S0pL2XZBZA4.tG729vWdF7pjNCuHR4pFiPAEjy(response.readStrongBinder());

        response.recycle();
        return asInterface;
    }

    @Override
    public final MoTXKHhY8prpWNNA newLatLngZoom(float zoom, LatLng latLng) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelWriter.write(obtainRequestParcel, latLng);
        // The point is written before the zoom, the reverse of the parameter order, so the parcel
        // layout does not follow the method signature.
        obtainRequestParcel.writeFloat(zoom);
        Parcel response = transactForReply(obtainRequestParcel, 9);
        MoTXKHhY8prpWNNA asInterface = MoTXKHhY8prpWNNA.S0pL2XZBZA4.tG729vWdF7pjNCuHR4pFiPAEjy(response.readStrongBinder());

        response.recycle();
        return asInterface;
    }

    @Override
    public final MoTXKHhY8prpWNNA newLatLngBoundsSized(
        LatLngBounds latLngBounds,
        int width,
        int height,
        int padding
    ) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelWriter.write(obtainRequestParcel, latLngBounds);
        // Width, height and padding follow the bounds in that order, and the request goes out
        // under code 11.
        obtainRequestParcel.writeInt(width);
        obtainRequestParcel.writeInt(height);
        obtainRequestParcel.writeInt(padding);
        Parcel response = transactForReply(obtainRequestParcel, 11);
        MoTXKHhY8prpWNNA asInterface = MoTXKHhY8prpWNNA.S0pL2XZBZA4.tG729vWdF7pjNCuHR4pFiPAEjy(response.readStrongBinder());

        response.recycle();
        return asInterface;
    }
}
