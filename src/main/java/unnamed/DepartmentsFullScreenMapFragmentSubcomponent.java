/*
 * Dagger Android injector builder for the full-screen departments map fragment. It adds nothing to
 * AndroidInjector.Builder.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.map.view.DepartmentsFullScreenMapFragment;

public abstract class DepartmentsFullScreenMapFragmentSubcomponent extends AndroidInjector.Builder<DepartmentsFullScreenMapFragment> {
}
