package unnamed

import androidx.viewpager.widget.ViewPager
import timber.log.Timber

/** A ViewPager's scroll duration and page-selected listener, for Java callers. */
object ViewPagerExtensions {
    /** Page changes of [pager] animate over [duration] ms (its scroller field, set by reflection); on failure it keeps its own. */
    @JvmStatic
    fun setScrollDuration(pager: ViewPager, duration: Int) {
        try {
            with(ViewPager::class.java.getDeclaredField("mScroller")) {
                isAccessible = true
                set(pager, DurationScroller(pager.context).apply { scrollDuration = duration })
            }
        } catch (exception: Exception) {
            if (Timber.treeCount() > 0) Timber.e(exception, "Failed to get reflection access to \"mScroller\" field of a ViewPager")
        }
    }

    /** Hands each page that [pager] selects to [listener]. */
    @JvmStatic
    fun addOnPageSelectedListener(pager: ViewPager, listener: (Int) -> Unit) {
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                listener(position)
            }
        })
    }
}
