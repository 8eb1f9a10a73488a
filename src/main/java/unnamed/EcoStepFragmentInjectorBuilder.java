/*
 * Dagger Android injector builder type for EcoStepFragment, with no members.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.eco.step.view.EcoStepFragment;

public abstract class EcoStepFragmentInjectorBuilder extends AndroidInjector.Builder<EcoStepFragment> {}
