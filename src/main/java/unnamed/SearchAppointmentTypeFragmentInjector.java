/*
 * An abstract Dagger Android builder type for the injectors of the appointment type search
 * fragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.appointments.make.appointmentType.search.view.SearchAppointmentTypeFragment;

public abstract class SearchAppointmentTypeFragmentInjector extends AndroidInjector.Builder<SearchAppointmentTypeFragment> {
}
