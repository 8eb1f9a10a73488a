/*
 * Abstract Dagger Android injector builder typed to LifestyleTestCommonHealthInfoFragment,
 * declaring nothing of its own.
 */
package unnamed;

import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthinfo.view.LifestyleTestCommonHealthInfoFragment;

public abstract class LifestyleTestCommonHealthInfoFragmentBuilder extends dagger.android.AndroidInjector.Builder<LifestyleTestCommonHealthInfoFragment> {}
