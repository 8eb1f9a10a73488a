/*
 * Forwards each fragment lifecycle callback to a Street View panorama delegate and turns every
 * RemoteException into the unchecked RuntimeRemoteException. Calls that carry a state Bundle copy
 * it into a fresh Bundle, let the delegate read and write that copy, then copy it back into the
 * caller's Bundle, so the delegate's writes reach the caller. onCreate also adds the panorama
 * options held in the fragment's tG729vWdF7pjNCuHR4pFiPAEjy Bundle before forwarding.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class StreetViewFragmentDelegate implements FragmentLifecycleDelegate {
    public final StreetViewPanoramaFragmentDelegate delegate;
    public final Fragment fragment;

    /**
     * The delegate is checked before the fragment, and neither field is assigned until its own
     * check has run.
     */
    public StreetViewFragmentDelegate(Fragment fragment, StreetViewPanoramaFragmentDelegate streetViewPanoramaFragmentDelegate) {
        Preconditions.checkNotNull(streetViewPanoramaFragmentDelegate);
        this.delegate = streetViewPanoramaFragmentDelegate;
        Preconditions.checkNotNull(fragment);
        this.fragment = fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            // The caller's state is copied first, so the options put below are added to that state
            // or replace an entry under the same key.
            BundleUtil.copy(bundle, bundle2);
            // Pass the panorama options given to the fragment on to the delegate.
            Bundle fragmentBundle = this.fragment.tG729vWdF7pjNCuHR4pFiPAEjy;
            // A null Bundle or one without the key leaves bundle2 holding only the copied state.
            if (fragmentBundle != null && fragmentBundle.containsKey("StreetViewPanoramaOptions")) {
                BundleUtil.putParcelable(bundle2, "StreetViewPanoramaOptions", fragmentBundle.getParcelable("StreetViewPanoramaOptions"));
            }
            this.delegate.onCreate(bundle2);
            // The copy back has to come after the delegate call so whatever the delegate wrote
            // into bundle2 is returned in the caller's Bundle.
            BundleUtil.copy(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtil.copy(bundle, bundle2);
            // The inflater and container are passed wrapped in ObjectWrapper, and the delegate
            // returns its view wrapped as well.
            IObjectWrapper wrappedView = this.delegate.onCreateView(new ObjectWrapper<>(layoutInflater), new ObjectWrapper<>(viewGroup), bundle2);
            BundleUtil.copy(bundle2, bundle);
            // The unwrapped object is cast to View, so the delegate must hand back a View inside
            // the wrapper.
            return (View) ObjectWrapper.unwrap(wrappedView);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtil.copy(bundle, bundle2);
            // The delegate writes its state into the copy, and the following copy carries that
            // state back into the Bundle the fragment will save.
            this.delegate.onSaveInstanceState(bundle2);
            BundleUtil.copy(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Not part of the lifecycle interface; the caller's callback is wrapped in
     * StreetViewPanoramaCallback before the delegate sees it.
     */
    public final void getStreetViewPanoramaAsync(OnPanoramaReadyCallback callback) {
        try {
            this.delegate.getStreetViewPanoramaAsync(new StreetViewPanoramaCallback(callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        try {
            Bundle bundle3 = new Bundle();
            BundleUtil.copy(bundle2, bundle3);
            // Only the activity, wrapped, and the copy of the last Bundle reach the delegate; the
            // middle Bundle parameter is not passed on.
            this.delegate.onInflate(new ObjectWrapper<>(activity), bundle3);
            BundleUtil.copy(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
