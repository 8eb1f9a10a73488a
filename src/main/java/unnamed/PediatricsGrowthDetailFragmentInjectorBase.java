/*
 * Fixes the target type of a Dagger Android injector builder to the growth detail fragment.
 */
package unnamed;

import dagger.android.AndroidInjector;

import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailFragment;

public abstract class PediatricsGrowthDetailFragmentInjectorBase
        extends AndroidInjector.Builder<PediatricsGrowthDetailFragment> {}
