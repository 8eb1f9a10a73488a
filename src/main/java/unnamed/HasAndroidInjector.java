/*
 * Implemented by types that supply a Dagger DispatchingAndroidInjector for member injection.
 */
package unnamed;

import dagger.android.DispatchingAndroidInjector;

public interface HasAndroidInjector {
    public DispatchingAndroidInjector androidInjector();
}
