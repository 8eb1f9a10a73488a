package unnamed;

import android.app.Service;

import dagger.android.DispatchingAndroidInjector;

/**
 * Implemented by the Application so that services (PushMessagingService) can inject themselves.
 */
public interface HasServiceInjector {
    DispatchingAndroidInjector<Service> serviceInjector();
}
