/*
 * Abstract Dagger Android injector builder base for SuccessAppointmentFragment, with no members.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment;

public abstract class SuccessAppointmentFragmentInjectorBase extends dagger.android.AndroidInjector.Builder<SuccessAppointmentFragment> {}
