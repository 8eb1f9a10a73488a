/*
 * Dagger Android builder base for the injector of the recommendations screen fragment; it declares
 * no members.
 */
package unnamed;

import ru.syrivel.lk.recommendations.screen.view.RecommendationsScreenFragment;

public abstract class RecommendationsScreenFragmentInjectorFactory extends dagger.android.AndroidInjector.Builder<RecommendationsScreenFragment> {
}
