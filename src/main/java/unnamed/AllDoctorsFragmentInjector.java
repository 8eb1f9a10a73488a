/*
 * Dagger Android injector builder for AllDoctorsFragment, with no members of its own.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.doctors.all.view.AllDoctorsFragment;

public abstract class AllDoctorsFragmentInjector extends dagger.android.AndroidInjector.Builder<AllDoctorsFragment> {}
