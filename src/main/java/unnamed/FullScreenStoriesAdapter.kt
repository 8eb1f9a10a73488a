/*
 * Pager adapter for full-screen stories that creates one child fragment per story group. It takes
 * the page count, each page's state and its progress events from the view model. It also hands
 * each page the shared renderer, the image URL builder and the screen's callback. The pages live
 * in the owner fragment's child fragment manager.
 */
package unnamed

import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import ru.syrivel.lk.fullscreenstories.screen.view.adapter.FullScreenStoriesGroupFragment
import ru.syrivel.lk.fullscreenstories.screen.model.FullScreenStoriesViewModel
import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment
import ru.syrivel.lk.glide.GlideUrlBuilder

internal class FullScreenStoriesAdapter(
    owner: FullScreenStoriesFragment,
    private val viewModel: FullScreenStoriesViewModel,
    storiesCallback: StoryEventsListener,
    private val storyIndex : StoryRendererHolder,
    private val glideLoader : GlideUrlBuilder
) : FragmentStatePagerAdapter(owner.childFragmentManager) {

    /**
     * The callback is kept under this type but is cast to FullScreenStoryListener in getItem.
     */
    private val storyItem: StoriesCallback = storiesCallback

    override fun getCount(): Int = viewModel.size()

    /**
     * The page of group [position]: it observes that group's state and progress events in the
     * view model and reports its story events back to the screen.
     */
    override fun getItem(position: Int): Fragment = FullScreenStoriesGroupFragment().apply {
        storyState = viewModel.getPageItem(position)
        @Suppress("UNCHECKED_CAST")
        progressEventsState = viewModel.getCachedItem(position) as LiveData<ProgressBarEvent>
        renderer = storyIndex
        // This cast throws ClassCastException if the supplied callback does not also implement
        // FullScreenStoryListener.
        actionHandler = storyItem as FullScreenStoryListener
        imageUrlBuilder = glideLoader
    }
}
