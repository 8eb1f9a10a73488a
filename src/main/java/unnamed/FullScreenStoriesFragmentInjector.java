/*
 * Dagger Android injector builder for FullScreenStoriesFragment, with no members of its own.
 */
package unnamed;

import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment;

public abstract class FullScreenStoriesFragmentInjector extends dagger.android.AndroidInjector.Builder<FullScreenStoriesFragment> {
}
