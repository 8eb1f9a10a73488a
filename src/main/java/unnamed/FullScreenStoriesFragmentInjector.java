package unnamed;

import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment;

/**
 * Adds no members. It only fixes the fragment type for the generic base.
 */
public abstract class FullScreenStoriesFragmentInjector extends dagger.android.S0pL2XZBZA4.S0pL2XZBZA4_2<FullScreenStoriesFragment> {
}
