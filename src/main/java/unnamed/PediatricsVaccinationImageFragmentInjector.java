/*
 * Abstract Dagger Android injector builder for PediatricsVaccinationImageFragment, adding no
 * members.
 */
package unnamed;

import ru.syrivel.lk.pediatrics.vaccination.view.PediatricsVaccinationImageFragment;

public abstract class PediatricsVaccinationImageFragmentInjector
    extends dagger.android.AndroidInjector.Builder<PediatricsVaccinationImageFragment> {
}
