/*
 * Abstract Dagger AndroidInjector builder for PersonalRecommendationFragment, declaring no members
 * of its own.
 */
package unnamed;

import ru.syrivel.lk.recommendations.personal.screen.view.PersonalRecommendationFragment;

public abstract class PersonalRecommendationFragmentSubcomponent extends dagger.android.AndroidInjector.Builder<PersonalRecommendationFragment> {
}
