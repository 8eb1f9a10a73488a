/*
 * Dagger Android injector builder for AppointmentDetailFragment, with no members of its own.
 */
package unnamed;

import ru.syrivel.lk.appointments.details.view.AppointmentDetailFragment;

public abstract class AppointmentDetailFragmentInjector extends dagger.android.AndroidInjector.Builder<AppointmentDetailFragment> {
}
