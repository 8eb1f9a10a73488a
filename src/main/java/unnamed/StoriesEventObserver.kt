/*
 * Closes the stories fragment when an observed event is ListState Idle or Loading; any other state
 * does nothing.
 */
package unnamed

import androidx.lifecycle.Observer
import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment

class StoriesEventObserver<T>(
    val storiesFragment: FullScreenStoriesFragment
) : Observer<T> {

    override fun onChanged(event: T) {
        // Null events are skipped; a non-null event must be a ListState or the cast throws
        // ClassCastException.
        event?.apply {
            when (this as ListState) {

                ListState.Idle -> storiesFragment.closeStories()
                ListState.Loading -> storiesFragment.closeStories()
                else -> {}
            }
        }
    }


}
