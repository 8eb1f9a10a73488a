/*
 * A stub for the maps camera-move listener. Transaction code 1 redraws the selected marker of the
 * fragment reached through this object, and any other code is declined.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import ru.syrivel.lk.map.common.view.FullScreenMapFragment;

public abstract class OnCameraMoveListenerStub extends BinderStub {
	public OnCameraMoveListenerStub() {
		super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                // The stub must at runtime be a ResultHolder5 whose value is a Listener, or this
                // cast chain throws ClassCastException.
                FullScreenMapFragment fragment = (FullScreenMapFragment)((Listener)((ResultHolder5)this).value).fragment;
                int clinit = FullScreenMapFragment.$r8$clinit;
                NullChecks.checkNotNull("this$0", fragment);
                MapSelection selection = fragment.selectedMarker;
                // Only a marker selection is redrawn. A null or non-marker selection changes
                // nothing, yet the transaction still reports success.
                if (selection != null && selection instanceof MapSelection.Marker) {
                    fragment.updateSelection(selection.getLocation(), ((MapSelection.Marker)selection).data);
                }

                reply.writeNoException();
                return true;
            }

            default: {
                // Returning false tells the caller that the code was not handled.
                return false;
            }
        }
    }
}
