/*
 * Moves the fragment's pager to each observed page index.
 */
package unnamed

import androidx.lifecycle.Observer
import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment

class PageSelectionConsumer<T>(
    private val fragment: FullScreenStoriesFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        t?.let {
            val index: Int = it as Int
            
            // Skips the call when that page is already shown, so a repeated index changes nothing.
            if (fragment.viewPager.getCurrentItem() != index) {
                fragment.viewPager.setCurrentItem(index)
            }
        }
    }
}
