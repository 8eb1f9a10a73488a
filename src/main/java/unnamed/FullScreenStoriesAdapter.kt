package unnamed

import androidx.fragment.app.FragmentStatePagerAdapter
import ru.syrivel.lk.fullscreenstories.screen.model.FullScreenStoriesViewModel
import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment
import ru.syrivel.lk.glide.GlideUrlBuilder

internal class FullScreenStoriesAdapter(
    owner: FullScreenStoriesFragment,
    private val viewModel: FullScreenStoriesViewModel,
    storiesCallback: FullScreenStoriesFragment.StoriesCallbackImpl,
    private val storyIndex : StoryRendererHolder,
    private val glideLoader : GlideUrlBuilder
) : FragmentStatePagerAdapter(owner.childFragmentManager) {

    /**
     * Kept under the StoriesCallback type; it is the same object that was passed to the
     * constructor.
     */
    private val storyItem: StoriesCallback = storiesCallback

    /**
     * Returns viewModel.size, so the count always follows the view model.
     */
    override fun getCount(): Int = viewModel.size
}
