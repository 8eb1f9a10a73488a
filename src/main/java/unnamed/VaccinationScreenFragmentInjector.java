/*
 * Abstract Dagger Android injector builder bound to VaccinationScreenFragment, declaring no
 * members of its own.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationScreenFragment;

public abstract class VaccinationScreenFragmentInjector extends AndroidInjector.Builder<VaccinationScreenFragment> {
}
