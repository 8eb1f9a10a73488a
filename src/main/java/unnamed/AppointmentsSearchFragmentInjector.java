/*
 * Abstract Dagger Android injector builder for the appointments search fragment; it adds no
 * members of its own.
 */
package unnamed;

import dagger.android.AndroidInjector;
import ru.syrivel.lk.appointments.search.view.AppointmentsSearchFragment;

public abstract class AppointmentsSearchFragmentInjector
    extends AndroidInjector.Builder<AppointmentsSearchFragment> {

}
