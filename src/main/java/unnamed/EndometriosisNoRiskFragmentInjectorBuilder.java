/*
 * Dagger Android builder for the injector of the endometriosis no-risk fragment.
 */
package unnamed;

import ru.syrivel.lk.recommendations.diagnosis.endometriosis.EndometriosisNoRiskFragment;

public abstract class EndometriosisNoRiskFragmentInjectorBuilder extends dagger.android.AndroidInjector.Builder<EndometriosisNoRiskFragment> {}
