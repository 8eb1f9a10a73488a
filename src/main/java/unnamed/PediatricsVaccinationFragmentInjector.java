/*
 * Dagger builder type that provides AndroidInjector instances for PediatricsVaccinationFragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.pediatrics.vaccination.view.PediatricsVaccinationFragment;

public abstract class PediatricsVaccinationFragmentInjector
		extends AndroidInjector.Builder<PediatricsVaccinationFragment> {
}
