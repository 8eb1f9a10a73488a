/*
 * Abstract Dagger Android injector builder base for DiabetesFragment, with no members.
 */
package unnamed;

import ru.syrivel.lk.recommendations.diagnosis.diabetes.DiabetesFragment;

public abstract class DiabetesFragmentInjectorBase extends dagger.android.AndroidInjector.Builder<DiabetesFragment> {}
