/*
 * Abstract Dagger AndroidInjector builder typed to HypertensionFragment, with no members of its
 * own.
 */
package unnamed;

import ru.syrivel.lk.recommendations.diagnosis.hypertension.HypertensionFragment;

public abstract class HypertensionFragmentInjector
extends dagger.android.AndroidInjector.Builder<HypertensionFragment> {
}
