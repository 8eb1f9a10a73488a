/*
 * Forwards a Fragment's lifecycle callbacks to a remote map fragment delegate, rethrowing each
 * checked RemoteException as an unchecked RuntimeRemoteException. Calls that carry a state bundle
 * copy the caller's bundle into a fresh Bundle and send that copy across the binder. They then
 * copy the result back, so the delegate's changes reach the caller. onCreate also adds the
 * fragment's stored MapOptions. onCreateView wraps the inflater and container and unwraps the
 * returned View.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapFragmentDelegate implements ActivityLifecycleDispatcher {
    /**
     * Remote map fragment interface, so each lifecycle call here is a binder call that may throw
     * RemoteException.
     */
    public final IMapFragmentDelegate delegate;
    /**
     * Host fragment, required by the constructor check. onCreate reads MapOptions from the bundle
     * held in its tG729vWdF7pjNCuHR4pFiPAEjy field.
     */
    public final Fragment fragment;

    public MapFragmentDelegate(Fragment fragment, IMapFragmentDelegate delegate) {
        this.delegate = delegate;
        Preconditions.checkNotNull(fragment);
        this.fragment = fragment;
    }

    public final void getMapAsync(ResultListener5 callback) {
        try {
            // The callback reaches the delegate only through the wrapping ForwardingCallbackStub,
            // because the remote side takes that stub type.
            this.delegate.getMapAsync(new ForwardingCallbackStub(callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // unnamed.ActivityLifecycleDispatcher
    public final void onCreate(Bundle bundle) {
        try {
            // Working copy sent across the binder, so the caller's bundle changes only after the
            // delegate returns.
            Bundle bundle2 = new Bundle();
            BundleUtils.copyBundle(bundle, bundle2);
            Bundle bundle3 = this.fragment.tG729vWdF7pjNCuHR4pFiPAEjy;
            // MapOptions is added only when the fragment's bundle exists and holds that key;
            // otherwise the delegate gets just the copied saved state.
            if (bundle3 != null && bundle3.containsKey("MapOptions")) {
                BundleUtils.putParcelable(bundle2, "MapOptions", bundle3.getParcelable("MapOptions"));
            }
            this.delegate.onCreate(bundle2);
            // Copies whatever the delegate wrote into the working copy back into the caller's
            // bundle.
            BundleUtils.copyBundle(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // unnamed.ActivityLifecycleDispatcher
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtils.copyBundle(bundle, bundle2);
            // The remote view creation may touch disk or network, so StrictMode is relaxed until it returns.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                // Inflater and container cross the binder wrapped in ObjectWrapper, and the
                // returned wrapper is unwrapped and cast to View.
                IObjectWrapper onCreateView = this.delegate.onCreateView(new ObjectWrapper<>(layoutInflater), new ObjectWrapper<>(viewGroup), bundle2);
                // The original policy is restored as soon as the remote call returns, so the
                // caller's checks apply again to the copy-back and unwrap.
                StrictMode.setThreadPolicy(threadPolicy);
                BundleUtils.copyBundle(bundle2, bundle);
                return (View) ObjectWrapper.unwrap(onCreateView);
            } catch (Throwable th) {
                // Restores the policy on any failure, including RemoteException, before
                // rethrowing, so the thread is never left with permitAll.
                StrictMode.setThreadPolicy(threadPolicy);
                throw th;
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // unnamed.ActivityLifecycleDispatcher
    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // unnamed.ActivityLifecycleDispatcher
    public final void onDestroyView() {
        try {
            this.delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // unnamed.ActivityLifecycleDispatcher
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        // Reads MapOptions from the first bundle outside the try, so that bundle must be non-null.
        // A missing key passes null options to the delegate.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            BundleUtils.copyBundle(bundle2, bundle3);
            // The activity crosses the binder wrapped in ObjectWrapper, alongside the options and
            // a working copy of the saved state.
            this.delegate.inflate(new ObjectWrapper<>(activity), googleMapOptions, bundle3);
            BundleUtils.copyBundle(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // unnamed.ActivityLifecycleDispatcher
    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // unnamed.ActivityLifecycleDispatcher
    public final void onPause() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // unnamed.ActivityLifecycleDispatcher
    public final void onResume() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // unnamed.ActivityLifecycleDispatcher
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtils.copyBundle(bundle, bundle2);
            // The delegate writes its state into the working copy, and that copy is then copied
            // into the bundle the framework will keep.
            this.delegate.onSaveInstanceState(bundle2);
            BundleUtils.copyBundle(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // unnamed.ActivityLifecycleDispatcher
    public final void onStart() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // unnamed.ActivityLifecycleDispatcher
    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
