/*
 * Abstract Dagger AndroidInjector builder typed to OnboardingFragment, adding nothing.
 */
package unnamed;

import ru.syrivel.lk.onboarding.v2.view.OnboardingFragment;

public abstract class OnboardingFragmentBuilder extends dagger.android.AndroidInjector.Builder<OnboardingFragment> {
}
