package unnamed

import androidx.viewpager.widget.ViewPager

/**
 * Page change listener that passes the index of the newly selected page to onPageSelected.
 */
class PageChangeListener(private val onPageSelected: (Int) -> Unit) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        onPageSelected.invoke(position)
    }
}
