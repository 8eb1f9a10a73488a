/*
 * Acts as the client-side Binder proxy for the maps delegate interface named in the constructor.
 * Each method packs its arguments into a request parcel and sends it with a fixed transaction
 * code. Calls that return something read the reply and then recycle it. Calls that return remote
 * objects wrap the returned binder: a local implementation found through queryLocalInterface is
 * used directly, and otherwise a matching proxy class is built around the binder. Void calls go
 * through transactVoid and read no reply here.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMapDelegateProxy extends RemoteServiceProxy implements GoogleMapDelegate {

    public GoogleMapDelegateProxy(final IBinder remote) {
        // The interface descriptor is passed to the base proxy together with the binder that every
        // transaction uses.
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException {
        final Parcel request = this.obtainRequestParcel();
        final Parcel result = this.transactForReply(request, 25);
        final UiSettingsDelegate value;
        // A null binder in the reply yields null rather than a proxy.
        final IBinder binder = result.readStrongBinder();
        if (binder == null) value = null;
        else {
            // queryLocalInterface returns the in-process object when caller and service share a
            // process. Otherwise it returns null, and a UiSettingsDelegateProxy forwards calls
            // over the binder.
            final IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            value = (iInterface instanceof UiSettingsDelegate) ? (UiSettingsDelegate) iInterface : new UiSettingsDelegateProxy(binder);
        }
        // The reply is recycled only after everything has been read from it. Reading after
        // recycling would touch a parcel that may already be reused.
        result.recycle();
        return value;
    }

    @Override
    public final int getIntValue() throws RemoteException {
        final Parcel request = this.obtainRequestParcel();
        final Parcel result = this.transactForReply(request, 15);
        final int i = result.readInt();
        result.recycle();
        return i;
    }

    @Override
    public final MarkerRemote addMarker(final MarkerOptions options) throws RemoteException {
        final MarkerRemote interfacez;
        {
            final Parcel request = this.obtainRequestParcel();
            // The marker options are serialized into the request before the call with code 11.
            ParcelHelper.writeParcelable(request, options);

            final Parcel result = this.transactForReply(request, 11);

            final IBinder iBinder = result.readStrongBinder();
            final int markerToken = MarkerDelegateStub.initToken;
            if (iBinder == null) interfacez = null;
            else {
                final IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                // Uses the same null, local or proxy choice as getUiSettings, with the marker
                // delegate descriptor.
                interfacez = (iInterface instanceof MarkerRemote) ? (MarkerRemote) iInterface : new MarkerDelegateProxy(iBinder);
            }
            result.recycle();
        }
        return interfacez;
    }

    @Override
    public final void setOnMapClickListener(final ComponentHolder listener) throws RemoteException {
        final Parcel request = this.obtainRequestParcel();
        // The listener is written as a binder interface, so the service side receives an object it
        // can call back through.
        ParcelHelper.writeInterface(request, listener);
        this.transactVoid(request, 30);
    }

    @Override
    public final void animateCamera(final CameraUpdateBinder object, final MapViewHandler mapViewHandler) throws RemoteException {
        final Parcel request = this.obtainRequestParcel();
        ParcelHelper.writeInterface(request, object);
        // Values are written in a fixed sequence: the camera update, the int 350, then the
        // handler. The remote side reads them positionally, so reordering these writes would
        // misalign every later read.
        request.writeInt(350);
        ParcelHelper.writeInterface(request, mapViewHandler);
        this.transactVoid(request, 7);
    }

    @Override
    public final void moveCamera(final CameraUpdateBinder object) throws RemoteException {
        final Parcel request = this.obtainRequestParcel();
        ParcelHelper.writeInterface(request, object);
        this.transactVoid(request, 4);
    }

    @Override
    public final void setOnCameraChangeListener(final ResultHolder5 listener) throws RemoteException {
        final Parcel request = this.obtainRequestParcel();
        ParcelHelper.writeInterface(request, listener);
        this.transactVoid(request, 97);
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException {
        final Parcel request = this.obtainRequestParcel();
        final Parcel result = this.transactForReply(request, 1);
        // The camera position is rebuilt from the reply using CameraPosition.CREATOR.
        final CameraPosition position = (CameraPosition) ParcelHelper.readParcelable(result, CameraPosition.CREATOR);
        result.recycle();
        return position;
    }

    @Override
    public final void setCamera(final CameraUpdateBinder object) throws RemoteException {
        final Parcel request = this.obtainRequestParcel();
        ParcelHelper.writeInterface(request, object);
        this.transactVoid(request, 5);
    }

    @Override
    public final void clear() throws RemoteException {
        final Parcel request = this.obtainRequestParcel();
        this.transactVoid(request, 14);
    }

    @Override
    public final void setMapType(final int mapType) throws RemoteException {
        final Parcel request = this.obtainRequestParcel();
        // mapType is sent as a raw int, and no range check is done on this side.
        request.writeInt(mapType);
        this.transactVoid(request, 16);
    }

    @Override
    public final void setListener(final MapListenerBinder listener) throws RemoteException {
        final Parcel request = this.obtainRequestParcel();
        ParcelHelper.writeInterface(request, listener);
        this.transactVoid(request, 28);
    }

    @Override
    public final ProjectionDelegate getProjection() throws RemoteException {
        final Parcel request = this.obtainRequestParcel();
        final Parcel result = this.transactForReply(request, 26);
        final ProjectionDelegate projectionDelegate;
        final IBinder binder = result.readStrongBinder();
        if (binder == null) projectionDelegate = null;
        else {
            final IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
            // Projection delegates use the same null, local or proxy resolution as the other
            // getters.
            projectionDelegate = (iInterface instanceof ProjectionDelegate) ? (ProjectionDelegate) iInterface : new ProjectionDelegateProxy(binder);
        }
        result.recycle();
        return projectionDelegate;
    }
}
